/*
 * Only an id can be set; the model has no other properties.
 */
package com.zalnelia.ui.common.components;

/** Chained setup for a InstallationNoteViewModel_; only the methods the controllers call. */
public interface InstallationNoteViewModelBuilder {
  InstallationNoteViewModelBuilder id(CharSequence key);
}
