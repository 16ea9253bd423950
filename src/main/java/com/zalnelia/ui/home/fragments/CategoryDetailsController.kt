/*
 * Builds the list models for a category details screen from three sources that are set separately:
 * collections mapped to their posts, exclusive categories, and tab collections with posts per tab.
 * Each observable property setter, and setTabAndPosts once both tab inputs exist, schedules a
 * rebuild. buildModels then emits the collection sections by index, then the exclusive categories,
 * then a tab strip followed by the selected tab's posts. Taps, show-all clicks and reaching the
 * end of a tab's posts go back through Listener. The selected tab is held here, and tab posts and
 * load-more state are looked up by Collection.index.
 */
package com.zalnelia.ui.home.fragments

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.zalnelia.R
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.ContentType
import com.zalnelia.data.models.ExclusiveCategory
import com.zalnelia.data.models.ExclusiveCollection
import com.zalnelia.data.models.Post
import com.zalnelia.ui.common.components.LoadMoreIndicatorViewModel_
import com.zalnelia.ui.common.components.PostCarouselModel_
import com.zalnelia.ui.common.components.PostHorizontalViewModel_
import com.zalnelia.ui.common.components.PostVerticalViewModel_
import com.zalnelia.ui.common.components.Spacing4ViewModel_
import com.zalnelia.ui.common.components.Spacing8ViewModel_
import com.zalnelia.ui.common.components.TabViewCarouselModel_
import com.zalnelia.ui.common.components.TabViewModel_
import com.zalnelia.ui.common.components.TitleViewModel_
import com.zalnelia.utils.LoadingState
import com.zalnelia.utils.orElse

class CategoryDetailsController(
    private val listener: Listener,
    private val context: Context
) : EpoxyController() {
    /**
     * Only assigning a new map triggers a rebuild, so changing the existing map in place is not
     * shown until something else requests a build.
     */
    var collectionToPost = hashMapOf<Collection, List<Post>>()
        set(value) {
            field = value
            requestModelBuild()
        }

    var exclusiveCategories: List<ExclusiveCategory> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Keyed by Collection.index and read only for the selected tab's posts, to decide whether a
     * loading indicator follows them.
     */
    var tabsLoadMore: HashMap<Int, LoadingState>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * These two have no rebuilding setter, so assigning them directly shows nothing new;
     * setTabAndPosts is the path that rebuilds.
     */
    var tabToPost: HashMap<Int, List<Post>>? = null
    var tabCollections: List<Collection>? = null
    private var selectedTab: Collection? = null

    /**
     * A null argument keeps the earlier value, so tabs and posts can arrive in separate calls.
     * Nothing is built until both are non-null. The first selection is the lowest-index tab
     * (indices 3, 1, 7 select 1) and later calls keep it.
     */
    fun setTabAndPosts(tabs: List<Collection>? = null, tabPosts: HashMap<Int, List<Post>>? = null) {
        tabs?.let {
            tabCollections = it
        }

        tabPosts?.let {
            tabToPost = tabPosts
        }

        if (tabCollections != null && tabToPost != null) {
            if (selectedTab == null)
                selectedTab = tabCollections?.minByOrNull { it.index }
            requestModelBuild()
        }
    }


    override fun buildModels() {
        // HashMap order is unspecified, so keys are sorted by index to give a stable section
        // order.
        collectionToPost.keys.toList().sortedBy { it.index }.forEach { collection ->
            val posts = collectionToPost[collection].orEmpty()
            // Collections with no posts produce no title either.
            if (posts.isNotEmpty()) {
                TitleViewModel_()
                    .id("TitleView", collection.name, collection.title)
                    .title(collection.title.orEmpty())
                    .enableShowAll(posts.size >= 6)
                    .showAllClicked {
                        listener.showAllCollection(collection)
                    }
                    .addTo(this)

                // Other content types get only the title row.
                when (collection.contentType) {
                    ContentType.THREE_UP -> buildVerticalPosts(collection, posts)
                    ContentType.TWO_UP -> buildHorizontalPosts(collection, posts)
                    else -> Unit
                }
            }
        }

        // Each exclusive category with at least one collection gets spacing, a title without
        // show-all, more spacing, then its carousel.
        exclusiveCategories.sortedBy { it.index }.forEach { category ->
            val collections = category.collection.orEmpty()
            if (collections.isNotEmpty()) {
                Spacing8ViewModel_()
                    .id("Spacing8View", "${category.id}", category.name)
                    .addTo(this)

                TitleViewModel_()
                    .id("TitleView", "${category.id}", category.name)
                    .title(category.name.orEmpty())
                    .enableShowAll(false)
                    .addTo(this)

                Spacing4ViewModel_()
                    .id("Spacing4View", "${category.id}", category.name)
                    .addTo(this)

                buildExclusiveCategory(category, collections)
            }
        }

        // The tab section always comes after every other section.
        buildTabCollection()
    }

    private fun buildVerticalPosts(
        collection: Collection,
        posts: List<Post>
    ) {
        val models = mutableListOf<PostVerticalViewModel_>()

        posts.forEach { post ->
            val model = PostVerticalViewModel_()
                .id("PostVerticalView", "${post.id}", post.title)
                .title(post.name.orEmpty())
                .imageUrl(post.images?.image.orEmpty())
                .description(post.modInfo.orEmpty())
                .spanSizeOverride { _, _, _ -> 1 }
                .onBind { _, view, _ ->
                    view.setOnClickListener {
                        listener.onPostSelected(post)
                    }
                }
            models.add(model)
        }

        PostCarouselModel_()
            .id("PostCarousel", collection.title)
            .models(models)
            .addTo(this)
    }

    /**
     * Only buildTabCollection passes true, so paging and the loading indicator apply only to tab
     * posts.
     */
    private fun buildHorizontalPosts(collection: Collection, posts: List<Post>, supportLoadMore: Boolean = false) {
        val models = mutableListOf<PostHorizontalViewModel_>()

        posts.forEachIndexed { index, post ->
            val model = PostHorizontalViewModel_()
                .id("PostHorizontalView", collection.name, collection.title, collection.moduleType, collection.type, "${post.id}", post.title)
                .title(post.name.orEmpty())
                .imageUrl(post.images?.image.orEmpty())
                .description(post.modInfo.orEmpty())
                .spanSizeOverride { _, _, _ -> 1 }
                .onBind { _, view, _ ->
                    view.setOnClickListener {
                        listener.onPostSelected(post)
                    }
                }
                .onVisibilityStateChanged { _, _, visibilityState ->
                    // Request the next page once the last post becomes visible
                    if (index == posts.size - 1 && visibilityState == VisibilityState.VISIBLE && supportLoadMore) {
                        // Fires once the last position is visible: with 10 posts, when index 9
                        // appears.
                        listener.onLastItemVisible(index, collection)
                    }
                }

            models.add(model)
        }

        PostCarouselModel_()
            .id("PostCarousel", collection.title, collection.moduleType, collection.type)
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

        // A missing entry for this index, or a null map, counts as not loading.
        if (supportLoadMore && (tabsLoadMore?.get(collection.index)?.isLoading).orElse(false)) {
            LoadMoreIndicatorViewModel_()
                .id("LoadMoreIndicatorView", collection.index.toString())
                .addTo(this)
        }

        Spacing8ViewModel_()
            .id("Spacing8View", collection.name)
            .addTo(this)
    }

    /**
     * Exclusive collections show their icon as the image, have no description and report taps
     * through onExclusiveCollectionSelected.
     */
    private fun buildExclusiveCategory(category: ExclusiveCategory, collections: List<ExclusiveCollection>) {
        val models = mutableListOf<PostHorizontalViewModel_>()

        collections.forEach { collection ->
            val model = PostHorizontalViewModel_()
                .id("PostHorizontalView", "${collection.id}", collection.name)
                .title(collection.name.orEmpty())
                .imageUrl(collection.icon.orEmpty())
                .spanSizeOverride { _, _, _ -> 1 }
                .onBind { _, view, _ ->
                    view.setOnClickListener {
                        listener.onExclusiveCollectionSelected(collection)
                    }
                }
            models.add(model)
        }

        PostCarouselModel_()
            .id("PostCarousel", category.name.orEmpty(), "${category.id}")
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
            .id("Spacing8View", category.name.orEmpty(), "${category.id}")
            .addTo(this)
    }

    private fun buildTabCollection() {
        // With no tab posts the whole tab section is skipped, even when tab collections are set.
        if (tabToPost.isNullOrEmpty()) return

        val models = mutableListOf<TabViewModel_>()

        tabCollections?.sortedBy { it.index }?.forEach { collection ->
            val model = TabViewModel_()
                .id("TabView", collection.title, collection.name)
                .tabTitle(collection.title.orEmpty())
                .tabSelected(collection.title == selectedTab?.title)
                .onTabSelected {
                    selectTab(collection)
                }
            models.add(model)
        }

        TabViewCarouselModel_()
            .id("TabViewCarousel")
            .models(models)
            .addTo(this)

        selectedTab?.run {
            // The selected tab's posts come from its index; a missing entry gives an empty
            // carousel, which can still be followed by a loading indicator.
            val posts = tabToPost?.get(index)
            buildHorizontalPosts(this, posts.orEmpty(), true)
        }
    }

    /**
     * Changing the selection rebuilds so the tab highlight and the posts below it both update.
     */
    private fun selectTab(collection: Collection) {
        selectedTab = collection
        requestModelBuild()
    }

    override fun isStickyHeader(position: Int): Boolean = false

    /**
     * Callbacks the hosting screen implements; all are called from click or visibility handlers on
     * bound views.
     */
    interface Listener {
        fun showAllCollection(collection: Collection)
        fun onPostSelected(post: Post)
        fun onExclusiveCollectionSelected(collection: ExclusiveCollection)
        fun onLastItemVisible(postIndex: Int, collection: Collection)
    }
}
