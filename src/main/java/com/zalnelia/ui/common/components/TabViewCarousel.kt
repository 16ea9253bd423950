/*
 * An Epoxy Carousel whose init clears the global default snap helper factory, which Epoxy shares
 * across every Carousel, and turns off nested scrolling.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

class TabViewCarousel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : Carousel(context, attributeSet, styleDef) {

    companion object {
        const val ID = "TabViewCarousel"
    }

    init {
        setDefaultGlobalSnapHelperFactory(null)
        isNestedScrollingEnabled = false
    }

}
