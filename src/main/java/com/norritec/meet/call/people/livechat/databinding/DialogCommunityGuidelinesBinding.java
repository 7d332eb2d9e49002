/*
 * Binds the dialog_community_guidelines layout: a RelativeLayout root with an ImageView
 * close_button and a TextView text_guidelines. inflate builds the views and calls bind, which
 * searches for close_button and then text_guidelines. Both must be present, or construction stops
 * with a NullPointerException naming the missing id, so callers can use the public fields without
 * null checks.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogCommunityGuidelinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.close_button. The lookup result is assigned straight to ImageView, so a view
   * with that id of an unrelated type fails at runtime with ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textGuidelines;

  private DialogCommunityGuidelinesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView textGuidelines) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.textGuidelines = textGuidelines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent's LayoutParams apply while
    // still returning the dialog's own root for bind.
    View root = inflater.inflate(R.layout.dialog_community_guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityGuidelinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when both ids are missing the message reports
      // close_button.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text_guidelines;
      TextView textGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (textGuidelines == null) {
        break missingId;
      }

      return new DialogCommunityGuidelinesBinding((RelativeLayout) rootView, closeButton,
          textGuidelines);
    }
    // Only reached through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
