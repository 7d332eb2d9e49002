/*
 * Binds the dialog_clear_data layout, a LinearLayout root with two TextViews, cancel and
 * clear_data, held in public fields. inflate produces the hierarchy and hands it to bind. bind
 * resolves cancel first, then clear_data, and returns a binding only when both exist; otherwise it
 * throws a NullPointerException carrying the name of the first id that failed.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogClearDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clearData;

  private DialogClearDataBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView clearData) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearData = clearData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clear_data, parent, false);
    // Calling with attachToParent true and no parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearDataBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block without returning means a lookup failed; the value left in id shows which
    // one.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_data;
      TextView clearData = ViewBindings.findChildViewById(rootView, id);
      if (clearData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, after both
      // children have already been found.
      return new DialogClearDataBinding((LinearLayout) rootView, cancel, clearData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
