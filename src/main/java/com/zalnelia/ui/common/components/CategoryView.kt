/*
 * Selectable category chip. The caller sets categoryTitle, isCategorySelected and
 * categorySelectedListener, then calls bind(). The properties have plain setters, so later changes
 * show only after bind() runs again.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnelia.R
import com.zalnelia.databinding.ItemCategoryBinding

class CategoryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0,
) : ConstraintLayout(context, attributeSet, styleDef) {

    private val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    var categoryTitle: String = ""
    var isCategorySelected: Boolean = false
    var categorySelectedListener: (() -> Unit)? = null

    fun bind() {
        with(binding.tvCategoryTitle) {
            text = categoryTitle
            // The selection state picks between two color resources for the title text.
            setTextColor(ContextCompat.getColor(context, if (isCategorySelected) R.color.selectedCategory else R.color.unselectedCategory))
            // Assumes the title view has a background drawable. Full alpha 255 shows it for the
            // selected chip, and 0 makes it transparent.
            background.alpha = if (isCategorySelected) 255 else 0
        }

        // The listener is read at click time, so replacing it later takes effect without calling
        // bind() again.
        this.setOnClickListener {
            categorySelectedListener?.invoke()
        }
    }

    companion object {
        const val ID = "CategoryView"
    }
}
