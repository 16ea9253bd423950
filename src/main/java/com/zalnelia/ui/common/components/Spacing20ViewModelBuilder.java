/*
 * Chained id setters, each returning the builder, for adding a Spacing20ViewModel_ to a
 * controller.
 */
package com.zalnelia.ui.common.components;

/** Chained setup for a Spacing20ViewModel_; only the methods the controllers call. */
public interface Spacing20ViewModelBuilder {
  Spacing20ViewModelBuilder id(CharSequence key);
  Spacing20ViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
}
