/*
 * Carries the latest_version and force_update fields, each null when the JSON omits it.
 */
package com.zalnelia.data.models

import com.google.gson.annotations.SerializedName

data class LatestVersion(
    @SerializedName("latest_version")
    val latestVersion: String? = null,
    @SerializedName("force_update")
    val forceUpdate: Boolean? = null
)
