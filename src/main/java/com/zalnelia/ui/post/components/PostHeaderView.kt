/*
 * Shows the header of a post page: icon, title, latest version, optional mod info, publisher,
 * size, genre and update date, plus a Play Store button that calls openGPlayListener. Epoxy sets
 * post and the listener, then calls bind, which copies the post's fields into the bound views.
 * Null text fields are shown as empty strings.
 */
package com.zalnelia.ui.post.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.zalnelia.R
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.ItemPostHeaderBinding
import com.zalnelia.utils.loadImage
import com.zalnelia.utils.toSimpleDisplayDate

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PostHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    private val binding = ItemPostHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var openGPlayListener: (() -> Unit)? = null

    @set:ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    var post: Post? = null

    @AfterPropsSet
    fun bind() {
        // With a null post, nothing is updated, so the views keep whatever they showed before.
        post?.let { post ->
            with(binding) {
                ivPostIcon.apply {
                    // Passes the dp8 dimension converted to pixels, along with a placeholder
                    // drawable; a missing image URL becomes an empty string.
                    loadImage(
                        post.images?.image ?: "",
                        resources.getDimension(R.dimen.dp8),
                        R.drawable.ic_placeholder
                    )
                }
                tvPostTitle.text = post.title ?: ""
                tvLatestUpdate.text =
                    context.getString(R.string.latest_version, post.lastestVersion ?: "")
                tvModInfo.apply {
                    // The mod info line is hidden when the value is null, empty or blank, for
                    // example "  ". Its text is set either way.
                    visibility =
                        if (!(post.modInfo ?: "").isNullOrBlank()) View.VISIBLE else View.GONE
                    text = context.getString(R.string.mod_info, post.modInfo ?: "")
                }
                ivPlayStore.setOnClickListener {
                    openGPlayListener?.invoke()
                }
                tvPublisher.text = post.publisher ?: ""
                tvSize.text = post.size ?: ""
                tvGenre.text = post.genre ?: ""
                tvLastUpdate.text = post.updatedAt.toSimpleDisplayDate()
            }
        }
    }

    companion object {
        const val ID = "PostHeaderView"
    }
}
