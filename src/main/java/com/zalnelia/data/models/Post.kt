/*
 * One post as Gson reads it from JSON, passed between Android components as a Parcelable that
 * @Parcelize writes from every constructor property. Five properties take snake_case keys, and
 * postInfo alone is a var, so it can be replaced after parsing.
 */
package com.zalnelia.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a default, so absent JSON fields stay null.
 */
@Parcelize
data class Post(
    val id: Long? = null,
    val title: String? = null,
    val name: String? = null,
    val images: Images? = null,
    @SerializedName("mod_info")
    val modInfo: String? = null,
    val banner: String? = null,
    @SerializedName("original_download_url")
    val originalDownloadUrl: String? = null,
    @SerializedName("post_info")
    var postInfo: List<PostInfo>? = null,
    @SerializedName("lastest_version")
    val lastestVersion: String? = null,
    val publisher: String? = null,
    val size: String? = null,
    val genre: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    val downloads: List<Download>? = null
) : Parcelable {
    @Parcelize
    data class Images(val image: String? = null) : Parcelable
}
