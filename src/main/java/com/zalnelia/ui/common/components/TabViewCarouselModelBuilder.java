/*
 * Chained setters for a TabViewCarouselModel_: an id, the nested models to show, and optional
 * padding. Each returns the builder for chaining.
 */
package com.zalnelia.ui.common.components;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/** Chained setup for a TabViewCarouselModel_; only the methods the controllers call. */
public interface TabViewCarouselModelBuilder {
  TabViewCarouselModelBuilder id(CharSequence key);
  TabViewCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);
  TabViewCarouselModelBuilder padding(Carousel.Padding padding);
}
