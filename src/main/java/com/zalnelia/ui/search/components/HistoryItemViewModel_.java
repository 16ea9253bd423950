/*
 * Holds a keyword and two callbacks for one search-history row, creates a HistoryItemView in code,
 * and copies those values onto the view when Epoxy binds it. Every setter calls onMutation before
 * it writes, so a change made after the model was added to a controller can be reported.
 * handlePreBind and handlePostBind repeat that check around binding. equals and hashCode compare
 * the keyword by value, but the callbacks and listeners only by whether they are set. That choice
 * drives Epoxy's diffing and the partial rebind in bind(object, previousModel).
 */
package com.zalnelia.ui.search.components;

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

/**
 * Epoxy compares instances with equals to decide whether a row must be rebound. Two models with
 * the same keyword and the same set of non-null callbacks and listeners therefore count as equal,
 * even when their lambdas differ.
 */
public class HistoryItemViewModel_ extends EpoxyModel<HistoryItemView> implements GeneratedModel<HistoryItemView>, HistoryItemViewModelBuilder {
  /**
   * Optional lifecycle listeners; each stays null until its fluent setter is called and goes back
   * to null on reset.
   */
  private OnModelBoundListener<HistoryItemViewModel_, HistoryItemView> onModelBoundListener;

  private OnModelUnboundListener<HistoryItemViewModel_, HistoryItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<HistoryItemViewModel_, HistoryItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HistoryItemViewModel_, HistoryItemView> onModelVisibilityChangedListener;

  /**
   * The keyword is the only field compared by value in equals, hashCode and the diffing bind.
   */
  private String keyword;

  private Function0<Unit> onDelete;

  private Function0<Unit> onKeywordSelected;

  public HistoryItemViewModel_() {
    keyword = null;
    onDelete = null;
    onKeywordSelected = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller, and addWithDebugValidation then marks
    // it as added so that later mutations can be checked against its state at that point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HistoryItemViewModel_ keyword(String keyword) {
    // onMutation runs before the assignment, so a change to an already added model is reported
    // before the model's state differs from what was added.
    onMutation();
    this.keyword = keyword;
    return this;
  }

  public String keyword() {
    return keyword;
  }

  @Override
  public HistoryItemViewModel_ onDelete(Function0<Unit> onDelete) {
    onMutation();
    this.onDelete = onDelete;
    return this;
  }

  public Function0<Unit> onDelete() {
    return onDelete;
  }

  @Override
  public HistoryItemViewModel_ onKeywordSelected(Function0<Unit> onKeywordSelected) {
    onMutation();
    this.onKeywordSelected = onKeywordSelected;
    return this;
  }

  public Function0<Unit> onKeywordSelected() {
    return onKeywordSelected;
  }

  @Override
  protected HistoryItemView buildView(ViewGroup parent) {
    // The view is created in code rather than inflated. MarginLayoutParams with MATCH_PARENT width
    // and WRAP_CONTENT height make the row span the list and size itself to its content.
    HistoryItemView v = new HistoryItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HistoryItemView object,
      final int position) {
    // Fails with this message if the model's state no longer matches its state when it was added,
    // for example after a setter call that followed addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HistoryItemView object) {
    super.bind(object);
    // A full bind pushes all three values every time, including nulls, and sets the callbacks
    // before the keyword.
    object.setOnKeywordSelected(onKeywordSelected);
    object.setOnDelete(onDelete);
    object.setKeyword(keyword);
  }

  @Override
  public void bind(HistoryItemView object, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so this falls back to the full
    // bind.
    if (!(previousModel instanceof HistoryItemViewModel_)) {
      bind(object);
      return;
    }
    HistoryItemViewModel_ that = (HistoryItemViewModel_) previousModel;
    super.bind(object);
    // A callback is pushed only when one side is null and the other is not. This mirrors equals,
    // which compares callbacks by whether they are set.
    if ((onKeywordSelected == null) != (that.onKeywordSelected == null)) {
      object.setOnKeywordSelected(onKeywordSelected);
    }
    if ((onDelete == null) != (that.onDelete == null)) {
      object.setOnDelete(onDelete);
    }
    // The keyword comparison handles null. A previous "shoes" and a new "shoes" skips the call; a
    // previous null and a new "bag" sets it.
    if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) {
      object.setKeyword(keyword);
    }
  }

  @Override
  public void handlePostBind(HistoryItemView object, int position) {
    // The bound listener runs after bind has set the view's values, so it sees the new state.
    OnModelBoundListener<HistoryItemViewModel_, HistoryItemView> boundListener = onModelBoundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Validated again after the listener, which receives this model and could have changed it
    // during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // object.bind() is called last, after every setter and the listener have run.
    object.bind();
  }

  @Override
  public HistoryItemViewModel_ onBind(
      OnModelBoundListener<HistoryItemViewModel_, HistoryItemView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HistoryItemView object) {
    // The unbound listener runs first. The two callbacks are then cleared so the recycled view no
    // longer holds this model's lambdas, while the keyword is left on the view.
    super.unbind(object);
    OnModelUnboundListener<HistoryItemViewModel_, HistoryItemView> unboundListener = onModelUnboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnDelete(null);
    object.setOnKeywordSelected(null);
  }

  @Override
  public HistoryItemViewModel_ onUnbind(
      OnModelUnboundListener<HistoryItemViewModel_, HistoryItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HistoryItemView object) {
    // The listener is notified before the base class handles the new visibility state.
    OnModelVisibilityStateChangedListener<HistoryItemViewModel_, HistoryItemView> visibilityChangedListener = onModelVisibilityStateChangedListener;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HistoryItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryItemViewModel_, HistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HistoryItemView object) {
    // As with the state listener, the user listener sees the visibility values before the base
    // class does.
    OnModelVisibilityChangedListener<HistoryItemViewModel_, HistoryItemView> visibilityChangedListener = onModelVisibilityChangedListener;
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HistoryItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryItemViewModel_, HistoryItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HistoryItemViewModel_ id(long id) {
    // The id overloads delegate to EpoxyModel and only narrow the return type, so a chained call
    // keeps the HistoryItemViewModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public HistoryItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HistoryItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HistoryItemViewModel_ layout(int layoutRes) {
    // This model has no layout resource, so any attempt to set one throws at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HistoryItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback poSpanSizeOverrideCallback) {
    super.spanSizeOverride(poSpanSizeOverrideCallback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout throws for the same reason; getViewType below keeps the view type from
    // depending on a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HistoryItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // Overridden so the view type does not come from a layout resource, which this model cannot
    // provide.
    return 0;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid each history entry fills a whole row; a spanCount
    // of 3 gives a span of 3.
    return spanCount;
  }

  @Override
  public HistoryItemViewModel_ reset() {
    // Returns the model to its freshly constructed state by clearing listeners and values before
    // super.reset clears the base state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    keyword = null;
    onDelete = null;
    onKeywordSelected = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HistoryItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    HistoryItemViewModel_ that = (HistoryItemViewModel_) o;
    // Listeners count toward equality only by whether they are set, so replacing one listener with
    // another non-null listener does not make the model differ.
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
    if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) {
      return false;
    }
    if ((onDelete == null) != (that.onDelete == null)) {
      return false;
    }
    if ((onKeywordSelected == null) != (that.onKeywordSelected == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. Each listener and callback adds 1 or 0 for presence and the keyword adds its
    // string hash, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
    result = 31 * result + (onDelete != null ? 1 : 0);
    result = 31 * result + (onKeywordSelected != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the keyword is printed, followed by the base model's own description.
    return "HistoryItemViewModel_{" +
        "keyword_String=" + keyword +
        "}" + super.toString();
  }
}
