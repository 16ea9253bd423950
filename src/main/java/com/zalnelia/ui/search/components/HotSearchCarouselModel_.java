/*
 * Describes an Epoxy model that builds a HotSearchCarousel, keeps the values set through chained
 * builder calls, and copies them into the view on bind. Every setter calls onMutation before it
 * assigns, so Epoxy can refuse changes made after the model was added to a controller.
 * handlePreBind and handlePostBind check that the state did not change around each bind. Padding
 * and prefetch values form groups in which the latest setter clears its siblings, so bind applies
 * exactly one value from each group. equals and hashCode cover every stored value, and Epoxy's
 * diffing uses them to decide whether a row must be rebound.
 */
package com.zalnelia.ui.search.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Collections;
import java.util.List;

/** Hand-written stand-in for the Epoxy-generated model of HotSearchCarousel. */
public class HotSearchCarouselModel_ extends EpoxyModel<HotSearchCarousel> implements GeneratedModel<HotSearchCarousel>, HotSearchCarouselModelBuilder {
  /**
   * A null listener means no callback. Listeners take part in equality only by being set or not,
   * never by identity.
   */
  private OnModelBoundListener<HotSearchCarouselModel_, HotSearchCarousel> onBoundListener;
  private OnModelUnboundListener<HotSearchCarouselModel_, HotSearchCarousel> onUnboundListener;
  private OnModelVisibilityStateChangedListener<HotSearchCarouselModel_, HotSearchCarousel> onVisStateListener;
  private OnModelVisibilityChangedListener<HotSearchCarouselModel_, HotSearchCarousel> onVisListener;
  /**
   * Starts as an empty list, so bind hands the carousel null only if models(null) was called.
   */
  private List<? extends EpoxyModel<?>> models = Collections.<EpoxyModel<?>>emptyList();
  private boolean hasFixedSize;
  private float numViewsToShowOnScreen;
  /**
   * -1 marks "not set". bind treats any negative value as unset and falls back to
   * numViewsToShowOnScreen.
   */
  private int initialPrefetchItemCount = -1;
  private Carousel.Padding padding;
  /**
   * With no padding setter called, bind reaches the last branch and passes this NO_VALUE_SET
   * marker to setPaddingDp.
   */
  private int paddingDp = Carousel.NO_VALUE_SET;
  /**
   * 0 means no resource. bind tests this field first, so a non-zero value wins over the other two
   * padding fields.
   */
  private int paddingRes;

  public HotSearchCarouselModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the pre- and post-bind checks can detect a
    // later change.
    addWithDebugValidation(controller);
  }

  @Override
  protected HotSearchCarousel buildView(ViewGroup parent) {
    HotSearchCarousel v = new HotSearchCarousel(parent.getContext());
    // The carousel spans the full width of its parent, and its height follows its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HotSearchCarousel object, int position) {
    // Throws if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HotSearchCarousel object) {
    super.bind(object);
    // Padding group: only the last of paddingRes, padding or paddingDp set is applied.
    if (paddingRes != 0) {
      object.setPaddingRes(paddingRes);
    } else if (padding != null) {
      object.setPadding(padding);
    } else {
      object.setPaddingDp(paddingDp);
    }
    object.setHasFixedSize(hasFixedSize);
    // Prefetch group: initialPrefetchItemCount wins if it was the last one set.
    if (initialPrefetchItemCount >= 0) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setModels(models);
  }

  @Override
  public void handlePostBind(HotSearchCarousel object, int position) {
    // The listener runs before the post-bind check, so a listener that changes this model makes
    // that check fail.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HotSearchCarousel object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
    // The unbound listener runs first and still sees the carousel filled. Only afterwards does
    // clear empty it.
    object.clear();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HotSearchCarousel object) {
    if (onVisStateListener != null) {
      // The listener is told first, and only then does the base class handle the new state.
      onVisStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HotSearchCarousel object) {
    if (onVisListener != null) {
      onVisListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HotSearchCarouselModel_ onBind(OnModelBoundListener<HotSearchCarouselModel_, HotSearchCarousel> listener) {
    // This is the same pattern as every setter below: onMutation first, so a change after addTo is
    // caught.
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ onUnbind(OnModelUnboundListener<HotSearchCarouselModel_, HotSearchCarousel> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HotSearchCarouselModel_, HotSearchCarousel> listener) {
    onMutation();
    this.onVisStateListener = listener;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HotSearchCarouselModel_, HotSearchCarousel> listener) {
    onMutation();
    this.onVisListener = listener;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    onMutation();
    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    // Clearing the prefetch count lets the later call win. For example,
    // initialPrefetchItemCount(4) then numViewsToShowOnScreen(2.5f) binds 2.5 views on screen.
    this.initialPrefetchItemCount = -1;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    onMutation();
    this.initialPrefetchItemCount = initialPrefetchItemCount;
    // This is the reverse case: numViewsToShowOnScreen(2.5f) then initialPrefetchItemCount(4)
    // binds a prefetch count of 4 and leaves the view count at 0.
    this.numViewsToShowOnScreen = 0f;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ padding(Carousel.Padding padding) {
    onMutation();
    this.padding = padding;
    // Clears the other two padding fields. For example, paddingRes(r) then padding(p) leaves
    // paddingRes at 0, so bind uses p.
    this.paddingDp = Carousel.NO_VALUE_SET;
    this.paddingRes = 0;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ paddingDp(int paddingDp) {
    onMutation();
    this.paddingDp = paddingDp;
    // The other two padding fields are cleared, so bind falls through to setPaddingDp with this
    // value.
    this.padding = null;
    this.paddingRes = 0;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ paddingRes(int paddingRes) {
    onMutation();
    this.paddingRes = paddingRes;
    // The other padding fields are cleared, although bind would pick a non-zero paddingRes anyway,
    // since it checks that field first.
    this.padding = null;
    this.paddingDp = Carousel.NO_VALUE_SET;
    return this;
  }

  @Override
  public HotSearchCarouselModel_ id(long id) {
    // Each id overload narrows the return type to this class, so chained calls keep the carousel
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public HotSearchCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotSearchCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotSearchCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotSearchCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HotSearchCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotSearchCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource is used, because buildView creates the view in code.
    return 0;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // super.equals compares the base model's own fields, such as the id.
    if (!(o instanceof HotSearchCarouselModel_) || !super.equals(o)) return false;
    HotSearchCarouselModel_ that = (HotSearchCarouselModel_) o;
    // Comparing listeners only by presence means a fresh lambda passed on each rebuild does not
    // count as a change.
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
    if ((onVisStateListener == null) != (that.onVisStateListener == null)) return false;
    if ((onVisListener == null) != (that.onVisListener == null)) return false;
    if ((models != null ? !models.equals(that.models) : that.models != null)) return false;
    if (hasFixedSize != that.hasFixedSize) return false;
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // floatToIntBits in hashCode.
    if (Float.compare(numViewsToShowOnScreen, that.numViewsToShowOnScreen) != 0) return false;
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) return false;
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) return false;
    if (paddingDp != that.paddingDp) return false;
    if (paddingRes != that.paddingRes) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // As in equals, a listener adds only 1 or 0, so the hash stays stable when lambdas are
    // replaced.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisStateListener != null ? 1 : 0);
    result = 31 * result + (onVisListener != null ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    result = 31 * result + Float.floatToIntBits(numViewsToShowOnScreen);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + paddingDp;
    result = 31 * result + paddingRes;
    return result;
  }
}
