/*
 * Binds the three views of the activity_download layout, an ImageView, an EpoxyRecyclerView and a
 * ViewPager, to final fields. inflate builds the layout and passes its root to bind. bind returns
 * an instance only when all three IDs resolve and otherwise throws, so an instance's fields are
 * never null.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalnelia.R;

public final class ActivityDownloadBinding implements ViewBinding {
    public final ImageView ivBack;
    public final EpoxyRecyclerView rvTabs;
    private final ConstraintLayout rootView;
    public final ViewPager viewPager;

    private ActivityDownloadBinding(ConstraintLayout rootView2, ImageView ivBack2, EpoxyRecyclerView rvTabs2, ViewPager viewPager2) {
        this.rootView = rootView2;
        this.ivBack = ivBack2;
        this.rvTabs = rvTabs2;
        this.viewPager = viewPager2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. It also supplies the root's layout
     * params during inflation.
     */
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDownloadBinding bind(View rootView2) {
        View view = rootView2;
        // id follows each lookup so the throw names the missing view. For example, if rvTabs is
        // absent, the ivBack check passes and id stays R.id.rvTabs.
        int id = R.id.ivBack;
        ImageView ivBack2 = (ImageView) view.findViewById(id);
        if (ivBack2 != null) {
            id = R.id.rvTabs;
            EpoxyRecyclerView rvTabs2 = (EpoxyRecyclerView) view.findViewById(id);
            if (rvTabs2 != null) {
                id = R.id.viewPager;
                ViewPager viewPager2 = (ViewPager) view.findViewById(id);
                if (viewPager2 != null) {
                    // rootView2 must be a ConstraintLayout, or this cast throws.
                    return new ActivityDownloadBinding((ConstraintLayout) rootView2, ivBack2, rvTabs2, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
