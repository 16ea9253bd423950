/*
 * Declares the chained setters that the controllers call to configure a HotSearchItemViewModel_,
 * each returning the builder for further calls.
 */
package com.zalnelia.ui.search.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chained setup for a HotSearchItemViewModel_; only the methods the controllers call. */
public interface HotSearchItemViewModelBuilder {
  HotSearchItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  HotSearchItemViewModelBuilder keyword(String keyword);
  HotSearchItemViewModelBuilder onKeywordSelected(Function0<Unit> onKeywordSelected);
}
