/*
 * Epoxy model that shows an AdBannerView and has no settable content besides its id. Epoxy calls
 * addTo while a controller builds its models, buildView once per new view holder, then
 * handlePreBind and handlePostBind around each bind; the last of these hands control to the view's
 * own bind().
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Hand-written stand-in for the Epoxy-generated model of AdBannerView. */
public class AdBannerViewModel_ extends EpoxyModel<AdBannerView> implements GeneratedModel<AdBannerView>, AdBannerViewModelBuilder {

  public AdBannerViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode at the moment of adding; the validate calls in the bind hooks compare
    // against it and throw if it has changed.
    addWithDebugValidation(controller);
  }

  @Override
  protected AdBannerView buildView(ViewGroup parent) {
    AdBannerView v = new AdBannerView(parent.getContext());
    // Full width and content height; the view is built in code, not inflated from
    // getDefaultLayout.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AdBannerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AdBannerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public AdBannerViewModel_ id(CharSequence key) {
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
    // No fields of its own, so EpoxyModel's own equality decides alone.
    if (!(o instanceof AdBannerViewModel_) || !super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }
}
