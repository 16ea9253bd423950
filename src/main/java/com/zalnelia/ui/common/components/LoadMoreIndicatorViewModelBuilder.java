/*
 * Offers both id forms, so callers can key the indicator by one string or by several.
 */
package com.zalnelia.ui.common.components;

/** Chained setup for a LoadMoreIndicatorViewModel_; only the methods the controllers call. */
public interface LoadMoreIndicatorViewModelBuilder {
  LoadMoreIndicatorViewModelBuilder id(CharSequence key);
  LoadMoreIndicatorViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
}
