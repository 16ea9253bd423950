/*
 * A tab label whose title color and indicator background follow tabSelected. Callers set tabTitle,
 * tabSelected and onTabSelected, then call bind. A click only calls onTabSelected and never
 * changes tabSelected, so the caller must update tabSelected and call bind again to restyle the
 * tab.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnelia.R
import com.zalnelia.databinding.ItemTabBinding

class TabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    companion object {
        const val ID = "TabView"
    }

    var tabTitle : String = ""
    var tabSelected : Boolean = false

    var onTabSelected : (() -> Unit)? = null

    private val binding =
        ItemTabBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind() {
        binding.tvTitle.text = tabTitle
        binding.tvTitle.setTextColor(
          ContextCompat.getColor(context, if (tabSelected) R.color.black else R.color.unselectedCategory)
        )
        binding.viewIndicator.setBackgroundResource(if (tabSelected) R.color.indicatorSelected else R.color.transparent)
        // The listener covers the whole view and reads onTabSelected at click time.
        this.setOnClickListener {
            onTabSelected?.invoke()
        }
    }
}
