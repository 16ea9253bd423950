/*
 * Gives typed, non-null references to the views of the activity_search layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up each
 * required id below the root, casts it and passes the set to the private constructor. If any id is
 * absent, bind throws a NullPointerException naming the first one missing, so no partly filled
 * binding is ever returned.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalnelia.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSearch;

  /**
   * Typed as EditText, so bind rejects a layout whose etSearch view is not an EditText with a
   * ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EpoxyRecyclerView rvPosts;

  @NonNull
  public final ProgressBar searchProgress;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSearch,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull EpoxyRecyclerView rvPosts,
      @NonNull ProgressBar searchProgress) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rvPosts = rvPosts;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and adds the root by hand afterwards, so bind always
    // gets the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.cardSearch;
      CardView cardSearch = (CardView) rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      EpoxyRecyclerView rvPosts = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = (ProgressBar) rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast fails if the root is not a
      // ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cardSearch, etSearch, ivBack,
          ivClear, ivSearch, rvPosts, searchProgress);
    }
    // Only runs after a break, with id still naming the missing view, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
