/*
 * Epoxy model for TabViewCarousel, a row that holds its own list of nested models. On bind it
 * applies padding and then hands the carousel the stored models; on unbind it clears the carousel.
 * The nested list and the padding both take part in equals and hashCode, so changing either one
 * makes Epoxy rebind the row.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Collections;
import java.util.List;

/** Hand-written stand-in for the Epoxy-generated model of TabViewCarousel. */
public class TabViewCarouselModel_ extends EpoxyModel<TabViewCarousel> implements GeneratedModel<TabViewCarousel>, TabViewCarouselModelBuilder {
  /**
   * Starts as an empty list, so bind never passes null unless models(null) is called.
   */
  private List<? extends EpoxyModel<?>> models = Collections.<EpoxyModel<?>>emptyList();
  private Carousel.Padding padding;

  public TabViewCarouselModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected TabViewCarousel buildView(ViewGroup parent) {
    TabViewCarousel v = new TabViewCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TabViewCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TabViewCarousel object) {
    super.bind(object);
    // Padding group: an explicit Carousel.Padding, else the carousel's default spacing.
    if (padding != null) {
      object.setPadding(padding);
    } else {
      object.setPaddingDp(Carousel.NO_VALUE_SET);
    }
    // Runs after the padding branch on every bind, so the carousel always receives this model's
    // list, which is empty by default.
    object.setModels(models);
  }

  @Override
  public void handlePostBind(TabViewCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TabViewCarousel object) {
    super.unbind(object);
    // Clearing on unbind stops a recycled carousel from carrying the previous row's nested models
    // until the next setModels.
    object.clear();
  }

  @Override
  public TabViewCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public TabViewCarouselModel_ padding(Carousel.Padding padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public TabViewCarouselModel_ id(CharSequence key) {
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
    if (!(o instanceof TabViewCarouselModel_) || !super.equals(o)) return false;
    TabViewCarouselModel_ that = (TabViewCarouselModel_) o;
    // List equality compares the nested models element by element, so a new list holding equal
    // models in the same order is not a change.
    if ((models != null ? !models.equals(that.models) : that.models != null)) return false;
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The list's hashCode is built from every nested model's hashCode, so mutating a nested model
    // after this one is added also trips the debug checks.
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    return result;
  }
}
