/*
 * Binds the item_load_more_indicator layout, which exposes only its ConstraintLayout root and no
 * child views. The inflate overloads inflate detached, optionally add the root to a parent, and
 * call bind, which checks for null and casts the root.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnelia.R;

public final class ItemLoadMoreIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLoadMoreIndicatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_more_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreIndicatorBinding bind(@NonNull View rootView) {
    // No lookups run, so this null check is the only failure besides the cast below, which throws
    // ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadMoreIndicatorBinding((ConstraintLayout) rootView);
  }
}
