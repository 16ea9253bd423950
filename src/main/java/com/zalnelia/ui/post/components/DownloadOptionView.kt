/*
 * Renders one download option row for an Epoxy list: a title, a description and an action button
 * whose icon, label, background and click handler follow the current download state. Epoxy sets
 * each annotated property on the view, then calls bind, which reads them all together, so a
 * property change only shows after the next bind. While an ad is loading, the button is hidden but
 * keeps its space, and a progress indicator shows in its place. Taps call toggleDownload while
 * downloading or paused, openDownload when completed or installed, and startDownload in every
 * other case.
 */
package com.zalnelia.ui.post.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.zalnelia.R
import com.zalnelia.databinding.ItemDownloadOptionBinding
import com.zalnelia.utils.DownloadState

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DownloadOptionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * ConstraintLayout, so the view itself is the root of the row.
     */
    private val binding = ItemDownloadOptionBinding.inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    var title: String? = null

    @set:ModelProp
    var description: String? = null

    /**
     * IgnoreRequireHashCode lets Epoxy accept a value, such as a lambda, without requiring it to
     * have a meaningful hashCode; this string becomes the button label only in the fallback branch
     * of bind.
     */
    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var downloadInfo: String? = null

    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var startDownload: (() -> Unit)? = null

    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var loadingAd: Boolean = false

    @set:ModelProp
    var downloadState: DownloadState? = null

    @set:ModelProp
    var downloadProgress: Int? = null

    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var openDownload: (() -> Unit)? = null

    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var toggleDownload: (() -> Unit)? = null

    @AfterPropsSet
    fun bind() = with(binding) {
        clAction.setOnClickListener {
            toggleDownload?.invoke()
        }
        tvTitle.text = title ?: ""
        tvDes.text = description ?: ""
        clAction.visibility = View.VISIBLE
        pbLoadingAdIndicator.visibility = if (loadingAd) View.VISIBLE else View.GONE
        // isInvisible uses INVISIBLE rather than GONE, so the button keeps its layout space and
        // the row height stays the same while the indicator is showing.
        clAction.isInvisible = loadingAd
        // A null downloadState goes to the else branch, as does any value not listed here.
        when (downloadState) {
            DownloadState.DOWNLOADING -> {
                ivAction.setImageResource(R.drawable.ic_pause_round)
                tvAction.text = context.getString(R.string.downloading)
                clAction.setOnClickListener {
                    toggleDownload?.invoke()
                }
                clAction.setBackgroundResource(R.drawable.bg_rect_filled_rounded_20_alt)
            }
            DownloadState.PAUSE -> {
                ivAction.setImageResource(R.drawable.ic_play_round)
                tvAction.text = context.getString(R.string.resume)
                clAction.setOnClickListener {
                    toggleDownload?.invoke()
                }
                clAction.setBackgroundResource(R.drawable.bg_rect_filled_rounded_20_red)
            }
            DownloadState.COMPLETED -> {
                ivAction.setImageResource(R.drawable.ic_button_download)
                tvAction.text = context.getString(R.string.downloaded)
                clAction.setOnClickListener {
                    openDownload?.invoke()
                }
                clAction.setBackgroundResource(R.drawable.bg_rect_filled_rounded_20_gray)
            }
            DownloadState.INSTALLED -> {
                ivAction.setImageResource(R.drawable.ic_button_download)
                tvAction.text = context.getString(R.string.installed)
                clAction.setOnClickListener {
                    openDownload?.invoke()
                }
                clAction.setBackgroundResource(R.drawable.bg_rect_filled_rounded_20_gray)
            }
            else -> {
                // In the default look, the label comes from downloadInfo and a tap calls
                // startDownload.
                ivAction.setImageResource(R.drawable.ic_button_download)
                tvAction.text = downloadInfo
                clAction.setOnClickListener {
                    if (downloadState == DownloadState.PAUSE) {
                        toggleDownload?.invoke()
                    } else {
                        startDownload?.invoke()
                    }
                }
                clAction.setBackgroundResource(R.drawable.bg_rect_filled_rounded_20)
            }
        }
    }

    companion object {
        const val ID = "DownloadOptionView"
    }
}
