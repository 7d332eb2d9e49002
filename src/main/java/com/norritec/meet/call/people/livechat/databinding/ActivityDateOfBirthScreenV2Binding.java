/*
 * Binds R.layout.activity_date_of_birth_screen_v2 to twenty public view fields: nineteen
 * descendants found by id, plus rootLayout, which is the root itself. Either inflate overload
 * builds the tree and hands its root to bind. bind checks the ids in a fixed order, stops at the
 * first absent one and throws; otherwise it passes every view to the private constructor. A
 * returned binding therefore has no null fields, and getRoot and rootLayout return the same
 * ConstraintLayout.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

public final class ActivityDateOfBirthScreenV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ageBackButton;

  @NonNull
  public final LinearLayout ageEligibleCard;

  @NonNull
  public final AppCompatButton ageSelectButton;

  @NonNull
  public final EditText birthdayEditText;

  @NonNull
  public final LinearLayout continueBar;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id. Only the id has to
   * exist, unlike the typed fields, which also fail on a class mismatch.
   */
  @NonNull
  public final View headerBar;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  /**
   * Also plain View, as are progressTrack and statusBarTop; callers get no widget-specific methods
   * through these fields.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final View progressTrack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final View statusBarTop;

  @NonNull
  public final TextView tvAgeLine;

  @NonNull
  public final TextView tvBornLine;

  @NonNull
  public final TextView tvDayField;

  @NonNull
  public final TextView tvMonthField;

  @NonNull
  public final TextView tvYearField;

  /**
   * Private, with twenty-one arguments in the same order as the fields. bind is its only caller
   * and supplies each one after a null check, except the root, which is cast.
   */
  private ActivityDateOfBirthScreenV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ageBackButton, @NonNull LinearLayout ageEligibleCard,
      @NonNull AppCompatButton ageSelectButton, @NonNull EditText birthdayEditText,
      @NonNull LinearLayout continueBar, @NonNull TextView errorText, @NonNull View headerBar,
      @NonNull LottieAnimationView lotie, @NonNull RelativeLayout maxbannerLayout,
      @NonNull MyNativeAdView nativeAd, @NonNull View progressFill, @NonNull View progressTrack,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollviewL,
      @NonNull View statusBarTop, @NonNull TextView tvAgeLine, @NonNull TextView tvBornLine,
      @NonNull TextView tvDayField, @NonNull TextView tvMonthField, @NonNull TextView tvYearField) {
    this.rootView = rootView;
    this.ageBackButton = ageBackButton;
    this.ageEligibleCard = ageEligibleCard;
    this.ageSelectButton = ageSelectButton;
    this.birthdayEditText = birthdayEditText;
    this.continueBar = continueBar;
    this.errorText = errorText;
    this.headerBar = headerBar;
    this.lotie = lotie;
    this.maxbannerLayout = maxbannerLayout;
    this.nativeAd = nativeAd;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
    this.rootLayout = rootLayout;
    this.scrollviewL = scrollviewL;
    this.statusBarTop = statusBarTop;
    this.tvAgeLine = tvAgeLine;
    this.tvBornLine = tvBornLine;
    this.tvDayField = tvDayField;
    this.tvMonthField = tvMonthField;
    this.tvYearField = tvYearField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateOfBirthScreenV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without container layout params and returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateOfBirthScreenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. The
    // parent is still passed so the root gets layout params that match it, and attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.activity_date_of_birth_screen_v2, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateOfBirthScreenV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ageBackButton;
      // findChildViewById looks among the descendants of rootView, not at rootView itself. An id
      // bound to a different class than the local's type ends in ClassCastException here rather
      // than in the missing-view error.
      ImageView ageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ageBackButton == null) {
        break missingId;
      }

      id = R.id.ageEligibleCard;
      LinearLayout ageEligibleCard = ViewBindings.findChildViewById(rootView, id);
      if (ageEligibleCard == null) {
        break missingId;
      }

      id = R.id.ageSelectButton;
      AppCompatButton ageSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (ageSelectButton == null) {
        break missingId;
      }

      id = R.id.birthday_edit_text;
      EditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.continueBar;
      LinearLayout continueBar = ViewBindings.findChildViewById(rootView, id);
      if (continueBar == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.progressTrack;
      View progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      // The root is used as rootLayout by a cast because a child search cannot return the root
      // itself. The cast sits between lookups, so a root of another class throws
      // ClassCastException before scrollview_l, statusBarTop and the tv fields are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollview_l;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.statusBarTop;
      View statusBarTop = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTop == null) {
        break missingId;
      }

      id = R.id.tvAgeLine;
      TextView tvAgeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLine == null) {
        break missingId;
      }

      id = R.id.tvBornLine;
      TextView tvBornLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBornLine == null) {
        break missingId;
      }

      id = R.id.tvDayField;
      TextView tvDayField = ViewBindings.findChildViewById(rootView, id);
      if (tvDayField == null) {
        break missingId;
      }

      id = R.id.tvMonthField;
      TextView tvMonthField = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthField == null) {
        break missingId;
      }

      id = R.id.tvYearField;
      TextView tvYearField = ViewBindings.findChildViewById(rootView, id);
      if (tvYearField == null) {
        break missingId;
      }

      // Only reached after all nineteen checks passed; the root is cast again here, to the same
      // ConstraintLayout already stored in rootLayout.
      return new ActivityDateOfBirthScreenV2Binding((ConstraintLayout) rootView, ageBackButton,
          ageEligibleCard, ageSelectButton, birthdayEditText, continueBar, errorText, headerBar,
          lotie, maxbannerLayout, nativeAd, progressFill, progressTrack, rootLayout, scrollviewL,
          statusBarTop, tvAgeLine, tvBornLine, tvDayField, tvMonthField, tvYearField);
    }
    // The message carries getResourceName of the failed id, for example ending in id/tvMonthField
    // when that view is the first absent one; tvYearField is then never checked, even if it is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
