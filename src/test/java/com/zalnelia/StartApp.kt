/*
 * Starts ApiServer and the app, waits until the home screen settles, and prints the activity name
 * and every text visible on screen. The qualifiers fix a phone-sized screen, which decides what
 * onScreen counts as visible.
 */
package com.zalnelia

import androidx.recyclerview.widget.RecyclerView
import apistub.ApiServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command: starts the API stand-in and the app, and prints what its first
 * screen shows once the home data is bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the whole class, before any test.
            ApiServer.start()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val activity = AppLauncher.launch().get()
        val tabs = activity.findViewById<RecyclerView>(R.id.rvCategories)
        // Waits until the category tabs are bound and the texts have stayed the same for a while.
        var last = emptyList<String>()
        var steady = 0
        // If the screen never settles within 15 seconds, the last texts read are still printed.
        AppLauncher.idleUntil(15000) {
            val texts = AppLauncher.onScreen(activity.window.decorView)
            // The counter restarts whenever the texts change or no tab is laid out yet. Each pass
            // sleeps about 20 ms, so 25 steady passes mean at least half a second without change.
            steady = if (texts == last && tabs.childCount > 0) steady + 1 else 0
            last = texts
            steady >= 25
        }
        println("Screen: ${activity.javaClass.simpleName}")
        last.forEach { println("  $it") }
    }

}
