/*
 * Tracks app downloads in a LiveData map keyed by download link, starts them through PRDownloader
 * and turns its callbacks into DownloadState changes. restore sets the repo, reloads saved entries
 * and requests again those left downloading or paused; until it runs, nothing is saved.
 * requestDownload starts a transfer and adds its entry, and later changes go through
 * updateDownloadState, which edits that entry, posts the map, refreshes the entry's notification
 * and saves all entries. removeDownload and markInstalled also change the post's notification
 * subscription.
 */
package com.zalnelia.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.zalnelia.data.models.Download
import com.zalnelia.data.models.Post
import com.zalnelia.data.repo.ModAppRepo
import java.io.File

object DownloadManager {

    /**
     * Subfolder of the app cache directory that receives downloads whose URL ends in .apk.
     */
    private const val DOWNLOAD_CACHE_DIR = "apk_downloaded"

    /**
     * Set by restore; while it is null, state changes are not saved.
     */
    var repo: ModAppRepo? = null

    /**
     * Every tracked download keyed by its link; most changes edit the current map in place and
     * post it again.
     */
    val downloadingInfo = MutableLiveData<HashMap<String, DownloadManagementModel>>()

    /**
     * Receives the entry of a failed download just before that entry is dropped from the map.
     */
    val downloadingError = SingleLiveData<DownloadManagementModel>()

    /**
     * Time in milliseconds of the last applied state update, used to throttle progress updates.
     */
    private var lastUpdateProgress = 0L

    fun restore(repo: ModAppRepo, context: Context) {
        this.repo = repo
        val downloadModels = repo.getDownloadModels()

        // Downloads saved as active or paused count as unfinished; any other state is restored as
        // it is.
        val downloadingStatePredicate = { it: DownloadState ->
            it == DownloadState.DOWNLOADING || it == DownloadState.PAUSE
        }

        val downloadingModels = ArrayList<DownloadManagementModel>()
        val notDownloadingModels = ArrayList<DownloadManagementModel>()

        downloadModels.forEach {
            if (downloadingStatePredicate(it.downloadState)) {
                downloadingModels.add(it)
            } else {
                notDownloadingModels.add(it)
            }
        }

        // Only the other entries go into the map here, so the delayed requestDownload calls for
        // unfinished ones pass its already-tracked check and start a new transfer; entries with a
        // blank link are dropped.
        val downloadingInfo = HashMap<String, DownloadManagementModel>()
        notDownloadingModels.forEach {
            val key = it.postDownload.downloadLink.orEmpty()
            if (key.isNotBlank()) {
                downloadingInfo[key] = it
            }
        }
        this.downloadingInfo.postValue(downloadingInfo)

        // Unfinished downloads are requested again after a short delay
        downloadingModels.forEach {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    requestDownload(it.post, it.postDownload, context)
                } catch (e: Exception) {

                }
            }, 1000L)
        }
    }

    fun requestDownload(post: Post, download: Download, context: Context) {
        // A link already in the map, in any state, stops the request, so a completed or installed
        // download is not fetched again here.
        downloadingInfo.value?.get(download.downloadLink)?.also {
            return
        }

        // A download without a link is ignored.
        val downloadUrl = download.downloadLink ?: return

        val downloadFileAbsolutePath: String
        val downloadFileName: String
        // APK files go to the private cache folder with no permission check; anything else needs
        // storage permission and goes to the public Downloads directory.
        if (downloadUrl.endsWith(".apk")) {
            val appCache = context.cacheDir
            val downloadCacheDir = File(appCache, DOWNLOAD_CACHE_DIR)
            if (!downloadCacheDir.exists()) {
                downloadCacheDir.mkdirs()
            }

            // For example, name "My App" and version "1.2" give My_App_1.2.apk; spaces and path
            // separators become underscores so the name stays inside the cache folder.
            downloadFileName = "${download.downloadName}_${download.downloadVersion}.apk"
                .replace(' ', '_')
                .replace(File.separatorChar, '_')

            downloadFileAbsolutePath = downloadCacheDir.path
        } else {
            // The permission is only checked, not requested, so without it the call returns
            // silently.
            if (!isStoragePermissionGranted(context)) {
                return
            }
            val downloadDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.path
                    ?: ""

            downloadFileName = downloadUrl.split("/").lastOrNull() ?: ""
            // These names would point at the Downloads folder or its parent rather than at a file.
            if (downloadFileName == "." || downloadFileName == "..") {
                return
            }

            downloadFileAbsolutePath = downloadDir
        }

        // Each PRDownloader callback maps to a state; progress callbacks are flagged so
        // updateDownloadState can throttle them.
        val downloadId = PRDownloader.download(
            download.downloadLink,
            downloadFileAbsolutePath,
            downloadFileName
        ).build()
            .setOnStartOrResumeListener {
                updateDownloadState(context, download, DownloadState.DOWNLOADING)
            }
            .setOnPauseListener {
                updateDownloadState(context, download, DownloadState.PAUSE)
            }
            .setOnCancelListener {
                updateDownloadState(context, download, DownloadState.CANCELED)
            }
            .setOnProgressListener {
                updateDownloadState(
                    context, download,
                    DownloadState.DOWNLOADING,
                    it.currentBytes,
                    it.totalBytes,
                    true
                )
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    updateDownloadState(context, download, DownloadState.COMPLETED)
                }

                override fun onError(error: com.downloader.Error?) {
                    updateDownloadState(context, download, DownloadState.ERROR)
                }
            })

        // The entry is added only after start returns; updateDownloadState ignores links missing
        // from the map, so callbacks that run before the entry is present change nothing.
        val downloadingInfo = downloadingInfo.value ?: HashMap()
        downloadingInfo[downloadUrl] = DownloadManagementModel(
            post, download, "$downloadFileAbsolutePath/$downloadFileName", downloadId
        )
        this.downloadingInfo.postValue(downloadingInfo)
    }

    fun toggleDownload(context: Context, downloadManagementModel: DownloadManagementModel) {
        // Only an active download is paused; any other state is resumed by its id.
        if (downloadManagementModel.downloadState == DownloadState.DOWNLOADING) {
            PRDownloader.pause(downloadManagementModel.downloadId)
            updateDownloadState(context, downloadManagementModel.postDownload, DownloadState.PAUSE)
        } else {
            PRDownloader.resume(downloadManagementModel.downloadId)
            updateDownloadState(
                context, downloadManagementModel.postDownload, DownloadState.DOWNLOADING
            )
        }
    }

    fun removeDownload(downloadManagementModel: DownloadManagementModel) {
        val downloadingInfo = downloadingInfo.value ?: hashMapOf()

        // A fresh map without the entry's link is built and posted in place of the old one.
        val newDownloadingInfo = HashMap<String, DownloadManagementModel>()
        downloadingInfo.keys.forEach {
            if (it != downloadManagementModel.postDownload.downloadLink) {
                downloadingInfo[it]?.also { downloadInfo ->
                    newDownloadingInfo[it] = downloadInfo
                }
            }
        }
        this.downloadingInfo.postValue(newDownloadingInfo)
        repo?.saveDownloadModels(newDownloadingInfo.values.toList(), false)

        // The file at the recorded path is deleted whether or not the download finished.
        val downloadedApkFile = File(downloadManagementModel.savedFile)
        if (downloadedApkFile.exists()) {
            downloadedApkFile.delete()
        }
        // Posts without an id skip the notification unsubscribe.
        downloadManagementModel.post.id?.let {
            NotificationUtils.removeSubscribeToPostNotification(it)
        }
    }

    fun markInstalled(context: Context, downloadManagementModel: DownloadManagementModel) {
        // The reverse of removeDownload: the state becomes INSTALLED and the post's notifications
        // are subscribed to.
        updateDownloadState(
            context, downloadManagementModel.postDownload, DownloadState.INSTALLED
        )
        downloadManagementModel.post.id?.let {
            NotificationUtils.subscribeToPostNotification(it)
        }
    }

    fun updateDownloadState(
        context: Context,
        download: Download,
        downloadState: DownloadState,
        progress: Long? = null,
        totalBytes: Long? = null,
        isUpdateProgress: Boolean = false
    ) {
        // Progress updates are throttled to at most one per second
        if (System.currentTimeMillis() - lastUpdateProgress < 1000 && isUpdateProgress) {
            return
        }
        // Every applied update resets this time, state changes included, so a progress update
        // within one second after a pause or resume is dropped too.
        lastUpdateProgress = System.currentTimeMillis()

        val downloadingInfo = downloadingInfo.value ?: HashMap()
        // A link not in the map is ignored entirely, with no notification and no save.
        val info = downloadingInfo[download.downloadLink]
        info?.also {
            it.downloadState = downloadState
            if (progress != null && totalBytes != null) {
                // Integer percentage, for example 2,500 of 10,000 bytes gives 25.
                it.progress = (progress * 100 / totalBytes).toInt()
            }

            // A failure is reported on downloadingError and the entry removed, so a later
            // requestDownload for the same link can start it again.
            if (downloadState == DownloadState.ERROR) {
                downloadingError.postValue(it)
                downloadingInfo.remove(download.downloadLink)
            } else {
                // A null link is stored under the empty key.
                downloadingInfo[download.downloadLink.orEmpty()] = it
            }
            this.downloadingInfo.postValue(downloadingInfo)

            // The notification is refreshed on every applied update, progress ones included.
            NotificationUtils.updateDownloadNotification(context, it)

            // This reads the LiveData value, which is the same map just edited in place, so the
            // saved list already holds this change before postValue is delivered.
            repo?.saveDownloadModels(
                this.downloadingInfo.value?.values?.toList() ?: emptyList(),
                isUpdateProgress
            )
        }
    }

    private fun isStoragePermissionGranted(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
