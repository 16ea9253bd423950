/*
 * Wraps the ItemSpacingDp8 layout, whose ConstraintLayout root is the only view exposed. The
 * inflate methods inflate the layout and hand the root to bind, which checks it for null before
 * casting.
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

public final class ItemSpacingDp8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSpacingDp8Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacingDp8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacingDp8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spacing_dp8, parent, false);
    // A true flag requires a non-null parent to receive the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacingDp8Binding bind(@NonNull View rootView) {
    // With no children to find, only the root itself is validated.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A different root type makes this cast throw ClassCastException.
    return new ItemSpacingDp8Binding((ConstraintLayout) rootView);
  }
}
