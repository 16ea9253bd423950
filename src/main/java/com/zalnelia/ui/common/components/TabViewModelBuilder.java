/*
 * Chained setters for a TabViewModel_: a composite id, the tab's title, whether it is selected,
 * and the callback to run when it is picked.
 */
package com.zalnelia.ui.common.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chained setup for a TabViewModel_; only the methods the controllers call. */
public interface TabViewModelBuilder {
  TabViewModelBuilder id(CharSequence key, CharSequence... otherKeys);
  TabViewModelBuilder tabTitle(String tabTitle);
  TabViewModelBuilder tabSelected(boolean tabSelected);
  TabViewModelBuilder onTabSelected(Function0<Unit> onTabSelected);
}
