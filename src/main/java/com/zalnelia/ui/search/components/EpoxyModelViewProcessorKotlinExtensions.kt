/*
 * Lets model-building code add each of four view models with a block: a fresh model is created,
 * the caller's lambda sets its props on it, and only then is the model added to the collector.
 */
package com.zalnelia.ui.search.components

import com.airbnb.epoxy.ModelCollector

/**
 * Being inline, the lambda is inlined at each call site, so no function object is created per
 * call.
 */
public inline fun ModelCollector.historyItemView(modelInitializer: HistoryItemViewModelBuilder.() -> kotlin.Unit) {
    add(
        HistoryItemViewModel_().apply {
            modelInitializer()
        }
    )
}

public inline fun ModelCollector.hotSearchCarousel(modelInitializer: HotSearchCarouselModelBuilder.() -> kotlin.Unit) {
    add(
        HotSearchCarouselModel_().apply {
            modelInitializer()
        }
    )
}

public inline fun ModelCollector.hotSearchItemView(modelInitializer: HotSearchItemViewModelBuilder.() -> kotlin.Unit) {
    add(
        HotSearchItemViewModel_().apply {
            modelInitializer()
        }
    )
}

public inline fun ModelCollector.searchEmptyItem(modelInitializer: SearchEmptyItemModelBuilder.() -> kotlin.Unit) {
    add(
        SearchEmptyItemModel_().apply {
            modelInitializer()
        }
    )
}
