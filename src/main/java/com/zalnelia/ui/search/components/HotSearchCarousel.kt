/*
 * A full-width Epoxy carousel that places its items along rows with a flexbox layout manager and
 * draws the flex_divider drawable between them through one decoration.
 */
package com.zalnelia.ui.search.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.zalnelia.R
import com.zalnelia.ui.common.FlexibleFlexBoxLayoutManager

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HotSearchCarousel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : Carousel(context, attributeSet, styleDef) {

    /**
     * Carousel calls this hook to get its layout manager, and items flow in the row direction.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return FlexibleFlexBoxLayoutManager(
            context,
            FlexDirection.ROW
        )
    }

    /**
     * Built on the first addItemDecoration call and reused on every later call.
     */
    private var itemDecoration: FlexboxItemDecoration? = null

    // Whatever decoration is passed in, a single shared flexbox divider is used instead
    override fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        if (itemDecoration == null) {
            itemDecoration = FlexboxItemDecoration(context).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.flex_divider))
                setOrientation(FlexboxItemDecoration.HORIZONTAL)
            }
        }
        // The !! cannot fail, because the branch above has just set the field if it was null.
        super.addItemDecoration(itemDecoration!!)
    }

    companion object {
        const val ID = "HotSearchCarousel"
    }
}
