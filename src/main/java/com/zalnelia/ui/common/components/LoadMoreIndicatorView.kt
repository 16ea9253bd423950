/*
 * A full-width row with no props that inflates its indicator layout into itself when it is built.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.zalnelia.databinding.ItemLoadMoreIndicatorBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class LoadMoreIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    companion object {
        const val ID = "LoadMoreIndicatorView"
    }

    init {
        // The binding is not kept, because nothing here reads the inflated views after they are
        // attached.
        ItemLoadMoreIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
