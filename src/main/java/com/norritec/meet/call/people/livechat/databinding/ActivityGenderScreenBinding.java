/*
 * Gives typed, non-null access to the views of the activity_gender_screen layout. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up every required child by id in
 * a fixed order, and only then calls the private constructor. A missing child ends the lookup with
 * a NullPointerException naming that id. The instance holds only final references, so once built
 * it never changes, and it shares no state with other bindings.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every public field is filled by bind from a view it found, so none is ever null once an instance
 * exists. Callers reach the views through these fields instead of repeated findViewById calls.
 */
public final class ActivityGenderScreenBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueGender;

  @NonNull
  public final RelativeLayout cardFemale;

  @NonNull
  public final RelativeLayout cardMale;

  @NonNull
  public final RelativeLayout cardNonBinary;

  @NonNull
  public final RelativeLayout cardPreferNot;

  @NonNull
  public final ImageView checkFemale;

  @NonNull
  public final ImageView checkMale;

  @NonNull
  public final ImageView checkNonBinary;

  @NonNull
  public final ImageView checkPreferNot;

  @NonNull
  public final LinearLayout continueBar;

  @NonNull
  public final TextView emojiFemale;

  @NonNull
  public final TextView emojiMale;

  @NonNull
  public final TextView emojiNonBinary;

  @NonNull
  public final TextView emojiPreferNot;

  @NonNull
  public final ImageView genderBackButton;

  @NonNull
  public final View headerBar;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final View progressFill;

  @NonNull
  public final View progressTrack;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final View statusBarTop;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNonBinary;

  @NonNull
  public final TextView tvPreferNot;

  /**
   * Private so that instances come only from bind, which ensures every argument was found inside
   * the same root view.
   */
  private ActivityGenderScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueGender, @NonNull RelativeLayout cardFemale,
      @NonNull RelativeLayout cardMale, @NonNull RelativeLayout cardNonBinary,
      @NonNull RelativeLayout cardPreferNot, @NonNull ImageView checkFemale,
      @NonNull ImageView checkMale, @NonNull ImageView checkNonBinary,
      @NonNull ImageView checkPreferNot, @NonNull LinearLayout continueBar,
      @NonNull TextView emojiFemale, @NonNull TextView emojiMale, @NonNull TextView emojiNonBinary,
      @NonNull TextView emojiPreferNot, @NonNull ImageView genderBackButton,
      @NonNull View headerBar, @NonNull LottieAnimationView lotie,
      @NonNull RelativeLayout maxbannerLayout, @NonNull MyNativeAdView nativeAd,
      @NonNull View progressFill, @NonNull View progressTrack, @NonNull ScrollView scrollviewL,
      @NonNull View statusBarTop, @NonNull TextView tvFemale, @NonNull TextView tvGenderTitle,
      @NonNull TextView tvMale, @NonNull TextView tvNonBinary, @NonNull TextView tvPreferNot) {
    this.rootView = rootView;
    this.btnContinueGender = btnContinueGender;
    this.cardFemale = cardFemale;
    this.cardMale = cardMale;
    this.cardNonBinary = cardNonBinary;
    this.cardPreferNot = cardPreferNot;
    this.checkFemale = checkFemale;
    this.checkMale = checkMale;
    this.checkNonBinary = checkNonBinary;
    this.checkPreferNot = checkPreferNot;
    this.continueBar = continueBar;
    this.emojiFemale = emojiFemale;
    this.emojiMale = emojiMale;
    this.emojiNonBinary = emojiNonBinary;
    this.emojiPreferNot = emojiPreferNot;
    this.genderBackButton = genderBackButton;
    this.headerBar = headerBar;
    this.lotie = lotie;
    this.maxbannerLayout = maxbannerLayout;
    this.nativeAd = nativeAd;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
    this.scrollviewL = scrollviewL;
    this.statusBarTop = statusBarTop;
    this.tvFemale = tvFemale;
    this.tvGenderTitle = tvGenderTitle;
    this.tvMale = tvMale;
    this.tvNonBinary = tvNonBinary;
    this.tvPreferNot = tvPreferNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind. For inflate results this is the freshly inflated
    // view; for bind(view) it is that same view.
    return rootView;
  }

  @NonNull
  public static ActivityGenderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters on the root element of
    // the XML are not resolved against any container, and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent. The parent is still used to build layout parameters, and attaching
    // is done below by addView.
    View root = inflater.inflate(R.layout.activity_gender_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only inside root, so attaching it first does not change which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static ActivityGenderScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break the variable names exactly the view that
    // was absent. Checks run in field order: if both card_male and tv_female are missing, the
    // error reports card_male.
    missingId: {
      id = R.id.btn_continue_gender;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has this id. The generic result is cast on assignment, so a view of the
      // wrong class here fails with ClassCastException rather than the missing-view error.
      AppCompatButton btnContinueGender = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueGender == null) {
        break missingId;
      }

      id = R.id.card_female;
      RelativeLayout cardFemale = ViewBindings.findChildViewById(rootView, id);
      if (cardFemale == null) {
        break missingId;
      }

      id = R.id.card_male;
      RelativeLayout cardMale = ViewBindings.findChildViewById(rootView, id);
      if (cardMale == null) {
        break missingId;
      }

      id = R.id.card_non_binary;
      RelativeLayout cardNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (cardNonBinary == null) {
        break missingId;
      }

      id = R.id.card_prefer_not;
      RelativeLayout cardPreferNot = ViewBindings.findChildViewById(rootView, id);
      if (cardPreferNot == null) {
        break missingId;
      }

      id = R.id.check_female;
      ImageView checkFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkFemale == null) {
        break missingId;
      }

      id = R.id.check_male;
      ImageView checkMale = ViewBindings.findChildViewById(rootView, id);
      if (checkMale == null) {
        break missingId;
      }

      id = R.id.check_non_binary;
      ImageView checkNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (checkNonBinary == null) {
        break missingId;
      }

      id = R.id.check_prefer_not;
      ImageView checkPreferNot = ViewBindings.findChildViewById(rootView, id);
      if (checkPreferNot == null) {
        break missingId;
      }

      id = R.id.continue_bar;
      LinearLayout continueBar = ViewBindings.findChildViewById(rootView, id);
      if (continueBar == null) {
        break missingId;
      }

      id = R.id.emoji_female;
      TextView emojiFemale = ViewBindings.findChildViewById(rootView, id);
      if (emojiFemale == null) {
        break missingId;
      }

      id = R.id.emoji_male;
      TextView emojiMale = ViewBindings.findChildViewById(rootView, id);
      if (emojiMale == null) {
        break missingId;
      }

      id = R.id.emoji_non_binary;
      TextView emojiNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (emojiNonBinary == null) {
        break missingId;
      }

      id = R.id.emoji_prefer_not;
      TextView emojiPreferNot = ViewBindings.findChildViewById(rootView, id);
      if (emojiPreferNot == null) {
        break missingId;
      }

      id = R.id.gender_back_button;
      ImageView genderBackButton = ViewBindings.findChildViewById(rootView, id);
      if (genderBackButton == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Typed as plain View, so any widget class carrying this id is accepted.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.lotie;
      // LottieAnimationView comes from the Lottie library. Like every other field it is required,
      // so a layout variant without it makes bind throw.
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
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

      id = R.id.progress_fill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.progress_track;
      View progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      id = R.id.scrollview_l;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.status_bar_top;
      View statusBarTop = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTop == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_non_binary;
      TextView tvNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (tvNonBinary == null) {
        break missingId;
      }

      id = R.id.tv_prefer_not;
      TextView tvPreferNot = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferNot == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityGenderScreenBinding((ConstraintLayout) rootView, btnContinueGender,
          cardFemale, cardMale, cardNonBinary, cardPreferNot, checkFemale, checkMale,
          checkNonBinary, checkPreferNot, continueBar, emojiFemale, emojiMale, emojiNonBinary,
          emojiPreferNot, genderBackButton, headerBar, lotie, maxbannerLayout, nativeAd,
          progressFill, progressTrack, scrollviewL, statusBarTop, tvFemale, tvGenderTitle, tvMale,
          tvNonBinary, tvPreferNot);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable where the bare number would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
