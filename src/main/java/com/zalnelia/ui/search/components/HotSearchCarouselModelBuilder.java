/*
 * Declares the fluent setters for a carousel model of hot-search entries, with
 * HotSearchCarouselModel_ as the model and HotSearchCarousel as its view. Besides the same id,
 * span and lifecycle-listener setters as the history row, it takes the child models to display and
 * Carousel sizing and spacing options. Each setter returns the builder for chaining.
 */
package com.zalnelia.ui.search.components;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A {@link HotSearchCarouselModelBuilder} interface that can be implemented to build HotSearchCarouselModel.
 */
public interface HotSearchCarouselModelBuilder {
    HotSearchCarouselModelBuilder id(long id);

    HotSearchCarouselModelBuilder id(long id, long id2);

    HotSearchCarouselModelBuilder id(CharSequence key);

    HotSearchCarouselModelBuilder id(CharSequence key, long id);

    HotSearchCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HotSearchCarouselModelBuilder id(Number... ids);

    HotSearchCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback poSpanSizeOverrideCallback);

    /**
     * The child models become the carousel's contents. Any model type is accepted, so the list can
     * mix kinds of entries.
     */
    HotSearchCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

    /**
     * Passed on to the carousel's RecyclerView, where true declares that content changes do not
     * change its size.
     */
    HotSearchCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    /**
     * A float, so a fractional value such as 2.5 sizes the items to show two and a half at once.
     */
    HotSearchCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    /**
     * padding, paddingDp and paddingRes give the same spacing as a Carousel.Padding object, a dp
     * value or a dimension resource id.
     */
    HotSearchCarouselModelBuilder padding(Carousel.Padding padding);

    /**
     * Sets how many child items the carousel asks its layout manager to prefetch before it first
     * scrolls into view.
     */
    HotSearchCarouselModelBuilder initialPrefetchItemCount(int initalPrefetchItemCount);

    HotSearchCarouselModelBuilder paddingDp(int paddingDp);

    HotSearchCarouselModelBuilder paddingRes(int paddingRes);

    HotSearchCarouselModelBuilder onBind(
        OnModelBoundListener<HotSearchCarouselModel_, HotSearchCarousel> listener);

    HotSearchCarouselModelBuilder onUnbind(
        OnModelUnboundListener<HotSearchCarouselModel_, HotSearchCarousel> listener);

    HotSearchCarouselModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<HotSearchCarouselModel_, HotSearchCarousel> listener);

    HotSearchCarouselModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<HotSearchCarouselModel_, HotSearchCarousel> listener);
}
