/*
 * Gson model of home content, mapping JSON sliders to banners and tabs to categories.
 */
package com.zalnelia.data.models

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("sliders")
    val banners: List<Banner>? = null,
    @SerializedName("tabs")
    val categories: List<Category>? = null
)
