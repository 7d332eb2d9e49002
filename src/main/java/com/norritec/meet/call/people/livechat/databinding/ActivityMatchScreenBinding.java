/*
 * Binds the activity_match_screen layout, exposing each of its views that has an id as a final
 * typed field of the returned object. Both inflate overloads funnel into bind. Bind resolves each
 * id below the root in declaration order and passes the results to the private constructor, so an
 * instance exists only when all of them are found. The first absent id stops the search and is
 * reported by resource name in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

/**
 * Follows the same contract as the call-screen binding: a final class, a private constructor, and
 * getRoot typed as RelativeLayout.
 */
public final class ActivityMatchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout callNow;

  @NonNull
  public final CardView cardlayout;

  @NonNull
  public final CardView cardlayout1;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final LinearLayout keepSwiping;

  @NonNull
  public final TextView nameTextView;

  /**
   * Uses the same native_ad id as the call-screen layout. Each binding searches only beneath its
   * own root, so the shared id resolves to this layout's view.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final ImageView skewedImageViewGirl;

  @NonNull
  public final ImageView skewedImageViewUser;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Only assigns fields. Non-null values are guaranteed by bind, which is the sole caller.
   */
  private ActivityMatchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callNow, @NonNull CardView cardlayout, @NonNull CardView cardlayout1,
      @NonNull RelativeLayout imagesLayout, @NonNull LinearLayout keepSwiping,
      @NonNull TextView nameTextView, @NonNull MyNativeAdView nativeAd,
      @NonNull ScrollView scrollviewL, @NonNull ImageView skewedImageViewGirl,
      @NonNull ImageView skewedImageViewUser, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.callNow = callNow;
    this.cardlayout = cardlayout;
    this.cardlayout1 = cardlayout1;
    this.imagesLayout = imagesLayout;
    this.keepSwiping = keepSwiping;
    this.nameTextView = nameTextView;
    this.nativeAd = nativeAd;
    this.scrollviewL = scrollviewL;
    this.skewedImageViewGirl = skewedImageViewGirl;
    this.skewedImageViewUser = skewedImageViewUser;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root rather than the
    // parent, which bind needs. A non-null parent still supplies LayoutParams, and attachToParent
    // true requires it to be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_match_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree that holds these ids beneath rootView. Each lookup's result is cast
   * to its field type on assignment, so a wrong view class throws ClassCastException instead of
   * reaching the missing-id path.
   */
  @NonNull
  public static ActivityMatchScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.callNow;
      LinearLayout callNow = ViewBindings.findChildViewById(rootView, R.id.callNow);
      if (callNow == null) {
        break missingId;
      }

      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, R.id.cardlayout);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.cardlayout1;
      CardView cardlayout1 = ViewBindings.findChildViewById(rootView, R.id.cardlayout1);
      if (cardlayout1 == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      RelativeLayout imagesLayout = ViewBindings.findChildViewById(rootView, R.id.imagesLayout);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.keepSwiping;
      LinearLayout keepSwiping = ViewBindings.findChildViewById(rootView, R.id.keepSwiping);
      if (keepSwiping == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, R.id.native_ad);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, R.id.scrollviewL);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.skewedImageViewGirl;
      ImageView skewedImageViewGirl = ViewBindings.findChildViewById(rootView, R.id.skewedImageViewGirl);
      if (skewedImageViewGirl == null) {
        break missingId;
      }

      id = R.id.skewedImageViewUser;
      ImageView skewedImageViewUser = ViewBindings.findChildViewById(rootView, R.id.skewedImageViewUser);
      if (skewedImageViewUser == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast requires the layout's root element to be a
      // RelativeLayout.
      return new ActivityMatchScreenBinding((RelativeLayout) rootView, callNow, cardlayout,
          cardlayout1, imagesLayout, keepSwiping, nameTextView, nativeAd, scrollviewL,
          skewedImageViewGirl, skewedImageViewUser, text1, text2);
    }
    // Converts the failing id into its package:type/entry name. For example, a layout missing
    // scrollviewL produces a message ending in id/scrollviewL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
