/*
 * Gives typed access to the views of a received image message row: a RelativeLayout root holding a
 * bubble, image, caption, time and a reply quote with sender and text. Both inflate overloads
 * build the root view and pass it to bind. bind looks up the seven child ids in a fixed order and
 * either returns a binding holding them or throws with the resource name of the first id it could
 * not find.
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

public final class ItemMessageReceivedImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView ivImage;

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

  private ItemMessageReceivedImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView ivImage,
      @NonNull LinearLayout replyQuote, @NonNull TextView tvCaption,
      @NonNull TextView tvRepliedSender, @NonNull TextView tvRepliedText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.ivImage = ivImage;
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
  public static ItemMessageReceivedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root and not the parent.
    // The parent is still passed so the root's layout params can be resolved against it. addView
    // then attaches only on request.
    View root = inflater.inflate(R.layout.item_message_received_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the id that failed;
    // the statements after this block read it to build the error message.
    missingId: {
      id = R.id.bubble_layout;
      // Lookups run in the listed order and stop at the first null. If both iv_image and tv_time
      // are absent, only iv_image is reported.
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // The root must be a RelativeLayout; any other root class throws ClassCastException here,
      // after all child lookups have succeeded.
      return new ItemMessageReceivedImageBinding((RelativeLayout) rootView, bubbleLayout, ivImage,
          replyQuote, tvCaption, tvRepliedSender, tvRepliedText, tvTime);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing tv_time
    // is reported by its name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
