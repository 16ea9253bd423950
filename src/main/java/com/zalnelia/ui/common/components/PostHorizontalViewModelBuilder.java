/*
 * The full chained setup for a PostHorizontalViewModel_: Epoxy's id, span and listener hooks, then
 * the post's display fields, download state values and three no-argument Kotlin callbacks. Every
 * method returns the builder, so a whole row is set up in one expression before it is added.
 */
package com.zalnelia.ui.common.components;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalnelia.utils.DownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chained setup for a PostHorizontalViewModel_: the builder methods the checked-in model overrides. */
public interface PostHorizontalViewModelBuilder {
  /**
   * All the id overloads reduce to one long id: numbers are used as given or combined, and strings
   * are hashed.
   */
  PostHorizontalViewModelBuilder id(long id);
  PostHorizontalViewModelBuilder id(long id1, long id2);
  PostHorizontalViewModelBuilder id(CharSequence key);
  PostHorizontalViewModelBuilder id(CharSequence key, long id);
  PostHorizontalViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  PostHorizontalViewModelBuilder id(Number... ids);
  /**
   * Lets this model choose its own span in a grid, given the total span count and its position.
   */
  PostHorizontalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
  /**
   * The bound, unbound and visibility listeners all receive this model and its PostHorizontalView.
   */
  PostHorizontalViewModelBuilder onBind(OnModelBoundListener<PostHorizontalViewModel_, PostHorizontalView> listener);
  PostHorizontalViewModelBuilder onUnbind(OnModelUnboundListener<PostHorizontalViewModel_, PostHorizontalView> listener);
  PostHorizontalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostHorizontalViewModel_, PostHorizontalView> listener);
  PostHorizontalViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PostHorizontalViewModel_, PostHorizontalView> listener);
  PostHorizontalViewModelBuilder imageUrl(String imageUrl);
  PostHorizontalViewModelBuilder title(String title);
  PostHorizontalViewModelBuilder description(String description);
  PostHorizontalViewModelBuilder paddingHorizontal(boolean paddingHorizontal);
  PostHorizontalViewModelBuilder smallPaddingHorizontal(boolean smallPaddingHorizontal);
  /**
   * showDownload and downloadProgress take boxed types, so null is a permitted value, unlike the
   * primitive downloading and apk flags.
   */
  PostHorizontalViewModelBuilder showDownload(Boolean showDownload);
  PostHorizontalViewModelBuilder downloadVersion(String downloadVersion);
  PostHorizontalViewModelBuilder downloadProgress(Integer downloadProgress);
  PostHorizontalViewModelBuilder downloadState(DownloadState downloadState);
  PostHorizontalViewModelBuilder downloading(boolean downloading);
  PostHorizontalViewModelBuilder apk(boolean apk);
  /**
   * The three action callbacks take no arguments, so any context about the post must be captured
   * by the lambda itself.
   */
  PostHorizontalViewModelBuilder toggleDownload(Function0<Unit> toggleDownload);
  PostHorizontalViewModelBuilder removeDownload(Function0<Unit> removeDownload);
  PostHorizontalViewModelBuilder install(Function0<Unit> install);
}
