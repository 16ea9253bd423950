/*
 * Fetches home data from the repository on each loadHomeData call. Success is published to
 * homeData and failures go to handleError.
 */
package com.zalnelia.ui.home

import androidx.lifecycle.MutableLiveData
import com.zalnelia.data.models.HomeData
import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel
import com.zalnelia.utils.add
import com.zalnelia.utils.applyScheduleSingle

class HomeViewModel(errorHandler: ErrorHandler, private val modAppRepo: ModAppRepo) :
    BaseViewModel(modAppRepo, errorHandler) {

    val homeData = MutableLiveData<HomeData>()

    fun loadHomeData() {
        // The loading value given to applyScheduleSingle is what HomeActivity observes to show its
        // progress bar.
        modAppRepo.getHomeData()
            .compose(applyScheduleSingle(loading))
            .subscribe({
                homeData.value = it
            }, {
                handleError(it)
            })
            .add(to = this)
    }
}
