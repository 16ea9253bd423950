/*
 * Epoxy model that places an InstallationNoteView with no content of its own beyond its id. The
 * view is built in code at its wrapped size and validated before and after each bind against the
 * hash recorded when the model was added. It is told to bind itself once the last check passes.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Hand-written stand-in for the Epoxy-generated model of InstallationNoteView. */
public class InstallationNoteViewModel_ extends EpoxyModel<InstallationNoteView> implements GeneratedModel<InstallationNoteView>, InstallationNoteViewModelBuilder {

  public InstallationNoteViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected InstallationNoteView buildView(ViewGroup parent) {
    InstallationNoteView v = new InstallationNoteView(parent.getContext());
    // Wraps both dimensions, unlike the full-width models here, so the note takes only the space
    // its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InstallationNoteView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(InstallationNoteView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Not reached if the check above throws, so the view binds only for a model unchanged since it
    // was added.
    object.bind();
  }

  @Override
  public InstallationNoteViewModel_ id(CharSequence key) {
    // Only id is settable; it returns this model so calls chain.
    super.id(key);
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
    // No fields of its own, so EpoxyModel's equality decides alone.
    if (!(o instanceof InstallationNoteViewModel_) || !super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }
}
