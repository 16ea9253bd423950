/*
 * ConstraintLayout that renders a post's HTML info text inside an expandable section. Callers set
 * info and then call bind(), which parses the HTML and wires the see more toggle.
 */
package com.zalnelia.ui.post.components

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelia.R
import com.zalnelia.databinding.ItemPostInfoBinding

class PostInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    /**
     * Inflating with attach set to true makes the layout's views children of this view.
     */
    private val binding = ItemPostInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * HTML content of the selected PostInfo; null shows as empty text.
     */
    var info: String? = null

    /**
     * Call after setting info. The see more row expands or collapses the content and flips its
     * label and arrow.
     */
    fun bind() = with(binding) {
        tvContent.text = Html.fromHtml(info.orEmpty())
        clSeeMore.setOnClickListener {
            // Reads the current state on each click; for example, a collapsed section expands, the
            // label switches to the see_less string and the arrow turns 180 degrees.
            val expand = !elRoot.isExpanded
            if (expand) elRoot.expand() else elRoot.collapse()
            tvSeeMore.setText(if (expand) R.string.see_less else R.string.see_more)
            ivDropDown.rotation = if (expand) 180f else 0f
        }
    }
}
