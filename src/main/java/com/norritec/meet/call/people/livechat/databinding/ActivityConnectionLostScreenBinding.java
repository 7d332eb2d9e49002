/*
 * Binds the views of R.layout.activity_connection_lost_screen to typed fields. The inflate methods
 * only build the view tree and pass its root to bind. bind looks up each required descendant by id
 * and either returns an instance with every field set or throws. Callers that already hold the
 * tree call bind directly. Instances hold no state beyond these view references.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

public final class ActivityConnectionLostScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView becomeviptext;

  @NonNull
  public final TextView connectionLost;

  @NonNull
  public final TextView connectionLostDes;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * Private, so every instance comes from bind, and only after all five views were found non-null.
   */
  private ActivityConnectionLostScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView becomeviptext, @NonNull TextView connectionLost,
      @NonNull TextView connectionLostDes, @NonNull LottieAnimationView lotie,
      @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.becomeviptext = becomeviptext;
    this.connectionLost = connectionLost;
    this.connectionLostDes = connectionLostDes;
    this.lotie = lotie;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionLostScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionLostScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps the
    // root unattached so the returned view is the root itself. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connection_lost_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionLostScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.becomeviptext;
      LottieAnimationView becomeviptext = ViewBindings.findChildViewById(rootView, id);
      if (becomeviptext == null) {
        break missingId;
      }

      id = R.id.connectionLost;
      TextView connectionLost = ViewBindings.findChildViewById(rootView, id);
      if (connectionLost == null) {
        break missingId;
      }

      id = R.id.connectionLostDes;
      TextView connectionLostDes = ViewBindings.findChildViewById(rootView, id);
      if (connectionLostDes == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityConnectionLostScreenBinding((RelativeLayout) rootView, becomeviptext,
          connectionLost, connectionLostDes, lotie, retryButton);
    }
    // id still holds the id of the failed check. If both connectionLostDes and retryButton are
    // absent, the message names connectionLostDes, the earlier one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
