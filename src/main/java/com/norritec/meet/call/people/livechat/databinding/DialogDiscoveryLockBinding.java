/*
 * Binds the dialog_discovery_lock layout: a RelativeLayout root with a CardView, an ImageView
 * cross button and two TextViews, upgrade_to_pro and watch_video. inflate creates the hierarchy,
 * adds it to a parent if asked, and passes the root to bind. bind checks the four ids in sequence
 * and returns a binding only when every one resolves; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogDiscoveryLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardlayout;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView upgradeToPro;

  @NonNull
  public final TextView watchVideo;

  private DialogDiscoveryLockBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardlayout, @NonNull ImageView crossButton, @NonNull TextView upgradeToPro,
      @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.cardlayout = cardlayout;
    this.crossButton = crossButton;
    this.upgradeToPro = upgradeToPro;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscoveryLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscoveryLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true, the inflater is told not to attach, so root is the dialog
    // view rather than parent; addView below then attaches it. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dialog_discovery_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscoveryLockBinding bind(@NonNull View rootView) {
    int id;
    // All four children are required. A break from any check jumps to the error code after the
    // block and skips the constructor.
    missingId: {
      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.cross_button;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      // Example: a layout that lacks upgrade_to_pro passes the first two checks and breaks here,
      // so the message names upgrade_to_pro and watch_video is never looked up.
      id = R.id.upgrade_to_pro;
      TextView upgradeToPro = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPro == null) {
        break missingId;
      }

      id = R.id.watch_video;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found; any other root type
      // gives ClassCastException.
      return new DialogDiscoveryLockBinding((RelativeLayout) rootView, cardlayout, crossButton,
          upgradeToPro, watchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
