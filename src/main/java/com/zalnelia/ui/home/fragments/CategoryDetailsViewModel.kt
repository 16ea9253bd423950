/*
 * Loads a category screen's content through ModAppRepo and publishes it as LiveData. It publishes
 * posts for each layer-1 collection, exclusive categories, and paged post lists for each sub-tab.
 * Every request goes through applyScheduleSingle, sends errors to handleError and is added to the
 * view model for disposal. The sub-tab paging state is shared: tabPage holds the next page to
 * fetch for each tab index, tabsLoadMore says whether more may load, and tabLoadedPositionCache
 * records which scroll positions already asked for a page. loadMorePostSubTabs only appends once
 * getPostsSubTabs has set subTabToPost, because it does nothing while that value is null.
 */
package com.zalnelia.ui.home.fragments

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.Category
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.ExclusiveCategory
import com.zalnelia.data.models.Post
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.LoadingState
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle

class CategoryDetailsViewModel(
    errorHandler: ErrorHandler,
    private val modAppRepo: ModAppRepo
) : BaseViewModel(modAppRepo, errorHandler) {

    val collectionToPost = MutableLiveData<HashMap<Collection, List<Post>>>()
    val tabs = MutableLiveData<List<Collection>>()
    val exclusiveCategories = MutableLiveData<List<ExclusiveCategory>>()
    val subTabToPost = MutableLiveData<HashMap<Int, List<Post>>>()
    val tabsLoadMore = MutableLiveData<HashMap<Int, LoadingState>>()
    /**
     * Next page to request, keyed by tab index; it starts at 1 and goes up by one after each
     * successful response, so a tab that has loaded its first page asks for page 2.
     */
    internal val tabPage = hashMapOf<Int, Long>()
    private val tabLoadedPositionCache = hashMapOf<Int, ArrayList<Int>>()

    fun getPosts(category: Category) {
        // Loads only once; a map that already has entries means the posts were requested before.
        if (collectionToPost.value.orEmpty().isNotEmpty()) {
            return
        }
        val layer1Collections = category.layer1Collections
        (collectionToPost.value ?: HashMap()).apply {
            layer1Collections.forEach {
                this[it] = emptyList()
            }
        }
        // Only the first collection's request is given the loading state, so one indicator stands
        // for the whole batch.
        layer1Collections.forEachIndexed { index, collection ->
            modAppRepo.getPosts(collection.params.orEmpty())
                .compose(
                    if (index == 0) applyScheduleSingle(loading) else applyScheduleSingle()
                )
                .subscribe({
                    // Responses can arrive in any order. Each one merges its entry into the shared
                    // map and sets it at once (on the main thread), so the next one reads it.
                    collectionToPost.value = (collectionToPost.value ?: HashMap()).apply {
                        this[collection] = it
                    }
                }, { handleError(it) })
                .add(this)
        }
    }

    fun getExclusiveCategories(category: Category) {
        if (exclusiveCategories.value.orEmpty().isNotEmpty()) {
            return
        }
        category.layer1Category?.let{
            modAppRepo.getCategories(it.params ?: hashMapOf())
                .compose(
                    applyScheduleSingle(loading)
                )
                .subscribe({
                    // A null result becomes an empty list, which leaves the guard open, so a later
                    // call fetches again.
                    exclusiveCategories.postValue(it.orEmpty())
                }, { handleError(it) })
                .add(this)
        }
    }

    fun getPostsSubTabs(category: Category) {
        val tabsRes = category.layer1Tabs?.innerCollection.orEmpty()
        // The tabs are published on every call, even when their posts are already loaded.
        tabs.postValue(tabsRes)
        if (subTabToPost.value.orEmpty().isNotEmpty()) {
            return
        }
        // Each tab starts with an empty list and page 1 before any request is made, which also
        // makes the guard skip repeat calls while requests are still in flight.
        subTabToPost.value = (subTabToPost.value ?: HashMap()).apply {
            tabsRes.forEach {
                this[it.index] = emptyList()
                tabPage[it.index] = 1L
            }
        }
        tabsRes.forEach { tab ->
            modAppRepo.getPostsCollection(tab.params.orEmpty(), tabPage[tab.index] ?: 1L).compose(
                applyScheduleSingle()
            )
                .subscribe({
                    subTabToPost.value = (subTabToPost.value ?: HashMap()).apply {
                        this[tab.index] = it.posts.orEmpty()
                    }
                    tabPage[tab.index] = (tabPage[tab.index] ?: 1L).inc()
                    tabsLoadMore.value = (tabsLoadMore.value ?: HashMap()).apply {
                        // Load-more is switched on after the first page, whatever its size.
                        this[tab.index] = LoadingState(true)
                    }
                }, { handleError(it) })
                .add(this)
        }
    }

    fun loadMorePostSubTabs(postIndex: Int, collection: Collection) {
        // Each position triggers at most one page request per tab
        if (tabLoadedPositionCache[collection.index].orEmpty().contains(postIndex)) {
            return
        }
        // The position is recorded before the request, so it stays blocked even if that request
        // fails.
        tabLoadedPositionCache[collection.index] = (tabLoadedPositionCache[collection.index] ?: ArrayList()).apply { add(postIndex) }
        modAppRepo.getPostsCollection(collection.params.orEmpty(), tabPage[collection.index] ?: 1L).compose(
            applyScheduleSingle()
        )
            .subscribe({
                subTabToPost.value?.apply {
                    val curList: MutableList<Post> = this[collection.index].orEmpty().toMutableList()
                    curList.addAll(it.posts.orEmpty())
                    this[collection.index] = curList
                    // The same map is changed in place and posted again so that observers are
                    // notified.
                    subTabToPost.postValue(this)
                    tabPage[collection.index] = (tabPage[collection.index] ?: 1L).inc()
                    tabsLoadMore.postValue((tabsLoadMore.value ?: HashMap()).apply {
                        // An empty page marks the tab as finished; a page with posts keeps
                        // load-more on.
                        this[collection.index] = LoadingState(it.posts.orEmpty().isNotEmpty())
                    })
                }
            }, { handleError(it) })
            .add(this)
    }
}
