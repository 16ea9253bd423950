/*
 * An Epoxy controller that renders a post list as one carousel of horizontal post cards, followed
 * by an optional load-more indicator and a spacer. Assigning posts or loadingMore asks for a
 * rebuild. Card taps, and the last card becoming visible, go out through Listener so the host can
 * open a post or fetch the next page.
 */
package com.zalnelia.ui.category.fragments

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.zalnelia.R
import com.zalnelia.data.models.Post
import com.zalnelia.ui.common.components.LoadMoreIndicatorViewModel_
import com.zalnelia.ui.common.components.PostCarouselModel_
import com.zalnelia.ui.common.components.PostHorizontalViewModel_
import com.zalnelia.ui.common.components.Spacing8ViewModel_

class SubCategoryController(private val context: Context, private val listener: Listener) :
    EpoxyController() {

    var posts: List<Post>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var loadingMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * While posts is null, nothing is built, not even the spacer or the indicator.
     */
    override fun buildModels() {
        posts?.let {
            buildHorizontalPosts(it)
        }
    }

    private fun buildHorizontalPosts(posts: List<Post>) {
        posts.mapIndexed { index, post ->
            PostHorizontalViewModel_()
                .id("PostHorizontalView", post.id.toString(), post.title)
                .title(post.name.orEmpty())
                .imageUrl(post.images?.image.orEmpty())
                .description(post.modInfo.orEmpty())
                .spanSizeOverride { totalSpanSize, position, itemCount ->
                    1
                }
                .onBind { model, view, position ->
                    view.setOnClickListener {
                        listener.onPostSelected(post)
                    }
                }
                .onVisibilityStateChanged { model, view, visibilityState ->
                    if (index == posts.size - 1 && visibilityState == VisibilityState.VISIBLE)
                        listener.onLastItemVisible(index)
                }

        }.let {
            // All cards sit in a single carousel, padded on the left and right by the dp16
            // dimension, with no vertical padding and no item spacing.
            PostCarouselModel_()
                .id("PostCarousel")
                .models(it)
                .createLayoutManager(2)
                .padding(
                    Carousel.Padding(
                        context.resources.getDimension(R.dimen.dp16).toInt(), 0,
                        context.resources.getDimension(R.dimen.dp16).toInt(), 0, 0
                    )
                )
        }.also(::add)
        // The indicator goes below the carousel and is added only while loadingMore is true.
        if (loadingMore) {
            LoadMoreIndicatorViewModel_()
                .id("LoadMoreIndicatorView")
                .also {
                    add(it)
                }
        }
        Spacing8ViewModel_()
            .id("Spacing8View")
            .also {
                add(it)
            }
    }

    /**
     * Implemented by the hosting screen to open a post and to request more posts.
     */
    interface Listener {
        fun onPostSelected(post: Post)
        fun onLastItemVisible(index: Int)
    }
}
