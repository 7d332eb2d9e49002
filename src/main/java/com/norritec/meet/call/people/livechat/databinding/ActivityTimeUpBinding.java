/*
 * Wraps the activity_time_up layout in an object that exposes its ten required child views as
 * typed fields. Either inflate overload inflates the layout, and the three-argument form adds the
 * root to a parent when asked; both then pass the root to bind. bind looks up each child by
 * resource id in a fixed order and builds the binding only when all ten are found. Otherwise it
 * throws a NullPointerException naming the first id that is absent.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

/**
 * Each public field is set once in the constructor and is non-null, because bind returns an
 * instance only after every lookup succeeds.
 */
public final class ActivityTimeUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCASBannerView bannerContainer;

  @NonNull
  public final TextView congratsText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView keepSwiping;

  @NonNull
  public final LottieAnimationView lotie1;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final TextView reconnect;

  @NonNull
  public final TextView retrySearch;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final TextView timesText;

  private ActivityTimeUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCASBannerView bannerContainer, @NonNull TextView congratsText,
      @NonNull RelativeLayout imageLayout, @NonNull TextView keepSwiping,
      @NonNull LottieAnimationView lotie1, @NonNull RelativeLayout maxbannerLayout,
      @NonNull TextView reconnect, @NonNull TextView retrySearch, @NonNull ScrollView scrollviewL,
      @NonNull TextView timesText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.congratsText = congratsText;
    this.imageLayout = imageLayout;
    this.keepSwiping = keepSwiping;
    this.lotie1 = lotie1;
    this.maxbannerLayout = maxbannerLayout;
    this.reconnect = reconnect;
    this.retrySearch = retrySearch;
    this.scrollviewL = scrollviewL;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor measured against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself, which
    // bind needs; the root is then added to parent by hand. Calling with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view that
    // was not found. For example, if banner_container is found but congrats_text is not, the
    // second break exits with id equal to R.id.congrats_text.
    missingId: {
      id = R.id.banner_container;
      CustomCASBannerView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.congrats_text;
      TextView congratsText = ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.keepSwiping;
      TextView keepSwiping = ViewBindings.findChildViewById(rootView, id);
      if (keepSwiping == null) {
        break missingId;
      }

      id = R.id.lotie1;
      LottieAnimationView lotie1 = ViewBindings.findChildViewById(rootView, id);
      if (lotie1 == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.reconnect;
      TextView reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.retrySearch;
      TextView retrySearch = ViewBindings.findChildViewById(rootView, id);
      if (retrySearch == null) {
        break missingId;
      }

      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.times_text;
      TextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTimeUpBinding((RelativeLayout) rootView, bannerContainer, congratsText,
          imageLayout, keepSwiping, lotie1, maxbannerLayout, reconnect, retrySearch, scrollviewL,
          timesText);
    }
    // Reached only by a break, and turns the recorded id into its full resource name so the
    // exception message identifies the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
