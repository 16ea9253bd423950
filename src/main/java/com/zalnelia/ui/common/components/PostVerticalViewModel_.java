/*
 * Epoxy model that creates a PostVerticalView in code, copies the image URL, title and description
 * onto it when bound, and then asks the view to render them. Every setter records a mutation
 * before storing its value. Because equals and hashCode cover every field, Epoxy's diff can tell
 * when a row needs rebinding, and its debug checks can catch a model changed after it was added.
 * Binding runs handlePreBind, then bind, then handlePostBind, and the view's own bind() comes last
 * so it sees all three values.
 */
package com.zalnelia.ui.common.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Hand-written stand-in for the Epoxy-generated model of PostVerticalView. */
public class PostVerticalViewModel_ extends EpoxyModel<PostVerticalView> implements GeneratedModel<PostVerticalView>, PostVerticalViewModelBuilder {
  /**
   * Listeners count only by presence in equals and hashCode, so replacing one lambda with a
   * different one does not make the model unequal.
   */
  private OnModelBoundListener<PostVerticalViewModel_, PostVerticalView> onBoundListener;
  private OnModelVisibilityStateChangedListener<PostVerticalViewModel_, PostVerticalView> onVisStateListener;
  private String imageUrl;
  private String title;
  private String description;

  public PostVerticalViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already in the controller when the debug check
    // records its hashCode; the validate calls in the bind hooks compare against that recorded
    // value.
    addWithDebugValidation(controller);
  }

  @Override
  protected PostVerticalView buildView(ViewGroup parent) {
    PostVerticalView v = new PostVerticalView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PostVerticalView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostVerticalView object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setTitle(title);
    object.setDescription(description);
  }

  @Override
  public void handlePostBind(PostVerticalView object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last so the view renders with all three properties already set by bind.
    object.bind();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostVerticalView object) {
    if (onVisStateListener != null) {
      onVisStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostVerticalViewModel_ onBind(OnModelBoundListener<PostVerticalViewModel_, PostVerticalView> listener) {
    // onMutation comes before the assignment, so a change to a model that is already added is
    // flagged before any field is touched.
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public PostVerticalViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostVerticalViewModel_, PostVerticalView> listener) {
    onMutation();
    this.onVisStateListener = listener;
    return this;
  }

  @Override
  public PostVerticalViewModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public PostVerticalViewModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public PostVerticalViewModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public PostVerticalViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    // super.id folds every key into the model's single long id; keys should differ between rows of
    // one controller.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PostVerticalViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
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
    if (!(o instanceof PostVerticalViewModel_) || !super.equals(o)) return false;
    PostVerticalViewModel_ that = (PostVerticalViewModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onVisStateListener == null) != (that.onVisStateListener == null)) return false;
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) return false;
    if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
    if ((description != null ? !description.equals(that.description) : that.description != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as result = 31 * result + part; with a super hash of 7 and both
    // listeners null, the running value is 31 * 7 = 217 and then 31 * 217 = 6727 before the
    // strings are added.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onVisStateListener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }
}
