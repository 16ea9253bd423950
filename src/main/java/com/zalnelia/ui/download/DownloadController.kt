/*
 * Turns a list of DownloadManagementModel entries into Epoxy rows. Assigning either property
 * triggers a rebuild. Each row sends its clicks and download actions to the Listener supplied by
 * the host screen, passing the row's own model. An installation note row is placed first only when
 * there is at least one entry and finishing has been flagged.
 */
package com.zalnelia.ui.download

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.zalnelia.R
import com.zalnelia.ui.common.components.InstallationNoteViewModel_
import com.zalnelia.ui.common.components.PostHorizontalViewModel_
import com.zalnelia.utils.DownloadManagementModel

class DownloadController constructor(
    private val context: Context,
    private val listener: Listener
) : EpoxyController() {

    var downloadModels: List<DownloadManagementModel>? = null
        set(value) {
            field = value
            // Every assignment schedules a rebuild, even one that repeats the same list; null or
            // empty produces no rows.
            requestModelBuild()
        }

    var isDownloadFinished: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Both conditions are required, so the note stays hidden while downloads continue or when
        // nothing is listed.
        if (!downloadModels.isNullOrEmpty() && isDownloadFinished) {
            InstallationNoteViewModel_()
                .id("InstallationNoteView")
                .addTo(this)
        }

        downloadModels?.forEach { model ->
            val post = model.post

            var downloadVersion = model.postDownload.downloadVersion ?: ""
            // Example: version "1.2" with note "beta" becomes "1.2 - beta"; a null version with
            // that note becomes " - beta", which trim() shortens to "- beta".
            if (model.postDownload.downloadNote.isNullOrEmpty().not()) {
                downloadVersion = "$downloadVersion - ${model.postDownload.downloadNote}"
            }

            // Row id comes from downloadId, so rows keep their identity across rebuilds, and the
            // apk flag depends only on whether the saved file name ends with ".apk".
            PostHorizontalViewModel_()
                .id("PostHorizontalView", model.downloadId.toString())
                .title(post.name ?: "")
                .imageUrl(post.images?.image ?: "")
                .description(post.modInfo ?: "")
                .smallPaddingHorizontal(true)
                .showDownload(true)
                .downloadVersion(context.getString(R.string.version, downloadVersion.trim()))
                .downloadProgress(model.progress)
                .downloading(model.isDownloading)
                .downloadState(model.downloadState)
                .apk(model.savedFile.endsWith(".apk"))
                .toggleDownload {
                    listener.toggleDownload(model)
                }
                .removeDownload {
                    listener.removeDownload(model)
                }
                .onBind { _, view, _ ->
                    view.setOnClickListener {
                        listener.onPostSelected(model)
                    }
                }
                .install {
                    listener.install(model)
                }
                .addTo(this)

        }
    }

    interface Listener {

        fun onPostSelected(model: DownloadManagementModel)

        fun toggleDownload(model: DownloadManagementModel)

        fun removeDownload(model: DownloadManagementModel)

        fun install(model: DownloadManagementModel)
    }


}
