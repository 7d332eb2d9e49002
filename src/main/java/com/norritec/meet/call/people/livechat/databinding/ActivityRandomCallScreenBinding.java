/*
 * Binds the views of the activity_random_call_screen layout to typed fields, so callers reach them
 * without doing their own lookups. The static inflate overloads build the view tree and pass it to
 * bind. bind resolves all ten child views by ID and only then calls the private constructor, so a
 * returned binding never holds a null view. A missing view aborts binding with a
 * NullPointerException that names the resource, and getRoot returns the top RelativeLayout for
 * setContentView or for adding to a container.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class ActivityRandomCallScreenBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContent;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final LottieAnimationView primeIcon;

  @NonNull
  public final ImageView randomCallBackButton;

  @NonNull
  public final TextView startDating;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityRandomCallScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContent, @NonNull TextView appName,
      @NonNull RelativeLayout bottomLayout, @NonNull MyNativeAdView nativeAd,
      @NonNull LottieAnimationView primeIcon, @NonNull ImageView randomCallBackButton,
      @NonNull TextView startDating, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.appName = appName;
    this.bottomLayout = bottomLayout;
    this.nativeAd = nativeAd;
    this.primeIcon = primeIcon;
    this.randomCallBackButton = randomCallBackButton;
    this.startDating = startDating;
    this.text1 = text1;
    this.text2 = text2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent still supplies layout params
    // while root stays the layout's own root rather than the parent, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_random_call_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomCallScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before its lookup, so a break leaves id holding the first
    // view that was not found, and the block returns only when every lookup succeeds.
    missingId: {
      id = R.id.adContent;
      RelativeLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.prime_icon;
      LottieAnimationView primeIcon = ViewBindings.findChildViewById(rootView, id);
      if (primeIcon == null) {
        break missingId;
      }

      id = R.id.random_call_back_button;
      ImageView randomCallBackButton = ViewBindings.findChildViewById(rootView, id);
      if (randomCallBackButton == null) {
        break missingId;
      }

      id = R.id.startDating;
      TextView startDating = ViewBindings.findChildViewById(rootView, id);
      if (startDating == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityRandomCallScreenBinding((RelativeLayout) rootView, adContent, appName,
          bottomLayout, nativeAd, primeIcon, randomCallBackButton, startDating, text1, text2,
          topBar);
    }
    // getResourceName gives the full "package:id/name" form. For example, if adContent and
    // app_name are found but bottom_layout is not, id still equals R.id.bottom_layout, and the
    // message ends in ":id/bottom_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
