/*
 * Wraps the ItemSpacingDp4 layout and binds no child views, so getRoot is its only accessor. Both
 * inflate paths end in bind, which null-checks the root and casts it to ConstraintLayout.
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

public final class ItemSpacingDp4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSpacingDp4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacingDp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacingDp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spacing_dp4, parent, false);
    // Attaching with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacingDp4Binding bind(@NonNull View rootView) {
    // Throws a NullPointerException carrying the message "rootView" instead of failing later at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new ItemSpacingDp4Binding((ConstraintLayout) rootView);
  }
}
