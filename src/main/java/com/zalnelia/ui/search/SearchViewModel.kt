/*
 * Drives the search screen by sending typed text through search, debouncing it and dropping
 * repeats before querying the repository. Results, history and hot searches are exposed as
 * LiveData. A second stream saves a keyword to history only after searches pause for three
 * seconds. Creating the ViewModel loads the stored history and the hot-search list once.
 */
package com.zalnelia.ui.search

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.Post
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.LoadingState
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchViewModel(
    errorHandler: ErrorHandler,
    private val modAppRepo: ModAppRepo
) : BaseViewModel(modAppRepo, errorHandler) {

    val searching = MutableLiveData<LoadingState>()
    val posts = MutableLiveData<List<Post>>()
    val searchHistory = MutableLiveData<List<String>>()
    val hotSearch = MutableLiveData<List<String>>()

    private val publishSubject = PublishSubject.create<String>()
    private val historyCandidateSubject = PublishSubject.create<String>()

    init {
        // The stream waits 300 ms after the last keyword and drops a repeat of the previous one,
        // so typing "abc" quickly queries only "abc". Debounce emits on an RxJava background
        // scheduler, which is why values are published with postValue.
        publishSubject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe { t: String -> doSearch(t) }

        // Only non-empty keywords that passed the first debounce reach this stream. A keyword is
        // saved only if no other one follows within 3000 ms, and the refreshed history is then
        // published.
        historyCandidateSubject.debounce(3000, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe {
                modAppRepo.saveSearchHistory(it)
                searchHistory.postValue(modAppRepo.getSearchHistory())
            }

        searchHistory.postValue(modAppRepo.getSearchHistory())
        loadHotSearch()
    }

    fun search(keyword: String) {
        publishSubject.onNext(keyword)
    }

    private fun loadHotSearch() {
        modAppRepo.getHotSearch()
            .compose(applyScheduleSingle())
            .subscribe({
                hotSearch.postValue(it)
            }, {
                handleError(it)
            }).add(this)
    }

    private fun doSearch(keyword: String) {
        // Clearing the text resets posts to null, which makes the controller show hot search and
        // history again, and it also ends the loading state.
        if (keyword.isEmpty()) {
            posts.postValue(null)
            onCleared()
            searching.postValue(LoadingState(false))
            return
        }
        historyCandidateSubject.onNext(keyword)
        modAppRepo.search(keyword)
            .compose(applyScheduleSingle(searching))
            .subscribe({
                // A null result becomes an empty list, so the screen shows its empty-state row
                // instead of the suggestions.
                posts.postValue(it ?: emptyList())
            }, {
                handleError(it)
            }).add(this)
    }

    /**
     * This method and clearSearchKeyword both change the stored history first and then republish
     * it, so the list on screen matches the repository.
     */
    fun removeSearchKeyword(keyword: String) {
        modAppRepo.removeSearchKeyword(keyword)
        searchHistory.postValue(modAppRepo.getSearchHistory())
    }

    fun clearSearchKeyword() {
        modAppRepo.clearSearchKeyword()
        searchHistory.postValue(modAppRepo.getSearchHistory())
    }


}
