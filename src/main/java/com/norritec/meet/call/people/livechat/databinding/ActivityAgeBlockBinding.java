/*
 * Wraps the age-block layout, holding its root LinearLayout and typed references to an exit
 * button, a logo image and a message text. Both inflate methods end in bind, and bind can also be
 * called on a view that is already inflated. bind resolves every child once and either returns a
 * fully filled instance or throws. The fields are final and are never reassigned after
 * construction.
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

public final class ActivityAgeBlockBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonExit;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textAgeBlockMessage;

  private ActivityAgeBlockBinding(@NonNull LinearLayout rootView, @NonNull Button buttonExit,
      @NonNull ImageView imageLogo, @NonNull TextView textAgeBlockMessage) {
    this.rootView = rootView;
    this.buttonExit = buttonExit;
    this.imageLogo = imageLogo;
    this.textAgeBlockMessage = textAgeBlockMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout parameters, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_age_block, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonExit;
      Button buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textAgeBlockMessage;
      TextView textAgeBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAgeBlockMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAgeBlockBinding((LinearLayout) rootView, buttonExit, imageLogo,
          textAgeBlockMessage);
    }
    // Reached only through a break. If the button was found but the logo was not, id is
    // R.id.imageLogo and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
