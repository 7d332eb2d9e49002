/*
 * Gives typed access to the dialog_profile_bio_edit layout: a CardView root holding two TextViews,
 * an AppCompatButton and an EditText. bind is the one place where views are resolved, and both
 * inflate overloads call it after inflating. The fields are filled only when all four lookups
 * succeed; otherwise an exception names the first missing id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogProfileBioEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bioBtnCancel;

  @NonNull
  public final AppCompatButton bioBtnSave;

  @NonNull
  public final TextView bioCharCount;

  /**
   * Declared as EditText, so the view under bio_edit_text must be an EditText or a subclass. A
   * view of another type would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText bioEditText;

  private DialogProfileBioEditBinding(@NonNull CardView rootView, @NonNull TextView bioBtnCancel,
      @NonNull AppCompatButton bioBtnSave, @NonNull TextView bioCharCount,
      @NonNull EditText bioEditText) {
    this.rootView = rootView;
    this.bioBtnCancel = bioBtnCancel;
    this.bioBtnSave = bioBtnSave;
    this.bioCharCount = bioCharCount;
    this.bioEditText = bioEditText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides later where the CardView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_bio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBioEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bio_btn_cancel;
      TextView bioBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bioBtnCancel == null) {
        break missingId;
      }

      id = R.id.bio_btn_save;
      AppCompatButton bioBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (bioBtnSave == null) {
        break missingId;
      }

      id = R.id.bio_char_count;
      TextView bioCharCount = ViewBindings.findChildViewById(rootView, id);
      if (bioCharCount == null) {
        break missingId;
      }

      id = R.id.bio_edit_text;
      EditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      // bio_btn_cancel through bio_edit_text are already verified, so only the root's type can
      // still fail here, on the CardView cast.
      return new DialogProfileBioEditBinding((CardView) rootView, bioBtnCancel, bioBtnSave,
          bioCharCount, bioEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
