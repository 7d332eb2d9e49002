/*
 * Binds the fragment_onboard_4 layout and exposes its root ConstraintLayout and eight child views
 * as final fields. The children are an ad RelativeLayout, a Lottie animation, two LinearLayouts,
 * an indicator ImageView, a native ad view, a next TextView and a ScrollView. Callers inflate
 * through either overload, which hands the new root to bind. bind finds each child by id in field
 * order and builds the instance only when all eight are found. Otherwise it throws a
 * NullPointerException that names the first missing view.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class FragmentOnboard4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContent;

  @NonNull
  public final LottieAnimationView becomeviptext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final TextView next;

  @NonNull
  public final ScrollView scrollView2;

  private FragmentOnboard4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContent, @NonNull LottieAnimationView becomeviptext,
      @NonNull LinearLayout container, @NonNull ImageView indicator1,
      @NonNull LinearLayout indicatorContainer, @NonNull MyNativeAdView nativeAd,
      @NonNull TextView next, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.becomeviptext = becomeviptext;
    this.container = container;
    this.indicator1 = indicator1;
    this.indicatorContainer = indicatorContainer;
    this.nativeAd = nativeAd;
    this.next = next;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attaching happens below and
    // only when asked. This keeps the returned root the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_onboard_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. Each step
    // stores its id before searching, so after a break id holds the first missing view's id. The
    // checks stop at the first miss: for example, if container is absent, indicator_1 and the
    // later ids are never looked up.
    missingId: {
      id = R.id.adContent;
      // findChildViewById searches the root's descendants, so a view may sit at any depth inside
      // the layout. The generic result is cast to the declared type, and a type mismatch in the
      // layout throws ClassCastException.
      RelativeLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.becomeviptext;
      LottieAnimationView becomeviptext = ViewBindings.findChildViewById(rootView, id);
      if (becomeviptext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new FragmentOnboard4Binding((ConstraintLayout) rootView, adContent, becomeviptext,
          container, indicator1, indicatorContainer, nativeAd, next, scrollView2);
    }
    // Turns the numeric id into its resource name, so the exception message names the view that
    // was not found rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
