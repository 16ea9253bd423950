/*
 * An Epoxy carousel for posts whose nested scrolling is turned off, so it moves with its parent
 * list. It can also switch to a grid.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PostCarousel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : Carousel(context, attributeSet, styleDef) {

    init {
        isNestedScrollingEnabled = false
    }

    @JvmOverloads
    fun createLayoutManager(spanCount: Int = 3) {
        layoutManager = GridLayoutManager(context, spanCount)
    }

    companion object {
        const val ID = "PostCarousel"
    }
}
