/*
 * Loads a collection's posts page by page from the repository and appends each page to the list
 * that observers read through posts. loadMoreState reports whether the latest page returned
 * anything. loadMore guards getPosts so that each last-visible index asks for at most one more
 * page.
 */
package com.zalnelia.ui.category.fragments

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.Post
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.LoadingState
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle

class SubCategoryViewModel(errorHandler: ErrorHandler, private val repo: ModAppRepo) :
        BaseViewModel(repo, errorHandler) {

    val posts = MutableLiveData<List<Post>>()
    val loadMoreState = MutableLiveData<LoadingState>()

    /**
     * This is the next page to request. It starts at 1 and is reset from each response.
     */
    private var page = 1L

    private val lastVisibleCached = ArrayList<Int>()

    fun getPosts(collection: Collection, isLoadMore: Boolean = false) {
        repo.getPostsCollection(collection.params ?: mapOf(), page)
                .compose(if (isLoadMore) applyScheduleSingle() else applyScheduleSingle(loading))
                .subscribe({ res ->
                    val previousPosts = posts.value.orEmpty()
                    // Copying the current list means the posted value is a new list instead of the
                    // one observers already hold.
                    val newPosts = ArrayList(previousPosts)
                    newPosts.addAll(res.posts.orEmpty())
                    posts.postValue(newPosts)
                    // The next page is one past the page the response reports, so page 3 gives 4.
                    // A missing page number gives 2.
                    page = (res.page ?: 1) + 1
                    // The flag is true only when this page contained posts.
                    loadMoreState.postValue(LoadingState(res.posts.orEmpty().isNotEmpty()))
                }, { handleError(it) })
                .add(this)
    }

    fun loadMore(lastVisibleIndex: Int, collection: Collection) {
        // An index already seen is ignored, so repeated last-item callbacks for the same position
        // start only one request.
        if (lastVisibleCached.contains(lastVisibleIndex)) return
        lastVisibleCached.add(lastVisibleIndex)
        getPosts(collection, true)
    }

}
