/*
 * Gives typed access to the six child views of the activity_fake_call_hangs_up_screen layout and
 * to its RelativeLayout root. inflate builds the tree without letting the inflater attach it, adds
 * it to the parent only on request, and then delegates to bind. bind looks up congratsName through
 * proButton in that order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first missing view.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class ActivityFakeCallHangsUpScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView congratsName;

  @NonNull
  public final TextView exploreMore;

  @NonNull
  public final TextView keepSwipping;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final AppCompatButton proButton;

  /**
   * Only bind constructs this, passing views it has already checked for null.
   */
  private ActivityFakeCallHangsUpScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView congratsName, @NonNull TextView exploreMore, @NonNull TextView keepSwipping,
      @NonNull RelativeLayout maxbannerLayout, @NonNull MyNativeAdView nativeAd,
      @NonNull AppCompatButton proButton) {
    this.rootView = rootView;
    this.congratsName = congratsName;
    this.exploreMore = exploreMore;
    this.keepSwipping = keepSwipping;
    this.maxbannerLayout = maxbannerLayout;
    this.nativeAd = nativeAd;
    this.proButton = proButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallHangsUpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallHangsUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view, which bind needs. A
    // true flag with a null parent fails on the addView call below with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fake_call_hangs_up_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallHangsUpScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    // Lookups are ordered as the fields are. For example, if maxbannerLayout is absent, the block
    // is left with id equal to R.id.maxbannerLayout, and nativeAd and proButton are never
    // searched.
    missingId: {
      id = R.id.congratsName;
      TextView congratsName = ViewBindings.findChildViewById(rootView, id);
      if (congratsName == null) {
        break missingId;
      }

      id = R.id.exploreMore;
      TextView exploreMore = ViewBindings.findChildViewById(rootView, id);
      if (exploreMore == null) {
        break missingId;
      }

      id = R.id.keepSwipping;
      TextView keepSwipping = ViewBindings.findChildViewById(rootView, id);
      if (keepSwipping == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.proButton;
      AppCompatButton proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      // Runs only after all six lookups found their views; a top view that is not a RelativeLayout
      // throws a ClassCastException here.
      return new ActivityFakeCallHangsUpScreenBinding((RelativeLayout) rootView, congratsName,
          exploreMore, keepSwipping, maxbannerLayout, nativeAd, proButton);
    }
    // Resolves id to a name such as one ending in id/proButton, so the error points at the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
