/*
 * Connects the dialog_rate_app layout to a holder exposing its LinearLayout root, two
 * AppCompatButtons, five ImageViews star1 to star5 and a TextView. bind resolves all eight views
 * by id in the same order as the constructor's parameters and stops at the first one that is
 * absent, so a holder never holds a partial set. The inflate overloads only create the view tree
 * and delegate to bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNotNow;

  @NonNull
  public final AppCompatButton btnRateNow;

  /**
   * The five star fields are separate references, not an array, so code that treats them as a row
   * has to index them itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView tvStarHint;

  private DialogRateAppBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNotNow,
      @NonNull AppCompatButton btnRateNow, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView tvStarHint) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnRateNow = btnRateNow;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvStarHint = tvStarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params. Attaching happens below, and bind
    // runs on the root whether or not it joined parent.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the one that was not found.
    int id;
    missingId: {
      id = R.id.btn_not_now;
      AppCompatButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      AppCompatButton btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      // With star_3 missing but star_1 and star_2 present, the block breaks at the third star
      // check, and the message names star_3 and not any later view.
      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tv_star_hint;
      TextView tvStarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStarHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two ImageViews would still compile but
      // put each view in the wrong star field.
      return new DialogRateAppBinding((LinearLayout) rootView, btnNotNow, btnRateNow, star1, star2,
          star3, star4, star5, tvStarHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
