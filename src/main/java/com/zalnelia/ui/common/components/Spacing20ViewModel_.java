/*
 * Epoxy model for Spacing20View that carries no data of its own. It builds the view in code at
 * full width and content height, and it binds nothing beyond what the superclass does. Only the id
 * and superclass state tell one instance from another, because equals and hashCode defer to the
 * superclass after the class check.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Hand-written stand-in for the Epoxy-generated model of Spacing20View. */
public class Spacing20ViewModel_ extends EpoxyModel<Spacing20View> implements GeneratedModel<Spacing20View>, Spacing20ViewModelBuilder {

  public Spacing20ViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode once the model is in the controller, so the pre-bind and post-bind
    // checks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  protected Spacing20View buildView(ViewGroup parent) {
    Spacing20View v = new Spacing20View(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Spacing20View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Spacing20View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public Spacing20ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Spacing20ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    // With no fields, two instances of this class with the same id compare equal, so the diff
    // finds nothing to rebind.
    if (!(o instanceof Spacing20ViewModel_) || !super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }
}
