/*
 * Binds the dialog_profile_interests layout to a holder with a CardView root, a TextView, an
 * AppCompatButton and a LinearLayout container. Whichever inflate overload is used, the new view
 * tree goes to bind. bind resolves the three children in order and only then builds the holder. A
 * view passed straight to bind goes through the same checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogProfileInterestsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView interestsBtnCancel;

  @NonNull
  public final AppCompatButton interestsBtnSave;

  /**
   * Exposed as the LinearLayout itself, so callers can add or remove children on it directly. The
   * holder keeps only this reference.
   */
  @NonNull
  public final LinearLayout interestsDialogList;

  private DialogProfileInterestsBinding(@NonNull CardView rootView,
      @NonNull TextView interestsBtnCancel, @NonNull AppCompatButton interestsBtnSave,
      @NonNull LinearLayout interestsDialogList) {
    this.rootView = rootView;
    this.interestsBtnCancel = interestsBtnCancel;
    this.interestsBtnSave = interestsBtnSave;
    this.interestsDialogList = interestsDialogList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_interests, parent, false);
    // With attachToParent true the root is added as the last child of parent. With a null parent
    // this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileInterestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interests_btn_cancel;
      TextView interestsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (interestsBtnCancel == null) {
        break missingId;
      }

      id = R.id.interests_btn_save;
      AppCompatButton interestsBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (interestsBtnSave == null) {
        break missingId;
      }

      id = R.id.interests_dialog_list;
      LinearLayout interestsDialogList = ViewBindings.findChildViewById(rootView, id);
      if (interestsDialogList == null) {
        break missingId;
      }

      return new DialogProfileInterestsBinding((CardView) rootView, interestsBtnCancel,
          interestsBtnSave, interestsDialogList);
    }
    // Only the failing lookup's id reaches here, for example interests_dialog_list when the first
    // two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
