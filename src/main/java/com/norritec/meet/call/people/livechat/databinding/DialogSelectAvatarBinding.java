/*
 * Holds typed references for the dialog_select_avatar layout: its LinearLayout root, a GridLayout,
 * an AppCompatButton and a CircleImageView from the hdodenhof circleimageview library. bind checks
 * avatarGrid, avatarNextButton and avatardailog in turn and throws for the first that is absent.
 * The two inflate overloads only build the tree and pass it on.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The GridLayout is exposed as is; the holder does not track which of its children are present.
   */
  @NonNull
  public final GridLayout avatarGrid;

  @NonNull
  public final AppCompatButton avatarNextButton;

  @NonNull
  public final CircleImageView avatardailog;

  private DialogSelectAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout avatarGrid, @NonNull AppCompatButton avatarNextButton,
      @NonNull CircleImageView avatardailog) {
    this.rootView = rootView;
    this.avatarGrid = avatarGrid;
    this.avatarNextButton = avatarNextButton;
    this.avatardailog = avatardailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given but attachToParent is false, the root gets parent's layout params yet
    // stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.dialog_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarGrid;
      GridLayout avatarGrid = ViewBindings.findChildViewById(rootView, id);
      if (avatarGrid == null) {
        break missingId;
      }

      id = R.id.avatarNextButton;
      AppCompatButton avatarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarNextButton == null) {
        break missingId;
      }

      id = R.id.avatardailog;
      // The avatardailog view must be a CircleImageView. A view of another type under that id
      // would be found but fail the assignment with ClassCastException.
      CircleImageView avatardailog = ViewBindings.findChildViewById(rootView, id);
      if (avatardailog == null) {
        break missingId;
      }

      return new DialogSelectAvatarBinding((LinearLayout) rootView, avatarGrid, avatarNextButton,
          avatardailog);
    }
    // Reached only after a break, with id naming the lookup that returned null, for example
    // avatarNextButton when avatarGrid was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
