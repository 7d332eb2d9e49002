/*
 * Holds typed, final references to the ten views of the activity_direct_outgoing_call layout under
 * a RelativeLayout root. Inflating and binding both funnel into bind, which fetches the views by
 * id in declaration order and builds an instance only if all are found. The first missing view
 * stops binding with a NullPointerException that names its resource id.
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

public final class ActivityDirectOutgoingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Bound as a LinearLayout container rather than as a Button widget.
   */
  @NonNull
  public final LinearLayout btnCancelCall;

  /**
   * btnFindNewMatch and btnTryAction are held as TextView, so only TextView members are available
   * through these fields.
   */
  @NonNull
  public final TextView btnFindNewMatch;

  @NonNull
  public final TextView btnTryAction;

  @NonNull
  public final CircleImageView ivOutgoingAvatar;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final TextView tvOutgoingInitial;

  @NonNull
  public final TextView tvOutgoingName;

  @NonNull
  public final TextView tvOutgoingStatusChip;

  @NonNull
  public final TextView tvOutgoingSubtitle;

  /**
   * Private, and bind is the only caller, passing views already checked for null.
   */
  private ActivityDirectOutgoingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull LinearLayout btnCancelCall,
      @NonNull TextView btnFindNewMatch, @NonNull TextView btnTryAction,
      @NonNull CircleImageView ivOutgoingAvatar, @NonNull MyNativeAdView nativeAd,
      @NonNull TextView tvOutgoingInitial, @NonNull TextView tvOutgoingName,
      @NonNull TextView tvOutgoingStatusChip, @NonNull TextView tvOutgoingSubtitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCancelCall = btnCancelCall;
    this.btnFindNewMatch = btnFindNewMatch;
    this.btnTryAction = btnTryAction;
    this.ivOutgoingAvatar = ivOutgoingAvatar;
    this.nativeAd = nativeAd;
    this.tvOutgoingInitial = tvOutgoingInitial;
    this.tvOutgoingName = tvOutgoingName;
    this.tvOutgoingStatusChip = tvOutgoingStatusChip;
    this.tvOutgoingSubtitle = tvOutgoingSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectOutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root's layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned for bind; attaching
    // follows only when asked.
    View root = inflater.inflate(R.layout.activity_direct_outgoing_call, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectOutgoingCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the missing view's id and skips the constructor
    // call.
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnCancelCall;
      LinearLayout btnCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCall == null) {
        break missingId;
      }

      // The generic lookup casts to TextView on assignment, so a view under this id that is not a
      // TextView throws ClassCastException.
      id = R.id.btnFindNewMatch;
      TextView btnFindNewMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnFindNewMatch == null) {
        break missingId;
      }

      id = R.id.btnTryAction;
      TextView btnTryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAction == null) {
        break missingId;
      }

      id = R.id.ivOutgoingAvatar;
      CircleImageView ivOutgoingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOutgoingAvatar == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.tvOutgoingInitial;
      TextView tvOutgoingInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingInitial == null) {
        break missingId;
      }

      id = R.id.tvOutgoingName;
      TextView tvOutgoingName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingName == null) {
        break missingId;
      }

      id = R.id.tvOutgoingStatusChip;
      TextView tvOutgoingStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingStatusChip == null) {
        break missingId;
      }

      id = R.id.tvOutgoingSubtitle;
      TextView tvOutgoingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingSubtitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityDirectOutgoingCallBinding((RelativeLayout) rootView, adContainer,
          btnCancelCall, btnFindNewMatch, btnTryAction, ivOutgoingAvatar, nativeAd,
          tvOutgoingInitial, tvOutgoingName, tvOutgoingStatusChip, tvOutgoingSubtitle);
    }
    // Example: with btnTryAction missing, three lookups pass and the fourth breaks out with id set
    // to R.id.btnTryAction, so the message ends with id/btnTryAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
