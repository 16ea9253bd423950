/*
 * Turns a list of posts into Epoxy models: every post becomes a vertical item, all of them are
 * nested in one carousel, and a loading indicator is added while loadingMore is true. Assigning
 * either property requests a rebuild. Item clicks and the last post becoming visible are passed to
 * the listener, and the reported index can drive paging.
 */
package com.zalnelia.ui.collection

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.zalnelia.data.models.Post
import com.zalnelia.ui.common.components.LoadMoreIndicatorViewModel_
import com.zalnelia.ui.common.components.PostCarouselModel_
import com.zalnelia.ui.common.components.PostVerticalViewModel_

class CollectionController(
    private val listener: Listener
) : EpoxyController() {

    interface Listener {
        fun onPostSelected(post: Post)
        fun onLastItemVisible(index: Int)
    }

    /**
     * Null is built as an empty list, so an empty carousel is still added.
     */
    var posts: List<Post>? = null
    set(value) {
        field = value
        requestModelBuild()
    }
    var loadingMore = false
    set(value) {
        field = value
        requestModelBuild()
    }

    override fun buildModels() {
        buildVerticalPosts(posts ?: arrayListOf())
    }

    private fun buildVerticalPosts(posts: List<Post>) {
        val postModels = arrayListOf<EpoxyModel<*>>()
        // The captured index is checked against posts.size, so only the final item reports
        // visibility; with 20 posts, only index 19 does.
        posts.forEachIndexed { index, post ->
            PostVerticalViewModel_()
                .id("PostVerticalView", post.id.toString(), post.title)
                .title(post.name ?: "")
                .imageUrl(post.images?.image ?: "")
                .description(post.modInfo ?: "")
                .spanSizeOverride { totalSpanCount, position, itemCount ->
                    1
                }
                .onBind { model, view, position ->
                    view.setOnClickListener {
                        listener.onPostSelected(post)
                    }
                }
                .onVisibilityStateChanged { model, view, visibilityState ->
                    if (index == (posts.size - 1) && visibilityState == VisibilityState.VISIBLE) {
                        listener.onLastItemVisible(index)
                    }
                }
                .also { postModels.add(it) }
        }
        // Post models go inside this single carousel, not directly into the controller.
        PostCarouselModel_()
            .id("PostCarousel")
            .models(postModels)
            .addTo(this)

        if (loadingMore) {
            LoadMoreIndicatorViewModel_()
                .id("LoadMoreIndicatorView")
                .addTo(this)
        }
    }

}
