/*
 * Binds the horizontal post item layout: ten child views, including a nested download area, a
 * card, icons and a circular progress indicator, are looked up by id and held in public final
 * fields. Both inflate methods inflate the layout and then delegate to bind. bind checks each view
 * for null in declaration order before calling the private constructor, so every field of a built
 * instance is non-null. The root must be a ConstraintLayout, because bind casts it.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalnelia.R;

public final class ItemPostHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInstallIndicator;

  @NonNull
  public final ImageView ivRemoveDownload;

  @NonNull
  public final ImageView ivToggleDownload;

  /**
   * Typed as the Material CircularProgressIndicator, so that library's progress methods are
   * available directly.
   */
  @NonNull
  public final CircularProgressIndicator pgDownload;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemPostHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull CardView cvImage, @NonNull ImageView ivIcon,
      @NonNull ImageView ivInstallIndicator, @NonNull ImageView ivRemoveDownload,
      @NonNull ImageView ivToggleDownload, @NonNull CircularProgressIndicator pgDownload,
      @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.cvImage = cvImage;
    this.ivIcon = ivIcon;
    this.ivInstallIndicator = ivInstallIndicator;
    this.ivRemoveDownload = ivRemoveDownload;
    this.ivToggleDownload = ivToggleDownload;
    this.pgDownload = pgDownload;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no layout params until the
   * view is added somewhere.
   */
  @NonNull
  public static ItemPostHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root rather than the
    // parent, and bind needs that root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_post_horizontal, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostHorizontalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from any check skips the constructor and lands on the error path with id set to the
    // view that was missing.
    missingId: {
      id = R.id.clDownload;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivInstallIndicator;
      ImageView ivInstallIndicator = rootView.findViewById(id);
      if (ivInstallIndicator == null) {
        break missingId;
      }

      id = R.id.ivRemoveDownload;
      ImageView ivRemoveDownload = rootView.findViewById(id);
      if (ivRemoveDownload == null) {
        break missingId;
      }

      id = R.id.ivToggleDownload;
      ImageView ivToggleDownload = rootView.findViewById(id);
      if (ivToggleDownload == null) {
        break missingId;
      }

      id = R.id.pgDownload;
      CircularProgressIndicator pgDownload = rootView.findViewById(id);
      if (pgDownload == null) {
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

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemPostHorizontalBinding((ConstraintLayout) rootView, clDownload, cvImage, ivIcon,
          ivInstallIndicator, ivRemoveDownload, ivToggleDownload, pgDownload, tvDes, tvTitle,
          tvVersion);
    }
    // The resource name, not the raw integer, is put in the message to make the missing view
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
