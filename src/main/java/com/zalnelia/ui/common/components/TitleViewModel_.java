/*
 * An Epoxy model that creates a TitleView in code, holds its title, two flags, a "show all"
 * callback and four listener hooks, and pushes those values onto the view when it is bound.
 * Setters call onMutation before they change state, and addTo records the state so that
 * handlePreBind and handlePostBind can check it was not changed later. Binding against a previous
 * model of the same type re-applies only the values that differ. equals, hashCode and the diffing
 * bind compare the callback and the listeners only by whether they are null.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TitleViewModel_ extends EpoxyModel<TitleView> implements GeneratedModel<TitleView>, TitleViewModelBuilder {
  private OnModelBoundListener<TitleViewModel_, TitleView> onModelBoundListener;

  private OnModelUnboundListener<TitleViewModel_, TitleView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<TitleViewModel_, TitleView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TitleViewModel_, TitleView> onModelVisibilityChangedListener;

  private String title;

  private boolean enableShowAll;

  private boolean clearAll;

  private Function0<Unit> showAllClicked;

  /**
   * These defaults match what reset() restores: a null title and callback, and both flags false.
   */
  public TitleViewModel_() {
    this.title = (String)null;
    this.enableShowAll = false;
    this.clearAll = false;
    this.showAllClicked = (Function0<Unit>)null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at the moment the model is added, so the later
    // validateStateHasNotChangedSinceAdded calls can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  protected TitleView buildView(ViewGroup parent) {
    TitleView v = new TitleView(parent.getContext());
    // The view fills the parent's width and wraps its height; margin params let margins set on the
    // view take effect.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TitleView object, final int position) {
    // Fails if any value hashed in hashCode changed after the model was added but before binding
    // began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TitleView object) {
    super.bind(object);
    // Every property is pushed on a full bind, with the callback and the enableShowAll flag set
    // before the title and the clearAll flag.
    object.setShowAllClicked(showAllClicked);
    object.setEnableShowAll(enableShowAll);
    object.setTitle(title);
    object.setClearAll(clearAll);
  }

  @SuppressWarnings({
      "unchecked",
      "EqualsReplaceableByObjectsCall"
  })
  @Override
  public void bind(TitleView object, EpoxyModel previousModel) {
    // A null or foreign previous model fails the instanceof test, so the view gets a full bind
    // instead of a diff.
    if (!(previousModel instanceof TitleViewModel_)) {
      bind(object);
      return;
    }
    TitleViewModel_ that = (TitleViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null counts here: if the previous model had lambda A and
    // this one has lambda B, the view keeps A.
    if ((this.showAllClicked == null) != (that.showAllClicked == null)) {
      object.setShowAllClicked(showAllClicked);
    }
    if (this.enableShowAll != that.enableShowAll) {
      object.setEnableShowAll(enableShowAll);
    }
    // Null-safe comparison: two null titles skip the setter, while "News" against null calls it.
    if ((this.title != null) ? !this.title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (this.clearAll != that.clearAll) {
      object.setClearAll(clearAll);
    }
  }

  @Override
  public void handlePostBind(final TitleView object, int position) {
    // The bound listener runs before the check, so a listener that mutates the model is caught by
    // the validation.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's own bind() runs last, after every setter from either bind path has been applied.
    object.bind();
  }

  @Override
  public TitleViewModel_ onBind(
      OnModelBoundListener<TitleViewModel_, TitleView> listener) {
    // Each builder setter calls onMutation before it assigns, so Epoxy can reject changes to a
    // model that is already added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TitleView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the click callback after the unbound listener runs, so a recycled view no longer
    // calls this model's lambda.
    object.setShowAllClicked((Function0<Unit>)null);
  }

  @Override
  public TitleViewModel_ onUnbind(
      OnModelUnboundListener<TitleViewModel_, TitleView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TitleView object) {
    // The model's listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TitleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleViewModel_, TitleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TitleView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TitleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleViewModel_, TitleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public TitleViewModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * The getters read the stored value without calling onMutation, so reading is allowed at any
   * time.
   */
  public String title() {
    return this.title;
  }

  @Override
  public TitleViewModel_ enableShowAll(boolean enableShowAll) {
    onMutation();
    this.enableShowAll = enableShowAll;
    return this;
  }

  public boolean enableShowAll() {
    return this.enableShowAll;
  }

  @Override
  public TitleViewModel_ clearAll(boolean clearAll) {
    onMutation();
    this.clearAll = clearAll;
    return this;
  }

  public boolean clearAll() {
    return this.clearAll;
  }

  @Override
  public TitleViewModel_ showAllClicked(Function0<Unit> showAllClicked) {
    onMutation();
    this.showAllClicked = showAllClicked;
    return this;
  }

  public Function0<Unit> showAllClicked() {
    return this.showAllClicked;
  }

  @Override
  public TitleViewModel_ id(long id) {
    // Each id overload defers to the base class and returns this model for chaining.
    super.id(id);
    return this;
  }

  @Override
  public TitleViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TitleViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TitleViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TitleViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TitleViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TitleViewModel_ layout(int layoutRes) {
    // The view is built in code, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TitleViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with a grid of 3 spans the title takes all 3.
    return totalSpanCount;
  }

  @Override
  public TitleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource, so the view type comes from getViewType below rather than from
    // a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TitleViewModel_ reset() {
    // Listeners and properties go back to the constructor defaults before the base class resets
    // its own state.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.title = (String)null;
    this.enableShowAll = false;
    this.clearAll = false;
    this.showAllClicked = (Function0<Unit>)null;
    super.reset();
    return this;
  }

   @Override
   protected int getViewType() {
   // A fixed view type, since there is no layout id to derive one from.
   return 0;
   }

  @Override
  @SuppressWarnings({
      "EqualsReplaceableByObjectsCall",
      "PointlessBooleanExpression",
      "SimplifiableIfStatement"
  })
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TitleViewModel_)) {
      return false;
    }
    // Base model fields are compared before any of this model's fields.
    if (!super.equals(o)) {
      return false;
    }
    TitleViewModel_ that = (TitleViewModel_) o;
    // Listeners count as equal when both are set or both are null, whatever they contain.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (enableShowAll != that.enableShowAll) {
      return false;
    }
    if (clearAll != that.clearAll) {
      return false;
    }
    // As in the diffing bind, only the callback's presence affects equality.
    if ((showAllClicked == null) != (that.showAllClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by hashing only whether each listener is present, as 1 or 0. With every field
    // at its default, each step adds 0, so the result is super.hashCode() times 31 to the eighth
    // power, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + ((title != null) ? title.hashCode() : 0);
    result = 31 * result + (enableShowAll ? 1 : 0);
    result = 31 * result + (clearAll ? 1 : 0);
    result = 31 * result + (showAllClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and the callback are left out of the string; only the title and the two flags
    // are printed.
    return "TitleViewModel_{"
        + "title_String=" + title
        + ", enableShowAll_Boolean=" + enableShowAll
        + ", clearAll_Boolean=" + clearAll
        + "}" + super.toString();
  }
}
