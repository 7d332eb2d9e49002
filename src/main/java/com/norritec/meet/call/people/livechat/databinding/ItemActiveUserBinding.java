/*
 * Binds the item_active_user layout and holds its root RelativeLayout and ten child views. The
 * children are a RelativeLayout avatar container, a FrameLayout badge container, a CircleImageView
 * avatar, a gender ImageView and gender TextView, an online-dot View, and TextViews for the letter
 * avatar, name, status and unread badge. Either inflate overload sends the new hierarchy to bind.
 * bind finds the children in field order and builds the binding only when all ten exist. If any
 * child is missing, the search stops and a NullPointerException carrying its resource name is
 * thrown.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemActiveUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  /**
   * Declared as a plain View, so an element of any type with this id passes the lookup. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View onlineDot;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLetterAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnreadBadge;

  private ItemActiveUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarContainer, @NonNull FrameLayout badgeContainer,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGender, @NonNull View onlineDot,
      @NonNull TextView tvGender, @NonNull TextView tvLetterAvatar, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvUnreadBadge) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.badgeContainer = badgeContainer;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.onlineDot = onlineDot;
    this.tvGender = tvGender;
    this.tvLetterAvatar = tvLetterAvatar;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUnreadBadge = tvUnreadBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater apply the parent's layout params
    // to the root without adding it. The row can then be attached later by whoever owns the
    // parent.
    View root = inflater.inflate(R.layout.item_active_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveUserBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the failed view. For example,
    // a layout lacking only tvStatus passes the first eight checks and breaks on the ninth, so
    // tvUnreadBadge is never looked up.
    missingId: {
      id = R.id.avatarContainer;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.onlineDot;
      View onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnreadBadge;
      TextView tvUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadBadge == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // when every child view was found.
      return new ItemActiveUserBinding((RelativeLayout) rootView, avatarContainer, badgeContainer,
          ivAvatar, ivGender, onlineDot, tvGender, tvLetterAvatar, tvName, tvStatus, tvUnreadBadge);
    }
    // Only reachable through a break. It turns the int id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
