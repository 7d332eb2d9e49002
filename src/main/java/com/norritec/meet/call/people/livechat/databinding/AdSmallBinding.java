/*
 * Binds the ad_small layout, rooted at a CASNativeView, to typed references for eight required
 * children. Compared with the medium binding it has a CASStarRatingView and no advertiser text.
 * Both inflate overloads funnel into bind, which resolves every child by id in a fixed order. bind
 * returns the object only when all eight exist; otherwise it throws naming the first missing one.
 * Callers use the public fields and getRoot; nothing here sets ad content.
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

/**
 * The private constructor leaves bind as the only source of instances, so every public field is
 * guaranteed non-null.
 */
public final class AdSmallBinding implements ViewBinding {
  @NonNull
  private final CASNativeView rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final CASChoicesView adChoicesView;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final CASMediaView adMediaView;

  @NonNull
  public final CASStarRatingView adStarRating;

  private AdSmallBinding(@NonNull CASNativeView rootView, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull CASChoicesView adChoicesView,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull TextView adLabel,
      @NonNull CASMediaView adMediaView, @NonNull CASStarRatingView adStarRating) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoicesView = adChoicesView;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adLabel = adLabel;
    this.adMediaView = adMediaView;
    this.adStarRating = adStarRating;
  }

  @Override
  @NonNull
  public CASNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes stay
    // unresolved until a caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; adding is done separately so
    // that the returned root is the inflated view. A true attach flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks start at ad_body and end at ad_star_rating. A layout lacking both ad_icon and
    // ad_media reports ad_icon, because that check comes first.
    missingId: {
      id = R.id.ad_body;
      // The search covers the views under rootView but not rootView itself.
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

      id = R.id.ad_star_rating;
      CASStarRatingView adStarRating = ViewBindings.findChildViewById(rootView, id);
      if (adStarRating == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a CASNativeView; any other root
      // throws ClassCastException here.
      return new AdSmallBinding((CASNativeView) rootView, adBody, adCallToAction, adChoicesView,
          adHeadline, adIcon, adLabel, adMediaView, adStarRating);
    }
    // Converting the id to its resource name makes the message name the missing view, not print a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
