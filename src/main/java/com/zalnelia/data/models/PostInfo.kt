package com.zalnelia.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tab of a post's details; content is HTML. isSelected is UI state, not sent by the API.
 */
@Parcelize
data class PostInfo(
    val title: String? = null,
    val content: String? = null,
    var isSelected: Boolean = false
) : Parcelable
