/*
 * Gives typed, non-null references to the progress bar and list in the fragment_category_details
 * layout, whose root is a ConstraintLayout. inflate creates the tree and calls bind, which looks
 * up both ids and builds the binding, or throws a NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final EpoxyRecyclerView rvCategoryDetails;

  private FragmentCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent by hand instead of letting the inflater attach it, so bind gets the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCategoryDetails;
      EpoxyRecyclerView rvCategoryDetails = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rvCategoryDetails == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCategoryDetailsBinding((ConstraintLayout) rootView, pbLoading,
          rvCategoryDetails);
    }
    // Runs only after a break; id still holds the missing view's id, which getResourceName turns
    // into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
