/*
 * Robolectric tests that follow notifications to the screens they open. A push message handled by
 * ModFirebaseMessageService, and the download notifications NotificationUtils posts for each
 * DownloadState, must carry a tap intent whose data is a deep link resolving to
 * DeepLinkHandlerActivity. Each deep link must start its target activity with its values as string
 * extras. The completed-download test runs the whole path from notification to DownloadActivity,
 * checking the tab shown, the single install intent and the subscription to the post's topic.
 * Notifications are read back through the shadow NotificationManager, and tap intents through the
 * shadow of each notification's PendingIntent.
 */
package com.zalnelia.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.zalnelia.R
import com.zalnelia.data.models.Download
import com.zalnelia.data.models.Post
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.download.DownloadActivity.Companion.DEEP_LINK_PARAMS_DOWNLOADING
import com.zalnelia.ui.download.DownloadActivity.Companion.DEEP_LINK_PARAMS_INSTALL_REQUEST_ID
import com.zalnelia.ui.home.HomeActivity
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.ui.post.PostActivity.Companion.DEEP_LINK_PARAM_POST_ID
import com.zalnelia.utils.deeplink.DEEP_LINK_DOWNLOAD
import com.zalnelia.utils.deeplink.DEEP_LINK_HOME
import com.zalnelia.utils.deeplink.DEEP_LINK_POST_DETAIL
import com.zalnelia.utils.deeplink.DeepLinkHandlerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 13 and 14: push messages and download notifications open their deep links. */
@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {
    // Robolectric creates MainApplication from the manifest, which starts Koin and restores downloads.
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the handler for a VIEW intent carrying the link; the screen it forwards to is read
     * back as its next started activity.
     */
    private fun openLink(link: String): Activity = Robolectric.buildActivity(
        DeepLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
    ).setup().get()

    private fun tapIntent(n: Notification): Intent = shadowOf(n.contentIntent).savedIntent

    /**
     * Entries share post 7 and one apk path, differ only by notification id and state, and have
     * progress 100.
     */
    private fun model(id: Int, state: DownloadState) = DownloadManagementModel(
        Post(id = 7L), Download("Game", "1.0", downloadLink = "http://127.0.0.1:9/game.apk"),
        File(app.cacheDir, "apk_downloaded/Game_1.0.apk").path, id, 100, state
    )

    @Test
    fun pushMessagePostsNotificationThatOpensItsDeepLink() {
        val link = DEEP_LINK_POST_DETAIL.replace("{postId}", "42")
        Robolectric.setupService(ModFirebaseMessageService::class.java).onMessageReceived(
            RemoteMessage(mapOf("title" to "New version", "body" to "Version 2 is out", "deeplink" to link))
        )
        val n = shadowOf(nm).allNotifications.single()
        // The channel must exist, or Android 8 and later would not show the notification.
        assertNotNull(nm.getNotificationChannel(n.channelId))
        assertEquals("New version", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Version 2 is out", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(link, tapIntent(n).dataString)
        // Resolving the tap intent shows that the manifest routes such links to
        // DeepLinkHandlerActivity.
        assertEquals(DeepLinkHandlerActivity::class.java.name,
            app.packageManager.resolveActivity(tapIntent(n), 0)!!.activityInfo.name)
    }

    @Test
    fun eachLinkOpensItsScreenWithItsParameters() {
        // Each link maps to the activity it must start and the string extras that activity must
        // get; the home link carries none.
        mapOf(
            DEEP_LINK_HOME to (HomeActivity::class.java to emptyMap()),
            "$DEEP_LINK_DOWNLOAD?downloading=false&installRequestId=9" to (DownloadActivity::class.java to
                mapOf(DEEP_LINK_PARAMS_DOWNLOADING to "false", DEEP_LINK_PARAMS_INSTALL_REQUEST_ID to "9")),
            DEEP_LINK_POST_DETAIL.replace("{postId}", "42") to (PostActivity::class.java to
                mapOf(DEEP_LINK_PARAM_POST_ID to "42"))
        ).forEach { (link, expected) ->
            val started = shadowOf(openLink(link)).nextStartedActivity
            // The link is the assertion message, so a failure names the link that broke.
            assertEquals(link, expected.first.name, started.component?.className)
            expected.second.forEach { (key, value) -> assertEquals(link, value, started.getStringExtra(key)) }
            assertTrue(link, started.isDeepLink)
        }
    }

    @Test
    fun completedDownloadNotificationOpensFinishedTabAndInstallsOnce() {
        idle() // lets the restored (empty) download list arrive first
        val download = model(9, DownloadState.COMPLETED)
        // Keyed by the link, as DownloadManager keys its map.
        DownloadManager.downloadingInfo.value = hashMapOf(download.postDownload.downloadLink!! to download)
        NotificationUtils.updateDownloadNotification(app, download)
        // Follows the notification's own link through the handler, as a tap would.
        val opened = shadowOf(openLink(tapIntent(shadowOf(nm).getNotification(9)).dataString!!)).nextStartedActivity
        val activity = Robolectric.buildActivity(DownloadActivity::class.java, opened).setup().get()
        idle()
        // Item 1 is shown because the completed notification's link carries downloading=false.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // installRequestId=9 starts one install intent for the apk and marks the entry INSTALLED;
        // a second read gives null, so the install runs only once.
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(DownloadState.INSTALLED, download.downloadState)
        // Installing subscribes to posts_ plus the post id 7, and removing the download
        // unsubscribes once the looper runs.
        assertTrue("posts_7" in FirebaseMessaging.getInstance().subscribedTopics)
        DownloadManager.removeDownload(download)
        idle()
        assertFalse("posts_7" in FirebaseMessaging.getInstance().subscribedTopics)
    }

    @Test
    fun eachDownloadStateHasItsNotificationAndLink() {
        Thread.sleep(1000) // the DOWNLOADING throttle counts from any earlier update
        listOf(
            Triple(DownloadState.DOWNLOADING, R.string.downloading, "downloading=true"),
            Triple(DownloadState.PAUSE, R.string.paused, "downloading=true"),
            Triple(DownloadState.COMPLETED, R.string.download_completed, "downloading=false&installRequestId=3"),
            Triple(DownloadState.ERROR, R.string.download_error, "downloading=true")
        ).forEach { (state, text, query) ->
            NotificationUtils.updateDownloadNotification(app, model(3, state))
            val n = shadowOf(nm).getNotification(3)
            assertNotNull(nm.getNotificationChannel(n.channelId))
            // The text is the download name and version, then the state's string on a new line.
            assertEquals("Game 1.0\n${app.getString(text)}", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
            assertEquals("$DEEP_LINK_DOWNLOAD?$query", tapIntent(n).dataString)
        }
        // Within a second of the last update a progress update is dropped; other states post nothing.
        NotificationUtils.updateDownloadNotification(app, model(4, DownloadState.DOWNLOADING))
        NotificationUtils.updateDownloadNotification(app, model(5, DownloadState.CANCELED))
        // Only id 3 remains, because id 4 was throttled and id 5 posted nothing.
        assertEquals(1, shadowOf(nm).size())
    }
}
