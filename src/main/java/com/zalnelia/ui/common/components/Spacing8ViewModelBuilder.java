/*
 * Chained id setters, each returning the builder, for adding a Spacing8ViewModel_ to a controller.
 */
package com.zalnelia.ui.common.components;

/** Chained setup for a Spacing8ViewModel_; only the methods the controllers call. */
public interface Spacing8ViewModelBuilder {
  Spacing8ViewModelBuilder id(CharSequence key);
  Spacing8ViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
}
