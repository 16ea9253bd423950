/*
 * Category details whose id is read from the JSON key term_id.
 */
package com.zalnelia.data.models

import com.google.gson.annotations.SerializedName

data class CategoryDetails(
    @SerializedName("term_id")
    val termId: Long? = null,
    val name: String? = null,
    val banner: String? = null
)
