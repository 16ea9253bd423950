/*
 * Turns the search screen's three inputs into Epoxy rows and picks one of three layouts from the
 * state of posts. An empty result list shows only the empty-state row. A null list means no
 * results are shown, so the hot-search carousel appears first and the search history follows it. A
 * non-empty list shows one row per post. Each property setter stores its value and asks for a
 * rebuild, so callers only assign data, and user taps go back out through Listener.
 */
package com.zalnelia.ui.search

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.zalnelia.R
import com.zalnelia.data.models.Post
import com.zalnelia.ui.common.components.PostHorizontalViewModel_
import com.zalnelia.ui.common.components.Spacing20ViewModel_
import com.zalnelia.ui.common.components.Spacing4ViewModel_
import com.zalnelia.ui.common.components.Spacing8ViewModel_
import com.zalnelia.ui.common.components.TitleViewModel_
import com.zalnelia.ui.search.components.HistoryItemViewModel_
import com.zalnelia.ui.search.components.HotSearchCarouselModel_
import com.zalnelia.ui.search.components.HotSearchItemViewModel_
import com.zalnelia.ui.search.components.SearchEmptyItemModel_

class SearchController(
    private val context: Context,
    private val listener: Listener
) : EpoxyController() {

    /**
     * These strings form the second half of the title rows' ids, which keeps the hot-search and
     * history titles distinct even though both use TitleViewModel_.
     */
    companion object {
        private const val SECTION_SEARCH_HISTORY = "SECTION_SEARCH_HISTORY"
        private const val SECTION_HOT_SEARCH = "SECTION_HOT_SEARCH"
    }

    /**
     * Null and empty mean different things here: null means there are no results to show, and an
     * empty list means a search returned nothing.
     */
    var posts: List<Post>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var searchHistory: List<String>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hotSearch: List<String>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The empty check runs before the null case because an empty result must hide suggestions
        // and history too. The early return leaves the empty-state row as the only model.
        if (posts?.isEmpty() == true) {

            SearchEmptyItemModel_()
                .id("SearchEmptyItem")
                .addTo(this)

            return
        } else if (posts == null) {
            // The section is skipped when hot search is null or empty, so no title or spacers
            // appear without items under them.
            hotSearch?.let {
                if (it.isNotEmpty()) {
                    Spacing8ViewModel_()
                        .id("Spacing8View")
                        .addTo(this)

                    TitleViewModel_()
                        .id("TitleView", SECTION_HOT_SEARCH)
                        .title(context.getString(R.string.hot_search))
                        .addTo(this)

                    // Each keyword becomes its own item whose id is keyed by the keyword, and
                    // tapping it hands that keyword to the listener.
                    val models = it.map { k ->
                        HotSearchItemViewModel_()
                            .id("HotSearchItemView", k)
                            .keyword(k)
                            .onKeywordSelected { listener.onKeywordSelected(k) }
                    }
                    // The padding arguments are left, top, right, bottom and item spacing in
                    // pixels. getDimension returns a float that toInt truncates, so 42.75 px
                    // becomes 42.
                    HotSearchCarouselModel_()
                        .id("HotSearchCarousel")
                        .models(models)
                        .padding(
                            Carousel.Padding(
                                context.resources.getDimension(R.dimen.dp16).toInt(),
                                0,
                                context.resources.getDimension(R.dimen.dp16).toInt(),
                                0,
                                0
                            )
                        ).addTo(this)

                    Spacing20ViewModel_()
                        .id("Spacing20View")
                        .addTo(this)

                    Spacing4ViewModel_()
                        .id("Spacing4View")
                        .addTo(this)
                }
            }
        }
        // This block also runs in the null-posts state, so the history section is added after the
        // hot-search section and its spacers.
        if (posts == null) {
            searchHistory?.let {
                if (it.isNotEmpty()) {
                    // Tapping the title's show-all action clears every history entry through the
                    // listener.
                    TitleViewModel_()
                        .id("TitleView", SECTION_SEARCH_HISTORY)
                        .title(context.getString(R.string.history))
                        .enableShowAll(true)
                        .showAllClicked {
                            listener.clearAllSearchHistory()
                        }
                        .clearAll(true)
                        .addTo(this)
                    // One row is added per stored keyword, in list order. Ids use the keyword, so
                    // each row keeps its identity across rebuilds.
                    it.forEach { keyword ->
                        HistoryItemViewModel_()
                            .id("HistoryItemView", keyword)
                            .keyword(keyword)
                            .onDelete {
                                listener.clearSearchHistoryKeyword(keyword)
                            }
                            .onKeywordSelected { listener.onKeywordSelected(keyword) }
                            .addTo(this)
                    }
                }
            }
        }
        // This loop only adds rows for a non-empty list, because the empty case returned earlier
        // and a null list skips the loop.
        posts?.forEach { post ->
            PostHorizontalViewModel_()
                .id("PostHorizontalView", post.id.toString(), post.title)
                .title(post.name ?: "")
                .imageUrl(post.images?.image ?: "")
                .description(post.modInfo ?: "")
                .onBind { _, view, _ ->
                    view.setOnClickListener {
                        listener.onPostSelected(post)
                    }
                }
                .paddingHorizontal(true)
                .addTo(this)
        }
    }

    /**
     * Every callback is fired by a user tap on one of the rows built above.
     */
    interface Listener {
        fun onPostSelected(post: Post)
        fun clearSearchHistoryKeyword(keyword: String)
        fun onKeywordSelected(keyword: String)
        fun clearAllSearchHistory()
    }
}
