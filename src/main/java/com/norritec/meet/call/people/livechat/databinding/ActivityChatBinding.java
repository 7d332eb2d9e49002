/*
 * Binds the chat screen's layout to typed fields so callers can reach each view directly instead
 * of searching by id. Either inflate method builds the view tree from R.layout.activity_chat and
 * hands its root to bind. bind looks up every required child in a fixed order and builds the
 * object only if all of them are present. If any is missing it throws, naming the first missing
 * id. The fields are final and set once in the private constructor, so the object only ever refers
 * to the views found at bind time.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root element has to be a LinearLayout for binding to work.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAttachImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBannerUpgrade;

  @NonNull
  public final TextView btnCancelReply;

  @NonNull
  public final ImageView btnChatMenu;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ImageView btnVideoCall;

  @NonNull
  public final FrameLayout btnVideoCallWrapper;

  @NonNull
  public final LinearLayout chatEmptyState;

  @NonNull
  public final LinearLayout chatHeaderContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so chatRoot and getRoot() are
   * always the same object, and changing one's visibility or padding changes the other.
   */
  @NonNull
  public final LinearLayout chatRoot;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final CircleImageView ivOtherUserAvatar;

  @NonNull
  public final LinearLayout msgLimitBar;

  @NonNull
  public final ProgressBar msgLimitProgress;

  @NonNull
  public final LinearLayout nameStatusLayout;

  @NonNull
  public final LinearLayout quickMessagesContainer;

  @NonNull
  public final HorizontalScrollView quickMessagesScroll;

  @NonNull
  public final LinearLayout readReceiptBanner;

  @NonNull
  public final LinearLayout replyPreviewBar;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or layout manager, so the
   * caller must do that before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvMsgLimitCount;

  @NonNull
  public final TextView tvOtherUserName;

  @NonNull
  public final TextView tvPhotoFreeBadge;

  @NonNull
  public final TextView tvReplySenderName;

  @NonNull
  public final TextView tvReplyText;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final LinearLayout typingLayout;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttachImage, @NonNull ImageView btnBack,
      @NonNull TextView btnBannerUpgrade, @NonNull TextView btnCancelReply,
      @NonNull ImageView btnChatMenu, @NonNull ImageView btnSend, @NonNull TextView btnUpgrade,
      @NonNull ImageView btnVideoCall, @NonNull FrameLayout btnVideoCallWrapper,
      @NonNull LinearLayout chatEmptyState, @NonNull LinearLayout chatHeaderContainer,
      @NonNull LinearLayout chatRoot, @NonNull EditText etMessage,
      @NonNull CircleImageView ivOtherUserAvatar, @NonNull LinearLayout msgLimitBar,
      @NonNull ProgressBar msgLimitProgress, @NonNull LinearLayout nameStatusLayout,
      @NonNull LinearLayout quickMessagesContainer, @NonNull HorizontalScrollView quickMessagesScroll,
      @NonNull LinearLayout readReceiptBanner, @NonNull LinearLayout replyPreviewBar,
      @NonNull RecyclerView rvMessages, @NonNull ShimmerFrameLayout shimmerBanner,
      @NonNull RelativeLayout topBar, @NonNull TextView tvMsgLimitCount,
      @NonNull TextView tvOtherUserName, @NonNull TextView tvPhotoFreeBadge,
      @NonNull TextView tvReplySenderName, @NonNull TextView tvReplyText,
      @NonNull TextView tvUserStatus, @NonNull LinearLayout typingLayout) {
    this.rootView = rootView;
    this.btnAttachImage = btnAttachImage;
    this.btnBack = btnBack;
    this.btnBannerUpgrade = btnBannerUpgrade;
    this.btnCancelReply = btnCancelReply;
    this.btnChatMenu = btnChatMenu;
    this.btnSend = btnSend;
    this.btnUpgrade = btnUpgrade;
    this.btnVideoCall = btnVideoCall;
    this.btnVideoCallWrapper = btnVideoCallWrapper;
    this.chatEmptyState = chatEmptyState;
    this.chatHeaderContainer = chatHeaderContainer;
    this.chatRoot = chatRoot;
    this.etMessage = etMessage;
    this.ivOtherUserAvatar = ivOtherUserAvatar;
    this.msgLimitBar = msgLimitBar;
    this.msgLimitProgress = msgLimitProgress;
    this.nameStatusLayout = nameStatusLayout;
    this.quickMessagesContainer = quickMessagesContainer;
    this.quickMessagesScroll = quickMessagesScroll;
    this.readReceiptBanner = readReceiptBanner;
    this.replyPreviewBar = replyPreviewBar;
    this.rvMessages = rvMessages;
    this.shimmerBanner = shimmerBanner;
    this.topBar = topBar;
    this.tvMsgLimitCount = tvMsgLimitCount;
    this.tvOtherUserName = tvOtherUserName;
    this.tvPhotoFreeBadge = tvPhotoFreeBadge;
    this.tvReplySenderName = tvReplySenderName;
    this.tvReplyText = tvReplyText;
    this.tvUserStatus = tvUserStatus;
    this.typingLayout = typingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attach is always false here. The parent can then
    // supply layout params for the root, while the attaching is done separately below only when
    // asked for.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView would
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a required view is missing, the exception is
    // thrown after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return at its end.
    // Control can therefore reach the throw after the block only when some lookup returned null;
    // on success the method returns from inside the block.
    missingId: {
      id = R.id.btn_attach_image;
      LinearLayout btnAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_banner_upgrade;
      TextView btnBannerUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_cancel_reply;
      TextView btnCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReply == null) {
        break missingId;
      }

      id = R.id.btn_chat_menu;
      ImageView btnChatMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnChatMenu == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      ImageView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btn_video_call_wrapper;
      FrameLayout btnVideoCallWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCallWrapper == null) {
        break missingId;
      }

      id = R.id.chat_empty_state;
      LinearLayout chatEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (chatEmptyState == null) {
        break missingId;
      }

      id = R.id.chat_header_container;
      LinearLayout chatHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderContainer == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it is not covered by the missing-id report. A root of
      // another type throws ClassCastException here, after the eleven lookups above have run.
      LinearLayout chatRoot = (LinearLayout) rootView;

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_other_user_avatar;
      CircleImageView ivOtherUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherUserAvatar == null) {
        break missingId;
      }

      id = R.id.msg_limit_bar;
      LinearLayout msgLimitBar = ViewBindings.findChildViewById(rootView, id);
      if (msgLimitBar == null) {
        break missingId;
      }

      id = R.id.msg_limit_progress;
      ProgressBar msgLimitProgress = ViewBindings.findChildViewById(rootView, id);
      if (msgLimitProgress == null) {
        break missingId;
      }

      id = R.id.name_status_layout;
      LinearLayout nameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameStatusLayout == null) {
        break missingId;
      }

      id = R.id.quick_messages_container;
      LinearLayout quickMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickMessagesContainer == null) {
        break missingId;
      }

      id = R.id.quick_messages_scroll;
      HorizontalScrollView quickMessagesScroll = ViewBindings.findChildViewById(rootView, id);
      if (quickMessagesScroll == null) {
        break missingId;
      }

      id = R.id.read_receipt_banner;
      LinearLayout readReceiptBanner = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptBanner == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar;
      LinearLayout replyPreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBar == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.shimmer_banner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_msg_limit_count;
      TextView tvMsgLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLimitCount == null) {
        break missingId;
      }

      id = R.id.tv_other_user_name;
      TextView tvOtherUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserName == null) {
        break missingId;
      }

      id = R.id.tv_photo_free_badge;
      TextView tvPhotoFreeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFreeBadge == null) {
        break missingId;
      }

      id = R.id.tv_reply_sender_name;
      TextView tvReplySenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplySenderName == null) {
        break missingId;
      }

      id = R.id.tv_reply_text;
      TextView tvReplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyText == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.typing_layout;
      LinearLayout typingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typingLayout == null) {
        break missingId;
      }

      // Casts the same root again; the first argument and chatRoot end up as the same view.
      return new ActivityChatBinding((LinearLayout) rootView, btnAttachImage, btnBack,
          btnBannerUpgrade, btnCancelReply, btnChatMenu, btnSend, btnUpgrade, btnVideoCall,
          btnVideoCallWrapper, chatEmptyState, chatHeaderContainer, chatRoot, etMessage,
          ivOtherUserAvatar, msgLimitBar, msgLimitProgress, nameStatusLayout, quickMessagesContainer,
          quickMessagesScroll, readReceiptBanner, replyPreviewBar, rvMessages, shimmerBanner,
          topBar, tvMsgLimitCount, tvOtherUserName, tvPhotoFreeBadge, tvReplySenderName,
          tvReplyText, tvUserStatus, typingLayout);
    }
    // id still holds the last value assigned, which is the lookup that failed. For example, if
    // et_message is absent, every earlier lookup succeeded and id equals R.id.et_message.
    // getResourceName then gives the package-qualified name ending in id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
