/*
 * Holds typed, final references to the eleven views of the activity_direct_incoming_call layout
 * under a RelativeLayout root. The inflate overloads parse the layout and delegate to bind, which
 * fetches each view by id in declaration order. An instance is built only when no view is missing.
 * A missing view stops the chain and raises a NullPointerException carrying that view's resource
 * name.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDirectIncomingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Both call controls are bound as LinearLayout containers, not as Button widgets.
   */
  @NonNull
  public final LinearLayout btnAcceptCall;

  @NonNull
  public final LinearLayout btnDeclineCall;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CircleImageView ivCallerAvatar;

  /**
   * Typed as MyNativeAdView, so the view under R.id.nativeAd must be of that class.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvIncomingInitial;

  @NonNull
  public final TextView tvIncomingLabel;

  @NonNull
  public final TextView tvIncomingMeta;

  @NonNull
  public final TextView tvIncomingTimerChip;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ActivityDirectIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull LinearLayout btnAcceptCall,
      @NonNull LinearLayout btnDeclineCall, @NonNull LinearLayout contentContainer,
      @NonNull CircleImageView ivCallerAvatar, @NonNull MyNativeAdView nativeAd,
      @NonNull TextView tvCallerName, @NonNull TextView tvIncomingInitial,
      @NonNull TextView tvIncomingLabel, @NonNull TextView tvIncomingMeta,
      @NonNull TextView tvIncomingTimerChip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAcceptCall = btnAcceptCall;
    this.btnDeclineCall = btnDeclineCall;
    this.contentContainer = contentContainer;
    this.ivCallerAvatar = ivCallerAvatar;
    this.nativeAd = nativeAd;
    this.tvCallerName = tvCallerName;
    this.tvIncomingInitial = tvIncomingInitial;
    this.tvIncomingLabel = tvIncomingLabel;
    this.tvIncomingMeta = tvIncomingMeta;
    this.tvIncomingTimerChip = tvIncomingTimerChip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root bind needs; a given parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_direct_incoming_call, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectIncomingCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means id names the failed lookup; only full success reaches the
    // return.
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAcceptCall;
      LinearLayout btnAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCall == null) {
        break missingId;
      }

      id = R.id.btnDeclineCall;
      LinearLayout btnDeclineCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineCall == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivCallerAvatar;
      CircleImageView ivCallerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallerAvatar == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      // The lookup is generic, so the result is cast to MyNativeAdView on assignment. A view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.tvCallerName;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = R.id.tvIncomingInitial;
      TextView tvIncomingInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingInitial == null) {
        break missingId;
      }

      id = R.id.tvIncomingLabel;
      TextView tvIncomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingLabel == null) {
        break missingId;
      }

      id = R.id.tvIncomingMeta;
      TextView tvIncomingMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingMeta == null) {
        break missingId;
      }

      id = R.id.tvIncomingTimerChip;
      TextView tvIncomingTimerChip = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingTimerChip == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last, after all eleven lookups.
      return new ActivityDirectIncomingCallBinding((RelativeLayout) rootView, adContainer,
          btnAcceptCall, btnDeclineCall, contentContainer, ivCallerAvatar, nativeAd, tvCallerName,
          tvIncomingInitial, tvIncomingLabel, tvIncomingMeta, tvIncomingTimerChip);
    }
    // For example, if only tvIncomingMeta is absent, nine lookups pass and the tenth breaks out,
    // so the message ends with id/tvIncomingMeta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
