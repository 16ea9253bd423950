/*
 * Declares the chained setter contract for a post-header list item. It has the same six id
 * overloads, lifecycle listeners and span-size callback as the download-option builder, plus the
 * Post to show and a no-argument callback. Every method returns the builder so calls chain, and
 * the listeners are typed to PostHeaderViewModel_ and PostHeaderView.
 */
package com.zalnelia.ui.post.components;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalnelia.data.models.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PostHeaderViewModelBuilder {
    PostHeaderViewModelBuilder id(long id);

    PostHeaderViewModelBuilder id(long id1, long id2);

    PostHeaderViewModelBuilder id(CharSequence key);

    PostHeaderViewModelBuilder id(CharSequence key, long id);

    PostHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PostHeaderViewModelBuilder id(Number... ids);

    PostHeaderViewModelBuilder onBind(OnModelBoundListener<PostHeaderViewModel_, PostHeaderView> listener);

    PostHeaderViewModelBuilder onUnbind(OnModelUnboundListener<PostHeaderViewModel_, PostHeaderView> listener);

    PostHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PostHeaderViewModel_, PostHeaderView> listener);

    PostHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostHeaderViewModel_, PostHeaderView> listener);

    PostHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback key);

    /**
     * Takes the whole Post rather than separate text fields.
     */
    PostHeaderViewModelBuilder post(Post post);

    /**
     * The callback takes no argument and returns Unit.
     */
    PostHeaderViewModelBuilder openGPlayListener(Function0<Unit> openFun);
}
