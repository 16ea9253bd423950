/*
 * A list row that shows an image, an HTML-rendered title and an optional description, plus an
 * optional download panel with a version, a progress bar and action buttons. Callers set the
 * public properties and then call bind, which applies them to the inflated layout, so nothing on
 * screen changes until bind runs. bind calls setupDownload only when showDownload is true, and the
 * panel's final visibility then depends on downloadState.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalnelia.R
import com.zalnelia.databinding.ItemPostHorizontalBinding
import com.zalnelia.utils.DownloadState
import com.zalnelia.utils.loadImage

class PostHorizontalView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    companion object {
        const val ID = "PostHorizontalView"
    }

    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
    var paddingHorizontal: Boolean = false
    var smallPaddingHorizontal: Boolean = false
    /**
     * Both null and false hide the download panel; only true makes bind run setupDownload.
     */
    var showDownload: Boolean? = null
    var downloadVersion: String? = null
    var downloadProgress: Int? = null
    var downloadState: DownloadState? = null
    /**
     * Chooses which controls show: true shows the toggle button and progress bar, false shows the
     * remove button and install indicator instead.
     */
    var isDownloading: Boolean = false
    var isApk: Boolean = true
    /**
     * The click listeners set in setupDownload read these callbacks at click time, so replacing
     * one takes effect without rebinding, and a null callback makes the click do nothing.
     */
    var toggleDownload: (() -> Unit)? = null
    var removeDownload: (() -> Unit)? = null
    var install: (() -> Unit)? = null

    /**
     * Inflated and attached to this view at construction, so the child views exist before the
     * first bind call.
     */
    private val binding =
        ItemPostHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind() {
        binding.ivIcon.loadImage(url = imageUrl, placeholder = R.drawable.ic_placeholder)
        binding.tvTitle.text = Html.fromHtml(title.orEmpty())
        binding.tvDes.text =
            Html.fromHtml(description.orEmpty())

        // Blankness is tested on the raw string, so a description made only of markup such as
        // empty tags still leaves the text view visible.
        val showDes = description.orEmpty().isNotBlank()
        binding.tvDes.isVisible = showDes
        // Padding from an earlier bind is cleared first. If both flags are true, the dp24 values win
        // because they are set last.
        setPadding(0, 0, 0, 0)
        if (paddingHorizontal) {
            setPadding(
                resources.getDimension(R.dimen.dp34).toInt(),
                0,
                resources.getDimension(R.dimen.dp34).toInt(),
                0
            )
        }
        if (smallPaddingHorizontal) {
            setPadding(
                resources.getDimension(R.dimen.dp24).toInt(),
                0,
                resources.getDimension(R.dimen.dp24).toInt(),
                0
            )
        }
        binding.clDownload.isVisible = showDownload ?: false

        if (showDownload == true) {
            setupDownload()
        }
    }

    private fun setupDownload() {
        binding.tvVersion.isVisible = showDownload ?: false
        binding.tvVersion.text = downloadVersion.orEmpty()
        // A null progress is shown as 0.
        binding.pgDownload.setProgress(downloadProgress ?: 0)
        binding.ivToggleDownload.setOnClickListener {
            toggleDownload?.invoke()
        }
        binding.ivRemoveDownload.setOnClickListener {
            removeDownload?.invoke()
        }
        binding.ivRemoveDownload.visibility = if (isDownloading) View.GONE else View.VISIBLE
        binding.ivToggleDownload.visibility = if (isDownloading) View.VISIBLE else View.GONE
        binding.ivInstallIndicator.visibility = if (isDownloading) View.GONE else View.VISIBLE
        binding.pgDownload.visibility = if (isDownloading) View.VISIBLE else View.GONE
        binding.ivInstallIndicator.setOnClickListener {
            install?.invoke()
        }
        binding.ivInstallIndicator.setImageResource(
            if (isApk) R.drawable.ic_install_indicator else R.drawable.ic_baseline_drive_folder_upload_24
        )
        // This overrides the visibility set in bind: NOT_STARTED hides the panel even when
        // showDownload is true.
        when (downloadState) {
            DownloadState.NOT_STARTED -> {
                binding.clDownload.visibility = View.GONE
            }
            DownloadState.DOWNLOADING -> {
                binding.clDownload.visibility = View.VISIBLE
                binding.pgDownload.setIndicatorColor(ContextCompat.getColor(context, R.color.indicatorSelected))
                binding.ivToggleDownload.setImageResource(R.drawable.ic_round_pause_24)
            }
            else -> {
                // Reached for every other state, including a null downloadState, so the bar takes
                // the pause color and the toggle shows a play icon.
                binding.clDownload.visibility = View.VISIBLE
                binding.pgDownload.setIndicatorColor(ContextCompat.getColor(context, R.color.downloadPause))
                binding.ivToggleDownload.setImageResource(R.drawable.ic_round_play_arrow_24)
            }
        }
    }

}
