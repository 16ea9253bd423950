/*
 * Describes an Epoxy model for one hot-search keyword. It holds the keyword and a selection
 * callback, builds a HotSearchItemView that wraps its content, and copies both values into the
 * view on bind. After the post-bind state check it calls the view's own bind, so the view renders
 * with both values already in place. Unbind removes the callback, so a recycled view keeps no
 * reference to the old lambda. Equality covers the keyword and only whether a callback is set.
 */
package com.zalnelia.ui.search.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hand-written stand-in for the Epoxy-generated model of HotSearchItemView. */
public class HotSearchItemViewModel_ extends EpoxyModel<HotSearchItemView> implements GeneratedModel<HotSearchItemView>, HotSearchItemViewModelBuilder {
  private String keyword;
  private Function0<Unit> onKeywordSelected;

  public HotSearchItemViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected HotSearchItemView buildView(ViewGroup parent) {
    HotSearchItemView v = new HotSearchItemView(parent.getContext());
    // The view wraps its content in both directions, so its size comes from what the view draws.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HotSearchItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HotSearchItemView object) {
    super.bind(object);
    object.setKeyword(keyword);
    object.setOnKeywordSelected(onKeywordSelected);
  }

  @Override
  public void handlePostBind(HotSearchItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs only after the state check passes, and after bind has given the view both the keyword
    // and the callback it renders from.
    object.bind();
  }

  @Override
  public void unbind(HotSearchItemView object) {
    super.unbind(object);
    // Unbinding leaves the keyword in place and drops only the callback, which the next bind sets
    // again.
    object.setOnKeywordSelected(null);
  }

  @Override
  public HotSearchItemViewModel_ keyword(String keyword) {
    onMutation();
    this.keyword = keyword;
    return this;
  }

  @Override
  public HotSearchItemViewModel_ onKeywordSelected(Function0<Unit> onKeywordSelected) {
    onMutation();
    this.onKeywordSelected = onKeywordSelected;
    return this;
  }

  @Override
  public HotSearchItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof HotSearchItemViewModel_) || !super.equals(o)) return false;
    HotSearchItemViewModel_ that = (HotSearchItemViewModel_) o;
    if ((keyword != null ? !keyword.equals(that.keyword) : that.keyword != null)) return false;
    // Callbacks are compared by presence only, so a new lambda with the same keyword does not
    // force a rebind.
    if ((onKeywordSelected == null) != (that.onKeywordSelected == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
    result = 31 * result + (onKeywordSelected != null ? 1 : 0);
    return result;
  }
}
