/*
 * Turns AppBarLayout's stream of offsets into EXPANDED, COLLAPSED or IDLE and forwards only
 * transitions. Because currentState starts at IDLE, a first callback in mid-scroll reports
 * nothing.
 */
package com.zalnelia.ui.common

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports the app bar state only when it changes: offset 0 is EXPANDED, a full scroll range is
 * COLLAPSED and anything between is IDLE.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // verticalOffset is 0 or negative; with totalScrollRange 300, -300 is COLLAPSED and
            // -150 stays IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
