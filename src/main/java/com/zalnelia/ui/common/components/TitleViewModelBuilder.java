/*
 * Declares the full chained setter surface for a TitleViewModel_. It covers six id overloads, a
 * grid span callback, bind, unbind and two visibility listeners, plus the title text, two flags
 * and a callback for the show-all action. Every method returns the builder, so configuration reads
 * as one chained expression.
 */
package com.zalnelia.ui.common.components;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chained setup for a TitleViewModel_: the builder methods the checked-in model overrides. */
public interface TitleViewModelBuilder {
  TitleViewModelBuilder id(long id);
  TitleViewModelBuilder id(long id1, long id2);
  TitleViewModelBuilder id(CharSequence key);
  TitleViewModelBuilder id(CharSequence key, long id);
  TitleViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  TitleViewModelBuilder id(Number... ids);
  TitleViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
  TitleViewModelBuilder onBind(OnModelBoundListener<TitleViewModel_, TitleView> listener);
  TitleViewModelBuilder onUnbind(OnModelUnboundListener<TitleViewModel_, TitleView> listener);
  TitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleViewModel_, TitleView> listener);
  TitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TitleViewModel_, TitleView> listener);
  TitleViewModelBuilder title(String title);
  TitleViewModelBuilder enableShowAll(boolean enableShowAll);
  TitleViewModelBuilder clearAll(boolean clearAll);
  /**
   * Function0<Unit> is how a no-argument Kotlin lambda appears to Java, so Kotlin callers can pass
   * a plain lambda here.
   */
  TitleViewModelBuilder showAllClicked(Function0<Unit> showAllClicked);
}
