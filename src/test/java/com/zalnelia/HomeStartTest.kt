/*
 * Checks that launching the app lands on HomeActivity with its pager and category list present and
 * a click listener on the search icon. Koin is stopped after each test so that the next launch can
 * start it again.
 */
package com.zalnelia

import com.zalnelia.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launcherOpensHomeWithItsViewsBound() {
        val activity = AppLauncher.launch().get()
        assertTrue(activity is HomeActivity)
        val home = activity as HomeActivity
        assertNotNull(home.findViewById(R.id.vpHome))
        assertNotNull(home.findViewById(R.id.rvCategories))
        assertTrue(home.findViewById<android.view.View>(R.id.ivSearch).hasOnClickListeners())
    }
}
