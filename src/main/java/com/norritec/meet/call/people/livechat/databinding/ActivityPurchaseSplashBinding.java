/*
 * Gives typed access to the views of the activity_purchase_splash layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes the root to bind. bind looks up 13
 * required children by ID and builds the object only if all are found; otherwise it throws a
 * NullPointerException naming the missing ID. One field, purchaseSplashRoot, is not looked up but
 * taken from the root view itself.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norritec.meet.call.people.livechat.R;

/**
 * Constructed only by bind, so an instance never holds a null view.
 */
public final class ActivityPurchaseSplashBinding implements ViewBinding {
  /**
   * The same object as purchaseSplashRoot; both come from the single view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView priceValues;

  /**
   * Refers to the layout's root rather than a nested child, so any change made through it also
   * affects what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout purchaseSplashRoot;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ViewPager2 subView;

  @NonNull
  public final TextView texts;

  @NonNull
  public final AppCompatImageView topBadge;

  @NonNull
  public final TextView trialInfo;

  @NonNull
  public final AppCompatButton unsub;

  /**
   * Assigns the references bind has already checked; purchaseSplashRoot arrives as the root
   * itself.
   */
  private ActivityPurchaseSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activate, @NonNull ImageView close,
      @NonNull LinearLayout footerContainer, @NonNull NestedScrollView mainScroll,
      @NonNull TextView mainTitle, @NonNull TextView priceValues,
      @NonNull ConstraintLayout purchaseSplashRoot, @NonNull TextView status,
      @NonNull TextView subTitle, @NonNull ViewPager2 subView, @NonNull TextView texts,
      @NonNull AppCompatImageView topBadge, @NonNull TextView trialInfo,
      @NonNull AppCompatButton unsub) {
    this.rootView = rootView;
    this.activate = activate;
    this.close = close;
    this.footerContainer = footerContainer;
    this.mainScroll = mainScroll;
    this.mainTitle = mainTitle;
    this.priceValues = priceValues;
    this.purchaseSplashRoot = purchaseSplashRoot;
    this.status = status;
    this.subTitle = subTitle;
    this.subView = subView;
    this.texts = texts;
    this.topBadge = topBadge;
    this.trialInfo = trialInfo;
    this.unsub = unsub;
  }

  /**
   * Returns the ConstraintLayout that bind received, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is a separate step so
    // that bind sees the inflated root.
    View root = inflater.inflate(R.layout.activity_purchase_splash, parent, false);
    // Calling with true and a null parent throws at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSplashBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the one that failed.
    int id;
    // Lookups run in alphabetical order of field names; the first one that fails breaks out to the
    // error path.
    missingId: {
      id = R.id.activate;
      AppCompatButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.priceValues;
      TextView priceValues = ViewBindings.findChildViewById(rootView, id);
      if (priceValues == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout purchaseSplashRoot = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subView;
      ViewPager2 subView = ViewBindings.findChildViewById(rootView, id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.texts;
      TextView texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.topBadge;
      AppCompatImageView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.trialInfo;
      TextView trialInfo = ViewBindings.findChildViewById(rootView, id);
      if (trialInfo == null) {
        break missingId;
      }

      id = R.id.unsub;
      AppCompatButton unsub = ViewBindings.findChildViewById(rootView, id);
      if (unsub == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as purchaseSplashRoot.
      return new ActivityPurchaseSplashBinding((ConstraintLayout) rootView, activate, close,
          footerContainer, mainScroll, mainTitle, priceValues, purchaseSplashRoot, status, subTitle,
          subView, texts, topBadge, trialInfo, unsub);
    }
    // Resolves the failing numeric ID to its resource name for the message; for example, a missing
    // topBadge yields a name ending in id/topBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
