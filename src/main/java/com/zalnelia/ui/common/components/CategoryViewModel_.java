/*
 * Epoxy model that carries a title, a selected flag and a selection callback into a CategoryView.
 * Each setter calls onMutation before it stores, bind copies all three values onto the view,
 * handlePostBind then calls the view's bind() so the view sees them together, and unbind drops the
 * callback when the view is recycled.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hand-written stand-in for the Epoxy-generated model of CategoryView. */
public class CategoryViewModel_ extends EpoxyModel<CategoryView> implements GeneratedModel<CategoryView>, CategoryViewModelBuilder {
  /**
   * Starts empty rather than null, so a model built without categoryTitle still binds a non-null
   * title unless categoryTitle(null) is called.
   */
  private String categoryTitle = "";
  private boolean categorySelected;
  private Function0<Unit> categorySelectedListener;

  public CategoryViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected CategoryView buildView(ViewGroup parent) {
    CategoryView v = new CategoryView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CategoryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CategoryView object) {
    super.bind(object);
    object.setCategoryTitle(categoryTitle);
    object.setCategorySelected(categorySelected);
    object.setCategorySelectedListener(categorySelectedListener);
  }

  @Override
  public void handlePostBind(CategoryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Epoxy calls bind before handlePostBind, so the view's bind() runs with title, selected state
    // and listener already set.
    object.bind();
  }

  @Override
  public void unbind(CategoryView object) {
    super.unbind(object);
    // Clears only the listener, so a recycled view holds no reference to the old callback; title
    // and selection are overwritten on the next bind.
    object.setCategorySelectedListener(null);
  }

  @Override
  public CategoryViewModel_ categoryTitle(String categoryTitle) {
    // onMutation throws once the model has been added to a controller, so every setter must run
    // before addTo.
    onMutation();
    this.categoryTitle = categoryTitle;
    return this;
  }

  @Override
  public CategoryViewModel_ categorySelected(boolean categorySelected) {
    onMutation();
    this.categorySelected = categorySelected;
    return this;
  }

  @Override
  public CategoryViewModel_ categorySelectedListener(Function0<Unit> categorySelectedListener) {
    onMutation();
    this.categorySelectedListener = categorySelectedListener;
    return this;
  }

  @Override
  public CategoryViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof CategoryViewModel_) || !super.equals(o)) return false;
    CategoryViewModel_ that = (CategoryViewModel_) o;
    // Example: two models titled "Games", both selected, compare equal; if one is unselected,
    // equals and hashCode both differ and the row is rebound.
    if ((categoryTitle != null ? !categoryTitle.equals(that.categoryTitle) : that.categoryTitle != null)) return false;
    if (categorySelected != that.categorySelected) return false;
    // Listeners count only by presence: a fresh lambda on each build still compares equal, so the
    // diff does not rebind for it, and the view keeps the listener from its last bind.
    if ((categorySelectedListener == null) != (that.categorySelectedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field so equal models hash alike; these hash values are also what
    // the add-time validation compares.
    result = 31 * result + (categoryTitle != null ? categoryTitle.hashCode() : 0);
    result = 31 * result + (categorySelected ? 1 : 0);
    result = 31 * result + (categorySelectedListener != null ? 1 : 0);
    return result;
  }
}
