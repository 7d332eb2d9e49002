/*
 * Binds the dialog_notification_blocked layout, a LinearLayout root with one required
 * AppCompatButton, open_settings_button. inflate builds the view tree, adds it to a parent when
 * asked, and hands the root to bind. bind looks up the button and returns the binding, or throws a
 * NullPointerException naming the id when the button is absent.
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

public final class DialogNotificationBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is bound. bind fails if the layout lacks a view with this id, so the field
   * is never null.
   */
  @NonNull
  public final AppCompatButton openSettingsButton;

  private DialogNotificationBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton openSettingsButton) {
    this.rootView = rootView;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_blocked, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBlockedBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error code, and id always holds
    // R.id.open_settings_button when that code is reached.
    missingId: {
      id = R.id.open_settings_button;
      AppCompatButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type gives ClassCastException.
      return new DialogNotificationBlockedBinding((LinearLayout) rootView, openSettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
