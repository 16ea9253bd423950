/*
 * Epoxy model for a DownloadButtonView whose only setting is an optional bound listener. Callers
 * use onBind to reach the view after each bind. With no listener, binding does nothing beyond the
 * mutation checks that run before and after it.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/** Hand-written stand-in for the Epoxy-generated model of DownloadButtonView. */
public class DownloadButtonViewModel_ extends EpoxyModel<DownloadButtonView> implements GeneratedModel<DownloadButtonView>, DownloadButtonViewModelBuilder {
  /**
   * Null unless onBind was called, and handlePostBind skips it then.
   */
  private OnModelBoundListener<DownloadButtonViewModel_, DownloadButtonView> onBoundListener;

  public DownloadButtonViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected DownloadButtonView buildView(ViewGroup parent) {
    DownloadButtonView v = new DownloadButtonView(parent.getContext());
    // Full width and content height, built in code.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DownloadButtonView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DownloadButtonView object, int position) {
    if (onBoundListener != null) {
      // The listener runs before the post-bind check, so a listener that changes this model's
      // hashed state makes that check throw. It receives this model, the view and the adapter
      // position.
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DownloadButtonViewModel_ onBind(OnModelBoundListener<DownloadButtonViewModel_, DownloadButtonView> listener) {
    // Like every setter, it must be called before the model is added to a controller.
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public DownloadButtonViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof DownloadButtonViewModel_) || !super.equals(o)) return false;
    DownloadButtonViewModel_ that = (DownloadButtonViewModel_) o;
    // Compares only whether a listener is set, so swapping one non-null listener for another is
    // not a change the diff sees; hashCode matches this.
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    return result;
  }
}
