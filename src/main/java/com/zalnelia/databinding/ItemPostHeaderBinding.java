/*
 * Gives typed, direct access to the views of the post header layout, so callers avoid repeated
 * lookups. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which looks up all sixteen child views by
 * id and passes them to the private constructor. An instance exists only when every lookup
 * succeeded, so each public field is non-null for the object's life. The root must be a
 * ConstraintLayout, because bind casts it before construction.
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

public final class ItemPostHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadSize;

  @NonNull
  public final ImageView ivPlayStore;

  @NonNull
  public final ImageView ivPostIcon;

  /**
   * sep1 to sep3 are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sep3;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvLabelGenre;

  @NonNull
  public final TextView tvLabelLastUpdate;

  @NonNull
  public final TextView tvLabelPublisher;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvLatestUpdate;

  @NonNull
  public final TextView tvModInfo;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemPostHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownloadSize,
      @NonNull ImageView ivPlayStore, @NonNull ImageView ivPostIcon, @NonNull View sep1,
      @NonNull View sep2, @NonNull View sep3, @NonNull TextView tvGenre,
      @NonNull TextView tvLabelGenre, @NonNull TextView tvLabelLastUpdate,
      @NonNull TextView tvLabelPublisher, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvLatestUpdate, @NonNull TextView tvModInfo, @NonNull TextView tvPostTitle,
      @NonNull TextView tvPublisher, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivDownloadSize = ivDownloadSize;
    this.ivPlayStore = ivPlayStore;
    this.ivPostIcon = ivPostIcon;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.tvGenre = tvGenre;
    this.tvLabelGenre = tvLabelGenre;
    this.tvLabelLastUpdate = tvLabelLastUpdate;
    this.tvLabelPublisher = tvLabelPublisher;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLatestUpdate = tvLatestUpdate;
    this.tvModInfo = tvModInfo;
    this.tvPostTitle = tvPostTitle;
    this.tvPublisher = tvPublisher;
    this.tvSize = tvSize;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not turned into layout params; use the
   * three-argument form when the target parent is known.
   */
  @NonNull
  public static ItemPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout's own
    // root rather than the parent. When a parent is given, it only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_post_header, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if tvGenre is absent, the lookups for tvLabelGenre
   * onward never run, and the exception names tvGenre.
   */
  @NonNull
  public static ItemPostHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, with id
    // still holding the id that was just tried.
    missingId: {
      id = R.id.ivDownloadSize;
      ImageView ivDownloadSize = rootView.findViewById(id);
      if (ivDownloadSize == null) {
        break missingId;
      }

      id = R.id.ivPlayStore;
      ImageView ivPlayStore = rootView.findViewById(id);
      if (ivPlayStore == null) {
        break missingId;
      }

      id = R.id.ivPostIcon;
      ImageView ivPostIcon = rootView.findViewById(id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.sep1;
      View sep1 = rootView.findViewById(id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep2;
      View sep2 = rootView.findViewById(id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.sep3;
      View sep3 = rootView.findViewById(id);
      if (sep3 == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = rootView.findViewById(id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvLabelGenre;
      TextView tvLabelGenre = rootView.findViewById(id);
      if (tvLabelGenre == null) {
        break missingId;
      }

      id = R.id.tvLabelLastUpdate;
      TextView tvLabelLastUpdate = rootView.findViewById(id);
      if (tvLabelLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvLabelPublisher;
      TextView tvLabelPublisher = rootView.findViewById(id);
      if (tvLabelPublisher == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = rootView.findViewById(id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvLatestUpdate;
      TextView tvLatestUpdate = rootView.findViewById(id);
      if (tvLatestUpdate == null) {
        break missingId;
      }

      id = R.id.tvModInfo;
      TextView tvModInfo = rootView.findViewById(id);
      if (tvModInfo == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = rootView.findViewById(id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; this is checked
      // only after every child lookup has passed.
      return new ItemPostHeaderBinding((ConstraintLayout) rootView, ivDownloadSize, ivPlayStore,
          ivPostIcon, sep1, sep2, sep3, tvGenre, tvLabelGenre, tvLabelLastUpdate, tvLabelPublisher,
          tvLastUpdate, tvLatestUpdate, tvModInfo, tvPostTitle, tvPublisher, tvSize);
    }
    // Converts the numeric id into its full resource name, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
