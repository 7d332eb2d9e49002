/*
 * Binds one more_swipe_dialog layout to its RelativeLayout root, a CardView, an ImageView, a
 * LottieAnimationView and a TextView. inflate builds the tree and calls bind. bind finds
 * cardlayout, cross, loti and watchVideoDialog in that order and stops at the first one missing
 * with a NullPointerException. Once built, the object only hands out these fixed references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

public final class MoreSwipeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardlayout;

  @NonNull
  public final ImageView cross;

  /**
   * Typed as LottieAnimationView; a view of another class at R.id.loti makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loti;

  @NonNull
  public final TextView watchVideoDialog;

  private MoreSwipeDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardlayout,
      @NonNull ImageView cross, @NonNull LottieAnimationView loti,
      @NonNull TextView watchVideoDialog) {
    this.rootView = rootView;
    this.cardlayout = cardlayout;
    this.cross = cross;
    this.loti = loti;
    this.watchVideoDialog = watchVideoDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSwipeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSwipeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the result is the RelativeLayout root that bind
    // expects.
    View root = inflater.inflate(R.layout.more_swipe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSwipeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If cardlayout is missing, id keeps R.id.cardlayout and the remaining three lookups are
    // skipped.
    missingId: {
      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.loti;
      LottieAnimationView loti = ViewBindings.findChildViewById(rootView, id);
      if (loti == null) {
        break missingId;
      }

      id = R.id.watchVideoDialog;
      TextView watchVideoDialog = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoDialog == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must be a RelativeLayout for the cast.
      return new MoreSwipeDialogBinding((RelativeLayout) rootView, cardlayout, cross, loti,
          watchVideoDialog);
    }
    // Converts the failing id to its package:type/entry string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
