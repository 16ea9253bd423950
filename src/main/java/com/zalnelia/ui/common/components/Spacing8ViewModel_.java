/*
 * Epoxy model for Spacing8View that holds no data. It creates the view in code at full width and
 * content height, and its bind hooks only run the debug checks. Rows are told apart solely by id
 * and superclass state, because equals and hashCode contribute nothing after the class check.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Hand-written stand-in for the Epoxy-generated model of Spacing8View. */
public class Spacing8ViewModel_ extends EpoxyModel<Spacing8View> implements GeneratedModel<Spacing8View>, Spacing8ViewModelBuilder {

  public Spacing8ViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug check records the hashCode of a model that is already in
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  protected Spacing8View buildView(ViewGroup parent) {
    Spacing8View v = new Spacing8View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Spacing8View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Spacing8View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public Spacing8ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Spacing8ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    // No fields to compare, so equal ids and superclass state make two instances equal and the
    // diff leaves the row alone.
    if (!(o instanceof Spacing8ViewModel_) || !super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }
}
