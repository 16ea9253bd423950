/*
 * Lays items out in a wrapping row by default, and always turns incoming params into flexbox
 * LayoutParams.
 */
package com.zalnelia.ui.common

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class FlexibleFlexBoxLayoutManager @JvmOverloads constructor(
    context: Context,
    flexDirection: Int = FlexDirection.ROW,
    flexWrap: Int = FlexWrap.WRAP
) : FlexboxLayoutManager(
    context,
    flexDirection,
    flexWrap
) {

    /**
     * All three branches build the same type, and the smart cast in each branch picks a different
     * constructor overload.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = when (lp) {
            is RecyclerView.LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
        return params
    }

}
