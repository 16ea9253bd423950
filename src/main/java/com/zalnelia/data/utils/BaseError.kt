/*
 * Gson fills errorInfo from error_info, and subclasses report a code and message through the
 * abstract methods.
 */
package com.zalnelia.data.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseError {

    @Expose
    @SerializedName("error_info")
    var errorInfo: ErrorInfo? = null

    abstract fun provideErrorCode(): Int

    abstract fun provideErrorMessage(): String

    class ErrorInfo {
        @Expose
        @SerializedName("error_code")
        var errorCode: Int? = null

        @Expose
        @SerializedName("error_message")
        var errorMessage: String? = null
    }
}
