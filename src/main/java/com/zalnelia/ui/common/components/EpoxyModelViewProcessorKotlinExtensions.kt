/*
 * Lets an Epoxy controller build its list with a small DSL: each function creates a new model for
 * one view type, runs the caller's lambda on it through that model's builder interface to set its
 * id and props, and adds it to the ModelCollector. The order of the calls is the order in which
 * models are added, which sets their order in the list. Because the functions are inline, each
 * lambda is expanded at its call site instead of being allocated as an object.
 */
package com.zalnelia.ui.common.components

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.adBannerView(modelInitializer: AdBannerViewModelBuilder.() -> Unit) {
    // apply returns the same instance it configured, so the model that is added is the one the
    // lambda changed, with every prop set before it reaches the collector.
    add(AdBannerViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.categoryView(modelInitializer: CategoryViewModelBuilder.() -> Unit) {
    add(CategoryViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.downloadButtonView(modelInitializer: DownloadButtonViewModelBuilder.() -> Unit) {
    add(DownloadButtonViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.installationNoteView(modelInitializer: InstallationNoteViewModelBuilder.() -> Unit) {
    add(InstallationNoteViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.loadMoreIndicatorView(modelInitializer: LoadMoreIndicatorViewModelBuilder.() -> Unit) {
    add(LoadMoreIndicatorViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.postCarousel(modelInitializer: PostCarouselModelBuilder.() -> Unit) {
    add(PostCarouselModel_().apply(modelInitializer))
}
inline fun ModelCollector.postHorizontalView(modelInitializer: PostHorizontalViewModelBuilder.() -> Unit) {
    add(PostHorizontalViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.postVerticalView(modelInitializer: PostVerticalViewModelBuilder.() -> Unit) {
    add(PostVerticalViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.spacing20View(modelInitializer: Spacing20ViewModelBuilder.() -> Unit) {
    add(Spacing20ViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.spacing4View(modelInitializer: Spacing4ViewModelBuilder.() -> Unit) {
    add(Spacing4ViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.spacing8View(modelInitializer: Spacing8ViewModelBuilder.() -> Unit) {
    add(Spacing8ViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.tabView(modelInitializer: TabViewModelBuilder.() -> Unit) {
    add(TabViewModel_().apply(modelInitializer))
}
inline fun ModelCollector.tabViewCarousel(modelInitializer: TabViewCarouselModelBuilder.() -> Unit) {
    add(TabViewCarouselModel_().apply(modelInitializer))
}
inline fun ModelCollector.titleView(modelInitializer: TitleViewModelBuilder.() -> Unit) {
    add(TitleViewModel_().apply(modelInitializer))
}
