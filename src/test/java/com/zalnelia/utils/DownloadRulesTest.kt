/*
 * Robolectric tests of DownloadManager, a Kotlin object whose downloadingInfo map from link to
 * DownloadManagementModel outlives each test. The tests check how requests enter that map, how
 * state and progress updates reach it and the repository, and which models the download,
 * download-option and post controllers build from such entries. setUp idles the main looper so the
 * list restored at application start lands before a test writes its own map. tearDown cancels
 * every tracked PRDownloader request and resets the map, so no entry or running transfer leaks
 * into the next test. Controllers are checked by idling the looper and reading the adapter's copy
 * of the models.
 */
package com.zalnelia.utils

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiServer
import com.airbnb.epoxy.EpoxyController
import com.downloader.PRDownloader
import com.zalnelia.AppLauncher
import com.zalnelia.MainApplication
import com.zalnelia.data.local.Pref
import com.zalnelia.data.models.Download
import com.zalnelia.data.models.Post
import com.zalnelia.data.models.PostInfo
import com.zalnelia.ui.common.components.CategoryView
import com.zalnelia.ui.common.components.InstallationNoteViewModel_
import com.zalnelia.ui.common.components.PostHorizontalViewModel_
import com.zalnelia.ui.download.DownloadController
import com.zalnelia.ui.post.PostController
import com.zalnelia.ui.post.components.DownloadOptionViewModel_
import com.zalnelia.ui.post.fragments.DownloadOptionController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import java.io.File

/** The rules of DownloadManager, Pref and the download and post controllers. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {

    companion object {
        /**
         * The base URL the API server returns; download links are built from it under /files.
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
     * Gives an empty map while downloadingInfo holds no value, so lookups need no null check.
     */
    private val info: Map<String, DownloadManagementModel> get() = DownloadManager.downloadingInfo.value ?: emptyMap()
    private val post = Post(id = 5L, name = "Game")

    @Before
    fun setUp() {
        idle() // the restored (empty) list arrives
    }

    @After
    fun tearDown() {
        // Cancels each transfer by its stored PRDownloader id, so a background download from this
        // test cannot report into the next one.
        info.values.forEach { PRDownloader.cancel(it.downloadId) }
        DownloadManager.downloadingInfo.value = HashMap() // a Kotlin object: kept across tests
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds an entry for the shared post. The file and id default from the link, so model("l1")
     * has file /f/l1.apk and id "l1".hashCode(), with progress 0.
     */
    private fun model(link: String, state: DownloadState = DownloadState.NOT_STARTED, version: String? = "1.0",
                      note: String? = null, file: String = "/f/$link.apk", id: Int = link.hashCode()) =
        DownloadManagementModel(post, Download("Game", version, "apk", "1 MB", link, note), file, id, 0, state)

    /**
     * Idles first, because the controller builds its models in a posted step after a property
     * changes.
     */
    private fun built(controller: EpoxyController) = idle().let { controller.adapter.copyOfModels }

    @Test
    fun requestDownloadTracksEachLinkOnceAndNamesItsFile() {
        // Name 'My App/2' and version '1.2' give My_App_2_1.2.apk: the space and slash become
        // underscores and the version is joined with an underscore.
        val apk = Download("My App/2", "1.2", downloadLink = "$base/files/snap-studio.apk")
        DownloadManager.requestDownload(post, apk, app)
        val first = info[apk.downloadLink]!!
        // A second request for the same link, even under another name, keeps the first entry
        // object.
        DownloadManager.requestDownload(post, apk.copy(downloadName = "Other"), app)
        assertSame(first, info[apk.downloadLink])
        assertEquals(File(app.cacheDir, "apk_downloaded/My_App_2_1.2.apk").path, first.savedFile)
        // Other files need the storage permission, go to Downloads under the link's last segment.
        val zip = Download("Data", "1", downloadLink = "$base/files/snap-studio-filters.zip")
        DownloadManager.requestDownload(post, zip, app)
        // Without WRITE_EXTERNAL_STORAGE, a non-apk request is not tracked at all.
        assertNull(info[zip.downloadLink])
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A link ending in '..' and a null link are both refused; the final size of 2 confirms
        // that neither was added.
        DownloadManager.requestDownload(post, Download(downloadLink = "$base/files/.."), app)
        DownloadManager.requestDownload(post, Download(downloadLink = null), app)
        DownloadManager.requestDownload(post, zip, app)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(File(downloads, "snap-studio-filters.zip").path, info[zip.downloadLink]!!.savedFile)
        assertEquals(2, info.size)
    }

    @Test
    fun stateChangesPassAndProgressIsThrottledToOneASecond() {
        val tracked = model("l1")
        DownloadManager.downloadingInfo.value = hashMapOf("l1" to tracked)
        val download = tracked.postDownload
        // PAUSE applies at once. The DOWNLOADING update that follows comes within a second of it
        // and is dropped.
        DownloadManager.updateDownloadState(app, download, DownloadState.PAUSE)
        DownloadManager.updateDownloadState(app, download, DownloadState.DOWNLOADING, 2500, 10000, true)
        assertEquals(DownloadState.PAUSE to 0, tracked.downloadState to tracked.progress) // held back
        // Waits past the one-second window.
        Thread.sleep(1100)
        // The first update after the wait applies: 2500 of 10000 is 25%. The next one, at once
        // after, is dropped, so progress stays 25 rather than 50.
        DownloadManager.updateDownloadState(app, download, DownloadState.DOWNLOADING, 2500, 10000, true)
        DownloadManager.updateDownloadState(app, download, DownloadState.DOWNLOADING, 5000, 10000, true)
        assertEquals(DownloadState.DOWNLOADING to 25, tracked.downloadState to tracked.progress)
        // COMPLETED saves the entry to the repository.
        DownloadManager.updateDownloadState(app, download, DownloadState.COMPLETED)
        // A link that is not in the map changes nothing and adds no key.
        DownloadManager.updateDownloadState(app, model("other").postDownload, DownloadState.COMPLETED)
        assertEquals(listOf(tracked), app.repo.getDownloadModels())
        assertEquals(setOf("l1"), info.keys)
        // An error is reported once through downloadingError and drops the entry.
        DownloadManager.updateDownloadState(app, download, DownloadState.ERROR)
        // Idles so that the posted error value is delivered before it is read.
        idle()
        assertSame(tracked, DownloadManager.downloadingError.value)
        assertTrue(info.isEmpty() && app.repo.getDownloadModels().isEmpty())
    }

    @Test
    fun prefKeepsTheDownloadListAndRepoDropsProgressSavesWithinASecond() {
        val pref = Pref(app)
        assertEquals(emptyList<DownloadManagementModel>(), pref.restoreDownloadInfo())
        val a = model("a", DownloadState.PAUSE).apply { progress = 40 }
        // b carries a different post with HTML info, so the round trip must also restore nested
        // models as equal values.
        val b = model("b", DownloadState.COMPLETED).copy(post = Post(7L, postInfo = listOf(PostInfo("Info", "<p>x</p>"))))
        pref.saveDownloadInfo(listOf(a, b))
        assertEquals(listOf(a, b), pref.restoreDownloadInfo())
        // Trace: the plain save of [a] is written. The progress save of [b] comes within a second
        // and is dropped, leaving [a]. The later plain save of [b] is written.
        app.repo.saveDownloadModels(listOf(a), false)
        app.repo.saveDownloadModels(listOf(b), true)
        assertEquals(listOf(a), pref.restoreDownloadInfo())
        app.repo.saveDownloadModels(listOf(b), false)
        assertEquals(listOf(b), pref.restoreDownloadInfo())
    }

    @Test
    fun downloadControllerShowsTheVersionWithItsNoteAndTheNoteOnlyOnFinished() {
        val controller = DownloadController(app, object : DownloadController.Listener {
            override fun onPostSelected(model: DownloadManagementModel) {}
            override fun toggleDownload(model: DownloadManagementModel) {}
            override fun removeDownload(model: DownloadManagementModel) {}
            override fun install(model: DownloadManagementModel) {}
        })
        // c differs from a and b by its upper-case .APK file and by having no note, and it is the
        // only row not marked as an apk.
        controller.downloadModels = listOf(model("a", note = "Mod"), model("b", version = null, note = "Mod"),
            model("c", version = "3", file = "/f/c.APK"))
        // The installation note heads the list only while isDownloadFinished is true.
        controller.isDownloadFinished = true
        val models = built(controller)
        assertTrue(models[0] is InstallationNoteViewModel_)
        val rows = models.filterIsInstance<PostHorizontalViewModel_>()
        // The label is 'Version', then the version after a space if there is one, then ' - ' and
        // the note if there is one; a null version gives 'Version - Mod'.
        assertEquals(listOf("Version 1.0 - Mod", "Version - Mod", "Version 3"), rows.map { it.downloadVersion() })
        assertEquals(listOf(true, true, false), rows.map { it.apk() })
        controller.isDownloadFinished = false
        assertTrue(built(controller).none { it is InstallationNoteViewModel_ })
    }

    @Test
    fun downloadOptionControllerDescribesEachDownloadAndFindsItsStateByLink() {
        val calls = mutableListOf<Any>()
        val controller = DownloadOptionController(object : DownloadOptionController.Listener {
            override fun startDownload(post: Post, download: Download) { calls += download }
            override fun toggleDownload(downloadManagementModel: DownloadManagementModel) { calls += downloadManagementModel }
            override fun openDownload() {}
        })
        val downloads = listOf(Download("A", "1.2", "apk", "4 MB", "l1"), Download("B", "2", "zip", "1 KB", "l2", "obb"))
        val tracked = model("l2", DownloadState.PAUSE).apply { progress = 40 }
        controller.post = post.copy(downloads = downloads)
        controller.downloadData = hashMapOf("l2" to tracked)
        controller.currentLoadingAd = "l1"
        val rows = built(controller).map { it as DownloadOptionViewModel_ }
        // The description is the upper-cased type and ' - ' with the version, then ' - ' with the
        // note when one is present.
        assertEquals(listOf("APK - 1.2", "ZIP - 2 - obb"), rows.map { it.description() })
        assertEquals(listOf("apk (4 MB)", "zip (1 KB)"), rows.map { it.downloadInfo() })
        // l1 is not in downloadData, so its row has null state and progress; l2 is found there by
        // its link.
        assertEquals(listOf(null to null, DownloadState.PAUSE to 40), rows.map { it.downloadState() to it.downloadProgress() })
        // loadingAd is true only for the row whose link equals currentLoadingAd.
        assertEquals(listOf(true, false), rows.map { it.loadingAd() })
        // The untracked row's toggle does nothing and its start passes its Download. The tracked
        // row passes its entry on toggle and its Download on start, which gives three calls in
        // this order.
        rows.forEach { it.toggleDownload().invoke(); it.startDownload().invoke() }
        assertEquals(listOf(downloads[0], tracked, downloads[1]), calls)
    }

    @Test
    fun postControllerSelectsTheFirstInfoTabAndATapSelectsAnother() {
        // A real activity and RecyclerView are needed, because the test taps laid-out CategoryView
        // tabs and reads the rendered text.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = PostController(activity, object : PostController.Listener {
            override fun openGPlay(post: Post) {}
            override fun download(post: Post) {}
            override fun onPostSelected(post: Post) {}
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = controller.adapter }
        activity.setContentView(list)
        val shown = post.copy(postInfo = listOf(PostInfo("A", "first"), PostInfo("B", "second", isSelected = true)))
        controller.post = shown
        idle()
        fun tabs(): List<CategoryView> = AppLauncher.views(list).filterIsInstance<CategoryView>()
        // The first tab is selected even though the second PostInfo was marked isSelected.
        assertEquals(listOf(true, false), tabs().map { it.isCategorySelected })
        assertTrue("first" in AppLauncher.visibleTexts(list))
        // Setting post leaves postInfo null on the object that was passed in.
        assertNull(shown.postInfo)
        tabs()[1].performClick()
        idle()
        assertEquals(listOf(false, true), tabs().map { it.isCategorySelected })
        assertTrue("second" in AppLauncher.visibleTexts(list))
    }

}
