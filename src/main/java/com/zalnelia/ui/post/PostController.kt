/*
 * Builds the Epoxy list for a post's detail screen: a header, an ad banner and a download button,
 * then tabs for the post's info sections with the selected section's content, then a titled
 * carousel of recommended posts. Assigning post or postRecommendation stores the value and
 * requests a rebuild, and buildModels reads both together with postInfoList. Tapping a tab changes
 * the selection flags in postInfoList and rebuilds. Header, download and recommendation clicks are
 * handed to the Listener.
 */
package com.zalnelia.ui.post

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.zalnelia.R
import com.zalnelia.data.models.Post
import com.zalnelia.data.models.PostInfo
import com.zalnelia.ui.common.components.AdBannerViewModel_
import com.zalnelia.ui.common.components.CategoryViewModel_
import com.zalnelia.ui.common.components.DownloadButtonViewModel_
import com.zalnelia.ui.common.components.PostCarouselModel_
import com.zalnelia.ui.common.components.PostHorizontalViewModel_
import com.zalnelia.ui.common.components.Spacing20ViewModel_
import com.zalnelia.ui.common.components.Spacing8ViewModel_
import com.zalnelia.ui.common.components.TabViewCarouselModel_
import com.zalnelia.ui.common.components.TitleViewModel_
import com.zalnelia.ui.post.components.PostHeaderViewModel_
import com.zalnelia.ui.post.components.PostInfoViewModel_

class PostController(private val context: Context, private val listener: Listener) :
    EpoxyController() {

    var post: Post? = null
        set(value) {
            field = value
            // The sections are copied into a list the controller owns, and tab selection flags are
            // kept on these entries.
            postInfoList =
                value?.postInfo?.toMutableList() ?: mutableListOf()

            // For example, three sections get the flags true, false and false, so the first tab
            // starts selected; an empty list leaves no tab selected.
            postInfoList.forEachIndexed { index, postInfo ->
                postInfo.isSelected = index == 0
            }
            // This clears postInfo on the caller's Post object, so assigning that same object
            // again gives an empty tab list.
            value?.postInfo = null
            requestModelBuild()
        }

    var postRecommendation: List<Post>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    private var postInfoList: MutableList<PostInfo> = mutableListOf()

    override fun buildModels() {
        // Nothing is built while post is null, even when recommendations are already set.
        post?.let { post ->
            PostHeaderViewModel_()
                .id(
                    "PostHeaderView", post.id.toString()
                )
                .post(post)
                .openGPlayListener {
                    listener.openGPlay(post)
                }
                .addTo(this)

            AdBannerViewModel_()
                .id("AdBannerView")
                .addTo(this)

            // The click listener is set in onBind, so each bind wires it to the post captured by
            // this build.
            DownloadButtonViewModel_()
                .id("DownloadButtonView", "PostHeaderView")
                .onBind { _, view, _ ->
                    view.setOnClickListener { listener.download(post) }
                }
                .addTo(this)

            // The tabs, the info block and the spacing above each appear only when the post had at
            // least one section.
            if (postInfoList.isNotEmpty()) {
                Spacing20ViewModel_()
                    .id("Spacing20View", "TabViewCarousel")
                    .addTo(this)
                TabViewCarouselModel_()
                    .id("TabViewCarousel")
                    .padding(
                        Carousel.Padding(
                            context.resources.getDimension(R.dimen.dp16).toInt(),
                            0,
                            context.resources.getDimension(R.dimen.dp16).toInt(),
                            0,
                            0
                        )
                    )
                    .models(postInfoList.map { postInfo ->
                        CategoryViewModel_()
                            .id(
                                "CategoryView", postInfo.title
                            )
                            .categoryTitle(postInfo.title ?: "")
                            .categorySelected(postInfo.isSelected)
                            .categorySelectedListener { selectPostInfo(postInfo) }
                    })
                    .addTo(this)

                Spacing20ViewModel_()
                    .id("Spacing20View", "PostInfoView")
                    .addTo(this)
                // After the first assignment or a tab tap, one or more entries carry the flag; if
                // none do, the info view gets an empty key and empty content.
                val selectedPostInfo = postInfoList.firstOrNull { postInfo ->
                    postInfo.isSelected
                }
                PostInfoViewModel_()
                    .id("PostInfoView", selectedPostInfo?.title ?: "")
                    .info(selectedPostInfo?.content ?: "")
                    .addTo(this)
            }

            // A null recommendation list is treated like an empty one, which hides the whole
            // section.
            if ((postRecommendation ?: listOf()).isNotEmpty()) {
                Spacing20ViewModel_()
                    .id("Spacing20View", "TitleView", "1")
                    .addTo(this)
                TitleViewModel_()
                    .id("TitleView")
                    .title(context.getString(R.string.recommended_for_you))
                    .enableShowAll(false)
                    .addTo(this)
                buildHorizontalPosts(postRecommendation ?: listOf())
            }

        }
    }

    private fun buildHorizontalPosts(posts: List<Post>) {
        // At most the first eight posts become models; a shorter list is used as it is.
        val models: List<EpoxyModel<*>> = posts
            .take(8)
            .map { post ->
                PostHorizontalViewModel_()
                    .id("PostHorizontalView", post.id.toString(), post.title)
                    .title(post.name ?: "")
                    .imageUrl(post.images?.image ?: "")
                    .description(post.modInfo ?: "")
                    .spanSizeOverride { _, _, _ -> 1 }
                    .onBind { _, view, _ ->
                        view.setOnClickListener { listener.onPostSelected(post) }
                    }
            }

        PostCarouselModel_()
            .id("PostCarousel")
            .models(models)
            .createLayoutManager(2)
            .padding(
                Carousel.Padding(
                    context.resources.getDimension(R.dimen.dp16).toInt(),
                    0,
                    context.resources.getDimension(R.dimen.dp16).toInt(),
                    0,
                    0
                )
            )
            .addTo(this)
        Spacing8ViewModel_()
            .id("Spacing8View")
            .addTo(this)
    }

    private fun selectPostInfo(postInfo: PostInfo) {
        // Selection is matched by title, so every entry whose title equals the tapped one becomes
        // selected; two entries with null titles also match each other.
        postInfoList.forEach { iPostInfo ->
            iPostInfo.isSelected = iPostInfo.title == postInfo.title
        }
        // The rebuild recreates the CategoryView models with their new flags and shows the content
        // of the first selected entry.
        requestModelBuild()
    }

    /**
     * Carries out the actions for the header, download and recommendation clicks; each callback
     * receives the Post from the build that set it.
     */
    interface Listener {
        fun openGPlay(post: Post)
        fun download(post: Post)
        fun onPostSelected(post: Post)
    }
}
