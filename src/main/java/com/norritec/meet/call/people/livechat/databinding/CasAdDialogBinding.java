/*
 * Gives typed access to the six views of a native ad inside the cas_ad_dialog layout, whose root
 * is a CASNativeView container. inflate turns the layout into a view tree and passes the root to
 * bind. bind looks up the body, call-to-action, choices, headline, icon and media views in that
 * order. It returns a holder only when all six exist, and otherwise throws naming the first
 * missing id. Callers fill the fields and register the container through getRoot.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvovik.sdk.nativead.CASChoicesView;
import com.velvovik.sdk.nativead.CASMediaView;
import com.velvovik.sdk.nativead.CASNativeView;
import com.norritec.meet.call.people.livechat.R;

public final class CasAdDialogBinding implements ViewBinding {
  /**
   * Private and of the CASNativeView type, so getRoot returns the ad container without a cast.
   */
  @NonNull
  private final CASNativeView rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final CASChoicesView adChoicesView;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * The ad's media area, held as the library's CASMediaView type rather than an ImageView.
   */
  @NonNull
  public final CASMediaView adMediaView;

  private CasAdDialogBinding(@NonNull CASNativeView rootView, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull CASChoicesView adChoicesView,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull CASMediaView adMediaView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoicesView = adChoicesView;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMediaView = adMediaView;
  }

  @Override
  @NonNull
  public CASNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the CASNativeView root and not the parent.
    // The addView below attaches when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cas_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasAdDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The ids use snake_case names, such as ad_body, while the fields use camelCase, so a field
    // name cannot be used to find its id here.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ad_media_view;
      CASMediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CASNativeView; a different root throws a
      // ClassCastException after all six lookups succeed.
      return new CasAdDialogBinding((CASNativeView) rootView, adBody, adCallToAction, adChoicesView,
          adHeadline, adIcon, adMediaView);
    }
    // Example: if ad_body, ad_call_to_action and ad_choices_view are found but ad_headline is
    // missing, id holds R.id.ad_headline, and the icon and media lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
