/*
 * Binds the eleven views of the activity_collection layout, including the rvPosts list, to final
 * fields for typed access. Either inflate builds the layout, optionally adds it to parent and
 * hands the root to bind, or bind is called on an existing root. bind checks each required ID in
 * turn and constructs an instance only when all are found, so an instance never holds a null
 * field. Any missing view ends in an exception naming its ID.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnelia.R;

public final class ActivityCollectionBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clHeader;
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final ImageView ivDownloadingIndicator;
    public final ImageView ivHeader;
    public final ImageView ivSearch;
    public final ProgressBar pbLoading;
    public final EpoxyRecyclerView rvPosts;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvToolbarTitle;

    /**
     * Private so that only bind, after checking every view, can create an instance. It stores
     * references and does nothing else.
     */
    private ActivityCollectionBinding(ConstraintLayout rootView2, AppBarLayout appBarLayout2, ConstraintLayout clHeader2, ImageView ivBack2, ImageView ivDownload2, ImageView ivDownloadingIndicator2, ImageView ivHeader2, ImageView ivSearch2, ProgressBar pbLoading2, EpoxyRecyclerView rvPosts2, Toolbar toolbar2, TextView tvToolbarTitle2) {
        this.rootView = rootView2;
        this.appBarLayout = appBarLayout2;
        this.clHeader = clHeader2;
        this.ivBack = ivBack2;
        this.ivDownload = ivDownload2;
        this.ivDownloadingIndicator = ivDownloadingIndicator2;
        this.ivHeader = ivHeader2;
        this.ivSearch = ivSearch2;
        this.pbLoading = pbLoading2;
        this.rvPosts = rvPosts2;
        this.toolbar = toolbar2;
        this.tvToolbarTitle = tvToolbarTitle2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent and no attachment, so the caller attaches getRoot() later.
     */
    public static ActivityCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies layout params for the root during inflation while
        // attachToRoot stays false. Attachment is done explicitly below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView2 must be a ConstraintLayout, and each ID must name a view of the cast type in its
     * subtree; otherwise a NullPointerException or ClassCastException results.
     */
    public static ActivityCollectionBinding bind(View rootView2) {
        View view = rootView2;
        // The running id tracks the lookup under check, so the final throw reports the first
        // missing view. For example, with pbLoading absent, seven checks pass, id is left as
        // R.id.pbLoading, and the message names it.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout2 = (AppBarLayout) view.findViewById(id);
        if (appBarLayout2 != null) {
            id = R.id.clHeader;
            ConstraintLayout clHeader2 = (ConstraintLayout) view.findViewById(id);
            if (clHeader2 != null) {
                id = R.id.ivBack;
                ImageView ivBack2 = (ImageView) view.findViewById(id);
                if (ivBack2 != null) {
                    id = R.id.ivDownload;
                    ImageView ivDownload2 = (ImageView) view.findViewById(id);
                    if (ivDownload2 != null) {
                        id = R.id.ivDownloadingIndicator;
                        ImageView ivDownloadingIndicator2 = (ImageView) view.findViewById(id);
                        if (ivDownloadingIndicator2 != null) {
                            id = R.id.ivHeader;
                            ImageView ivHeader2 = (ImageView) view.findViewById(id);
                            if (ivHeader2 != null) {
                                id = R.id.ivSearch;
                                ImageView ivSearch2 = (ImageView) view.findViewById(id);
                                if (ivSearch2 != null) {
                                    id = R.id.pbLoading;
                                    ProgressBar pbLoading2 = (ProgressBar) view.findViewById(id);
                                    if (pbLoading2 != null) {
                                        id = R.id.rvPosts;
                                        EpoxyRecyclerView rvPosts2 = (EpoxyRecyclerView) view.findViewById(id);
                                        if (rvPosts2 != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar2 = (Toolbar) view.findViewById(id);
                                            if (toolbar2 != null) {
                                                id = R.id.tvToolbarTitle;
                                                TextView tvToolbarTitle2 = (TextView) view.findViewById(id);
                                                if (tvToolbarTitle2 != null) {
                                                    // Only reached when all eleven lookups succeeded.
                                                    // The root cast happens here, after the children.
                                                    return new ActivityCollectionBinding((ConstraintLayout) rootView2, appBarLayout2, clHeader2, ivBack2, ivDownload2, ivDownloadingIndicator2, ivHeader2, ivSearch2, pbLoading2, rvPosts2, toolbar2, tvToolbarTitle2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls out of the nested ifs to here, with id still holding the missing
        // view's ID for getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
