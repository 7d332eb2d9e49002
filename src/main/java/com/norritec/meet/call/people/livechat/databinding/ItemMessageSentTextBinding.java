/*
 * Gives typed access to the views of a sent text message row: a RelativeLayout root with a bubble,
 * message text, time, reply quote and a seen indicator. Both inflate overloads create the root and
 * pass it to bind. bind resolves the seven child ids one after another and either builds the
 * binding or throws with the name of the first missing id.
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

public final class ItemMessageSentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final LinearLayout replyQuote;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRepliedSender;

  @NonNull
  public final TextView tvRepliedText;

  @NonNull
  public final TextView tvTime;

  private ItemMessageSentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull ImageView ivSeen,
      @NonNull LinearLayout replyQuote, @NonNull TextView tvMessage,
      @NonNull TextView tvRepliedSender, @NonNull TextView tvRepliedText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.ivSeen = ivSeen;
    this.replyQuote = replyQuote;
    this.tvMessage = tvMessage;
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
  public static ItemMessageSentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of the parent. The parent is
    // used only for layout params, and addView attaches on request, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_message_sent_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup means the break leaves id at the failing child; the code
    // after the block depends on that to name it.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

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

      // Lookups stop at the first null. With both tv_message and tv_time absent, only tv_message
      // is reported.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // The root must be a RelativeLayout; another root class throws ClassCastException once every
      // child has been found.
      return new ItemMessageSentTextBinding((RelativeLayout) rootView, bubbleLayout, ivSeen,
          replyQuote, tvMessage, tvRepliedSender, tvRepliedText, tvTime);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message, so
    // the failing view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
