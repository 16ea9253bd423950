/*
 * A compound header view that inflates its row layout into itself and shows a title plus an
 * optional action label. Callers set title, enableShowAll, isClearAll and showAllClicked, then
 * call bind(); setting the properties alone changes nothing on screen.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnelia.R
import com.zalnelia.databinding.ItemTitleBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    private val binding: ItemTitleBinding =
        ItemTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = ""
    var enableShowAll: Boolean = false

    var isClearAll: Boolean = false

    var showAllClicked: (() -> Unit)? = null

    /**
     * Reapplies every property to the child views, so it must run again after any change; a null
     * title shows as empty text, and isClearAll picks the label text and color.
     */
    fun bind() {
        binding.run {
            tvTitle.text = title ?: ""
            tvShowAll.setOnClickListener {
                showAllClicked?.invoke()
            }
            tvShowAll.visibility = if (enableShowAll) View.VISIBLE else View.GONE
            if(isClearAll){
                tvShowAll.text =  context.getText(R.string.clear_all)
                tvShowAll.setTextColor(ContextCompat.getColor(context,R.color.clearAll))
            }else{
                tvShowAll.text =  context.getText(R.string.show_all)
                tvShowAll.setTextColor(ContextCompat.getColor(context,R.color.showAll))
            }
        }
    }

    companion object {
        const val ID = "TitleView"
    }
}
