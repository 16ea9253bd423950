/*
 * Shows one selectable view per category and marks as selected every category whose title matches
 * the chosen one. A tap or selectCategoryByIndex updates the flags and rebuilds the models, but
 * only a tap notifies the listener.
 */
package com.zalnelia.ui.common

import com.airbnb.epoxy.EpoxyController
import com.zalnelia.data.models.Category
import com.zalnelia.ui.common.components.CategoryViewModel_

class CategoryTabController(
    private val listener: Listener
) : EpoxyController() {

    interface Listener {
        fun onCategorySelected(index: Int, category: Category)
    }

    var categories = emptyList<Category>()
    set(value) {
        field = value
        requestModelBuild()
    }

    override fun buildModels() {
        categories.forEachIndexed { index, category ->
            CategoryViewModel_().also {
                it.id("CategoryView", category.title)
                it.categoryTitle(category.title ?: "")
                it.categorySelected(category.isSelected)
                it.categorySelectedListener {
                    selectCategory(category)
                    listener.onCategorySelected(index, category)
                }
            }.addTo(this)
        }
    }

    /**
     * Changes the Category objects in place, so the list the caller assigned sees the same flags.
     */
    private fun selectCategory(category: Category) {
        categories.forEach {
            it.isSelected = it.title == category.title
        }
        requestModelBuild()
    }

    fun selectCategoryByIndex(index: Int) {
        // An already selected index returns early, and an out-of-range index throws.
        if(categories[index].isSelected) return
        selectCategory(categories[index])
    }

}
