/*
 * Gives typed, non-null references to the views of the activity_home layout, whose root is a
 * DuoDrawerLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * can also be called alone on a tree inflated elsewhere. It looks up each required id under that
 * root, casts each view to its field type and hands them all to the private constructor. The first
 * id that cannot be found stops bind with a NullPointerException naming it, so a returned binding
 * has every field set. All fields are final, so a binding stays tied to the one tree it was built
 * from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnelia.R;
import com.rd.PageIndicatorView;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

/**
 * Instances come only from bind, because the constructor is private; each public field is one view
 * of the inflated tree, named after its id in the layout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind requires it to be a
   * DuoDrawerLayout and casts it to that type.
   */
  @NonNull
  private final nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clWebsite;

  /**
   * Same object as the root: bind assigns the root itself instead of looking up an id, so drawer
   * and getRoot() return one instance.
   */
  @NonNull
  public final DuoDrawerLayout drawer;

  @NonNull
  public final CardView icApp;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivDownloadingIndicator;

  @NonNull
  public final ImageView ivFAQIcon;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivWebsiteIcon;

  @NonNull
  public final PageIndicatorView pagerIndicator;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final EpoxyRecyclerView rvCategories;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppDes;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final ViewPager vpHome;

  private ActivityHomeBinding(
      @NonNull DuoDrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager bannerViewPager, @NonNull ConstraintLayout clContactUs,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout clWebsite,
      @NonNull DuoDrawerLayout drawer, @NonNull CardView icApp, @NonNull ImageView ivDownload,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivDownloadingIndicator,
      @NonNull ImageView ivFAQIcon, @NonNull ImageView ivNavigation, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShareIcon, @NonNull ImageView ivWebsiteIcon,
      @NonNull PageIndicatorView pagerIndicator, @NonNull ProgressBar pbLoading,
      @NonNull EpoxyRecyclerView rvCategories, @NonNull CardView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppDes, @NonNull TextView tvAppName, @NonNull TextView tvSearchTitle,
      @NonNull View viewDivider, @NonNull View viewOverlay, @NonNull ViewPager vpHome) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerViewPager = bannerViewPager;
    this.clContactUs = clContactUs;
    this.clDownload = clDownload;
    this.clHeader = clHeader;
    this.clShare = clShare;
    this.clWebsite = clWebsite;
    this.drawer = drawer;
    this.icApp = icApp;
    this.ivDownload = ivDownload;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivDownloadingIndicator = ivDownloadingIndicator;
    this.ivFAQIcon = ivFAQIcon;
    this.ivNavigation = ivNavigation;
    this.ivSearch = ivSearch;
    this.ivShareIcon = ivShareIcon;
    this.ivWebsiteIcon = ivWebsiteIcon;
    this.pagerIndicator = pagerIndicator;
    this.pbLoading = pbLoading;
    this.rvCategories = rvCategories;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvAppDes = tvAppDes;
    this.tvAppName = tvAppName;
    this.tvSearchTitle = tvSearchTitle;
    this.viewDivider = viewDivider;
    this.viewOverlay = viewOverlay;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public DuoDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach=false, so LayoutInflater uses parent only to build layout params for
    // the root and returns the layout's own root; inflating with attach=true would return parent
    // instead, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = (ViewPager) rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.clContactUs;
      ConstraintLayout clContactUs = (ConstraintLayout) rootView.findViewById(id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.clDownload;
      ConstraintLayout clDownload = (ConstraintLayout) rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = (ConstraintLayout) rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clWebsite;
      ConstraintLayout clWebsite = (ConstraintLayout) rootView.findViewById(id);
      if (clWebsite == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and cannot be missing; a root of
      // another type fails this cast with ClassCastException.
      DuoDrawerLayout drawer = (DuoDrawerLayout) rootView;

      id = R.id.icApp;
      CardView icApp = (CardView) rootView.findViewById(id);
      if (icApp == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivDownloadIcon;
      ImageView ivDownloadIcon = (ImageView) rootView.findViewById(id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.ivDownloadingIndicator;
      ImageView ivDownloadingIndicator = (ImageView) rootView.findViewById(id);
      if (ivDownloadingIndicator == null) {
        break missingId;
      }

      id = R.id.ivFAQIcon;
      ImageView ivFAQIcon = (ImageView) rootView.findViewById(id);
      if (ivFAQIcon == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = (ImageView) rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      ImageView ivShareIcon = (ImageView) rootView.findViewById(id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.ivWebsiteIcon;
      ImageView ivWebsiteIcon = (ImageView) rootView.findViewById(id);
      if (ivWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PageIndicatorView pagerIndicator = (PageIndicatorView) rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      EpoxyRecyclerView rvCategories = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.searchView;
      CardView searchView = (CardView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppDes;
      TextView tvAppDes = (TextView) rootView.findViewById(id);
      if (tvAppDes == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = (TextView) rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider and viewOverlay are held as plain View, so no cast is made and any view class
      // under these ids is accepted.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager vpHome = (ViewPager) rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, and drawer refers to the same object.
      return new ActivityHomeBinding((DuoDrawerLayout) rootView, appBarLayout, bannerViewPager,
          clContactUs, clDownload, clHeader, clShare, clWebsite, drawer, icApp, ivDownload,
          ivDownloadIcon, ivDownloadingIndicator, ivFAQIcon, ivNavigation, ivSearch, ivShareIcon,
          ivWebsiteIcon, pagerIndicator, pbLoading, rvCategories, searchView, toolbar, tvAppDes,
          tvAppName, tvSearchTitle, viewDivider, viewOverlay, vpHome);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name, so if
    // the progress bar is absent the message ends in id/pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so a layout change that drops
    // one of these ids fails here, when bind runs, rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
