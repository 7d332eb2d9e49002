/*
 * Gives typed access to the bottom_sheet_warning layout: an agree button, a close icon, and title
 * and description texts under a LinearLayout root. inflate builds the tree and delegates to bind.
 * bind resolves each child once, in a fixed order, and throws naming the first id it cannot find.
 * The final fields are set only in the private constructor, and callers show the sheet through
 * getRoot.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class BottomSheetWarningBinding implements ViewBinding {
  /**
   * Private, and exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton agreeContinue;

  /**
   * An ImageView rather than a button, so dismissal depends on a click listener set on this field.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private BottomSheetWarningBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeContinue, @NonNull ImageView close,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeContinue = agreeContinue;
    this.close = close;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root and not the parent. The
    // addView below does any attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWarningBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The lookups are scoped to rootView's tree, so the generic ids close, description and title
    // resolve only among this sheet's own views.
    missingId: {
      id = R.id.agreeContinue;
      AppCompatButton agreeContinue = ViewBindings.findChildViewById(rootView, id);
      if (agreeContinue == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The description and title arguments are both TextViews, so
      // they must stay in the constructor's order.
      return new BottomSheetWarningBinding((LinearLayout) rootView, agreeContinue, close,
          description, title);
    }
    // Example: if agreeContinue is found but close is not, the message names close, and
    // description and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
