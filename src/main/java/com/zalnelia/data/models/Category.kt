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
    /**
     * Keeps only THREE_UP and TWO_UP entries. A null collection gives an empty list.
     */
    fun getLayer1Collections(): List<Collection> = collection?.filter {
        it.contentType == ContentType.THREE_UP || it.contentType == ContentType.TWO_UP
    } ?: emptyList()

    /**
     * Returns only the first TAB entry.
     */
    fun getLayer1Tabs(): Collection? =
        collection?.firstOrNull { it.contentType == ContentType.TAB }

    fun getLayer1Category(): Collection? =
        collection?.firstOrNull { it.type_2 == Type.CATEGORY }
}
