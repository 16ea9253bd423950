/*
 * Gives typed access to the fourteen views of the activity_category layout through final fields.
 * Callers either call inflate, which inflates the layout, optionally attaches it and passes the
 * root to bind, or call bind on a root they already have. bind looks up each required view by ID
 * and builds an instance only when every lookup succeeds; otherwise it throws. So any instance
 * that exists has every field non-null. The object keeps only references, and the views still
 * belong to their hierarchy.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnelia.R;

public final class ActivityCategoryBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clToolbar;
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final ImageView ivDownloadingIndicator;
    public final ImageView ivHeader;
    public final ImageView ivSearch;
    public final ProgressBar pbLoading;
    public final EpoxyRecyclerView rvCategories;
    public final EpoxyRecyclerView rvHeader;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvToolbarTitle;
    public final ViewPager vpCatSubTab;

    /**
     * Only stores the references. It is private so that bind, after its null checks, is the only
     * way to build an instance.
     */
    private ActivityCategoryBinding(ConstraintLayout rootView2, AppBarLayout appBarLayout2, ConstraintLayout clHeader2, ConstraintLayout clToolbar2, ImageView ivBack2, ImageView ivDownload2, ImageView ivDownloadingIndicator2, ImageView ivHeader2, ImageView ivSearch2, ProgressBar pbLoading2, EpoxyRecyclerView rvCategories2, EpoxyRecyclerView rvHeader2, Toolbar toolbar2, TextView tvToolbarTitle2, ViewPager vpCatSubTab2) {
        this.rootView = rootView2;
        this.appBarLayout = appBarLayout2;
        this.clHeader = clHeader2;
        this.clToolbar = clToolbar2;
        this.ivBack = ivBack2;
        this.ivDownload = ivDownload2;
        this.ivDownloadingIndicator = ivDownloadingIndicator2;
        this.ivHeader = ivHeader2;
        this.ivSearch = ivSearch2;
        this.pbLoading = pbLoading2;
        this.rvCategories = rvCategories2;
        this.rvHeader = rvHeader2;
        this.toolbar = toolbar2;
        this.tvToolbarTitle = tvToolbarTitle2;
        this.vpCatSubTab = vpCatSubTab2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params derived from a
     * parent, and the caller must add getRoot() to a hierarchy itself.
     */
    public static ActivityCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from parent while leaving attachment to the step below. When attachToParent is true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView2 to be a ConstraintLayout whose subtree holds every ID below, each on a
     * view of the cast type. A missing view throws NullPointerException, and a view of the wrong
     * type throws ClassCastException at its cast.
     */
    public static ActivityCategoryBinding bind(View rootView2) {
        View view = rootView2;
        // id is reassigned before every lookup so that, when a check fails, the throw at the end
        // still holds the ID that was not found. For example, if ivBack is absent, the
        // appBarLayout, clHeader and clToolbar checks pass, id becomes R.id.ivBack and that check
        // fails. All enclosing ifs then fall through, and the message names ivBack.
        int id = R.id.appBarLayout;
        // findViewById searches rootView2 and its descendants and returns null when nothing has
        // the ID, which is what each nested if tests.
        AppBarLayout appBarLayout2 = (AppBarLayout) view.findViewById(id);
        if (appBarLayout2 != null) {
            id = R.id.clHeader;
            ConstraintLayout clHeader2 = (ConstraintLayout) view.findViewById(id);
            if (clHeader2 != null) {
                id = R.id.clToolbar;
                ConstraintLayout clToolbar2 = (ConstraintLayout) view.findViewById(id);
                if (clToolbar2 != null) {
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
                                            id = R.id.rvCategories;
                                            EpoxyRecyclerView rvCategories2 = (EpoxyRecyclerView) view.findViewById(id);
                                            if (rvCategories2 != null) {
                                                id = R.id.rvHeader;
                                                EpoxyRecyclerView rvHeader2 = (EpoxyRecyclerView) view.findViewById(id);
                                                if (rvHeader2 != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar2 = (Toolbar) view.findViewById(id);
                                                    if (toolbar2 != null) {
                                                        id = R.id.tvToolbarTitle;
                                                        TextView tvToolbarTitle2 = (TextView) view.findViewById(id);
                                                        if (tvToolbarTitle2 != null) {
                                                            id = R.id.vpCatSubTab;
                                                            ViewPager vpCatSubTab2 = (ViewPager) view.findViewById(id);
                                                            if (vpCatSubTab2 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. rootView2 itself is cast here, so a root
                                                                // of another type fails only after every child was
                                                                // found.
                                                                return new ActivityCategoryBinding((ConstraintLayout) rootView2, appBarLayout2, clHeader2, clToolbar2, ivBack2, ivDownload2, ivDownloadingIndicator2, ivHeader2, ivSearch2, pbLoading2, rvCategories2, rvHeader2, toolbar2, tvToolbarTitle2, vpCatSubTab2);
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
                }
            }
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
