/*
 * Banner screen view model that hands its repository and error handler to BaseViewModel.
 */
package com.zalnelia.ui.common.banner

import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel

class BannerViewModel(repo: ModAppRepo, errorHandler: ErrorHandler) : BaseViewModel(repo, errorHandler)
