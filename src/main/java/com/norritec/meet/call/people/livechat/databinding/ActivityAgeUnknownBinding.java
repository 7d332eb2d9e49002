/*
 * Binds the unknown-age layout: a root LinearLayout with a button, a logo image and a message
 * text, each exposed as a final public field. The three-argument inflate inflates the layout,
 * optionally attaches it, and then delegates to bind, which also serves views inflated elsewhere.
 * bind either returns an instance with every field non-null or throws before any instance exists.
 * As a result, callers never see a partly bound object.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityAgeUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOpenPlayStore;

  @NonNull
  public final ImageView imageLogoUnknown;

  @NonNull
  public final TextView textAgeUnknownMessage;

  private ActivityAgeUnknownBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOpenPlayStore, @NonNull ImageView imageLogoUnknown,
      @NonNull TextView textAgeUnknownMessage) {
    this.rootView = rootView;
    this.buttonOpenPlayStore = buttonOpenPlayStore;
    this.imageLogoUnknown = imageLogoUnknown;
    this.textAgeUnknownMessage = textAgeUnknownMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false. The
    // returned root therefore has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root in both
    // cases. If the parent were attached here, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_age_unknown, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so it may be null whenever attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in a fixed order and stops at the first one that is missing. The
   * exception names only that view, even if later ones are missing too.
   */
  @NonNull
  public static ActivityAgeUnknownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonOpenPlayStore;
      Button buttonOpenPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenPlayStore == null) {
        break missingId;
      }

      id = R.id.imageLogoUnknown;
      ImageView imageLogoUnknown = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoUnknown == null) {
        break missingId;
      }

      id = R.id.textAgeUnknownMessage;
      TextView textAgeUnknownMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAgeUnknownMessage == null) {
        break missingId;
      }

      return new ActivityAgeUnknownBinding((LinearLayout) rootView, buttonOpenPlayStore,
          imageLogoUnknown, textAgeUnknownMessage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
