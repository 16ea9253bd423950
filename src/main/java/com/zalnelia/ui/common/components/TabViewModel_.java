/*
 * Epoxy model for a single TabView. Bind copies the title, the selected flag and the selection
 * callback onto the view, and the view's bind() then runs with them in place. Unbind removes the
 * callback, so a recycled view holds none from its previous row. Title and selected state compare
 * by value, and the callback compares only by presence.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hand-written stand-in for the Epoxy-generated model of TabView. */
public class TabViewModel_ extends EpoxyModel<TabView> implements GeneratedModel<TabView>, TabViewModelBuilder {
  /**
   * Defaults to an empty string, so a tab bound without a title gets "" rather than null.
   */
  private String tabTitle = "";
  private boolean tabSelected;
  private Function0<Unit> onTabSelected;

  public TabViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected TabView buildView(ViewGroup parent) {
    TabView v = new TabView(parent.getContext());
    // Unlike the other rows, the width wraps the content, so each tab is only as wide as its
    // contents.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TabView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TabView object) {
    super.bind(object);
    object.setTabTitle(tabTitle);
    object.setTabSelected(tabSelected);
    object.setOnTabSelected(onTabSelected);
  }

  @Override
  public void handlePostBind(TabView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public void unbind(TabView object) {
    super.unbind(object);
    // Dropping the callback here means a tab waiting in the recycled pool cannot invoke the
    // previous row's handler.
    object.setOnTabSelected(null);
  }

  @Override
  public TabViewModel_ tabTitle(String tabTitle) {
    onMutation();
    this.tabTitle = tabTitle;
    return this;
  }

  @Override
  public TabViewModel_ tabSelected(boolean tabSelected) {
    onMutation();
    this.tabSelected = tabSelected;
    return this;
  }

  @Override
  public TabViewModel_ onTabSelected(Function0<Unit> onTabSelected) {
    onMutation();
    this.onTabSelected = onTabSelected;
    return this;
  }

  @Override
  public TabViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return 0;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TabViewModel_) || !super.equals(o)) return false;
    TabViewModel_ that = (TabViewModel_) o;
    if ((tabTitle != null ? !tabTitle.equals(that.tabTitle) : that.tabTitle != null)) return false;
    if (tabSelected != that.tabSelected) return false;
    // Only null versus non-null matters, so switching from one handler to another on an otherwise
    // equal tab does not by itself cause a rebind.
    if ((onTabSelected == null) != (that.onTabSelected == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (tabTitle != null ? tabTitle.hashCode() : 0);
    // The selected flag adds 1 or 0; for example, the same title selected and unselected differ by
    // exactly 31 in the final hash.
    result = 31 * result + (tabSelected ? 1 : 0);
    result = 31 * result + (onTabSelected != null ? 1 : 0);
    return result;
  }
}
