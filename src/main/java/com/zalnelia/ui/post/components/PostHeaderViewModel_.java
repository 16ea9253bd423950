/*
 * Epoxy model for PostHeaderView that carries a Post, a no-argument callback named
 * openGPlayListener, and four optional lifecycle listeners. Bind hands the post and the callback
 * to the view. handlePostBind notifies the bound listener and then calls the view's bind(), and
 * unbind notifies the unbound listener before detaching the callback. Every setter records a
 * mutation first. equals and hashCode cover all fields, with the listeners and callback counted by
 * presence only, so Epoxy's diff rebinds the header when the post changes.
 */
package com.zalnelia.ui.post.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalnelia.data.models.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hand-written stand-in for the Epoxy-generated model of PostHeaderView. */
public class PostHeaderViewModel_ extends EpoxyModel<PostHeaderView> implements GeneratedModel<PostHeaderView>, PostHeaderViewModelBuilder {
  private OnModelBoundListener<PostHeaderViewModel_, PostHeaderView> onBoundListener;
  private OnModelUnboundListener<PostHeaderViewModel_, PostHeaderView> onUnboundListener;
  private OnModelVisibilityStateChangedListener<PostHeaderViewModel_, PostHeaderView> onVisStateListener;
  private OnModelVisibilityChangedListener<PostHeaderViewModel_, PostHeaderView> onVisListener;
  /**
   * Compared through Post.equals and Post.hashCode, so what counts as a changed post is decided by
   * that class.
   */
  private Post post;
  private Function0<Unit> openGPlayListener;

  public PostHeaderViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters: the model must be in the controller before its hashCode is recorded for the
    // pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  protected PostHeaderView buildView(ViewGroup parent) {
    PostHeaderView v = new PostHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PostHeaderView object, int position) {
    // Fails if a setter ran after addTo, because the hashCode recorded at add time no longer
    // matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostHeaderView object) {
    super.bind(object);
    object.setPost(post);
    object.setOpenGPlayListener(openGPlayListener);
  }

  @Override
  public void handlePostBind(PostHeaderView object, int position) {
    if (onBoundListener != null) {
      // The listener runs before the post-bind check, so a listener that changes this model is
      // reported at that point.
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called after the check, so the view renders with the post and the callback both already set
    // by bind.
    object.bind();
  }

  @Override
  public void unbind(PostHeaderView object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      // The listener sees the view while it still holds the callback, which is cleared only
      // afterwards.
      onUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback keeps a recycled header from running the previous row's action.
    object.setOpenGPlayListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostHeaderView object) {
    if (onVisStateListener != null) {
      // Epoxy delivers visibility events only when a visibility tracker is attached to the
      // RecyclerView.
      onVisStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PostHeaderView object) {
    if (onVisListener != null) {
      // The listener receives the view second, ahead of the percentages and pixel sizes, unlike
      // the order of this method's own parameters.
      onVisListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PostHeaderViewModel_ onBind(OnModelBoundListener<PostHeaderViewModel_, PostHeaderView> listener) {
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public PostHeaderViewModel_ onUnbind(OnModelUnboundListener<PostHeaderViewModel_, PostHeaderView> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public PostHeaderViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostHeaderViewModel_, PostHeaderView> listener) {
    onMutation();
    this.onVisStateListener = listener;
    return this;
  }

  @Override
  public PostHeaderViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PostHeaderViewModel_, PostHeaderView> listener) {
    onMutation();
    this.onVisListener = listener;
    return this;
  }

  @Override
  public PostHeaderViewModel_ post(Post post) {
    onMutation();
    this.post = post;
    return this;
  }

  @Override
  public PostHeaderViewModel_ openGPlayListener(Function0<Unit> openGPlayListener) {
    onMutation();
    this.openGPlayListener = openGPlayListener;
    return this;
  }

  @Override
  public PostHeaderViewModel_ id(long id) {
    // Every id overload delegates to super and returns this typed as this class, so chaining keeps
    // access to post and the listeners.
    super.id(id);
    return this;
  }

  @Override
  public PostHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PostHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PostHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PostHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostHeaderViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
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
    if (!(o instanceof PostHeaderViewModel_) || !super.equals(o)) return false;
    PostHeaderViewModel_ that = (PostHeaderViewModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
    if ((onVisStateListener == null) != (that.onVisStateListener == null)) return false;
    if ((onVisListener == null) != (that.onVisListener == null)) return false;
    if ((post != null ? !post.equals(that.post) : that.post != null)) return false;
    // The callback counts only by whether it is set, so passing a new lambda on each build does
    // not by itself trigger a rebind.
    if ((openGPlayListener == null) != (that.openGPlayListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisStateListener != null ? 1 : 0);
    result = 31 * result + (onVisListener != null ? 1 : 0);
    // A null post adds 0, the same as a post whose hashCode is 0.
    result = 31 * result + (post != null ? post.hashCode() : 0);
    result = 31 * result + (openGPlayListener != null ? 1 : 0);
    return result;
  }
}
