/*
 * Exercises the post screen, its download options sheet, DownloadManager's downloads and
 * DownloadActivity under Robolectric, against files served by ApiServer, whose base URL link
 * builds on. DownloadManager's downloadingInfo map is keyed by download link and outlives each
 * test. So setUp launches the app and idles until the restored list arrives. tearDown destroys the
 * opened download screens, cancels every transfer through PRDownloader and empties the map.
 * Transfers run on real threads, so the tests poll states and file lengths, and they sleep in real
 * time where a transfer must stop.
 */
package com.zalnelia.ui.post

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import apistub.ApiServer
import com.downloader.PRDownloader
import com.google.firebase.messaging.FirebaseMessaging
import com.zalnelia.AppLauncher
import com.zalnelia.MainApplication
import com.zalnelia.R
import com.zalnelia.data.models.Download
import com.zalnelia.ui.common.components.CategoryView
import com.zalnelia.ui.common.components.DownloadButtonView
import com.zalnelia.ui.common.components.PostHorizontalView
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.post.components.DownloadOptionView
import com.zalnelia.ui.post.fragments.DownloadOptionsFragment
import com.zalnelia.utils.DownloadManagementModel
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Jobs 7 to 10 against the API stand-in and its files: post, download options, downloads, downloads screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PostDownloadJobsTest {

    companion object {
        /**
         * Set once by startServer, before any test runs, to the base URL that ApiServer.start
         * returns.
         */
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = ApiServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * A getter rather than a field, so every read sees DownloadManager's current map. It gives an
     * empty map while the value is null.
     */
    private val info: Map<String, DownloadManagementModel> get() = DownloadManager.downloadingInfo.value ?: emptyMap()

    /** FileProvider keeps its roots in a static cache, but each test has a new data dir. */
    private fun forgetFileProviderRoots() =
        ReflectionHelpers.setStaticField(FileProvider::class.java, "sCache", HashMap<String, Any>())

    @Before
    fun setUp() {
        forgetFileProviderRoots()
        AppLauncher.launch()
        shadowOf(Looper.getMainLooper()).idle() // the restored (empty) list arrives
    }

    /**
     * Holds each DownloadActivity controller built by openDownloads, so that tearDown can destroy
     * it.
     */
    private val screens = mutableListOf<ActivityController<DownloadActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        // Cancelling each downloadId stops transfers still running on their own threads, so they
        // do not go on into the next test.
        info.values.forEach { PRDownloader.cancel(it.downloadId) }
        DownloadManager.downloadingInfo.value = HashMap() // a Kotlin object: kept across tests
        forgetFileProviderRoots()
        stopKoin()
    }

    /** The view of class [T] that holds the text [text]. */
    private inline fun <reified T : View> holder(root: View, text: String): T = generateSequence(
        AppLauncher.views(root).first { it is TextView && it.text.toString() == text }) { it.parent as? View }.filterIsInstance<T>().first()

    private fun openPost(id: Long): FragmentActivity {
        // The wait ends once "Recommended for you" is drawn, with up to 10000 allowed for the post
        // and its sections to load.
        val post = Robolectric.buildActivity(PostActivity::class.java, PostActivity.newStartIntent(app, id)).setup().get()
        AppLauncher.idleUntil(10000) { "Recommended for you" in AppLauncher.visibleTexts(post.window.decorView) }
        return post
    }

    /**
     * Null when the link has no entry, as after a failed download.
     */
    private fun state(link: String) = info[link]?.downloadState

    private fun link(file: String) = "$base/files/$file"

    /**
     * Fails the test at once when done still does not hold after millis, which defaults to 15000.
     */
    private fun waitFor(millis: Long = 15000, done: () -> Boolean) {
        AppLauncher.idleUntil(millis, done)
        assertTrue(done())
    }

    private fun download(postId: Long, index: Int = 0) {
        // blockingGet waits for the repository's answer, so the post and its downloads list are at
        // hand before the request is made. The !! fails when the post has no downloads.
        val post = app.repo.getPostDetails(postId).blockingGet()
        DownloadManager.requestDownload(post, post.downloads!![index], app)
    }

    /**
     * Checks post 101's title, developer, info tabs and six recommendation cards, switches to
     * "What's new", and then asks for a file the server does not have.
     */
    @Test
    fun postScreenShowsThePostItsInfoTabsAndRecommendationsAndADownloadErrorOnce() {
        val post = openPost(101)
        val texts = AppLauncher.visibleTexts(post.window.decorView)
        listOf("Rally Racer 1.0.0", "Dune Studio", "Description", "What's new", "Mod info",
            "Rally Racer is a Games app by Dune Studio.").forEach { assertTrue(it, texts.any { t -> t.trim() == it }) }
        assertEquals(6, AppLauncher.views(post.window.decorView).count { it is PostHorizontalView })
        // The click goes to the label's CategoryView holder, which listens for it, and not to the
        // TextView.
        holder<CategoryView>(post.window.decorView, "What's new").performClick()
        waitFor { AppLauncher.visibleTexts(post.window.decorView).any { it.trim() == "Version 1.0.0, updated 2024-01-01." } }
        // A failed download shows the error dialog once.
        val missing = Download("Rally Racer (mod)", "9.9", downloadLink = link("missing.apk"))
        // The Download is built here rather than taken from the post, so its link points at
        // missing.apk.
        DownloadManager.requestDownload(app.repo.getPostDetails(101).blockingGet(), missing, app)
        waitFor { ShadowAlertDialog.getShownDialogs().isNotEmpty() }
        assertEquals("Could not download Rally Racer (mod) 9.9. Please try again later.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // A failed download leaves no entry under its link.
        assertNull(state(missing.downloadLink!!))
        openPost(102) // a screen opened later does not show the same error again
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size)
    }

    /**
     * Opens the sheet from DownloadButtonView and checks its rows. The APK row is then tapped to
     * start, pause and resume the download, and the ZIP row to ask for storage access first.
     */
    @Test
    fun optionsSheetListsEachDownloadAndATapStartsPausesAndResumesIt() {
        val post = openPost(101)
        fun openSheet(): DownloadOptionsFragment {
            AppLauncher.views(post.window.decorView).first { it is DownloadButtonView }.performClick()
            // Idling lets the fragment transaction commit, so single finds exactly one sheet.
            shadowOf(Looper.getMainLooper()).idle()
            return post.supportFragmentManager.fragments.filterIsInstance<DownloadOptionsFragment>().single()
        }
        // A sheet closed while the ad loads starts nothing when the load ends.
        openSheet().run {
            // clAction inside the row carries the row's click listener.
            holder<DownloadOptionView>(requireView(), "APK - 1.0.0").findViewById<View>(R.id.clAction).performClick()
            dismiss()
        }
        // executePendingTransactions commits the dismiss at once, so the sheet is gone before the
        // idle below lets the pending work finish.
        post.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty map shows that the tap on the closed sheet requested nothing.
        assertTrue(info.isEmpty())
        val sheet = openSheet().requireView()
        fun row(description: String) = holder<DownloadOptionView>(sheet, description)
        fun tap(description: String) = row(description).findViewById<View>(R.id.clAction).performClick()
        val zip = "ZIP - 1.0.0 - Unzip into Android/obb"
        // Each row shows, in order, the post name, the description, and the file type with its
        // size.
        assertEquals(listOf(listOf("Rally Racer", "APK - 1.0.0", "APK (4.0 MB)"), listOf("Rally Racer", zip, "ZIP (300 KB)")),
            AppLauncher.views(sheet).filterIsInstance<DownloadOptionView>().map { AppLauncher.visibleTexts(it) })
        // The rewarded ad stand-in never fills; the download goes ahead all the same.
        val apk = link("rally-racer-mod.apk")
        tap("APK - 1.0.0")
        // A file length above 0 shows that bytes reached the saved file, beyond the state change.
        waitFor { state(apk) == DownloadState.DOWNLOADING && File(info[apk]!!.savedFile).length() > 0 }
        assertTrue("Downloading" in AppLauncher.visibleTexts(row("APK - 1.0.0")))
        // A second tap on a running download pauses it, and a third resumes it.
        tap("APK - 1.0.0")
        waitFor { state(apk) == DownloadState.PAUSE && "Resume" in AppLauncher.visibleTexts(row("APK - 1.0.0")) }
        val file = File(info[apk]!!.savedFile)
        Thread.sleep(200) // the transfer stops after the chunk that it is writing
        val kept = file.length().also { Thread.sleep(300) }
        // Equal lengths 300 ms apart show that the paused transfer writes nothing more.
        assertEquals(kept, file.length())
        tap("APK - 1.0.0")
        // Growth past kept shows that writing went on after the resume.
        waitFor { state(apk) == DownloadState.DOWNLOADING && file.length() > kept }
        // A file that is not an .apk asks for the storage permission first.
        tap(zip)
        shadowOf(Looper.getMainLooper()).idle()
        // The first tap on a file that is not an .apk only asks for WRITE_EXTERNAL_STORAGE, and it
        // starts nothing, as the next assertion checks.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(post).lastRequestedPermission.requestedPermissions.toList())
        assertNull(state(link("rally-racer-data.zip")))
        // With the permission granted on the application's shadow, the second tap passes the
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(zip)
        waitFor { state(link("rally-racer-data.zip")) == DownloadState.DOWNLOADING }
        // The ZIP is saved under a Download directory, while APK files go under the cache
        // directory.
        assertTrue(info[link("rally-racer-data.zip")]!!.savedFile.endsWith("/Download/rally-racer-data.zip"))
    }

    /**
     * Runs two downloads side by side, pausing and resuming one of them. It then checks that both
     * end COMPLETED with full files, matching repository rows and a completion notification.
     */
    @Test
    fun downloadsEndCompletedWithTheirFilesAlsoAfterPauseAndResume() {
        val snap = link("snap-studio.apk")
        val rally = link("rally-racer-mod.apk")
        download(201)
        download(101)
        waitFor { state(rally) == DownloadState.DOWNLOADING && File(info[rally]!!.savedFile).length() > 0 }
        // The same call pauses the download here and resumes it below.
        DownloadManager.toggleDownload(app, info[rally]!!)
        waitFor { state(rally) == DownloadState.PAUSE }
        DownloadManager.toggleDownload(app, info[rally]!!)
        waitFor(20000) { state(snap) == DownloadState.COMPLETED && state(rally) == DownloadState.COMPLETED }
        // The expected path is cacheDir/apk_downloaded/Snap_Studio_1.0.0.apk, and the file holds
        // all 1048576 bytes.
        assertEquals(File(app.cacheDir, "apk_downloaded/Snap_Studio_1.0.0.apk").path, info[snap]!!.savedFile)
        assertEquals(1048576L, File(info[snap]!!.savedFile).length())
        // Fetching the file again and comparing bytes shows that pausing and resuming left no gap
        // or repeat.
        assertTrue(java.net.URL(rally).readBytes().contentEquals(File(info[rally]!!.savedFile).readBytes()))
        // The repository's saved models agree with the in-memory map, keyed by link.
        assertEquals(mapOf(snap to DownloadState.COMPLETED, rally to DownloadState.COMPLETED),
            app.repo.getDownloadModels().associate { it.postDownload.downloadLink to it.downloadState })
        val nm = app.getSystemService(android.app.NotificationManager::class.java)
        // The notification is looked up by the download's id, so that id is also the notification
        // id. Its big text holds the name with its version and the status on two lines.
        val text = shadowOf(nm).getNotification(info[rally]!!.downloadId).extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT)
        assertEquals("Rally Racer (mod) 1.0.0\nDownload completed", text.toString())
    }

    /**
     * Leaves one download paused and two finished, then checks both tabs of the downloads screen.
     * It installs one finished post through the FileProvider and removes it, and opens a post from
     * the first tab.
     */
    @Test
    fun downloadsScreenListsBothTabsInstallsRemovesAndIsRestoredAtTheNextStart() {
        val rally = link("rally-racer-mod.apk")
        download(102)
        download(103)
        download(101)
        waitFor { state(rally) == DownloadState.DOWNLOADING && File(info[rally]!!.savedFile).length() > 0 }
        DownloadManager.toggleDownload(app, info[rally]!!)
        // sorted() orders by enum declaration, so the expected list has PAUSE before COMPLETED
        // whatever order the downloads end in.
        waitFor { info.values.map { it.downloadState }.sorted() == listOf(DownloadState.PAUSE, DownloadState.COMPLETED, DownloadState.COMPLETED) }
        val screen = openDownloads()
        // Tab 0 lists the unfinished download and tab 1 the finished ones.
        assertEquals(listOf("Rally Racer"), names(screen, 0))
        assertEquals(setOf("Street Drift", "Kart Legends"), names(screen, 1).toSet()) // in the order of their ids
        holder<CategoryView>(screen.findViewById(R.id.rvTabs), "Finished").performClick()
        // Tapping "Finished" moves the pager to page 1.
        assertEquals(1, screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem)
        // Install: the package installer gets the file through the FileProvider; the post's topic is subscribed.
        val street = holder<PostHorizontalView>(page(screen, 1), "Street Drift")
        street.findViewById<View>(R.id.ivInstallIndicator).performClick()
        val install = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The URI is made of the provider authority, the apk_downloaded root and the file name, so
        // the installer reads the file without a file path.
        assertEquals("content://com.zalnelia.androidapps.provider/apk_downloaded/Street_Drift_2.1.3.apk", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Reading through the content resolver proves that the URI leads to the saved file, 98304
        // bytes long.
        assertEquals(98304, app.contentResolver.openInputStream(install.data!!)!!.readBytes().size) // (closing needs --add-opens)
        // The tap marks the download INSTALLED at once, without waiting for the installer.
        assertEquals(DownloadState.INSTALLED, state(link("street-drift.apk")))
        // The topic's name is posts_ followed by the post id, 102.
        assertTrue("posts_102" in FirebaseMessaging.getInstance().subscribedTopics)
        // Remove: the file goes, and so do the row and the topic.
        val file = File(info[link("street-drift.apk")]!!.savedFile)
        street.findViewById<View>(R.id.ivRemoveDownload).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        // Only "Kart Legends" remains on the Finished tab.
        assertEquals(listOf("Kart Legends"), names(screen, 1))
        assertFalse("posts_102" in FirebaseMessaging.getInstance().subscribedTopics)
        // Tapping a card in the first tab opens PostActivity.
        holder<PostHorizontalView>(page(screen, 0), "Rally Racer").performClick()
        assertEquals(PostActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * Pauses one download, then rebuilds DownloadManager's state as a new start has it. It checks
     * that the paused file goes on from its bytes with its old id, and that a later download gets
     * an id of its own.
     */
    @Test
    fun aRestartKeepsEachDownloadsIdAndThePausedOneGoesOnFromItsFile() {
        val rally = link("rally-racer-mod.apk")
        download(102)
        download(101)
        val file = File(info[rally]!!.savedFile)
        // 1 shl 20 is 1048576. The wait ends only once the file has passed that size, before the
        // pause.
        waitFor { file.length() > 1 shl 20 }
        DownloadManager.toggleDownload(app, info[rally]!!)
        waitFor { state(link("street-drift.apk")) == DownloadState.COMPLETED && state(rally) == DownloadState.PAUSE }
        // Kept so that the restore can be shown to reuse it.
        val pausedId = info[rally]!!.downloadId
        Thread.sleep(200) // the transfer stops after the chunk that it is writing
        val kept = file.length()
        // The next start, as a new process has it: no request in the downloader, DownloadManager's map empty.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(PRDownloader::class.java, "REQUESTS").clear()
        DownloadManager.downloadingInfo.value = HashMap()
        // restore rebuilds the map from the repository's saved models, and the one-second idle
        // lets its main-thread work run.
        DownloadManager.restore(app.repo, app)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // shortest holds the smallest length seen during the wait. A transfer that started the
        // file over would push it below kept.
        var shortest = kept
        waitFor(20000) { shortest = minOf(shortest, file.length()); state(rally) == DownloadState.COMPLETED }
        // shortest equals kept, so the file never shrank and the transfer went on from the bytes
        // already written.
        assertEquals(kept, shortest)
        assertEquals(pausedId, info[rally]!!.downloadId)
        assertTrue(java.net.URL(rally).readBytes().contentEquals(file.readBytes()))
        // A download started after the restart gets an id of its own; the Finished tab lists all three.
        download(103)
        waitFor { state(link("kart-legends.apk")) == DownloadState.COMPLETED }
        // Three distinct ids show that the new download did not take a restored one's id.
        assertEquals(3, info.values.map { it.downloadId }.toSet().size)
        assertEquals(setOf("Rally Racer", "Street Drift", "Kart Legends"), names(openDownloads(), 1).toSet())
    }

    /** Destroyed in tearDown, so that its list stops observing DownloadManager in the next test. */
    private fun openDownloads() = Robolectric.buildActivity(DownloadActivity::class.java, DownloadActivity.getStartIntent(app)).setup()
        .also { screens += it; shadowOf(Looper.getMainLooper()).idle() }.get()

    /**
     * ViewPager's FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>",
     * which is how page i is found. The !! fails when that page was never created.
     */
    private fun page(screen: FragmentActivity, i: Int) =
        screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$i")!!.requireView()

    /**
     * Returns the card titles in list order, read from each card's tvTitle.
     */
    private fun names(screen: FragmentActivity, i: Int) =
        AppLauncher.views(page(screen, i)).filterIsInstance<PostHorizontalView>().map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
}
