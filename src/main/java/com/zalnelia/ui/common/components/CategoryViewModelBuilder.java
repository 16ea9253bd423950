/*
 * Four chained setters: a multi-key id, plus the title, selected flag and no-argument Kotlin
 * callback that the model copies onto its CategoryView at bind.
 */
package com.zalnelia.ui.common.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chained setup for a CategoryViewModel_; only the methods the controllers call. */
public interface CategoryViewModelBuilder {
  CategoryViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  CategoryViewModelBuilder categoryTitle(String categoryTitle);
  CategoryViewModelBuilder categorySelected(boolean categorySelected);
  CategoryViewModelBuilder categorySelectedListener(Function0<Unit> categorySelectedListener);
}
