package com.zalnelia

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the app and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val activity = AppLauncher.launch().get()
        AppLauncher.idleUntil(3000) { false }
        println("Screen: ${activity.javaClass.simpleName}")
        AppLauncher.visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }
}
