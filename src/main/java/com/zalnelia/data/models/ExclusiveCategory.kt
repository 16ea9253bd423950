/*
 * Gson model of a term_id category whose JSON children become ExclusiveCollection entries; index
 * defaults to 0.
 */
package com.zalnelia.data.models

import com.google.gson.annotations.SerializedName

data class ExclusiveCategory(
    var index: Int = 0,
    @SerializedName("term_id")
    val id: Long? = null,
    val name: String? = null,
    @SerializedName("children")
    val collection: List<ExclusiveCollection>? = null
)
