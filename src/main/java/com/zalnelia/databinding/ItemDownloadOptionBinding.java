/*
 * Binds the item_download_option layout, a ConstraintLayout root with six required children: a
 * nested ConstraintLayout, an ImageView, a ProgressBar and three TextViews. Both inflate overloads
 * create the tree without attaching it and pass it to bind. bind resolves the six ids one after
 * another and constructs the instance only when all six are present.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnelia.R;

public final class ItemDownloadOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ProgressBar pbLoadingAdIndicator;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemDownloadOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ImageView ivAction,
      @NonNull ProgressBar pbLoadingAdIndicator, @NonNull TextView tvAction,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.ivAction = ivAction;
    this.pbLoadingAdIndicator = pbLoadingAdIndicator;
    this.tvAction = tvAction;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens on the
    // next lines, so bind sees the layout root.
    View root = inflater.inflate(R.layout.item_download_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to search before searching, so on any break the variable
    // already names the view that was not found.
    missingId: {
      id = R.id.clAction;
      ConstraintLayout clAction = rootView.findViewById(id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.pbLoadingAdIndicator;
      ProgressBar pbLoadingAdIndicator = rootView.findViewById(id);
      if (pbLoadingAdIndicator == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast demands a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new ItemDownloadOptionBinding((ConstraintLayout) rootView, clAction, ivAction,
          pbLoadingAdIndicator, tvAction, tvDes, tvTitle);
    }
    // For example, with tvAction missing the fourth lookup breaks, id is R.id.tvAction, and tvDes
    // and tvTitle are never searched; the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
