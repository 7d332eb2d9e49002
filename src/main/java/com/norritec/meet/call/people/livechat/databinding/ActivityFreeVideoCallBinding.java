/*
 * Gives typed access to eighteen views of R.layout.activity_free_video_call, a tree rooted at a
 * RelativeLayout, including a Lottie animation view, a circular image view and a MyNativeAdView. A
 * binding is obtained from inflate, which builds the tree and calls bind, or from bind on an
 * existing tree. bind resolves every child by id in a fixed order and either returns a binding
 * whose fields are all non-null or throws at the first child it cannot find.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Field names are the layout ids in camel case, so the id fvc_filter_row becomes fvcFilterRow and
 * native_ad becomes nativeAd; other ids such as lotie are kept as written.
 */
public final class ActivityFreeVideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView filterEveryone;

  @NonNull
  public final TextView filterFemale;

  @NonNull
  public final TextView filterMale;

  @NonNull
  public final LinearLayout fvcFilterRow;

  @NonNull
  public final TextView fvcLookingForLabel;

  @NonNull
  public final LinearLayout fvcOnlineChip;

  /**
   * Declared as plain View, so whatever class the layout uses for fvc_photo_ring is accepted; code
   * that needs a subclass method must cast it.
   */
  @NonNull
  public final View fvcPhotoRing;

  @NonNull
  public final FrameLayout fvcRadarContainer;

  @NonNull
  public final TextView fvcSearchHint;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final TextView matchedText;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final TextView nameWord;

  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final TextView onlineNowText;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so instances come only from bind after all eighteen lookups succeeded.
   */
  private ActivityFreeVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout contentContainer,
      @NonNull TextView filterEveryone, @NonNull TextView filterFemale, @NonNull TextView filterMale,
      @NonNull LinearLayout fvcFilterRow, @NonNull TextView fvcLookingForLabel,
      @NonNull LinearLayout fvcOnlineChip, @NonNull View fvcPhotoRing,
      @NonNull FrameLayout fvcRadarContainer, @NonNull TextView fvcSearchHint,
      @NonNull LottieAnimationView lotie, @NonNull TextView matchedText,
      @NonNull RelativeLayout maxbannerLayout, @NonNull TextView nameWord,
      @NonNull MyNativeAdView nativeAd, @NonNull TextView onlineNowText,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentContainer = contentContainer;
    this.filterEveryone = filterEveryone;
    this.filterFemale = filterFemale;
    this.filterMale = filterMale;
    this.fvcFilterRow = fvcFilterRow;
    this.fvcLookingForLabel = fvcLookingForLabel;
    this.fvcOnlineChip = fvcOnlineChip;
    this.fvcPhotoRing = fvcPhotoRing;
    this.fvcRadarContainer = fvcRadarContainer;
    this.fvcSearchHint = fvcSearchHint;
    this.lotie = lotie;
    this.matchedText = matchedText;
    this.maxbannerLayout = maxbannerLayout;
    this.nameWord = nameWord;
    this.nativeAd = nativeAd;
    this.onlineNowText = onlineNowText;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container; without a parent the root gets no layout params until
   * the caller attaches getRoot() somewhere.
   */
  @NonNull
  public static ActivityFreeVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; the parent
    // is used only for layout params here.
    View root = inflater.inflate(R.layout.activity_free_video_call, parent, false);
    // Adding the root here needs parent to be non-null whenever attachToParent is true; a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeVideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so on a break id is the first missing view: with
    // cancelButton through filterMale present and fvc_filter_row absent, id is R.id.fvc_filter_row
    // and the twelve views after it are not looked up.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.filterEveryone;
      TextView filterEveryone = ViewBindings.findChildViewById(rootView, id);
      if (filterEveryone == null) {
        break missingId;
      }

      id = R.id.filterFemale;
      TextView filterFemale = ViewBindings.findChildViewById(rootView, id);
      if (filterFemale == null) {
        break missingId;
      }

      id = R.id.filterMale;
      TextView filterMale = ViewBindings.findChildViewById(rootView, id);
      if (filterMale == null) {
        break missingId;
      }

      id = R.id.fvc_filter_row;
      LinearLayout fvcFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (fvcFilterRow == null) {
        break missingId;
      }

      id = R.id.fvc_looking_for_label;
      TextView fvcLookingForLabel = ViewBindings.findChildViewById(rootView, id);
      if (fvcLookingForLabel == null) {
        break missingId;
      }

      id = R.id.fvc_online_chip;
      LinearLayout fvcOnlineChip = ViewBindings.findChildViewById(rootView, id);
      if (fvcOnlineChip == null) {
        break missingId;
      }

      id = R.id.fvc_photo_ring;
      // This lookup fails only on a missing id, never on class, since any view is a View; the
      // other lookups also throw ClassCastException when the found view's class does not match the
      // local's type.
      View fvcPhotoRing = ViewBindings.findChildViewById(rootView, id);
      if (fvcPhotoRing == null) {
        break missingId;
      }

      id = R.id.fvc_radar_container;
      FrameLayout fvcRadarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fvcRadarContainer == null) {
        break missingId;
      }

      id = R.id.fvc_search_hint;
      TextView fvcSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (fvcSearchHint == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.matchedText;
      TextView matchedText = ViewBindings.findChildViewById(rootView, id);
      if (matchedText == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.nameWord;
      TextView nameWord = ViewBindings.findChildViewById(rootView, id);
      if (nameWord == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // Needs the view under native_ad to be a MyNativeAdView or a subclass of it; another class
      // throws ClassCastException rather than breaking out.
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.onlineNowText;
      TextView onlineNowText = ViewBindings.findChildViewById(rootView, id);
      if (onlineNowText == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a tree with another root type throws
      // ClassCastException after all lookups passed.
      return new ActivityFreeVideoCallBinding((RelativeLayout) rootView, cancelButton,
          contentContainer, filterEveryone, filterFemale, filterMale, fvcFilterRow,
          fvcLookingForLabel, fvcOnlineChip, fvcPhotoRing, fvcRadarContainer, fvcSearchHint, lotie,
          matchedText, maxbannerLayout, nameWord, nativeAd, onlineNowText, userImage);
    }
    // Reached only by a break; the int id becomes its full resource name for the
    // NullPointerException message, so the log shows which id is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
