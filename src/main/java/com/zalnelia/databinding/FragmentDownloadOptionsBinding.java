/*
 * Binds the fragment_download_options layout, whose only required child is an EpoxyRecyclerView,
 * to final fields reachable without lookups. The inflate overloads create the tree and delegate to
 * bind, which checks for that child and builds the instance through the private constructor.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalnelia.R;

public final class FragmentDownloadOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvDownloadOptions;

  private FragmentDownloadOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvDownloadOptions) {
    this.rootView = rootView;
    this.rvDownloadOptions = rvDownloadOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by hand below, so the returned root is the layout root;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_download_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvDownloadOptions;
      EpoxyRecyclerView rvDownloadOptions = rootView.findViewById(id);
      if (rvDownloadOptions == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentDownloadOptionsBinding((ConstraintLayout) rootView, rvDownloadOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
