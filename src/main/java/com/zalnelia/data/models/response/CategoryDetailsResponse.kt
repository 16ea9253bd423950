/*
 * Category details and collections from JSON. The two getters split the collections by content
 * type and rescan the list on every read.
 */
package com.zalnelia.data.models.response

import com.google.gson.annotations.SerializedName
import com.zalnelia.data.models.CategoryDetails
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.ContentType

data class CategoryDetailsResponse(
    @SerializedName("category_details")
    val categoryDetails: CategoryDetails? = null,
    val collections: List<Collection>? = null
) {
    /**
     * Same rules as Category: only THREE_UP and TWO_UP entries, and the first TAB entry.
     */
    val layer1Collections: List<Collection>
        get() = collections?.filter {
            it.contentType == ContentType.THREE_UP || it.contentType == ContentType.TWO_UP
        } ?: emptyList()

    /**
     * Null if collections is null or has no TAB entry; any TAB entries after the first are
     * ignored.
     */
    val layer1Tabs: Collection?
        get() = collections?.firstOrNull { it.contentType == ContentType.TAB }
}
