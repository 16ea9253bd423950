/*
 * Parcelable model for a banner entry, with every field nullable and defaulting to null.
 */
package com.zalnelia.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Banner(
    val id: Long? = null,
    val banner: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val category: String? = null,
    val type: String? = null
) : Parcelable
