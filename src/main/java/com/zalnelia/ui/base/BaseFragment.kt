/*
 * Makes subclasses supply a view model of the given type.
 */
package com.zalnelia.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM

}
