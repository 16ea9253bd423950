/*
 * Declares the fluent setters for a list model that shows one search-history entry, and
 * HistoryItemViewModel_ implements each of them. Every method returns the builder, so a caller can
 * set the id, keyword, callbacks and listeners in one chained expression before the model is added
 * to a controller.
 */
package com.zalnelia.ui.search.components;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A {@link HistoryItemViewModelBuilder} interface that can be implemented to build HistoryItemViewModel.
 */
public interface HistoryItemViewModelBuilder {
    /**
     * All six id overloads set the same model id, which Epoxy uses to match this row across list
     * updates, so each row needs a distinct id.
     */
    HistoryItemViewModelBuilder id(long id);

    HistoryItemViewModelBuilder id(long id, long id2);

    HistoryItemViewModelBuilder id(CharSequence key);

    HistoryItemViewModelBuilder id(CharSequence key, long id);

    HistoryItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HistoryItemViewModelBuilder id(Number... ids);

    HistoryItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback poSpanSizeOverrideCallback);

    HistoryItemViewModelBuilder keyword(String keyword);

    /**
     * Both callbacks take no arguments and return Unit, so the caller must capture any context it
     * needs, such as which keyword to delete, when it builds the lambda.
     */
    HistoryItemViewModelBuilder onDelete(Function0<Unit> onDelete);

    HistoryItemViewModelBuilder onKeywordSelected(Function0<Unit> onKeywordSelected);

    HistoryItemViewModelBuilder onBind(
        OnModelBoundListener<HistoryItemViewModel_, HistoryItemView> listener);

    HistoryItemViewModelBuilder onUnbind(
        OnModelUnboundListener<HistoryItemViewModel_, HistoryItemView> listener);

    HistoryItemViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<HistoryItemViewModel_, HistoryItemView> listener);

    HistoryItemViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<HistoryItemViewModel_, HistoryItemView> listener);
}
