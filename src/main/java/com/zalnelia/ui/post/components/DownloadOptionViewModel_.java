/*
 * Holds the values for one download-option row and pushes them onto a DownloadOptionView that it
 * builds in code at full width. Each setter calls onMutation and returns this, so values are
 * chained in before the model is added to a controller. addTo registers the model, and
 * handlePreBind and handlePostBind then check that its state has not changed since. bind copies
 * every value to the view, while the two-argument bind compares against the previous model and
 * sets only what differs. equals and hashCode cover text, progress, state and the flag by value,
 * but listeners and callbacks only by whether they are set.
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
import com.zalnelia.utils.DownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Extends the library's model base and implements the builder interface, so every chained call
 * returns this concrete type.
 */
public class DownloadOptionViewModel_ extends EpoxyModel<DownloadOptionView>
        implements GeneratedModel<DownloadOptionView>,
        DownloadOptionViewModelBuilder {

    /**
     * Optional lifecycle hooks, each invoked only when non-null; equality and hash see only
     * whether each is set.
     */
    private OnModelBoundListener<DownloadOptionViewModel_, DownloadOptionView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DownloadOptionViewModel_, DownloadOptionView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DownloadOptionViewModel_, DownloadOptionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DownloadOptionViewModel_, DownloadOptionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * View values. All start as null or false, which are the same values reset restores.
     */
    private String title_String = null;
    private String description_String = null;
    private String downloadInfo_String = null;
    private Integer downloadProgress_Integer = null;
    private DownloadState downloadState_DownloadState = null;
    private boolean loadingAd_Boolean = false;
    /**
     * The callbacks reach the view unchanged, but equality sees only whether each is null.
     * Replacing one non-null lambda with another therefore does not make two models differ.
     */
    private Function0<Unit> toggleDownload_Function0 = null;
    private Function0<Unit> startDownload_Function0 = null;
    private Function0<Unit> openDownload_Function0 = null;

    public DownloadOptionViewModel_() {
    }

    public void addTo(EpoxyController controller) {
        // The base addTo registers the model first; addWithDebugValidation then gives
        // handlePreBind and handlePostBind a baseline to compare the model's later state against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    protected DownloadOptionView buildView(ViewGroup parent) {
        // The view is created in code from the parent's context rather than inflated, which is why
        // layout and getDefaultLayout both throw.
        DownloadOptionView view = new DownloadOptionView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row takes the parent's full width and
        // is as tall as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill a whole grid line at any position. For
        // example, with 3 spans the row takes all 3.
        return totalSpanCount;
    }

    public void handlePreBind(EpoxyViewHolder holder, DownloadOptionView view, int position) {
        // Fails if a field was edited after addTo, since the list already worked from the old
        // state.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bind(DownloadOptionView view) {
        super.bind(view);

        // Pushes all nine values, null or not, so every setter on the view is called on each full
        // bind.
        view.setOpenDownload(this.openDownload_Function0);
        view.setLoadingAd(this.loadingAd_Boolean);
        view.setDownloadState(this.downloadState_DownloadState);
        view.setToggleDownload(this.toggleDownload_Function0);
        view.setDownloadProgress(this.downloadProgress_Integer);
        view.setTitle(this.title_String);
        view.setDownloadInfo(this.downloadInfo_String);
        view.setDescription(this.description_String);
        view.setStartDownload(this.startDownload_Function0);
    }


    public void bind(DownloadOptionView view, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so this falls back
        // to the full bind.
        if (!(previousModel instanceof DownloadOptionViewModel_)) {
            this.bind(view);
        } else {
            DownloadOptionViewModel_ that = (DownloadOptionViewModel_)previousModel;
            super.bind(view);

            // Callbacks are compared by nullness only, as in equals. A new non-null lambda
            // replacing an old non-null one is not pushed here, so the view keeps the one it was
            // given earlier.
            if ((this.openDownload_Function0 == null) != (that.openDownload_Function0 == null)) {
                view.setOpenDownload(this.openDownload_Function0);
            }

            boolean thisLoadingAd = this.loadingAd_Boolean;
            if (thisLoadingAd != that.loadingAd_Boolean) {
                view.setLoadingAd(thisLoadingAd);
            }

            DownloadState thisDownloadState =
                    this.downloadState_DownloadState;
            // Null-safe test: the setter runs when one side is null and the other not, or when
            // both are set and unequal. Two nulls count as unchanged.
            if (thisDownloadState != null ?
                    !thisDownloadState.equals(that.downloadState_DownloadState) :
                    that.downloadState_DownloadState != null) {
                view.setDownloadState(this.downloadState_DownloadState);
            }

            if ((this.toggleDownload_Function0 == null) != (that.toggleDownload_Function0 == null)) {
                view.setToggleDownload(this.toggleDownload_Function0);
            }

            Integer thisDownloadProgress = this.downloadProgress_Integer;
            // For example, a previous progress of 40 and a new progress of 40 skip the setter. A
            // new null against a previous 40 calls setDownloadProgress(null).
            if (thisDownloadProgress != null ?
                    !thisDownloadProgress.equals(that.downloadProgress_Integer) :
                    that.downloadProgress_Integer != null) {
                view.setDownloadProgress(this.downloadProgress_Integer);
            }

            String thisTitle = this.title_String;
            // The same null-safe test applies to each text field: "Ready" against "Ready" skips
            // the setter, while "Ready" against null sets it.
            if (thisTitle != null ?
                    !thisTitle.equals(that.title_String) :
                    that.title_String != null) {
                view.setTitle(this.title_String);
            }

            String thisDownloadInfo = this.downloadInfo_String;
            if (thisDownloadInfo != null ?
                    !thisDownloadInfo.equals(that.downloadInfo_String) :
                    that.downloadInfo_String != null) {
                view.setDownloadInfo(this.downloadInfo_String);
            }

            String thisDescription = this.description_String;
            if (thisDescription != null ?
                    !thisDescription.equals(that.description_String) :
                    that.description_String != null) {
                view.setDescription(this.description_String);
            }

            // Nullness only, as with the other two callbacks.
            if ((this.startDownload_Function0 == null) != (that.startDownload_Function0 == null)) {
                view.setStartDownload(this.startDownload_Function0);
            }

        }
    }

    /**
     * The order matters: the bound listener runs first, and the hash check then catches any
     * listener or bind that edited the model. view.bind() runs only after every setter has been
     * applied.
     */
    public void handlePostBind(DownloadOptionView view, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        view.bind();
    }

    public DownloadOptionViewModel_ onBind(OnModelBoundListener<DownloadOptionViewModel_, DownloadOptionView> listener) {
        // onMutation runs before the field changes, so an edit to a model already in a controller
        // can be caught. Every setter below follows the same pattern and returns this.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void unbind(DownloadOptionView view) {
        // The base unbind and the unbound listener run first. The three callbacks are then cleared
        // on the view, while text, progress, state and the flag are left as they were.
        super.unbind(view);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }

        view.setToggleDownload(null);
        view.setStartDownload(null);
        view.setOpenDownload(null);
    }

    public DownloadOptionViewModel_ onUnbind(OnModelUnboundListener<DownloadOptionViewModel_, DownloadOptionView> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, DownloadOptionView view) {
        // The model's own listener hears the change before the base class handles it; the same
        // order holds for onVisibilityChanged below.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    public DownloadOptionViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DownloadOptionViewModel_, DownloadOptionView> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DownloadOptionView view) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public DownloadOptionViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DownloadOptionViewModel_, DownloadOptionView> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Stores the value without checking it; the matching no-argument method returns it as stored.
     */
    public DownloadOptionViewModel_ title(String title) {
        this.onMutation();
        this.title_String = title;
        return this;
    }

    public String title() {
        return this.title_String;
    }

    public DownloadOptionViewModel_ description(String description) {
        this.onMutation();
        this.description_String = description;
        return this;
    }

    public String description() {
        return this.description_String;
    }

    public DownloadOptionViewModel_ downloadInfo(String downloadInfo) {
        this.onMutation();
        this.downloadInfo_String = downloadInfo;
        return this;
    }

    public String downloadInfo() {
        return this.downloadInfo_String;
    }

    /**
     * Null is stored as is and no range is checked here, so any Integer reaches the view.
     */
    public DownloadOptionViewModel_ downloadProgress(Integer downloadProgress) {
        this.onMutation();
        this.downloadProgress_Integer = downloadProgress;
        return this;
    }

    public Integer downloadProgress() {
        return this.downloadProgress_Integer;
    }

    public DownloadOptionViewModel_ downloadState(DownloadState downloadState) {
        this.onMutation();
        this.downloadState_DownloadState = downloadState;
        return this;
    }

    public DownloadState downloadState() {
        return this.downloadState_DownloadState;
    }

    /**
     * A primitive flag, so unlike the other fields it cannot be null; it starts false.
     */
    public DownloadOptionViewModel_ loadingAd(boolean loadingAd) {
        this.onMutation();
        this.loadingAd_Boolean = loadingAd;
        return this;
    }

    public boolean loadingAd() {
        return this.loadingAd_Boolean;
    }

    public DownloadOptionViewModel_ toggleDownload(Function0<Unit> toggleListener) {
        this.onMutation();
        this.toggleDownload_Function0 = toggleListener;
        return this;
    }

    public Function0<Unit> toggleDownload() {
        return this.toggleDownload_Function0;
    }

    public DownloadOptionViewModel_ startDownload(Function0<Unit> startDownload) {
        this.onMutation();
        this.startDownload_Function0 = startDownload;
        return this;
    }

    public Function0<Unit> startDownload() {
        return this.startDownload_Function0;
    }

    public DownloadOptionViewModel_ openDownload(Function0<Unit> openDownload) {
        this.onMutation();
        this.openDownload_Function0 = openDownload;
        return this;
    }

    public Function0<Unit> openDownload() {
        return this.openDownload_Function0;
    }

    /**
     * Each id overload only forwards to the base class and narrows the return type, so chaining
     * stays on this class.
     */
    public DownloadOptionViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public DownloadOptionViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public DownloadOptionViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public DownloadOptionViewModel_ id(CharSequence key1) {
        super.id(key1);
        return this;
    }

    public DownloadOptionViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    public DownloadOptionViewModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    public DownloadOptionViewModel_ layout(int layoutRes) {
        // Always throws, because the view comes from buildView, not a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public DownloadOptionViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide forward to the base class and return this for chaining.
     */
    public DownloadOptionViewModel_ show() {
        super.show();
        return this;
    }

    public DownloadOptionViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public DownloadOptionViewModel_ hide() {
        super.hide();
        return this;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears every field, listeners included, back to its starting value before the base reset.
     * The model ends up as it was just after the constructor.
     */
    public DownloadOptionViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.title_String = null;
        this.description_String = null;
        this.downloadInfo_String = null;
        this.downloadProgress_Integer = null;
        this.downloadState_DownloadState = null;
        this.loadingAd_Boolean = false;
        this.toggleDownload_Function0 = null;
        this.startDownload_Function0 = null;
        this.openDownload_Function0 = null;
        super.reset();
        return this;
    }

    /**
     * Checks in order: identity, type, the base class's own equality, then the four listeners by
     * nullness. It then checks text, progress and state by value, the flag, and last the three
     * callbacks by nullness.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DownloadOptionViewModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DownloadOptionViewModel_ that = (DownloadOptionViewModel_)o;
            // A model with a bound listener never equals one without, even if every shown value
            // matches.
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // Each nullable field matches when both are null or both are equal. "Pause"
                // against "Pause" passes, while "Pause" against null returns false.
                String thisText = this.title_String;
                if (thisText != null) {
                    if (!thisText.equals(that.title_String)) {
                        return false;
                    }
                } else if (that.title_String != null) {
                    return false;
                }

                thisText = this.description_String;
                if (thisText != null) {
                    if (!thisText.equals(that.description_String)) {
                        return false;
                    }
                } else if (that.description_String != null) {
                    return false;
                }

                thisText = this.downloadInfo_String;
                if (thisText != null) {
                    if (!thisText.equals(that.downloadInfo_String)) {
                        return false;
                    }
                } else if (that.downloadInfo_String != null) {
                    return false;
                }

                Integer thisDownloadProgress = this.downloadProgress_Integer;
                if (thisDownloadProgress != null) {
                    if (!thisDownloadProgress.equals(that.downloadProgress_Integer)) {
                        return false;
                    }
                } else if (that.downloadProgress_Integer != null) {
                    return false;
                }

                DownloadState thisDownloadState = this.downloadState_DownloadState;
                if (thisDownloadState != null) {
                    if (!thisDownloadState.equals(that.downloadState_DownloadState)) {
                        return false;
                    }
                } else if (that.downloadState_DownloadState != null) {
                    return false;
                }

                if (this.loadingAd_Boolean != that.loadingAd_Boolean) {
                    return false;
                } else if ((this.toggleDownload_Function0 == null) != (that.toggleDownload_Function0 == null)) {
                    return false;
                } else if ((this.startDownload_Function0 == null) != (that.startDownload_Function0 == null)) {
                    return false;
                } else {
                    // Reaching this line means every earlier field matched, so the result rests on
                    // the last callback's nullness alone.
                    return (this.openDownload_Function0 == null) == (that.openDownload_Function0 == null);
                }
            }
        }
    }

    /**
     * Mirrors equals field by field so equal models share a hash. Each step multiplies the running
     * total by 31 and adds the next field's share. For example, a base hash h with only the bound
     * listener set becomes 31*h + 1 after the first step.
     */
    public int hashCode() {
        int result = super.hashCode();
        // Listeners and callbacks add 1 when set and 0 when not, so two different lambdas hash
        // alike.
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Value fields add their own hash, or 0 when null.
        result = 31 * result + (this.title_String != null ? this.title_String.hashCode() : 0);
        result = 31 * result + (this.description_String != null ? this.description_String.hashCode() : 0);
        result = 31 * result + (this.downloadInfo_String != null ? this.downloadInfo_String.hashCode() : 0);
        result = 31 * result + (this.downloadProgress_Integer != null ? this.downloadProgress_Integer.hashCode() : 0);
        result = 31 * result + (this.downloadState_DownloadState != null ? this.downloadState_DownloadState.hashCode() : 0);
        // The flag adds 1 for true and 0 for false.
        result = 31 * result + (this.loadingAd_Boolean ? 1 : 0);
        result = 31 * result + (this.toggleDownload_Function0 != null ? 1 : 0);
        result = 31 * result + (this.startDownload_Function0 != null ? 1 : 0);
        result = 31 * result + (this.openDownload_Function0 != null ? 1 : 0);
        return result;
    }

    public String toString() {
        // Lists only the value fields, leaving out listeners and callbacks, then appends the base
        // class's text.
        return "DownloadOptionViewModel_{title_String=" + this.title_String + ", description_String=" + this.description_String + ", downloadInfo_String=" + this.downloadInfo_String + ", downloadProgress_Integer=" + this.downloadProgress_Integer + ", downloadState_DownloadState=" + this.downloadState_DownloadState + ", loadingAd_Boolean=" + this.loadingAd_Boolean + "}" + super.toString();
    }


    /**
     * Returns a fixed 0, so the view type never depends on getDefaultLayout, which throws.
     */
    protected int getViewType() {
        return 0;
    }
}
