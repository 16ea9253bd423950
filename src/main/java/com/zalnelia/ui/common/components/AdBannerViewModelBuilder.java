/*
 * Only id can be set, since the model has no other fields.
 */
package com.zalnelia.ui.common.components;

/** Chained setup for a AdBannerViewModel_; only the methods the controllers call. */
public interface AdBannerViewModelBuilder {
  AdBannerViewModelBuilder id(CharSequence key);
}
