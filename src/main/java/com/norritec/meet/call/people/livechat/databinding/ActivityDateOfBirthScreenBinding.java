/*
 * Binds the views of R.layout.activity_date_of_birth_screen to typed fields, among them an
 * EditText, image views, a Lottie view and a MyNativeAdView. bind checks each required descendant
 * by id, in the order the fields are declared. It builds the instance only when all are found;
 * otherwise it reports the first missing id. Both inflate overloads end in bind, so every route
 * yields either a complete binding or an exception. The root ConstraintLayout is exposed twice,
 * through getRoot and as the rootLayout field.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityDateOfBirthScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ageBackButton;

  @NonNull
  public final ImageView ageFill;

  @NonNull
  public final AppCompatButton ageSelectButton;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final EditText birthdayEditText;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  /**
   * Same object as rootView; it is a public field, while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollviewL;

  private ActivityDateOfBirthScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ageBackButton, @NonNull ImageView ageFill,
      @NonNull AppCompatButton ageSelectButton, @NonNull RelativeLayout appBar,
      @NonNull EditText birthdayEditText, @NonNull TextView birthdayTitle,
      @NonNull TextView errorText, @NonNull LottieAnimationView lotie,
      @NonNull RelativeLayout maxbannerLayout, @NonNull MyNativeAdView nativeAd,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollviewL) {
    this.rootView = rootView;
    this.ageBackButton = ageBackButton;
    this.ageFill = ageFill;
    this.ageSelectButton = ageSelectButton;
    this.appBar = appBar;
    this.birthdayEditText = birthdayEditText;
    this.birthdayTitle = birthdayTitle;
    this.errorText = errorText;
    this.lotie = lotie;
    this.maxbannerLayout = maxbannerLayout;
    this.nativeAd = nativeAd;
    this.rootLayout = rootLayout;
    this.scrollviewL = scrollviewL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateOfBirthScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateOfBirthScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToParent is honoured by an explicit
    // addView, so the value passed to bind is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_date_of_birth_screen, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateOfBirthScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ageBackButton;
      // Each lookup searches below rootView only, and the typed local forces a ClassCastException
      // if the id belongs to a view of another class.
      ImageView ageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ageBackButton == null) {
        break missingId;
      }

      id = R.id.ageFill;
      ImageView ageFill = ViewBindings.findChildViewById(rootView, id);
      if (ageFill == null) {
        break missingId;
      }

      id = R.id.ageSelectButton;
      AppCompatButton ageSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (ageSelectButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Resource ids are in snake_case here (birthday_edit_text) while the field is
      // birthdayEditText; the exception message reports the resource name, not the field name.
      id = R.id.birthday_edit_text;
      EditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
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

      // The root is the rootLayout view itself, so it is taken by a cast instead of a lookup,
      // which searches only children. A root that is not a ConstraintLayout fails here with
      // ClassCastException before scrollview_l is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollview_l;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      return new ActivityDateOfBirthScreenBinding((ConstraintLayout) rootView, ageBackButton,
          ageFill, ageSelectButton, appBar, birthdayEditText, birthdayTitle, errorText, lotie,
          maxbannerLayout, nativeAd, rootLayout, scrollviewL);
    }
    // Example: a layout lacking error_text but containing everything before it throws with a
    // message ending in id/error_text; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
