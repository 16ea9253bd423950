/*
 * Kotlin DSL helpers for Epoxy: each one builds the generated model for its view, applies the
 * caller's initializer to set the props, then adds the model to the collector.
 */
package com.zalnelia.ui.post.components

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.downloadOptionView(modelInitializer: DownloadOptionViewModelBuilder.() -> Unit) {
  DownloadOptionViewModel_()
    .apply { modelInitializer() }
    .also { add(it) }
}

fun ModelCollector.postHeaderView(modelInitializer: PostHeaderViewModelBuilder.() -> Unit) {
  PostHeaderViewModel_()
    .apply { modelInitializer() }
    .also { add(it) }
}

fun ModelCollector.postInfoView(modelInitializer: PostInfoViewModelBuilder.() -> Unit) {
  PostInfoViewModel_()
    .apply { modelInitializer() }
    .also { add(it) }
}
