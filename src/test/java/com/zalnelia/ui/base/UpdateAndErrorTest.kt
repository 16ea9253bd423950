/*
 * Checks, under Robolectric and the ApiServer server, two things. The first is that HomeActivity
 * shows a forced or an optional update dialog on resume, depending on the version the server
 * reports. The second is that a failed post call shows the server's error text as a toast. A test
 * sets the apistub.* system properties before resuming home, and tearDown clears them and stops
 * Koin.
 */
package com.zalnelia.ui.base

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.view.View
import androidx.appcompat.app.AlertDialog
import apistub.ApiServer
import com.zalnelia.AppLauncher
import com.zalnelia.ui.home.HomeActivity
import com.zalnelia.ui.post.PostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 12 and 15: the update dialog on Home's resume, and a failed call's message to the user. */
@RunWith(RobolectricTestRunner::class)
class UpdateAndErrorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    @After
    fun tearDown() {
        // Clearing the properties keeps the next test from seeing a newer version or a forced
        // update.
        System.clearProperty("apistub.latest_version")
        System.clearProperty("apistub.force_update")
        stopKoin()
    }

    private fun shownDialog(): AlertDialog? {
        // getLatestDialog keeps reporting the last dialog after it closes. That is why only a
        // dialog that is still showing is returned, and otherwise null.
        AppLauncher.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?
    }

    @Test
    fun homeShowsTheUpdateDialogOnResumeWhenTheApiHasANewerVersion() {
        val home = AppLauncher.launch()
        // The stand-in announces the app's own version at first: no dialog.
        val latest = (home.get() as HomeActivity).viewModel.latestVersion
        AppLauncher.idleUntil { latest.value != null }
        assertEquals("1.0.4", latest.value!!.latestVersion)
        assertNull(ShadowDialog.getLatestDialog())

        System.setProperty("apistub.latest_version", "1.0.10")
        System.setProperty("apistub.force_update", "true")
        // Going through pause and then resume runs Home's resume step again, which asks for the
        // version again under the new properties.
        home.pause().resume()
        val forced = shownDialog()!!
        // A forced update hides the negative button and cannot be cancelled, so the user cannot
        // dismiss it.
        assertEquals(View.GONE, forced.getButton(BUTTON_NEGATIVE).visibility)
        assertFalse(shadowOf(forced).isCancelable)

        System.setProperty("apistub.force_update", "false")
        home.pause().resume()
        // Both conditions are needed. Otherwise shownDialog could still return the forced dialog
        // before it closes.
        AppLauncher.idleUntil { !forced.isShowing && shownDialog() != null }
        val optional = shownDialog()!!
        assertFalse(forced.isShowing)
        assertEquals(View.VISIBLE, optional.getButton(BUTTON_NEGATIVE).visibility)
        assertTrue(shadowOf(optional).isCancelable)
    }

    @Test
    fun aFailedCallShowsTheApiErrorMessage() {
        val app = RuntimeEnvironment.getApplication()
        // The server answers post 999 with an error, and the screen shows that error's message as
        // a toast.
        Robolectric.buildActivity(PostActivity::class.java, PostActivity.newStartIntent(app, 999)).setup()
        AppLauncher.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Post 999 not found", ShadowToast.getTextOfLatestToast())
    }
}
