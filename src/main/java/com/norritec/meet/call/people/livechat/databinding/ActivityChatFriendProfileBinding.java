/*
 * Binds the friend-profile screen's layout, R.layout.activity_chat_friend_profile, to typed fields
 * for direct access. The inflate methods build the view tree and pass its root to bind. bind looks
 * up each required child in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatFriendProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts its argument to RelativeLayout, so
   * the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarOverlayContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBlockUser;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final RelativeLayout btnCopyId;

  @NonNull
  public final TextView btnOpenChat;

  @NonNull
  public final TextView btnReportUser;

  @NonNull
  public final TextView btnShareProfile;

  @NonNull
  public final LinearLayout contentCard;

  @NonNull
  public final RelativeLayout heroContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ScrollView profileScroll;

  /**
   * Bound as SwitchCompat, so the view with this id in the layout must be that class or a
   * subclass. The binding code only assigns it and never reads or changes its checked state.
   */
  @NonNull
  public final SwitchCompat switchMuteNotification;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfflineUser;

  @NonNull
  public final TextView tvRandomId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTopProfileTitle;

  /**
   * Reachable only through bind, which calls it only after every lookup returned a non-null view.
   */
  private ActivityChatFriendProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarOverlayContainer, @NonNull ImageView btnBack,
      @NonNull TextView btnBlockUser, @NonNull TextView btnCall, @NonNull RelativeLayout btnCopyId,
      @NonNull TextView btnOpenChat, @NonNull TextView btnReportUser,
      @NonNull TextView btnShareProfile, @NonNull LinearLayout contentCard,
      @NonNull RelativeLayout heroContainer, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCoverImage, @NonNull ScrollView profileScroll,
      @NonNull SwitchCompat switchMuteNotification, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvOfflineUser, @NonNull TextView tvRandomId,
      @NonNull TextView tvStatus, @NonNull TextView tvTopProfileTitle) {
    this.rootView = rootView;
    this.avatarOverlayContainer = avatarOverlayContainer;
    this.btnBack = btnBack;
    this.btnBlockUser = btnBlockUser;
    this.btnCall = btnCall;
    this.btnCopyId = btnCopyId;
    this.btnOpenChat = btnOpenChat;
    this.btnReportUser = btnReportUser;
    this.btnShareProfile = btnShareProfile;
    this.contentCard = contentCard;
    this.heroContainer = heroContainer;
    this.ivAvatar = ivAvatar;
    this.ivCoverImage = ivCoverImage;
    this.profileScroll = profileScroll;
    this.switchMuteNotification = switchMuteNotification;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvOfflineUser = tvOfflineUser;
    this.tvRandomId = tvRandomId;
    this.tvStatus = tvStatus;
    this.tvTopProfileTitle = tvTopProfileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the parent can supply layout params for the root.
    // Any attaching happens below, only on request.
    View root = inflater.inflate(R.layout.activity_chat_friend_profile, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView would throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view is reported after the root
    // already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatFriendProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block and skips the return at its end. The throw below
    // therefore runs only when some lookup came back null.
    missingId: {
      id = R.id.avatar_overlay_container;
      FrameLayout avatarOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlayContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_block_user;
      TextView btnBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.btn_call;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_copy_id;
      RelativeLayout btnCopyId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyId == null) {
        break missingId;
      }

      id = R.id.btn_open_chat;
      TextView btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.btn_report_user;
      TextView btnReportUser = ViewBindings.findChildViewById(rootView, id);
      if (btnReportUser == null) {
        break missingId;
      }

      id = R.id.btn_share_profile;
      TextView btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.content_card;
      LinearLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.hero_container;
      RelativeLayout heroContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.profile_scroll;
      ScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.switch_mute_notification;
      SwitchCompat switchMuteNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMuteNotification == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline_user;
      TextView tvOfflineUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineUser == null) {
        break missingId;
      }

      id = R.id.tv_random_id;
      TextView tvRandomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_top_profile_title;
      TextView tvTopProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopProfileTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A root that is not a RelativeLayout throws
      // ClassCastException here, after all twenty lookups have succeeded.
      return new ActivityChatFriendProfileBinding((RelativeLayout) rootView,
          avatarOverlayContainer, btnBack, btnBlockUser, btnCall, btnCopyId, btnOpenChat,
          btnReportUser, btnShareProfile, contentCard, heroContainer, ivAvatar, ivCoverImage,
          profileScroll, switchMuteNotification, tvLikeCount, tvName, tvOfflineUser, tvRandomId,
          tvStatus, tvTopProfileTitle);
    }
    // id keeps the value of the failing lookup. For example, if tv_status is missing, every
    // earlier lookup passed and id equals R.id.tv_status, so the message ends with id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
