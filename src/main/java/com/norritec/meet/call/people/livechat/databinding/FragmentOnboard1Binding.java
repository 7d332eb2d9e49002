/*
 * Gives typed access to the fragment_onboard1 layout: a ConstraintLayout root with eight required
 * child views. These are a RelativeLayout, a Lottie animation view, two LinearLayouts, an
 * ImageView, a MyNativeAdView, a TextView and a ScrollView. The inflate overloads build the layout
 * without letting the inflater attach it, optionally add it to a parent by hand, and then call
 * bind. bind looks up each id in a fixed order. It then either constructs the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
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

public final class FragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ad_content; the field name drops the underscore, as indicatorContainer does
   * for indicator_container.
   */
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

  /**
   * Declared as MyNativeAdView, so the layout's view with id nativeAd must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final TextView next;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Private: only bind creates instances, after every lookup has returned a non-null view.
   */
  private FragmentOnboard1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the binding's root is left without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is this layout's ConstraintLayout root
    // rather than parent. parent is still passed so the root can get layout params from it.
    View root = inflater.inflate(R.layout.fragment_onboard1, parent, false);
    if (attachToParent) {
      // Attaches by hand; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when one returns null and breaks, id names that
    // view; ad_content is checked first and scrollView2 last.
    missingId: {
      id = R.id.ad_content;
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

      id = R.id.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.nativeAd;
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

      // The root cast throws ClassCastException if bind was given a view other than a
      // ConstraintLayout, such as one of its children.
      return new FragmentOnboard1Binding((ConstraintLayout) rootView, adContent, becomeviptext,
          container, indicator1, indicatorContainer, nativeAd, next, scrollView2);
    }
    // Example: if only next is absent, the first six lookups pass, the seventh breaks, and the
    // message ends with the resource name of R.id.next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
