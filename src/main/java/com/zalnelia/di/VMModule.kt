/*
 * Registers ten ViewModels with Koin, each built from two injected arguments; a screen that asks
 * for one by class gets the instance built from its definition here.
 */
package com.zalnelia.di

import com.zalnelia.ui.category.CategoryViewModel
import com.zalnelia.ui.category.fragments.SubCategoryViewModel
import com.zalnelia.ui.collection.CollectionViewModel
import com.zalnelia.ui.common.DumpViewModel
import com.zalnelia.ui.common.banner.BannerViewModel
import com.zalnelia.ui.download.DownloadViewModel
import com.zalnelia.ui.home.HomeViewModel
import com.zalnelia.ui.home.fragments.CategoryDetailsViewModel
import com.zalnelia.ui.post.PostViewModel
import com.zalnelia.ui.search.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() is resolved by the parameter type it fills only when that ViewModel is requested, so
 * a definition missing from other modules fails then, not at startup.
 */
val viewModelModule = module {
    // viewModel keeps one instance per owning screen, surviving configuration changes.
    viewModel { HomeViewModel(get(), get()) }
    // Arguments that come from single definitions, such as all of dataModule's, are shared
    // instances, so every ViewModel here sees the same objects.
    viewModel { CategoryDetailsViewModel(get(), get()) }
    viewModel { BannerViewModel(get(), get()) }
    viewModel { PostViewModel(get(), get()) }
    viewModel { CategoryViewModel(get(), get()) }
    viewModel { DumpViewModel(get(), get()) }
    viewModel { SubCategoryViewModel(get(), get()) }
    viewModel { CollectionViewModel(get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
    // A ViewModel missing from this list has no definition, so Koin fails when a screen asks for
    // it.
    viewModel { DownloadViewModel(get(), get()) }
}
