/*
 * Wraps the inflated activity_who_viewed_me layout in one object that holds the RelativeLayout
 * root and typed references to nine required child views. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and either
 * builds the object or throws on the first child it cannot find. Callers then read the public
 * fields directly, and getRoot returns the top of the tree.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * The constructor is private, so bind is the only way to get an instance; every field is final and
 * set once.
 */
public final class ActivityWhoViewedMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blurOverlay;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnUnlockViewed;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final GridLayout profileGrid;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvNoProfiles;

  @NonNull
  public final TextView tvTopViewedBadge;

  @NonNull
  public final TextView tvViewedCount;

  private ActivityWhoViewedMeBinding(@NonNull RelativeLayout rootView, @NonNull View blurOverlay,
      @NonNull ImageView btnBack, @NonNull TextView btnUnlockViewed,
      @NonNull LinearLayout ctaContainer, @NonNull GridLayout profileGrid,
      @NonNull LinearLayout topBar, @NonNull TextView tvNoProfiles,
      @NonNull TextView tvTopViewedBadge, @NonNull TextView tvViewedCount) {
    this.rootView = rootView;
    this.blurOverlay = blurOverlay;
    this.btnBack = btnBack;
    this.btnUnlockViewed = btnUnlockViewed;
    this.ctaContainer = ctaContainer;
    this.profileGrid = profileGrid;
    this.topBar = topBar;
    this.tvNoProfiles = tvNoProfiles;
    this.tvTopViewedBadge = tvTopViewedBadge;
    this.tvViewedCount = tvViewedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhoViewedMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container; use
    // the three-argument form when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoViewedMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always left false here and done by hand below, so a true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_who_viewed_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoViewedMeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The return inside this block is reached only when all nine lookups succeed. If several views
    // are missing, the one checked first is reported: with btnBack and topBar both absent, the
    // message names btnBack.
    missingId: {
      id = R.id.blurOverlay;
      // The lookup searches the views beneath rootView, never rootView itself.
      View blurOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurOverlay == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUnlockViewed;
      TextView btnUnlockViewed = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockViewed == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.profileGrid;
      GridLayout profileGrid = ViewBindings.findChildViewById(rootView, id);
      if (profileGrid == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvNoProfiles;
      TextView tvNoProfiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProfiles == null) {
        break missingId;
      }

      id = R.id.tvTopViewedBadge;
      TextView tvTopViewedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTopViewedBadge == null) {
        break missingId;
      }

      id = R.id.tvViewedCount;
      TextView tvViewedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedCount == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; passing bind a root of another type throws
      // ClassCastException here, even when every child was found.
      return new ActivityWhoViewedMeBinding((RelativeLayout) rootView, blurOverlay, btnBack,
          btnUnlockViewed, ctaContainer, profileGrid, topBar, tvNoProfiles, tvTopViewedBadge,
          tvViewedCount);
    }
    // Turns the numeric id into its full resource name, so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
