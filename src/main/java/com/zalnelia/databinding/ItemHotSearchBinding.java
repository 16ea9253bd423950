/*
 * Binds the item_hot_search layout: a ConstraintLayout root, also held as clRoot, and a required
 * TextView. The inflate overloads inflate detached and hand the tree to bind, which casts the root
 * and looks up the TextView before building the instance.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnelia.R;

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvKeyword;

  private ItemHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before the
      // TextView is ever searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvKeyword;
      TextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new ItemHotSearchBinding((ConstraintLayout) rootView, clRoot, tvKeyword);
    }
    // Only the tvKeyword lookup can break out, so id is R.id.tvKeyword here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
