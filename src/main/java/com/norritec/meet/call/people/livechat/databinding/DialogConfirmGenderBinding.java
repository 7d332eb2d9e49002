/*
 * Binds the dialog_confirm_gender layout, a LinearLayout root holding two AppCompatButtons, a
 * CircleImageView and a TextView. Either inflate overload turns the layout into views and hands
 * the root to bind. bind resolves the four children in the order back button, confirm button,
 * gender image, gender text. It builds the binding only after all four are found; the first absent
 * one ends the search with a NullPointerException naming its id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogConfirmGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons have the AppCompatButton type; only their ids, dialog_back_button and
   * dialog_confirm_button, tell them apart.
   */
  @NonNull
  public final AppCompatButton dialogBackButton;

  @NonNull
  public final AppCompatButton dialogConfirmButton;

  /**
   * The layout view must be a CircleImageView, because the lookup result is cast to that type when
   * it is assigned.
   */
  @NonNull
  public final CircleImageView dialogGenderImage;

  @NonNull
  public final TextView dialogGenderText;

  private DialogConfirmGenderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogBackButton, @NonNull AppCompatButton dialogConfirmButton,
      @NonNull CircleImageView dialogGenderImage, @NonNull TextView dialogGenderText) {
    this.rootView = rootView;
    this.dialogBackButton = dialogBackButton;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogGenderImage = dialogGenderImage;
    this.dialogGenderText = dialogGenderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, which leaves the
    // returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmGenderBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id so the failure path can name it. For instance, if only
    // dialog_gender_text is absent, the first three lookups pass, id ends as
    // R.id.dialog_gender_text, and that name appears in the message.
    int id;
    missingId: {
      id = R.id.dialog_back_button;
      AppCompatButton dialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackButton == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_button;
      AppCompatButton dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_gender_image;
      CircleImageView dialogGenderImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogGenderImage == null) {
        break missingId;
      }

      id = R.id.dialog_gender_text;
      TextView dialogGenderText = ViewBindings.findChildViewById(rootView, id);
      if (dialogGenderText == null) {
        break missingId;
      }

      return new DialogConfirmGenderBinding((LinearLayout) rootView, dialogBackButton,
          dialogConfirmButton, dialogGenderImage, dialogGenderText);
    }
    // Turns the int id into a readable resource name before building the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
