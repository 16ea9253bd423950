/*
 * Declares the chained setters that controllers use to configure a PostVerticalViewModel_: an id,
 * an optional grid span callback, bind and visibility listeners, and the image URL, title and
 * description text. Each method returns the builder, so the calls can be strung together in one
 * expression.
 */
package com.zalnelia.ui.common.components;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Chained setup for a PostVerticalViewModel_; only the methods the controllers call. */
public interface PostVerticalViewModelBuilder {
  PostVerticalViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  PostVerticalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
  PostVerticalViewModelBuilder onBind(OnModelBoundListener<PostVerticalViewModel_, PostVerticalView> listener);
  PostVerticalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostVerticalViewModel_, PostVerticalView> listener);
  PostVerticalViewModelBuilder imageUrl(String imageUrl);
  PostVerticalViewModelBuilder title(String title);
  PostVerticalViewModelBuilder description(String description);
}
