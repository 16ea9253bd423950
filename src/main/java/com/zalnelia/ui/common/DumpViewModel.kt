/*
 * Adds nothing of its own and only forwards repo and errorHandler to BaseViewModel.
 */
package com.zalnelia.ui.common

import com.zalnelia.data.repo.ModAppRepo
import com.zalnelia.data.utils.ErrorHandler
import com.zalnelia.ui.base.BaseViewModel

class DumpViewModel(
    repo: ModAppRepo,
    errorHandler: ErrorHandler
) : BaseViewModel(repo, errorHandler) {
}
