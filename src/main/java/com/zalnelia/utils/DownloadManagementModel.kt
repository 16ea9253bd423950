/*
 * Pairs a post and its download with a saved-file string and mutable id, progress and state, all
 * defaulting to zero or NOT_STARTED; Parcelize generates the Parcelable code.
 */
package com.zalnelia.utils

import android.os.Parcelable
import com.zalnelia.data.models.Download
import com.zalnelia.data.models.Post
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadManagementModel(
    val post: Post,
    val postDownload: Download,
    val savedFile: String,
    var downloadId: Int = 0,
    var progress: Int = 0,
    var downloadState: DownloadState = DownloadState.NOT_STARTED
) : Parcelable {
    /**
     * Treats paused and not-started entries as downloading, not only active ones; any other state
     * gives false.
     */
    val isDownloading: Boolean get() {
        return downloadState == DownloadState.DOWNLOADING ||
                downloadState == DownloadState.PAUSE ||
                downloadState == DownloadState.NOT_STARTED
    }
}
