/*
 * Wraps an inflated fragment_download layout so callers reach its root ConstraintLayout and four
 * required child views through final fields instead of repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind. bind resolves each child by id in a fixed order and
 * builds the instance through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Every field is set once in the constructor and never changes.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalnelia.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivIconEmpty;

  @NonNull
  public final EpoxyRecyclerView rvDownloadItems;

  @NonNull
  public final TextView tvEmpty;

  private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivIconEmpty,
      @NonNull EpoxyRecyclerView rvDownloadItems, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivIconEmpty = ivIconEmpty;
    this.rvDownloadItems = rvDownloadItems;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, so the returned view
    // is the layout's own root and not the parent; the parent, if given, still supplies layout
    // params. When attachToParent is true, parent must be non-null or the next line throws.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.ivIconEmpty;
      ImageView ivIconEmpty = rootView.findViewById(id);
      if (ivIconEmpty == null) {
        break missingId;
      }

      id = R.id.rvDownloadItems;
      EpoxyRecyclerView rvDownloadItems = rootView.findViewById(id);
      if (rvDownloadItems == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, clEmpty, ivIconEmpty,
          rvDownloadItems, tvEmpty);
    }
    // Reached only by a break, with id holding the first missing view; for example, if ivIconEmpty
    // is absent the lookups stop there, and rvDownloadItems and tvEmpty are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
