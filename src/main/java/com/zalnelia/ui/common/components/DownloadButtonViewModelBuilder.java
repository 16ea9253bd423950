/*
 * Besides the id, only a bound listener can be set, which is how callers reach the live
 * DownloadButtonView after each bind.
 */
package com.zalnelia.ui.common.components;

import com.airbnb.epoxy.OnModelBoundListener;

/** Chained setup for a DownloadButtonViewModel_; only the methods the controllers call. */
public interface DownloadButtonViewModelBuilder {
  DownloadButtonViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  DownloadButtonViewModelBuilder onBind(OnModelBoundListener<DownloadButtonViewModel_, DownloadButtonView> listener);
}
