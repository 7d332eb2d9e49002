/*
 * Wraps the dialog_real_call layout: a LinearLayout root with one ImageView and three TextViews,
 * reached through public final fields. bind finds cross_button, no_thanks, upgradeToPro and
 * watchVideo in that order. It throws NullPointerException with the resource name of the first one
 * absent. Both inflate overloads end in bind.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogRealCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final TextView upgradeToPro;

  @NonNull
  public final TextView watchVideo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogRealCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossButton,
      @NonNull TextView noThanks, @NonNull TextView upgradeToPro, @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.noThanks = noThanks;
    this.upgradeToPro = upgradeToPro;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever the caller asked; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_real_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cross_button;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      TextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.upgradeToPro;
      TextView upgradeToPro = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPro == null) {
        break missingId;
      }

      // watchVideo is the last lookup, so reaching the constructor below means none of the four
      // ids broke out of the block.
      id = R.id.watchVideo;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      return new DialogRealCallBinding((LinearLayout) rootView, crossButton, noThanks, upgradeToPro,
          watchVideo);
    }
    // The message is built from the resource name, not the raw int, so it reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
