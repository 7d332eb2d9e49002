/*
 * Binds the activity_splash_screen layout, whose root must be a ConstraintLayout. inflate builds
 * the view tree and hands the root to bind, which finds sixteen required child views by id, in a
 * fixed order, and passes them with the root to the private constructor. Every field of a returned
 * instance is final and non-null. A missing id fails bind with a NullPointerException naming the
 * first id not found, and a view whose class differs from its field's type fails with a
 * ClassCastException.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout featurePillsRow;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView loadingPrimaryText;

  @NonNull
  public final LinearLayout loadingSection;

  /**
   * loti and lotie are separate views with separate ids. This one is a FrameLayout; the next is a
   * LottieAnimationView from the Lottie library, which the layout must declare for the lookup to
   * succeed.
   */
  @NonNull
  public final FrameLayout loti;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ProgressBar splashLoadingProgress;

  /**
   * Typed as plain View, as is splashRingOuter below. Any view class in the layout passes the
   * lookup, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View splashRingInner;

  @NonNull
  public final View splashRingOuter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so only bind creates instances, and only after checking every view for null. The
   * constructor stores the views unchanged.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull LinearLayout agreeLayout, @NonNull CheckBox checkTwo,
      @NonNull TextView continueButton, @NonNull LinearLayout featurePillsRow,
      @NonNull LinearLayout headerContainer, @NonNull TextView loadingPrimaryText,
      @NonNull LinearLayout loadingSection, @NonNull FrameLayout loti,
      @NonNull LottieAnimationView lotie, @NonNull ImageView splashImage,
      @NonNull ProgressBar splashLoadingProgress, @NonNull View splashRingInner,
      @NonNull View splashRingOuter, @NonNull TextView textView, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeLayout = agreeLayout;
    this.checkTwo = checkTwo;
    this.continueButton = continueButton;
    this.featurePillsRow = featurePillsRow;
    this.headerContainer = headerContainer;
    this.loadingPrimaryText = loadingPrimaryText;
    this.loadingSection = loadingSection;
    this.loti = loti;
    this.lotie = lotie;
    this.splashImage = splashImage;
    this.splashLoadingProgress = splashLoadingProgress;
    this.splashRingInner = splashRingInner;
    this.splashRingOuter = splashRingOuter;
    this.textView = textView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received; callers pass it to the activity or container that shows the
    // splash layout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-built layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, which bind
    // needs. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips to the code after this block with id holding the id that
    // failed. Only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.agree;
      // Lookups search the views below rootView, and the first one to fail stops the rest. If
      // agree is absent, the message names agree, even when later views are also missing.
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_layout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.check_two;
      CheckBox checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.feature_pills_row;
      LinearLayout featurePillsRow = ViewBindings.findChildViewById(rootView, id);
      if (featurePillsRow == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.loading_primary_text;
      TextView loadingPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrimaryText == null) {
        break missingId;
      }

      id = R.id.loading_section;
      LinearLayout loadingSection = ViewBindings.findChildViewById(rootView, id);
      if (loadingSection == null) {
        break missingId;
      }

      id = R.id.loti;
      FrameLayout loti = ViewBindings.findChildViewById(rootView, id);
      if (loti == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splash_loading_progress;
      ProgressBar splashLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingProgress == null) {
        break missingId;
      }

      id = R.id.splash_ring_inner;
      // Because the target type is View, only a missing id can fail this lookup; a type mismatch
      // cannot.
      View splashRingInner = ViewBindings.findChildViewById(rootView, id);
      if (splashRingInner == null) {
        break missingId;
      }

      id = R.id.splash_ring_outer;
      View splashRingOuter = ViewBindings.findChildViewById(rootView, id);
      if (splashRingOuter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout; any other root
      // class throws a ClassCastException here. Arguments must stay in the constructor's parameter
      // order.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, agree, agreeLayout,
          checkTwo, continueButton, featurePillsRow, headerContainer, loadingPrimaryText,
          loadingSection, loti, lotie, splashImage, splashLoadingProgress, splashRingInner,
          splashRingOuter, textView, versionText);
    }
    // Reached only through a break. getResourceName expands the id to package:id/name, for example
    // <package>:id/version_text when version_text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
