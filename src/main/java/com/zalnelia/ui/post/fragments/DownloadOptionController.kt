/*
 * Turns one post's downloads into a list of option rows, one row per download entry, and merges in
 * live progress and state keyed by download link. Assigning any of the three public properties
 * rebuilds the rows, so the host only sets values and never triggers a rebuild itself. Row taps go
 * to the Listener, which does the actual work.
 */
package com.zalnelia.ui.post.fragments

import com.airbnb.epoxy.EpoxyController
import com.zalnelia.data.models.Download
import com.zalnelia.data.models.Post
import com.zalnelia.ui.post.components.DownloadOptionViewModel_
import com.zalnelia.utils.DownloadManagementModel
import java.util.Locale

class DownloadOptionController(private val listener: Listener) : EpoxyController() {

    var currentLoadingAd: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var downloadData: HashMap<String, DownloadManagementModel>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var post: Post? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        val post = post
        if (post != null) {
            post.downloads?.forEach {
                // Example: type "apk", version "2.1" and note "mod" give "APK - 2.1 - mod". The
                // note part is added only when the note is non-empty.
                var description = "${(it.downloadType ?: "").uppercase(Locale.getDefault())} - " + it.downloadVersion
                if (!it.downloadNote.isNullOrEmpty()) {
                    description += " - ${it.downloadNote}"
                }
                // Progress and state come from the latest map, looked up by link. A link missing
                // from the map yields null for both.
                val model = downloadData?.get(it.downloadLink)
                DownloadOptionViewModel_()
                    .id("DownloadOptionView", it.downloadLink, it.downloadName, it.downloadName)
                    .title(post.name ?: "")
                    .description(description.trim())
                    .downloadInfo("${it.downloadType ?: ""} (${it.downloadSize ?: ""})".trim())
                    .downloadProgress(model?.progress)
                    .downloadState(model?.downloadState)
                    .toggleDownload {
                        // The entry is looked up again at tap time instead of reusing the one
                        // above, so the toggle acts on the newest entry. A link with no entry
                        // ignores the tap.
                        val currentModel = downloadData?.get(it.downloadLink)
                        if (currentModel != null) {
                            listener.toggleDownload(currentModel)
                        }
                    }
                    .startDownload {
                        this@DownloadOptionController.post?.let { post -> listener.startDownload(post, it) }
                    }
                    .openDownload {
                        listener.openDownload()
                    }
                    .loadingAd(it.downloadLink == currentLoadingAd)
                    .addTo(this)
            }
        }
    }

    interface Listener {
        fun startDownload(post: Post, download: Download)
        fun toggleDownload(downloadManagementModel: DownloadManagementModel)
        fun openDownload()
    }

}
