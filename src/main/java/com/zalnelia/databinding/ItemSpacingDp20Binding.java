/*
 * Wraps the ItemSpacingDp20 layout, exposing only its ConstraintLayout root; no child views are
 * bound. Inflation goes through bind, which rejects a null root and casts it.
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

public final class ItemSpacingDp20Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSpacingDp20Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacingDp20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacingDp20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spacing_dp20, parent, false);
    // The flag needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacingDp20Binding bind(@NonNull View rootView) {
    // This is the only validation, because the layout has no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ItemSpacingDp20Binding((ConstraintLayout) rootView);
  }
}
