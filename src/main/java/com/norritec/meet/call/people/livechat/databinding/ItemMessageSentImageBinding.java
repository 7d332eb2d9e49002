/*
 * Gives typed access to the views of a sent image message row: a RelativeLayout root with a
 * bubble, image, caption, time, reply quote and a seen indicator. Both inflate overloads build the
 * root and pass it to bind. bind checks the eight child ids in a fixed order and either constructs
 * the binding or throws naming the first id not found.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ItemMessageSentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * Unlike the received image row, this binding also requires iv_seen, so a layout lacking it
   * fails in bind rather than giving a binding without it.
   */
  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final LinearLayout replyQuote;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvRepliedSender;

  @NonNull
  public final TextView tvRepliedText;

  @NonNull
  public final TextView tvTime;

  private ItemMessageSentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView ivImage, @NonNull ImageView ivSeen,
      @NonNull LinearLayout replyQuote, @NonNull TextView tvCaption,
      @NonNull TextView tvRepliedSender, @NonNull TextView tvRepliedText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.ivImage = ivImage;
    this.ivSeen = ivSeen;
    this.replyQuote = replyQuote;
    this.tvCaption = tvCaption;
    this.tvRepliedSender = tvRepliedSender;
    this.tvRepliedText = tvRepliedText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root and not the parent. The parent is
    // still passed for layout params, and addView does any attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_sent_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break from this block carries the failing id to the
    // code after it, which reports that id.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Order matters for reporting. If both iv_seen and tv_caption are missing, the break happens
      // here first, and only iv_seen is named.
      id = R.id.iv_seen;
      ImageView ivSeen = ViewBindings.findChildViewById(rootView, id);
      if (ivSeen == null) {
        break missingId;
      }

      id = R.id.reply_quote;
      LinearLayout replyQuote = ViewBindings.findChildViewById(rootView, id);
      if (replyQuote == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_replied_sender;
      TextView tvRepliedSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedSender == null) {
        break missingId;
      }

      id = R.id.tv_replied_text;
      TextView tvRepliedText = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root class throws ClassCastException after
      // all lookups pass.
      return new ItemMessageSentImageBinding((RelativeLayout) rootView, bubbleLayout, ivImage,
          ivSeen, replyQuote, tvCaption, tvRepliedSender, tvRepliedText, tvTime);
    }
    // getResourceName yields the id's package:type/entry name, so the exception names the missing
    // view, such as one ending in id/iv_seen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
