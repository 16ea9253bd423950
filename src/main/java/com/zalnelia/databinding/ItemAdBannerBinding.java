/*
 * Binds the item_ad_banner layout, whose root is a CardView holding a required AdView. The inflate
 * overloads create the tree detached and pass it to bind, which looks up the AdView and then
 * builds the instance with the root given twice.
 */
package com.zalnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.zalnelia.R;

public final class ItemAdBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AdView adView;

  /**
   * The same CardView as rootView, made public so the root can be read as a field as well as
   * through getRoot.
   */
  @NonNull
  public final CardView root;

  private ItemAdBannerBinding(@NonNull CardView rootView, @NonNull AdView adView,
      @NonNull CardView root) {
    this.rootView = rootView;
    this.adView = adView;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Needs no lookup or null check because this entry is the passed view itself; only its type
      // can fail, with a ClassCastException.
      CardView root = (CardView) rootView;

      return new ItemAdBannerBinding((CardView) rootView, adView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
