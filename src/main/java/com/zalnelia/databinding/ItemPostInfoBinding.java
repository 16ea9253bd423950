/*
 * Binds the post info layout, whose root is an ExpandableLayout from the chuross library, and
 * exposes its children as non-null public fields. The inflate methods inflate the layout and then
 * call bind. bind looks up four children by id and takes the fifth field, elRoot, from the root
 * itself. As a result, elRoot and the value of getRoot are the same object.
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

import com.github.chuross.library.ExpandableLayout;
import com.zalnelia.R;

public final class ItemPostInfoBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final ConstraintLayout clSeeMore;

  /**
   * Refers to the same object as rootView; it is public, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final ExpandableLayout elRoot;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSeeMore;

  private ItemPostInfoBinding(@NonNull ExpandableLayout rootView,
      @NonNull ConstraintLayout clSeeMore, @NonNull ExpandableLayout elRoot,
      @NonNull ImageView ivDropDown, @NonNull TextView tvContent, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.clSeeMore = clSeeMore;
    this.elRoot = elRoot;
    this.ivDropDown = ivDropDown;
    this.tvContent = tvContent;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the ExpandableLayout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_post_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clSeeMore;
      ConstraintLayout clSeeMore = rootView.findViewById(id);
      if (clSeeMore == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is used directly. The cast runs
      // after the clSeeMore check, so a missing clSeeMore is reported before a wrong root type
      // would raise ClassCastException.
      ExpandableLayout elRoot = (ExpandableLayout) rootView;

      id = R.id.ivDropDown;
      ImageView ivDropDown = rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new ItemPostInfoBinding((ExpandableLayout) rootView, clSeeMore, elRoot, ivDropDown,
          tvContent, tvSeeMore);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
