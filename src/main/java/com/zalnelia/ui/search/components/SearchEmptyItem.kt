/*
 * A full-width Epoxy view that only shows a fixed empty-search layout; it has no props, and its
 * layout is inflated once when the view is built.
 */
package com.zalnelia.ui.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.zalnelia.databinding.ItemSearchEmptyBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SearchEmptyItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    init {
        // The binding is not kept, because no part of this layout is changed after inflation.
        ItemSearchEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        const val ID = "SearchEmptyItem"
    }
}
