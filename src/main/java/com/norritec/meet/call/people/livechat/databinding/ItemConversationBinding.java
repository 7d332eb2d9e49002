/*
 * Binds the item_conversation layout and exposes a root RelativeLayout and eight children. The
 * children are a FrameLayout avatar container, a CircleImageView avatar, a LinearLayout right
 * section, and TextViews for the last message, letter avatar, name, time and unread badge. Callers
 * get an instance from an inflate overload, or from bind on a view that is already inflated. bind
 * finds the children in field order and builds the binding only after every lookup succeeds.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvLetterAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadBadge;

  private ItemConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout rightSection, @NonNull TextView tvLastMessage,
      @NonNull TextView tvLetterAvatar, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUnreadBadge) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.rightSection = rightSection;
    this.tvLastMessage = tvLastMessage;
    this.tvLetterAvatar = tvLetterAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadBadge = tvUnreadBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here, and the view is attached below
    // only on request. This keeps the returned root the row's RelativeLayout.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first missing view. For
    // example, if tvTime is absent, tvUnreadBadge is never looked up and the message names tvTime.
    missingId: {
      id = R.id.avatarContainer;
      // R.id.avatarContainer is also looked up by ItemActiveUserBinding, where it is typed as a
      // RelativeLayout. Here the element must be a FrameLayout, so the type required depends on
      // which layout was inflated.
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rightSection;
      LinearLayout rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      // tvLetterAvatar and ivAvatar are both required, so the layout must always contain both the
      // image avatar and the letter avatar.
      id = R.id.tvLetterAvatar;
      TextView tvLetterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadBadge;
      TextView tvUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadBadge == null) {
        break missingId;
      }

      // Reached only when all eight children are non-null. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new ItemConversationBinding((RelativeLayout) rootView, avatarContainer, ivAvatar,
          rightSection, tvLastMessage, tvLetterAvatar, tvName, tvTime, tvUnreadBadge);
    }
    // Only reachable through a break. It turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
