/*
 * Epoxy model that shows a list of child models in a PostCarousel laid out as a grid. Callers set
 * the children, optional padding and span count before adding the model. Bind applies the padding,
 * keeps or replaces the grid layout manager, then hands the children to the carousel, and unbind
 * empties the carousel when the view is recycled.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Collections;
import java.util.List;

/** Hand-written stand-in for the Epoxy-generated model of PostCarousel. */
public class PostCarouselModel_ extends EpoxyModel<PostCarousel> implements GeneratedModel<PostCarousel>, PostCarouselModelBuilder {
  /**
   * Empty by default, so a model built without models() binds an empty carousel.
   */
  private List<? extends EpoxyModel<?>> models = Collections.<EpoxyModel<?>>emptyList();
  /**
   * Null means no explicit padding; see bind.
   */
  private Carousel.Padding padding;
  /**
   * Default column count; createLayoutManager overrides it, for example createLayoutManager(2) for
   * two columns.
   */
  private int spanCount = 3;

  public PostCarouselModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected PostCarousel buildView(ViewGroup parent) {
    PostCarousel v = new PostCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PostCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostCarousel object) {
    super.bind(object);
    // Padding group: an explicit Carousel.Padding, else the carousel's default spacing.
    if (padding != null) {
      object.setPadding(padding);
    } else {
      object.setPaddingDp(Carousel.NO_VALUE_SET);
    }
    // Grid of spanCount columns (3 unless createLayoutManager(n) was called); only replaced when
    // the span count differs, so a rebind keeps the scroll position.
    if (!(object.getLayoutManager() instanceof GridLayoutManager)
        || ((GridLayoutManager) object.getLayoutManager()).getSpanCount() != spanCount) {
      // Example: a recycled view with a 3-span grid, bound to a model of span 2, gets a new
      // manager; bound again with span 2, it keeps that manager.
      object.createLayoutManager(spanCount);
    }
    // Passes the list as stored; equality compares the same list, so a changed child list makes
    // the diff rebind this carousel.
    object.setModels(models);
  }

  @Override
  public void handlePostBind(PostCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PostCarousel object) {
    super.unbind(object);
    // Drops the carousel's children when Epoxy unbinds the view.
    object.clear();
  }

  @Override
  public PostCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // Stores the list reference itself; changing that list after adding changes hashCode and fails
    // the bind-time check.
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public PostCarouselModel_ padding(Carousel.Padding padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public PostCarouselModel_ createLayoutManager(int spanCount) {
    // Records only the span count; no layout manager exists until bind compares it against the
    // view's.
    onMutation();
    this.spanCount = spanCount;
    return this;
  }

  @Override
  public PostCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof PostCarouselModel_) || !super.equals(o)) return false;
    PostCarouselModel_ that = (PostCarouselModel_) o;
    // Child lists compare with List.equals, element by element, so carousels with equal children
    // in the same order are equal.
    if ((models != null ? !models.equals(that.models) : that.models != null)) return false;
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) return false;
    if (spanCount != that.spanCount) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    // Span count enters the hash directly, so changing it alone counts as a change.
    result = 31 * result + spanCount;
    return result;
  }
}
