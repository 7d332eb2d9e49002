/*
 * Binds the sixteen child views of the activity_reconnect layout to typed public fields under a
 * RelativeLayout root. The two inflate overloads create the tree from R.layout.activity_reconnect
 * and always finish in bind. bind looks up each view in turn and builds the binding only if all of
 * them exist, so a caller holding an instance can use any field without null checks. If any lookup
 * fails, no binding is made and a NullPointerException names the first absent ID.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class ActivityReconnectBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is not itself looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCallHistory;

  @NonNull
  public final TextView congratsName;

  @NonNull
  public final AppCompatButton homeButtonReconnect;

  /**
   * Shares the maxbanner_layout ID with the same-named field in ActivityRightNowBinding, but each
   * binding searches only its own inflated tree.
   */
  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final AppCompatButton proButton;

  @NonNull
  public final LinearLayout rcHeaderContainer;

  @NonNull
  public final TextView rcPartnerInitial;

  @NonNull
  public final TextView rcPartnerName;

  @NonNull
  public final ImageView rcPartnerPhoto;

  @NonNull
  public final FrameLayout rcPhotoContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rcPhotoRing;

  @NonNull
  public final TextView rcPrimaryCtaText;

  @NonNull
  public final TextView rcSubtitle;

  @NonNull
  public final LinearLayout reconnect;

  @NonNull
  public final TextView tvCallDuration;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private ActivityReconnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCallHistory, @NonNull TextView congratsName,
      @NonNull AppCompatButton homeButtonReconnect, @NonNull RelativeLayout maxbannerLayout,
      @NonNull MyNativeAdView nativeAd, @NonNull AppCompatButton proButton,
      @NonNull LinearLayout rcHeaderContainer, @NonNull TextView rcPartnerInitial,
      @NonNull TextView rcPartnerName, @NonNull ImageView rcPartnerPhoto,
      @NonNull FrameLayout rcPhotoContainer, @NonNull View rcPhotoRing,
      @NonNull TextView rcPrimaryCtaText, @NonNull TextView rcSubtitle,
      @NonNull LinearLayout reconnect, @NonNull TextView tvCallDuration) {
    this.rootView = rootView;
    this.btnCallHistory = btnCallHistory;
    this.congratsName = congratsName;
    this.homeButtonReconnect = homeButtonReconnect;
    this.maxbannerLayout = maxbannerLayout;
    this.nativeAd = nativeAd;
    this.proButton = proButton;
    this.rcHeaderContainer = rcHeaderContainer;
    this.rcPartnerInitial = rcPartnerInitial;
    this.rcPartnerName = rcPartnerName;
    this.rcPartnerPhoto = rcPartnerPhoto;
    this.rcPhotoContainer = rcPhotoContainer;
    this.rcPhotoRing = rcPhotoRing;
    this.rcPrimaryCtaText = rcPrimaryCtaText;
    this.rcSubtitle = rcSubtitle;
    this.reconnect = reconnect;
    this.tvCallDuration = tvCallDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that inflate returns the layout root itself; attaching it
    // to the parent happens separately below.
    View root = inflater.inflate(R.layout.activity_reconnect, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still set to the view that was not found.
    missingId: {
      // Lookups run in a fixed sequence and stop at the first miss, so only one missing ID is ever
      // reported even if several are absent.
      id = R.id.btnCallHistory;
      ImageView btnCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCallHistory == null) {
        break missingId;
      }

      id = R.id.congratsName;
      TextView congratsName = ViewBindings.findChildViewById(rootView, id);
      if (congratsName == null) {
        break missingId;
      }

      id = R.id.homeButtonReconnect;
      AppCompatButton homeButtonReconnect = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonReconnect == null) {
        break missingId;
      }

      id = R.id.maxbanner_layout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.proButton;
      AppCompatButton proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.rcHeaderContainer;
      LinearLayout rcHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rcPartnerInitial;
      TextView rcPartnerInitial = ViewBindings.findChildViewById(rootView, id);
      if (rcPartnerInitial == null) {
        break missingId;
      }

      id = R.id.rcPartnerName;
      TextView rcPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (rcPartnerName == null) {
        break missingId;
      }

      id = R.id.rcPartnerPhoto;
      ImageView rcPartnerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcPartnerPhoto == null) {
        break missingId;
      }

      id = R.id.rcPhotoContainer;
      FrameLayout rcPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcPhotoContainer == null) {
        break missingId;
      }

      id = R.id.rcPhotoRing;
      // The result is assigned to a View, so any widget type carrying this ID satisfies the
      // lookup.
      View rcPhotoRing = ViewBindings.findChildViewById(rootView, id);
      if (rcPhotoRing == null) {
        break missingId;
      }

      id = R.id.rcPrimaryCtaText;
      TextView rcPrimaryCtaText = ViewBindings.findChildViewById(rootView, id);
      if (rcPrimaryCtaText == null) {
        break missingId;
      }

      id = R.id.rcSubtitle;
      TextView rcSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rcSubtitle == null) {
        break missingId;
      }

      id = R.id.reconnect;
      LinearLayout reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's root element to be a RelativeLayout, or it
      // throws a ClassCastException.
      return new ActivityReconnectBinding((RelativeLayout) rootView, btnCallHistory, congratsName,
          homeButtonReconnect, maxbannerLayout, nativeAd, proButton, rcHeaderContainer,
          rcPartnerInitial, rcPartnerName, rcPartnerPhoto, rcPhotoContainer, rcPhotoRing,
          rcPrimaryCtaText, rcSubtitle, reconnect, tvCallDuration);
    }
    // Converts the numeric ID back into its "package:id/name" string. For example, a layout
    // lacking rcSubtitle but holding all earlier views gives a message ending in ":id/rcSubtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
