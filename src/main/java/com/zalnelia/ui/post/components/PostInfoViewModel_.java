/*
 * Epoxy model for PostInfoView that stores the HTML info string, passes it to the view in bind,
 * and then has the view render it in handlePostBind. The string is the only field in equals and
 * hashCode, so Epoxy rebinds the row only when it changes or the superclass state differs.
 */
package com.zalnelia.ui.post.components;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Hand-written stand-in for the Epoxy-generated model of PostInfoView. */
public class PostInfoViewModel_ extends EpoxyModel<PostInfoView> implements GeneratedModel<PostInfoView>, PostInfoViewModelBuilder {
  private String info;

  public PostInfoViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the debug check records the hashCode of a model that is already
    // in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  protected PostInfoView buildView(ViewGroup parent) {
    PostInfoView v = new PostInfoView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PostInfoView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostInfoView object) {
    super.bind(object);
    object.setInfo(info);
  }

  @Override
  public void handlePostBind(PostInfoView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's bind() must come after setInfo, since it reads info to fill the text and attach
    // the toggle.
    object.bind();
  }

  @Override
  public PostInfoViewModel_ info(String info) {
    onMutation();
    this.info = info;
    return this;
  }

  @Override
  public PostInfoViewModel_ id(CharSequence key, CharSequence... otherKeys) {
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
    if (!(o instanceof PostInfoViewModel_) || !super.equals(o)) return false;
    PostInfoViewModel_ that = (PostInfoViewModel_) o;
    // A null info equals only another null, so null and "" are different models even though the
    // view shows both as empty text.
    if ((info != null ? !info.equals(that.info) : that.info != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (info != null ? info.hashCode() : 0);
    return result;
  }
}
