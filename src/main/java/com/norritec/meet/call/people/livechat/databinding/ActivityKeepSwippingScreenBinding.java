/*
 * Binds the views of the activity_keep_swipping_screen layout to typed final fields so callers can
 * use them without their own lookups. A caller gets an instance either from an inflate overload,
 * which inflates the layout and passes the new root to bind, or by calling bind on a root it
 * already has. bind looks up each required child by ID in a fixed order. It builds the instance
 * through the private constructor only when every lookup finds a view; otherwise it throws and
 * names the first ID that was not found. The instance holds no other state, and every field is
 * final.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

/**
 * Holds the root plus one final reference for each required view of the layout; instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityKeepSwippingScreenBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that type before
   * construction; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the child that bind found under the matching R.id, and each is
   * non-null because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final TextView adCountDownTimer;

  @NonNull
  public final CardView adlayout;

  @NonNull
  public final CustomCASBannerView bannerContainer;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final CardView cardlayout;

  @NonNull
  public final CardView cardlayoutLoad;

  @NonNull
  public final TextView contentAge;

  @NonNull
  public final TextView contentCountry;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final ImageView crossSwipe;

  @NonNull
  public final ImageView crossSwipeInvissible;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView keepSwipingBackButton;

  @NonNull
  public final ImageView likeSwipe;

  @NonNull
  public final ImageView likeSwipeInvissible;

  @NonNull
  public final CardView lockLayout;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final LinearLayout nameAgeLayout;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final LottieAnimationView primeIcon;

  @NonNull
  public final TextView skip;

  @NonNull
  public final RelativeLayout skipLayout;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView totalCountValue;

  @NonNull
  public final TextView upgradeButton;

  @NonNull
  public final ImageView viewProfile;

  /**
   * Only stores the references; bind has already checked each argument for null, so no checks are
   * repeated here.
   */
  private ActivityKeepSwippingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContent, @NonNull TextView adCountDownTimer,
      @NonNull CardView adlayout, @NonNull CustomCASBannerView bannerContainer,
      @NonNull RelativeLayout buttonsLayout, @NonNull FrameLayout cardContainer,
      @NonNull CardView cardlayout, @NonNull CardView cardlayoutLoad, @NonNull TextView contentAge,
      @NonNull TextView contentCountry, @NonNull ImageView contentImage,
      @NonNull TextView contentName, @NonNull LinearLayout countLayout,
      @NonNull TextView countValue, @NonNull ImageView crossSwipe,
      @NonNull ImageView crossSwipeInvissible, @NonNull ImageView image,
      @NonNull ImageView keepSwipingBackButton, @NonNull ImageView likeSwipe,
      @NonNull ImageView likeSwipeInvissible, @NonNull CardView lockLayout,
      @NonNull LottieAnimationView lotie, @NonNull RelativeLayout mainContent,
      @NonNull RelativeLayout maxbannerLayout, @NonNull LinearLayout nameAgeLayout,
      @NonNull MyNativeAdView nativeAd, @NonNull LottieAnimationView primeIcon,
      @NonNull TextView skip, @NonNull RelativeLayout skipLayout, @NonNull ImageView splashImage,
      @NonNull TextView text, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull RelativeLayout timeLayout, @NonNull RelativeLayout topBar,
      @NonNull TextView totalCountValue, @NonNull TextView upgradeButton,
      @NonNull ImageView viewProfile) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adCountDownTimer = adCountDownTimer;
    this.adlayout = adlayout;
    this.bannerContainer = bannerContainer;
    this.buttonsLayout = buttonsLayout;
    this.cardContainer = cardContainer;
    this.cardlayout = cardlayout;
    this.cardlayoutLoad = cardlayoutLoad;
    this.contentAge = contentAge;
    this.contentCountry = contentCountry;
    this.contentImage = contentImage;
    this.contentName = contentName;
    this.countLayout = countLayout;
    this.countValue = countValue;
    this.crossSwipe = crossSwipe;
    this.crossSwipeInvissible = crossSwipeInvissible;
    this.image = image;
    this.keepSwipingBackButton = keepSwipingBackButton;
    this.likeSwipe = likeSwipe;
    this.likeSwipeInvissible = likeSwipeInvissible;
    this.lockLayout = lockLayout;
    this.lotie = lotie;
    this.mainContent = mainContent;
    this.maxbannerLayout = maxbannerLayout;
    this.nameAgeLayout = nameAgeLayout;
    this.nativeAd = nativeAd;
    this.primeIcon = primeIcon;
    this.skip = skip;
    this.skipLayout = skipLayout;
    this.splashImage = splashImage;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.timeLayout = timeLayout;
    this.topBar = topBar;
    this.totalCountValue = totalCountValue;
    this.upgradeButton = upgradeButton;
    this.viewProfile = viewProfile;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build the root's layout params
   * from; the result is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityKeepSwippingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the method then
   * calls parent.addView on it.
   */
  @NonNull
  public static ActivityKeepSwippingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root rather than the parent; with true it would return parent, and bind would then
    // receive the wrong view. The parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_keep_swipping_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached paths end here with the same root, so the lookups run
    // identically either way.
    return bind(root);
  }

  /**
   * Accepts a root from any source, for example one inflated elsewhere.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, and returns null when rootView is not a ViewGroup.
   */
  @NonNull
  public static ActivityKeepSwippingScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still set. Example: if ad_content is found but ad_count_down_timer is
    // not, the second break leaves id equal to R.id.ad_count_down_timer, and no later lookup runs.
    missingId: {
      id = R.id.ad_content;
      // findChildViewById is generic, so the found view is cast to the variable's declared type on
      // assignment. A view with this ID but of another class fails with ClassCastException instead
      // of taking the missing-ID path.
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_count_down_timer;
      TextView adCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (adCountDownTimer == null) {
        break missingId;
      }

      id = R.id.adlayout;
      CardView adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      CustomCASBannerView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.cardlayoutLoad;
      CardView cardlayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (cardlayoutLoad == null) {
        break missingId;
      }

      id = R.id.content_age;
      TextView contentAge = ViewBindings.findChildViewById(rootView, id);
      if (contentAge == null) {
        break missingId;
      }

      id = R.id.content_country;
      TextView contentCountry = ViewBindings.findChildViewById(rootView, id);
      if (contentCountry == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_name;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.count_value;
      TextView countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.crossSwipe;
      ImageView crossSwipe = ViewBindings.findChildViewById(rootView, id);
      if (crossSwipe == null) {
        break missingId;
      }

      id = R.id.crossSwipeInvissible;
      ImageView crossSwipeInvissible = ViewBindings.findChildViewById(rootView, id);
      if (crossSwipeInvissible == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.keepSwipingBackButton;
      ImageView keepSwipingBackButton = ViewBindings.findChildViewById(rootView, id);
      if (keepSwipingBackButton == null) {
        break missingId;
      }

      id = R.id.likeSwipe;
      ImageView likeSwipe = ViewBindings.findChildViewById(rootView, id);
      if (likeSwipe == null) {
        break missingId;
      }

      id = R.id.likeSwipeInvissible;
      ImageView likeSwipeInvissible = ViewBindings.findChildViewById(rootView, id);
      if (likeSwipeInvissible == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      CardView lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.name_age_layout;
      LinearLayout nameAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAgeLayout == null) {
        break missingId;
      }

      // The same cast rule holds for the app's own view classes used here and for bannerContainer:
      // the layout must declare these IDs with that class or a subclass.
      id = R.id.nativeAd;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.primeIcon;
      LottieAnimationView primeIcon = ViewBindings.findChildViewById(rootView, id);
      if (primeIcon == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skipLayout;
      RelativeLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalCountValue;
      TextView totalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCountValue == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      TextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // This is the last check. Passing it means all the lookups have succeeded, so control
      // reaches the return.
      id = R.id.viewProfile;
      ImageView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // fails here with ClassCastException even when every child was found.
      return new ActivityKeepSwippingScreenBinding((RelativeLayout) rootView, adContent,
          adCountDownTimer, adlayout, bannerContainer, buttonsLayout, cardContainer, cardlayout,
          cardlayoutLoad, contentAge, contentCountry, contentImage, contentName, countLayout,
          countValue, crossSwipe, crossSwipeInvissible, image, keepSwipingBackButton, likeSwipe,
          likeSwipeInvissible, lockLayout, lotie, mainContent, maxbannerLayout, nameAgeLayout,
          nativeAd, primeIcon, skip, skipLayout, splashImage, text, text1, text2, timeLayout,
          topBar, totalCountValue, upgradeButton, viewProfile);
    }
    // Turns the numeric ID that caused the break into its full resource name (package, type and
    // entry), so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
