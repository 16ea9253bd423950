/*
 * Declares the single chained id setter that the controllers call on a SearchEmptyItemModel_.
 */
package com.zalnelia.ui.search.components;

/** Chained setup for a SearchEmptyItemModel_; only the methods the controllers call. */
public interface SearchEmptyItemModelBuilder {
  SearchEmptyItemModelBuilder id(CharSequence key);
}
