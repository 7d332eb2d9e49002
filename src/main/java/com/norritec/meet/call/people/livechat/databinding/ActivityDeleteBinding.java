/*
 * Holds typed, final references to the views of the activity_delete layout, so callers reach them
 * without repeated lookups. Both inflate overloads parse the layout and pass its root to bind.
 * bind looks each required view up by id and stops at the first one that is absent; otherwise it
 * hands every view to the private constructor. A caller may instead bind a tree inflated
 * elsewhere, and getRoot returns the top of that tree.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnKeepAccount;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final CheckBox checkboxConfirm;

  @NonNull
  public final ImageView img;

  /**
   * Set from the root itself rather than from a lookup, so main and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout tab;

  @NonNull
  public final TextView textViewAccountDeletionNotice;

  /**
   * Reached only from bind, after every lookup has returned a view, so no field is left null.
   */
  private ActivityDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnKeepAccount, @NonNull LinearLayout btnSubmit,
      @NonNull CheckBox checkboxConfirm, @NonNull ImageView img, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout tab, @NonNull TextView textViewAccountDeletionNotice) {
    this.rootView = rootView;
    this.btnKeepAccount = btnKeepAccount;
    this.btnSubmit = btnSubmit;
    this.checkboxConfirm = checkboxConfirm;
    this.img = img;
    this.main = main;
    this.tab = tab;
    this.textViewAccountDeletionNotice = textViewAccountDeletionNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: with true, inflate would return the parent instead of the layout
    // root that bind needs. The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_delete, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the missing view; only when all six succeed
    // does the return inside the block run.
    missingId: {
      id = R.id.btn_keep_account;
      AppCompatButton btnKeepAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepAccount == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox_confirm;
      CheckBox checkboxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirm == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only searches below
      // rootView; a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tab;
      RelativeLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.textViewAccountDeletionNotice;
      TextView textViewAccountDeletionNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountDeletionNotice == null) {
        break missingId;
      }

      return new ActivityDeleteBinding((ConstraintLayout) rootView, btnKeepAccount, btnSubmit,
          checkboxConfirm, img, main, tab, textViewAccountDeletionNotice);
    }
    // Example: if checkbox_confirm is absent, id still holds R.id.checkbox_confirm, and
    // getResourceName gives a name of the form package:id/checkbox_confirm for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
