/*
 * Parcelable category whose JSON "content" array fills collection. Its getters pick first-layer
 * items by content type or parsed type, and return empty or null when collection is null.
 */
package com.zalnelia.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val title: String? = null,
    @SerializedName("content")
    val collection: List<Collection>? = null,
    var isSelected: Boolean = false
) : Parcelable {
    val layer1Collections: List<Collection> get() = collection?.filter {
        it.contentType == ContentType.THREE_UP || it.contentType == ContentType.TWO_UP
    } ?: emptyList()

    val layer1Tabs: Collection? get() =
        collection?.firstOrNull { it.contentType == ContentType.TAB }

    val layer1Category: Collection? get() =
        collection?.firstOrNull { it.parsedType == Type.CATEGORY }
}
