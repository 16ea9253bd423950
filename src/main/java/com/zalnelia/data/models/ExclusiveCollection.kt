/*
 * Gson model of one child term, with its id read from term_id.
 */
package com.zalnelia.data.models

import com.google.gson.annotations.SerializedName

data class ExclusiveCollection(
    @SerializedName("term_id")
    val id: Long? = null,
    val name: String? = null,
    val icon: String? = null
)
