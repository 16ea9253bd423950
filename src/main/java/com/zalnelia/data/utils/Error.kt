/*
 * Builds an error code and message for BaseError from errorInfo, falling back to a Gson-read
 * "meta" object.
 */
package com.zalnelia.data.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Error : BaseError() {

    @Expose
    @SerializedName("meta")
    var meta: Meta? = null

    override fun provideErrorCode(): Int {
        // The meta code is only consulted when there is no error info at all
        val info = errorInfo
        // If errorInfo exists but its errorCode is null, the result is 2457, not meta's code.
        return (if (info != null) info.errorCode else meta?.code) ?: 2457
    }

    override fun provideErrorMessage(): String {
        // Each source is tried separately.
        return errorInfo?.errorMessage ?: meta?.message ?: "Unknown error"
    }

    open class Meta {
        @Expose
        @SerializedName("code")
        var code: Int? = null

        @Expose
        @SerializedName("message")
        var message: String? = null
    }
}
