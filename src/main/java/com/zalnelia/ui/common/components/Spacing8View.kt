/*
 * A blank spacer item with no state or bind step: its init block inflates the ItemSpacingDp8
 * layout into this view once, at construction.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelia.databinding.ItemSpacingDp8Binding

class Spacing8View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    companion object {
        const val ID = "Spacing8View"
    }

    init {
        ItemSpacingDp8Binding.inflate(LayoutInflater.from(context), this, true)
    }
}
