/*
 * Holds typed references to the views of the activity_exit layout. The inflate methods inflate
 * that layout and pass its top view to bind. bind checks the seven required children in order and
 * throws a NullPointerException naming the first one missing. Otherwise it returns a binding whose
 * fields are all set once and never change.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final ImageView proButton;

  @NonNull
  public final LinearLayout proLayout;

  @NonNull
  public final AppCompatButton yes;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityExitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull MyNativeAdView nativeAd, @NonNull LinearLayout nativeAdContainer,
      @NonNull AppCompatButton no, @NonNull ImageView proButton, @NonNull LinearLayout proLayout,
      @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.nativeAd = nativeAd;
    this.nativeAdContainer = nativeAdContainer;
    this.no = no;
    this.proButton = proButton;
    this.proLayout = proLayout;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; the parent, if any, only
    // shapes layout params. Attaching happens on the next lines, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the view that
    // failed. For example, a missing no button exits here with id equal to R.id.no, and the button
    // named yes is never looked up.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.proButton;
      ImageView proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.proLayout;
      LinearLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout or this cast throws a ClassCastException.
      return new ActivityExitBinding((RelativeLayout) rootView, buttonLayout, nativeAd,
          nativeAdContainer, no, proButton, proLayout, yes);
    }
    // Converts the failing id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
