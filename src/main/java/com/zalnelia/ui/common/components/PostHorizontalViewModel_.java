/*
 * Describes one list row for the Epoxy library: it holds the display values and three action
 * callbacks for a PostHorizontalView, builds that view in code and pushes the values into it on
 * bind. A controller fills the model through the chained setters, each of which calls onMutation
 * first, and then adds it with addTo. The library then calls buildView for new views,
 * handlePreBind, one of the two bind overloads and handlePostBind, which ends with the view's own
 * bind(). When a previous model of the same class is given, only the values that differ are sent
 * again. equals and hashCode drive the library's diffing and its check that a model was not
 * changed after being added, and listeners and callbacks count there only by whether they are
 * null.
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
import com.zalnelia.utils.DownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PostHorizontalViewModel_ extends EpoxyModel<PostHorizontalView> implements GeneratedModel<PostHorizontalView>, PostHorizontalViewModelBuilder {
  /**
   * Optional hooks set through onBind, onUnbind and the two onVisibility setters below; each is
   * invoked from its matching lifecycle method only when non-null, and only its presence, not its
   * identity, takes part in equals and hashCode.
   */
  private OnModelBoundListener<PostHorizontalViewModel_, PostHorizontalView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PostHorizontalViewModel_, PostHorizontalView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PostHorizontalViewModel_, PostHorizontalView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PostHorizontalViewModel_, PostHorizontalView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private String imageUrl;
  private String title;
  private String description;
  private boolean paddingHorizontal;
  private boolean smallPaddingHorizontal;
  /**
   * Boxed, so null reaches the view as a value of its own; equals and the partial bind compare
   * with equals, so null and FALSE count as different values.
   */
  private Boolean showDownload;
  private String downloadVersion;
  /**
   * Boxed like showDownload, so null and 0 are different values here: moving from null to 0 makes
   * the models unequal and re-sends the progress.
   */
  private Integer downloadProgress;
  private DownloadState downloadState;
  private boolean downloading;
  private boolean apk;
  /**
   * Actions handed to the view; equals, hashCode and bind(view, previous) look only at whether
   * each is null, so swapping one non-null lambda for another neither makes two models unequal nor
   * sends the new one to a view that is already bound.
   */
  private Function0<Unit> toggleDownload;
  private Function0<Unit> removeDownload;
  private Function0<Unit> install;

  @Override
  public void addTo(EpoxyController controller) {
    // After attaching, the base class can remember this model's hash when the controller's
    // validation is on, so the later validate calls can tell whether the model changed after it
    // was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected PostHorizontalView buildView(ViewGroup parent) {
    // The view is created from the parent's context; MarginLayoutParams allow margins, with full
    // parent width and a height that wraps the content.
    PostHorizontalView v = new PostHorizontalView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PostHorizontalView object,
      final int position) {
    // Throws if the model's current hash differs from the one recorded at addTo, which catches
    // setter calls made after the model was given to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostHorizontalView object) {
    // Full bind, used on a first bind or when no comparable previous model exists; every value is
    // sent, nulls included, so the view keeps nothing from a model it showed before.
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setPaddingHorizontal(paddingHorizontal);
    object.setSmallPaddingHorizontal(smallPaddingHorizontal);
    object.setDownloadProgress(downloadProgress);
    object.setTitle(title);
    object.setShowDownload(showDownload);
    object.setDescription(description);
    object.setRemoveDownload(removeDownload);
    object.setDownloading(downloading);
    object.setDownloadVersion(downloadVersion);
    object.setDownloadState(downloadState);
    object.setToggleDownload(toggleDownload);
    object.setInstall(install);
    object.setApk(apk);
  }

  @Override
  public void bind(PostHorizontalView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind is used
    // instead.
    if (!(previousModel instanceof PostHorizontalViewModel_)) {
      bind(object);
      return;
    }
    PostHorizontalViewModel_ that = (PostHorizontalViewModel_) previousModel;
    super.bind(object);
    // Each value is sent again only if it differs from the previous model: if only title changed
    // from "A" to "B", just setTitle runs and setImageUrl is not called again.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl);
    }
    if (paddingHorizontal != that.paddingHorizontal) {
      object.setPaddingHorizontal(paddingHorizontal);
    }
    if (smallPaddingHorizontal != that.smallPaddingHorizontal) {
      object.setSmallPaddingHorizontal(smallPaddingHorizontal);
    }
    if ((downloadProgress != null ? !downloadProgress.equals(that.downloadProgress) : that.downloadProgress != null)) {
      object.setDownloadProgress(downloadProgress);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    if ((showDownload != null ? !showDownload.equals(that.showDownload) : that.showDownload != null)) {
      object.setShowDownload(showDownload);
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      object.setDescription(description);
    }
    // Callbacks are compared by null-ness alone: going from a lambda to null, or back, re-sends
    // it, while one non-null lambda replacing another is not passed, so the view keeps the lambda
    // it already has.
    if ((removeDownload == null) != (that.removeDownload == null)) {
      object.setRemoveDownload(removeDownload);
    }
    if (downloading != that.downloading) {
      object.setDownloading(downloading);
    }
    if ((downloadVersion != null ? !downloadVersion.equals(that.downloadVersion) : that.downloadVersion != null)) {
      object.setDownloadVersion(downloadVersion);
    }
    if ((downloadState != null ? !downloadState.equals(that.downloadState) : that.downloadState != null)) {
      object.setDownloadState(downloadState);
    }
    if ((toggleDownload == null) != (that.toggleDownload == null)) {
      object.setToggleDownload(toggleDownload);
    }
    if ((install == null) != (that.install == null)) {
      object.setInstall(install);
    }
    if (apk != that.apk) {
      object.setApk(apk);
    }
  }

  @Override
  public void handlePostBind(PostHorizontalView object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model makes
    // that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's own bind runs last, after every setter of this pass has been applied, so it works
    // from the complete set of values at once.
    object.bind();
  }

  @Override
  public PostHorizontalViewModel_ onBind(
      OnModelBoundListener<PostHorizontalViewModel_, PostHorizontalView> listener) {
    // Like every chained setter here, onMutation runs before the field is written so the base
    // class can reject changes to a model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PostHorizontalView object) {
    super.unbind(object);
    // The unbound listener is told after the base class has unbound the view but before the
    // callbacks are cleared, so it still sees the view with its lambdas set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the three callbacks keeps a recycled view from holding or running this model's
    // lambdas until it is bound to another model; the display values are left as they are.
    object.setToggleDownload((kotlin.jvm.functions.Function0<kotlin.Unit>) null);
    object.setRemoveDownload((kotlin.jvm.functions.Function0<kotlin.Unit>) null);
    object.setInstall((kotlin.jvm.functions.Function0<kotlin.Unit>) null);
  }

  @Override
  public PostHorizontalViewModel_ onUnbind(
      OnModelUnboundListener<PostHorizontalViewModel_, PostHorizontalView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostHorizontalView object) {
    // The listener hears of the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostHorizontalViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostHorizontalViewModel_, PostHorizontalView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PostHorizontalView object) {
    // Same order as above: the listener gets the visible percentages and pixel sizes first, then
    // the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PostHorizontalViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostHorizontalViewModel_, PostHorizontalView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PostHorizontalViewModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public PostHorizontalViewModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public PostHorizontalViewModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return description;
  }

  @Override
  public PostHorizontalViewModel_ paddingHorizontal(boolean paddingHorizontal) {
    onMutation();
    this.paddingHorizontal = paddingHorizontal;
    return this;
  }

  public boolean paddingHorizontal() {
    return paddingHorizontal;
  }

  @Override
  public PostHorizontalViewModel_ smallPaddingHorizontal(boolean smallPaddingHorizontal) {
    onMutation();
    this.smallPaddingHorizontal = smallPaddingHorizontal;
    return this;
  }

  public boolean smallPaddingHorizontal() {
    return smallPaddingHorizontal;
  }

  @Override
  public PostHorizontalViewModel_ showDownload(Boolean showDownload) {
    onMutation();
    this.showDownload = showDownload;
    return this;
  }

  public Boolean showDownload() {
    return showDownload;
  }

  @Override
  public PostHorizontalViewModel_ downloadVersion(String downloadVersion) {
    onMutation();
    this.downloadVersion = downloadVersion;
    return this;
  }

  public String downloadVersion() {
    return downloadVersion;
  }

  @Override
  public PostHorizontalViewModel_ downloadProgress(Integer downloadProgress) {
    onMutation();
    this.downloadProgress = downloadProgress;
    return this;
  }

  public Integer downloadProgress() {
    return downloadProgress;
  }

  @Override
  public PostHorizontalViewModel_ downloadState(DownloadState downloadState) {
    onMutation();
    this.downloadState = downloadState;
    return this;
  }

  public DownloadState downloadState() {
    return downloadState;
  }

  @Override
  public PostHorizontalViewModel_ downloading(boolean downloading) {
    onMutation();
    this.downloading = downloading;
    return this;
  }

  public boolean downloading() {
    return downloading;
  }

  @Override
  public PostHorizontalViewModel_ apk(boolean apk) {
    onMutation();
    this.apk = apk;
    return this;
  }

  public boolean apk() {
    return apk;
  }

  @Override
  public PostHorizontalViewModel_ toggleDownload(Function0<Unit> toggleDownload) {
    onMutation();
    this.toggleDownload = toggleDownload;
    return this;
  }

  public Function0<Unit> toggleDownload() {
    return toggleDownload;
  }

  @Override
  public PostHorizontalViewModel_ removeDownload(Function0<Unit> removeDownload) {
    onMutation();
    this.removeDownload = removeDownload;
    return this;
  }

  public Function0<Unit> removeDownload() {
    return removeDownload;
  }

  @Override
  public PostHorizontalViewModel_ install(Function0<Unit> install) {
    onMutation();
    this.install = install;
    return this;
  }

  public Function0<Unit> install() {
    return install;
  }

  /**
   * The id overloads only forward to the base class and return this so they chain with the other
   * setters; the id feeds super.equals and super.hashCode.
   */
  @Override
  public PostHorizontalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ id(CharSequence key1, CharSequence... key2Others) {
    super.id(key1, key2Others);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource cannot be used and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PostHorizontalViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ show() {
    // show, show(boolean) and hide only forward to the base class and return this so they can be
    // chained.
    super.show();
    return this;
  }

  @Override
  public PostHorizontalViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PostHorizontalViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, for the same reason as layout(int).
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PostHorizontalViewModel_ reset() {
    // Returns every field to the value a new instance has: listeners, strings, boxed values and
    // callbacks to null, flags to false; super.reset then clears the base class's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    imageUrl = null;
    title = null;
    description = null;
    paddingHorizontal = false;
    smallPaddingHorizontal = false;
    showDownload = null;
    downloadVersion = null;
    downloadProgress = null;
    downloadState = null;
    downloading = false;
    apk = false;
    toggleDownload = null;
    removeDownload = null;
    install = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PostHorizontalViewModel_)) return false;
    // super.equals compares the base model's own fields, such as its id, before any field declared
    // here.
    if (!super.equals(o)) return false;
    PostHorizontalViewModel_ that = (PostHorizontalViewModel_) o;
    // Listeners are compared by presence only, matching hashCode, so two models that differ only
    // in which listener they hold are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      return false;
    }
    if (paddingHorizontal != that.paddingHorizontal) {
      return false;
    }
    if (smallPaddingHorizontal != that.smallPaddingHorizontal) {
      return false;
    }
    // Boxed values use equals, so two models with showDownload null and FALSE are not equal.
    if ((showDownload != null ? !showDownload.equals(that.showDownload) : that.showDownload != null)) {
      return false;
    }
    if ((downloadVersion != null ? !downloadVersion.equals(that.downloadVersion) : that.downloadVersion != null)) {
      return false;
    }
    if ((downloadProgress != null ? !downloadProgress.equals(that.downloadProgress) : that.downloadProgress != null)) {
      return false;
    }
    if ((downloadState != null ? !downloadState.equals(that.downloadState) : that.downloadState != null)) {
      return false;
    }
    if (downloading != that.downloading) {
      return false;
    }
    if (apk != that.apk) {
      return false;
    }
    // Callbacks count by null-ness alone, as in bind(view, previous).
    if ((toggleDownload == null) != (that.toggleDownload == null)) {
      return false;
    }
    if ((removeDownload == null) != (that.removeDownload == null)) {
      return false;
    }
    if ((install == null) != (that.install == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and null rules as equals, so equal models hash alike; each step is 31
    // times the result so far plus that field's part. For example, apk true instead of false adds
    // 1 × 31³ = 29791, because three more steps follow it.
    int result = super.hashCode();
    // Listeners add 1 when set and 0 when null, so which listener is attached never changes the
    // hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (paddingHorizontal ? 1 : 0);
    result = 31 * result + (smallPaddingHorizontal ? 1 : 0);
    result = 31 * result + (showDownload != null ? showDownload.hashCode() : 0);
    result = 31 * result + (downloadVersion != null ? downloadVersion.hashCode() : 0);
    result = 31 * result + (downloadProgress != null ? downloadProgress.hashCode() : 0);
    result = 31 * result + (downloadState != null ? downloadState.hashCode() : 0);
    result = 31 * result + (downloading ? 1 : 0);
    result = 31 * result + (apk ? 1 : 0);
    // Callbacks add only 1 or 0, so replacing one non-null lambda with another leaves the hash
    // unchanged and passes the change checks.
    result = 31 * result + (toggleDownload != null ? 1 : 0);
    result = 31 * result + (removeDownload != null ? 1 : 0);
    result = 31 * result + (install != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the display values only; listeners and callbacks are left out, and the base class's
    // text is appended last.
    return "PostHorizontalViewModel_{"
        + "imageUrl_String=" + imageUrl
        + ", title_String=" + title
        + ", description_String=" + description
        + ", paddingHorizontal_Boolean=" + paddingHorizontal
        + ", smallPaddingHorizontal_Boolean=" + smallPaddingHorizontal
        + ", showDownload_Boolean=" + showDownload
        + ", downloadVersion_String=" + downloadVersion
        + ", downloadProgress_Integer=" + downloadProgress
        + ", downloadState_DownloadState=" + downloadState
        + ", downloading_Boolean=" + downloading
        + ", apk_Boolean=" + apk
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width: with totalSpanCount 3 it returns 3 at any
    // position and item count.
    return totalSpanCount;
  }

  // Views are built in code, so there is no layout resource to derive the type from.
  @Override
  protected int getViewType() {
    return 0;
  }
}
