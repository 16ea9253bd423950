/*
 * Binds the item_installation_note layout, whose root is itself the only TextView. The inflate
 * overloads inflate detached and call bind, which casts the root and stores it in both fields.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnelia.R;

public final class ItemInstallationNoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView; no child lookup is done for it.
   */
  @NonNull
  public final TextView tvNote;

  private ItemInstallationNoteBinding(@NonNull TextView rootView, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallationNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallationNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_installation_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallationNoteBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path, so a null root is rejected explicitly
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvNote = (TextView) rootView;

    return new ItemInstallationNoteBinding((TextView) rootView, tvNote);
  }
}
