/*
 * Chained id setters, each returning the builder, for adding a Spacing4ViewModel_ to a controller.
 */
package com.zalnelia.ui.common.components;

/** Chained setup for a Spacing4ViewModel_; only the methods the controllers call. */
public interface Spacing4ViewModelBuilder {
  Spacing4ViewModelBuilder id(CharSequence key);
  Spacing4ViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
}
