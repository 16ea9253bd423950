/*
 * Loads a collection's posts page by page from the repository and publishes the combined list and
 * whether the latest page returned anything. Each response is added to the end of the current
 * posts, and page moves to one past the page the response reports. loadMore ignores a last-visible
 * index it has already requested once. Only the first load passes loading to the scheduler, so
 * later pages load without it.
 */
package com.zalnelia.ui.collection

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.Post
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.LoadingState
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle

class CollectionViewModel(
    errorHandler: ErrorHandler,
    private val modAppRepo: ModAppRepo
) : BaseViewModel(modAppRepo, errorHandler) {

    val posts = MutableLiveData<List<Post>>()
    val loadMoreState = MutableLiveData<LoadingState>()
    /**
     * Starts at 1; if a response omits its page, the next request uses 2.
     */
    private var page = 1L
    private val lastVisibleCached = arrayListOf<Int>()

    fun getPosts(collection: Collection, isLoadMore: Boolean = false) {
        modAppRepo.getPostsCollection(collection.params ?: hashMapOf(), page)
            .compose(if (isLoadMore) applyScheduleSingle() else applyScheduleSingle(loading))
            .subscribe({
                val postItems = arrayListOf<Post>().apply {
                    addAll(posts.value ?: arrayListOf())
                    addAll(it.posts ?: arrayListOf())
                }
                posts.postValue(postItems)
                page = (it.page ?: 1L) + 1L
                loadMoreState.postValue(LoadingState(it.posts?.isNotEmpty() == true))
            }, {
                handleError(it)
            }).add(this)
    }

    fun loadMore(lastVisibleIndex: Int, collection: Collection) {
        if(!lastVisibleCached.contains(lastVisibleIndex)) {
            lastVisibleCached.add(lastVisibleIndex)
            getPosts(collection, true)
        }
    }

}
