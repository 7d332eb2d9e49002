/*
 * Binds the views of the activity_discovery_screen layout to typed fields so callers reach them
 * without repeated lookups. The inflate methods build the view tree from the layout and hand its
 * top view to bind. bind finds each required child by id and throws a NullPointerException naming
 * the first one it cannot find. If every view is found, bind builds the holder, so an instance
 * exists only when all thirteen child views plus the root were found.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class ActivityDiscoveryScreenBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a layout whose top view is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discoveryBackButton;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RecyclerView liveGirls;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final LottieAnimationView primeIcon;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout watchLayout;

  @NonNull
  public final TextView watchVideoButton;

  /**
   * Private so that bind is the only way to get an instance; it just stores the references it is
   * handed, in the same order bind collects them.
   */
  private ActivityDiscoveryScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView discoveryBackButton, @NonNull ImageView image1,
      @NonNull RecyclerView liveGirls, @NonNull ProgressBar loadingProgressBar,
      @NonNull MyNativeAdView nativeAd, @NonNull LottieAnimationView primeIcon,
      @NonNull RelativeLayout recyclerViewLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull RelativeLayout topBar, @NonNull RelativeLayout watchLayout,
      @NonNull TextView watchVideoButton) {
    this.rootView = rootView;
    this.discoveryBackButton = discoveryBackButton;
    this.image1 = image1;
    this.liveGirls = liveGirls;
    this.loadingProgressBar = loadingProgressBar;
    this.nativeAd = nativeAd;
    this.primeIcon = primeIcon;
    this.recyclerViewLayout = recyclerViewLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.topBar = topBar;
    this.watchLayout = watchLayout;
    this.watchVideoButton = watchVideoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoveryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoveryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // supplies layout params. With true, the inflater would return the parent instead of the
    // layout's own top view, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_discovery_screen, parent, false);
    // If attachToParent is true and parent is null, the next line throws a NullPointerException,
    // so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoveryScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if text1 and text3 were
    // both absent, the block exits at text1 and only that name is reported.
    missingId: {
      id = R.id.discoveryBackButton;
      ImageView discoveryBackButton = ViewBindings.findChildViewById(rootView, id);
      if (discoveryBackButton == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.liveGirls;
      RecyclerView liveGirls = ViewBindings.findChildViewById(rootView, id);
      if (liveGirls == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.primeIcon;
      LottieAnimationView primeIcon = ViewBindings.findChildViewById(rootView, id);
      if (primeIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      RelativeLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.watchLayout;
      RelativeLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      id = R.id.watchVideoButton;
      TextView watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so every constructor argument is
      // non-null.
      return new ActivityDiscoveryScreenBinding((RelativeLayout) rootView, discoveryBackButton,
          image1, liveGirls, loadingProgressBar, nativeAd, primeIcon, recyclerViewLayout, text1,
          text2, text3, topBar, watchLayout, watchVideoButton);
    }
    // getResourceName turns the numeric id into its full package:id/name string, so the message
    // names the view, e.g. ending in id/watchVideoButton when that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
