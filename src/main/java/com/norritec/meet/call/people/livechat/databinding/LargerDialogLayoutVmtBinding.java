/*
 * Binds one larger_dialog_layout_vmt layout, a native-ad view tree, to typed references for its
 * nine ad child views plus the root. The root is a CASNativeView and is exposed twice, through
 * getRoot and through the public nativeAdView field, both pointing to the same object. bind looks
 * up the nine children in order and throws on the first one missing. inflate only creates the tree
 * and forwards it to bind.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvovik.sdk.nativead.CASChoicesView;
import com.velvovik.sdk.nativead.CASMediaView;
import com.velvovik.sdk.nativead.CASNativeView;
import com.velvovik.sdk.nativead.CASStarRatingView;
import com.norritec.meet.call.people.livechat.R;

public final class LargerDialogLayoutVmtBinding implements ViewBinding {
  @NonNull
  private final CASNativeView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  /**
   * Typed with the imported SDK's choices view class, so the layout must declare that class at
   * R.id.ad_choices_view.
   */
  @NonNull
  public final CASChoicesView adChoicesView;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adLabel;

  /**
   * Bound to R.id.ad_media; the id and field names differ, as with adStarRating and R.id.ad_stars.
   */
  @NonNull
  public final CASMediaView adMediaView;

  @NonNull
  public final CASStarRatingView adStarRating;

  /**
   * Same object as rootView; it is not looked up among the children but taken from the cast root.
   */
  @NonNull
  public final CASNativeView nativeAdView;

  private LargerDialogLayoutVmtBinding(@NonNull CASNativeView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull CASChoicesView adChoicesView,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull TextView adLabel,
      @NonNull CASMediaView adMediaView, @NonNull CASStarRatingView adStarRating,
      @NonNull CASNativeView nativeAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoicesView = adChoicesView;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adLabel = adLabel;
    this.adMediaView = adMediaView;
    this.adStarRating = adStarRating;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public CASNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LargerDialogLayoutVmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargerDialogLayoutVmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the CASNativeView itself; if the inflater
    // attached, it would return the parent, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.larger_dialog_layout_vmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargerDialogLayoutVmtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Nine lookups run in the order the fields are declared; if, say, ad_icon is absent, ad_label,
    // ad_media and ad_stars are never checked and the message names ad_icon.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_choices_view;
      CASChoicesView adChoicesView = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      CASMediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      CASStarRatingView adStarRating = ViewBindings.findChildViewById(rootView, id);
      if (adStarRating == null) {
        break missingId;
      }

      // nativeAdView needs no lookup: it is the root itself, cast once more, so rootView and
      // nativeAdView end up identical; the cast throws ClassCastException if the root is another
      // type.
      CASNativeView nativeAdView = (CASNativeView) rootView;

      return new LargerDialogLayoutVmtBinding((CASNativeView) rootView, adAdvertiser, adBody,
          adCallToAction, adChoicesView, adHeadline, adIcon, adLabel, adMediaView, adStarRating,
          nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; the message holds the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
