/*
 * Gives typed, non-null references to the views of the fragment_banner layout, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind, which finds each required id under
 * the root, casts it to its field type and builds the binding through the private constructor. A
 * missing id makes bind throw a NullPointerException that names the first absent view, so every
 * field of a returned binding is set.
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

import com.zalnelia.R;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a CardView, so bind fails with ClassCastException if the view under this id is of
   * another class.
   */
  @NonNull
  public final CardView adView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView ivAppHeader;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTitle;

  private FragmentBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull CardView cardImage, @NonNull ImageView ivAppHeader, @NonNull ImageView ivHeader,
      @NonNull TextView tvDescription, @NonNull TextView tvInstall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardImage = cardImage;
    this.ivAppHeader = ivAppHeader;
    this.ivHeader = ivHeader;
    this.tvDescription = tvDescription;
    this.tvInstall = tvInstall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root, and attaching is done by hand so
    // bind is handed the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so after a break it holds the id that was not found.
      id = R.id.adView;
      CardView adView = (CardView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = (CardView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ivAppHeader;
      ImageView ivAppHeader = (ImageView) rootView.findViewById(id);
      if (ivAppHeader == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = (TextView) rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails this
      // cast.
      return new FragmentBannerBinding((ConstraintLayout) rootView, adView, cardImage, ivAppHeader,
          ivHeader, tvDescription, tvInstall, tvTitle);
    }
    // getResourceName maps the int id back to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
