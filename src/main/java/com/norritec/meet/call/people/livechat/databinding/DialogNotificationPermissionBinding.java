/*
 * Wraps the dialog_notification_permission layout in a typed holder that exposes its root
 * LinearLayout and the allow_access button. Both inflate overloads end in bind, so a view tree is
 * checked the same way however it was obtained.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton allowAccess;

  private DialogNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton allowAccess) {
    // Set only here, and only by bind after the lookup returned non-null, so callers can use the
    // field without a null check.
    this.rootView = rootView;
    this.allowAccess = allowAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. It gets parent only so the root takes layout params
    // from it. Because addView is called by hand, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allow_access;
      AppCompatButton allowAccess = ViewBindings.findChildViewById(rootView, id);
      if (allowAccess == null) {
        break missingId;
      }

      return new DialogNotificationPermissionBinding((LinearLayout) rootView, allowAccess);
    }
    // Reached only through the break, so id still holds R.id.allow_access and the exception text
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
