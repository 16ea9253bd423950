/*
 * Loads one category's details, then fetches the posts of each of its first-layer collections as
 * separate requests and publishes them as a map from collection to posts, along with the sub-tab
 * list. getCategoryDetails is the entry point. getPosts runs only from its success path, and only
 * until some posts have been stored, so a later call refreshes the details but not the posts.
 */
package com.zalnelia.ui.category

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.Post
import com.zalnelia.data.models.response.CategoryDetailsResponse
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle

class CategoryViewModel(errorHandler: ErrorHandler, private val modAppRepo: ModAppRepo) :
    BaseViewModel(modAppRepo, errorHandler) {

    val categoryDetailsResponse = MutableLiveData<CategoryDetailsResponse>()
    val collectionToPost = MutableLiveData<HashMap<Collection, List<Post>>>()
    val subTab = MutableLiveData<List<Collection>>()

    fun getCategoryDetails(categoryId: Long) {
        modAppRepo.getCategory(categoryId)
            .compose(applyScheduleSingle(loading))
            .subscribe({
                categoryDetailsResponse.postValue(it)
                getPosts(it)
            }, { handleError(it) })
            .add(this)
    }

    private fun getPosts(category: CategoryDetailsResponse) {
        // Once any collection's posts are in the map, this returns at once, so repeated detail
        // loads do not fire a second round of post requests.
        if (collectionToPost.value.orEmpty().isNotEmpty()) return
        val collectionList = category.layer1Collections
        val initial = collectionToPost.value ?: HashMap()
        collectionList.forEach { collection ->
            initial[collection] = emptyList()
        }
        // Only the first collection's request is given the loading state; the others are scheduled
        // without it.
        collectionList.forEachIndexed { index, collection ->
            modAppRepo.getPosts(collection.params.orEmpty())
                .compose(
                    if (index == 0) applyScheduleSingle(loading)
                    else applyScheduleSingle()
                )
                .subscribe({
                    // Responses can arrive in any order. Each one writes its own key into the
                    // current map and sets it at once (main thread), so the next one reads it.
                    val value = collectionToPost.value ?: HashMap()
                    // The map is keyed by Collection, so two equal collections in the list share
                    // one entry, and the later response overwrites the earlier one.
                    value[collection] = it
                    collectionToPost.value = value
                    // Every response publishes the same tab list again: layer1Tabs'
                    // innerCollection, or empty when either is null.
                    subTab.postValue(category.layer1Tabs?.innerCollection.orEmpty())
                }, { handleError(it) })
                .add(this)
        }
    }
}
