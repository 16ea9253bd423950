/*
 * Fetches a post's details and its recommendations from the repository, each by id. Each request
 * is composed with applyScheduleSingle and the shared loading value, then passed to add(this). A
 * success is posted to the matching LiveData, and any error is passed to handleError. The two
 * requests are independent, so either result may arrive first.
 */
package com.zalnelia.ui.post

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.Post
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle

class PostViewModel(errorHandler: ErrorHandler, private val repo: ModAppRepo) :
    BaseViewModel(repo, errorHandler) {

    val post: MutableLiveData<Post> = MutableLiveData()

    val postRecommendation: MutableLiveData<List<Post>> = MutableLiveData()

    fun getPostDetails(
        id: Long
    ) {
        repo.getPostDetails(id)
            .compose(applyScheduleSingle(loading))
            .subscribe({
                post.postValue(it)
            }, {
                handleError(it)
            })
            .add(this)
    }

    fun getPostRecommendation(
        id: Long
    ) {
        repo.getPostRecommendation(id)
            .compose(applyScheduleSingle(loading))
            .subscribe({
                postRecommendation.postValue(it)
            }, {
                handleError(it)
            })
            .add(this)
    }
}
