/*
 * Declares the chained setter contract for building one download-option list item. It covers ids,
 * lifecycle listeners, a span-size callback, three text fields, progress, a download state, an
 * ad-loading flag and three no-argument callbacks. Every method returns the builder itself, so
 * calls can be strung together. DownloadOptionViewModel_ implements it and keeps the values until
 * they are pushed onto a DownloadOptionView at bind time.
 */
package com.zalnelia.ui.post.components;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zalnelia.utils.DownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DownloadOptionViewModelBuilder {
    /**
     * The six id overloads set the item's identity from longs, char sequences or numbers; one of
     * them is enough per item.
     */
    DownloadOptionViewModelBuilder id(long id);

    DownloadOptionViewModelBuilder id(long id1, long id2);

    DownloadOptionViewModelBuilder id(CharSequence key);

    DownloadOptionViewModelBuilder id(CharSequence key, long id);

    DownloadOptionViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DownloadOptionViewModelBuilder id(Number... ids);

    DownloadOptionViewModelBuilder onBind(OnModelBoundListener<DownloadOptionViewModel_, DownloadOptionView> listener);

    DownloadOptionViewModelBuilder onUnbind(OnModelUnboundListener<DownloadOptionViewModel_, DownloadOptionView> listener);

    DownloadOptionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DownloadOptionViewModel_, DownloadOptionView> listener);

    DownloadOptionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DownloadOptionViewModel_, DownloadOptionView> listener);

    DownloadOptionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback key);

    DownloadOptionViewModelBuilder title(String title);

    DownloadOptionViewModelBuilder description(String description);

    DownloadOptionViewModelBuilder downloadInfo(String downloadInfo);

    /**
     * Boxed Integer, so null is accepted and reaches the view as is.
     */
    DownloadOptionViewModelBuilder downloadProgress(Integer downloadProgress);

    DownloadOptionViewModelBuilder downloadState(DownloadState downloadState);

    DownloadOptionViewModelBuilder loadingAd(boolean loadingAd);

    /**
     * The three Function0 callbacks take no argument and return Unit; the implementing model
     * compares them only by whether they are null.
     */
    DownloadOptionViewModelBuilder toggleDownload(Function0<Unit> toggleListener);

    DownloadOptionViewModelBuilder startDownload(Function0<Unit> listener);

    DownloadOptionViewModelBuilder openDownload(Function0<Unit> openDownload);
}
