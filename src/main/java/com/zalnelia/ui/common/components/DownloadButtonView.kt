/*
 * Download button component that inflates its layout into itself when constructed. It keeps no
 * reference to the binding and adds no behavior of its own, unlike the other components, which
 * have a bind step.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelia.databinding.ItemDownloadButtonBinding

class DownloadButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0,
) : ConstraintLayout(context, attributeSet, styleDef) {

    init {
        ItemDownloadButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        const val ID = "DownloadButtonView"
    }
}
