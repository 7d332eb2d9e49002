/*
 * Gives callers typed references to the views of the activity_name_screen layout, rooted in a
 * ConstraintLayout. inflate builds R.layout.activity_name_screen and passes the root to bind. bind
 * can also be called directly on an existing tree, and it resolves twenty-one ids in a fixed
 * order. The first id not found stops the lookup with a NullPointerException naming it, so a
 * returned binding has no null fields. The object holds nothing beyond these final references, and
 * getRoot returns the root for display or attachment.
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

/**
 * Immutable once built: the private constructor is the only writer of the fields, and inflate and
 * bind are the only ways to reach it.
 */
public final class ActivityNameScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipName1;

  @NonNull
  public final TextView chipName2;

  @NonNull
  public final TextView chipName3;

  @NonNull
  public final TextView chipName4;

  @NonNull
  public final TextView chipName5;

  @NonNull
  public final LinearLayout continueBar;

  @NonNull
  public final View headerBar;

  /**
   * Must be a LottieAnimationView from the Lottie library, or a subclass, in the layout, else the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final ImageView nameBackButton;

  @NonNull
  public final LinearLayout nameChipsRow;

  @NonNull
  public final EditText nameEditText;

  /**
   * The element with id nameSelectButton has to be an AppCompatButton instance at runtime for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatButton nameSelectButton;

  @NonNull
  public final MyNativeAdView nativeAd;

  /**
   * progressFill and progressTrack are plain Views, so bind accepts any view class under these
   * ids.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final View progressTrack;

  /**
   * Field name comes from the id scrollview_l; renaming that id in the layout renames both
   * R.id.scrollview_l and this field.
   */
  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final View statusBarTop;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Called only from bind after every lookup is non-null, so the arguments are stored without
   * checks.
   */
  private ActivityNameScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipName1,
      @NonNull TextView chipName2, @NonNull TextView chipName3, @NonNull TextView chipName4,
      @NonNull TextView chipName5, @NonNull LinearLayout continueBar, @NonNull View headerBar,
      @NonNull LottieAnimationView lotie, @NonNull RelativeLayout maxbannerLayout,
      @NonNull ImageView nameBackButton, @NonNull LinearLayout nameChipsRow,
      @NonNull EditText nameEditText, @NonNull AppCompatButton nameSelectButton,
      @NonNull MyNativeAdView nativeAd, @NonNull View progressFill, @NonNull View progressTrack,
      @NonNull ScrollView scrollviewL, @NonNull View statusBarTop, @NonNull TextView tvCounter,
      @NonNull TextView tvNameHint, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.chipName1 = chipName1;
    this.chipName2 = chipName2;
    this.chipName3 = chipName3;
    this.chipName4 = chipName4;
    this.chipName5 = chipName5;
    this.continueBar = continueBar;
    this.headerBar = headerBar;
    this.lotie = lotie;
    this.maxbannerLayout = maxbannerLayout;
    this.nameBackButton = nameBackButton;
    this.nameChipsRow = nameChipsRow;
    this.nameEditText = nameEditText;
    this.nameSelectButton = nameSelectButton;
    this.nativeAd = nativeAd;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
    this.scrollviewL = scrollviewL;
    this.statusBarTop = statusBarTop;
    this.tvCounter = tvCounter;
    this.tvNameHint = tvNameHint;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, matching the cast in bind, so callers can use ConstraintLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityNameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent; attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_name_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups start with chipName1 through chipName5, so if several ids are missing, the
    // exception names the earliest one in this order, not all of them.
    missingId: {
      id = R.id.chipName1;
      TextView chipName1 = ViewBindings.findChildViewById(rootView, id);
      if (chipName1 == null) {
        break missingId;
      }

      id = R.id.chipName2;
      TextView chipName2 = ViewBindings.findChildViewById(rootView, id);
      if (chipName2 == null) {
        break missingId;
      }

      id = R.id.chipName3;
      TextView chipName3 = ViewBindings.findChildViewById(rootView, id);
      if (chipName3 == null) {
        break missingId;
      }

      id = R.id.chipName4;
      TextView chipName4 = ViewBindings.findChildViewById(rootView, id);
      if (chipName4 == null) {
        break missingId;
      }

      id = R.id.chipName5;
      TextView chipName5 = ViewBindings.findChildViewById(rootView, id);
      if (chipName5 == null) {
        break missingId;
      }

      id = R.id.continueBar;
      LinearLayout continueBar = ViewBindings.findChildViewById(rootView, id);
      if (continueBar == null) {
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

      id = R.id.nameBackButton;
      ImageView nameBackButton = ViewBindings.findChildViewById(rootView, id);
      if (nameBackButton == null) {
        break missingId;
      }

      id = R.id.nameChipsRow;
      LinearLayout nameChipsRow = ViewBindings.findChildViewById(rootView, id);
      if (nameChipsRow == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameSelectButton;
      AppCompatButton nameSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (nameSelectButton == null) {
        break missingId;
      }

      // The snake_case id native_ad maps to the field nativeAd; the R.id name here must match the
      // layout id exactly.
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

      // Same snake_case to camelCase mapping: R.id.scrollview_l fills scrollviewL.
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

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvNameHint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout this cast throws ClassCastException, after all
      // lookups have already passed.
      return new ActivityNameScreenBinding((ConstraintLayout) rootView, chipName1, chipName2,
          chipName3, chipName4, chipName5, continueBar, headerBar, lotie, maxbannerLayout,
          nameBackButton, nameChipsRow, nameEditText, nameSelectButton, nativeAd, progressFill,
          progressTrack, scrollviewL, statusBarTop, tvCounter, tvNameHint, tvNameTitle);
    }
    // Example: if only tvNameTitle is missing, the twenty earlier lookups pass, the last check
    // breaks with id equal to R.id.tvNameTitle, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
