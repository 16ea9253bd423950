/*
 * Shows one past search keyword as a full-width row with a remove icon. Epoxy sets the keyword and
 * both callbacks, then calls bind, which fills the text and wires the clicks.
 */
package com.zalnelia.ui.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.zalnelia.databinding.ItemHistoryBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HistoryItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    /**
     * Inflated with attach set to true, so the layout's views are added as children of this view.
     */
    private val binding: ItemHistoryBinding = ItemHistoryBinding.inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    var keyword: String? = null

    @set:CallbackProp
    var onDelete: (() -> Unit)? = null

    @set:CallbackProp
    var onKeywordSelected: (() -> Unit)? = null

    @AfterPropsSet
    fun bind() {
        binding.tvKeyword.text = keyword.orEmpty()
        binding.ivRemove.setOnClickListener {
            // The listener reads the callback at click time, so if it is null the click does
            // nothing.
            onDelete?.invoke()
        }

        binding.clRoot.setOnClickListener {
            onKeywordSelected?.invoke()
        }
    }

    companion object {
        const val ID = "HistoryItemView"
    }
}
