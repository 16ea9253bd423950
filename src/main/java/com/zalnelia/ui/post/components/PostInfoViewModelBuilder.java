/*
 * Chained id and info setters for a PostInfoViewModel_, each returning the builder.
 */
package com.zalnelia.ui.post.components;

/** Chained setup for a PostInfoViewModel_; only the methods the controllers call. */
public interface PostInfoViewModelBuilder {
  PostInfoViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  PostInfoViewModelBuilder info(String info);
}
