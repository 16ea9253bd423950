/*
 * Download screen view model that adds nothing to BaseViewModel, only passing its dependencies up.
 */
package com.zalnelia.ui.download

import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel

class DownloadViewModel (
    repo: ModAppRepo,
    errorHandler: ErrorHandler
) : BaseViewModel(repo, errorHandler)
