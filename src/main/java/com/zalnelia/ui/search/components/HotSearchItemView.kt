/*
 * Shows one popular search keyword as an item sized to its content. Epoxy sets the keyword and the
 * select callback, then calls bind, which fills the text and makes the whole view clickable.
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
import com.zalnelia.databinding.ItemHotSearchBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class HotSearchItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    private val binding: ItemHotSearchBinding = ItemHotSearchBinding.inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    var keyword: String? = null

    @set:CallbackProp
    var onKeywordSelected: (() -> Unit)? = null

    @AfterPropsSet
    fun bind() {
        binding.tvKeyword.text = keyword.orEmpty()
        // The listener is on this view itself, so a tap anywhere on the item selects the keyword,
        // and a null callback makes taps do nothing.
        setOnClickListener {
            onKeywordSelected?.invoke()
        }
    }

    companion object {
        const val ID = "HotSearchItemView"
    }

}
