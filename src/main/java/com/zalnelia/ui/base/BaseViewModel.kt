/*
 * Common base for the app's ViewModels. It exposes loading and latestVersion as LiveData, sends
 * every failure to ErrorHandler, and registers Rx subscriptions in compositeDisposable so
 * onCleared stops work still in flight for a screen that is gone.
 */
package com.zalnelia.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnelia.data.models.LatestVersion
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.utils.LoadingState
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(
    private val repo: ModAppRepo,
    private val errorHandler: ErrorHandler
) : ViewModel() {

    val loading = MutableLiveData<LoadingState>()
    val latestVersion = MutableLiveData<LatestVersion>()

    /**
     * Filled through Disposable.add(to); cleared, not disposed, in onCleared, so it stays usable
     * when a subclass calls onCleared itself.
     */
    internal val compositeDisposable = CompositeDisposable()

    /**
     * The success callback sets latestVersion.value directly, which LiveData allows only on the
     * main thread, so applyScheduleSingle must deliver results there.
     */
    fun checkLatestVersion() {
        repo.getLatestVersion()
            .compose(applyScheduleSingle())
            .subscribe({ it?.let { version -> latestVersion.value = version } }, { handleError(it) })
            .add(this)
    }

    fun handleError(throwable: Throwable) {
        errorHandler.handle(throwable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
