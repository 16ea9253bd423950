/*
 * Binds the fragment_sub_category layout to a ConstraintLayout root plus a ProgressBar and an
 * EpoxyRecyclerView. Both inflate overloads inflate the tree detached and pass it to bind. bind
 * looks up the two children in order and fails on the first one that is absent. The resulting
 * object only holds references and never reassigns them.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalnelia.R;

public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final EpoxyRecyclerView rvCategoryDetails;

  private FragmentSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull EpoxyRecyclerView rvCategoryDetails) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvCategoryDetails = rvCategoryDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand after a detached inflate keeps the return value pointing at the
    // layout root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCategoryDetails;
      EpoxyRecyclerView rvCategoryDetails = rootView.findViewById(id);
      if (rvCategoryDetails == null) {
        // If pbLoading was found but this lookup fails, id now holds R.id.rvCategoryDetails, so
        // the error names this view rather than the progress bar.
        break missingId;
      }

      return new FragmentSubCategoryBinding((ConstraintLayout) rootView, pbLoading,
          rvCategoryDetails);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
