/*
 * Maps the dialog_premium_mute layout onto a holder with its FrameLayout root and four TextViews
 * found by id. bind looks them up one at a time in a fixed order and throws on the first that is
 * absent, so a holder exists only when all four were found. The inflate overloads just produce the
 * view tree and hand it to bind.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogPremiumMuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the other three public views are final and non-null once constructed, because
   * bind returns only after every lookup succeeds.
   */
  @NonNull
  public final TextView btnPremiumMuteCancel;

  @NonNull
  public final TextView btnPremiumMuteUpgrade;

  @NonNull
  public final TextView tvPremiumMuteMessage;

  @NonNull
  public final TextView tvPremiumMuteTitle;

  private DialogPremiumMuteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPremiumMuteCancel, @NonNull TextView btnPremiumMuteUpgrade,
      @NonNull TextView tvPremiumMuteMessage, @NonNull TextView tvPremiumMuteTitle) {
    this.rootView = rootView;
    this.btnPremiumMuteCancel = btnPremiumMuteCancel;
    this.btnPremiumMuteUpgrade = btnPremiumMuteUpgrade;
    this.tvPremiumMuteMessage = tvPremiumMuteMessage;
    this.tvPremiumMuteTitle = tvPremiumMuteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, not by the inflater. Unless the flag is
    // true, parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_premium_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumMuteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error. If both btn_premium_mute_cancel and tv_premium_mute_title
      // were missing, the block breaks here first and the message names btn_premium_mute_cancel.
      id = R.id.btn_premium_mute_cancel;
      TextView btnPremiumMuteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumMuteCancel == null) {
        break missingId;
      }

      id = R.id.btn_premium_mute_upgrade;
      TextView btnPremiumMuteUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumMuteUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_premium_mute_message;
      TextView tvPremiumMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumMuteMessage == null) {
        break missingId;
      }

      id = R.id.tv_premium_mute_title;
      TextView tvPremiumMuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumMuteTitle == null) {
        break missingId;
      }

      return new DialogPremiumMuteBinding((FrameLayout) rootView, btnPremiumMuteCancel,
          btnPremiumMuteUpgrade, tvPremiumMuteMessage, tvPremiumMuteTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
