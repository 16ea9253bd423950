/*
 * Setters for a post grid: its id, child models, padding and column count. createLayoutManager
 * here only records the span count for bind to apply.
 */
package com.zalnelia.ui.common.components;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/** Chained setup for a PostCarouselModel_; only the methods the controllers call. */
public interface PostCarouselModelBuilder {
  PostCarouselModelBuilder id(CharSequence key);
  PostCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);
  PostCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);
  PostCarouselModelBuilder padding(Carousel.Padding padding);
  PostCarouselModelBuilder createLayoutManager(int spanCount);
}
