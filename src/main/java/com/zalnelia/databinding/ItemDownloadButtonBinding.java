/*
 * Binds the item_download_button layout, exposing a ConstraintLayout root and four required
 * children: a nested ConstraintLayout, two ImageViews and a TextView. The inflate overloads
 * inflate detached, optionally add the root to a parent, then call bind. bind resolves each child
 * by id in declaration order and builds the instance through the private constructor, so a built
 * object never has a null field.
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

import com.zalnelia.R;

public final class ItemDownloadButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadButton;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvDownload;

  private ItemDownloadButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadButton, @NonNull ImageView ivDownload,
      @NonNull ImageView ivWarning, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.clDownloadButton = clDownloadButton;
    this.ivDownload = ivDownload;
    this.ivWarning = ivWarning;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with a parent still applies that parent's layout params to the root,
    // while the returned view stays the root itself.
    View root = inflater.inflate(R.layout.item_download_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clDownloadButton;
      // findViewById searches the root and all its descendants, so the view with this id may sit
      // anywhere in the tree, including the root itself.
      ConstraintLayout clDownloadButton = rootView.findViewById(id);
      if (clDownloadButton == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ItemDownloadButtonBinding((ConstraintLayout) rootView, clDownloadButton, ivDownload,
          ivWarning, tvDownload);
    }
    // For example, if clDownloadButton and ivDownload exist but ivWarning does not, id is
    // R.id.ivWarning and tvDownload is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
