/*
 * Gives typed access to the views of a received text message row: a RelativeLayout root with the
 * message bubble, time and reply quote, plus translation views (a chip, a divider, a label and the
 * translated text). Each inflate overload produces the root view and hands it to bind. bind
 * resolves all ten child ids in a fixed order and either returns a binding holding them or throws
 * naming the first absent id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ItemMessageReceivedTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final LinearLayout replyQuote;

  /**
   * Held only as a View, so bind accepts any widget class carrying this id.
   */
  @NonNull
  public final View translationDivider;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRepliedSender;

  @NonNull
  public final TextView tvRepliedText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslateChip;

  @NonNull
  public final TextView tvTranslated;

  @NonNull
  public final TextView tvTranslatedLabel;

  private ItemMessageReceivedTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull LinearLayout replyQuote,
      @NonNull View translationDivider, @NonNull TextView tvMessage,
      @NonNull TextView tvRepliedSender, @NonNull TextView tvRepliedText, @NonNull TextView tvTime,
      @NonNull TextView tvTranslateChip, @NonNull TextView tvTranslated,
      @NonNull TextView tvTranslatedLabel) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.replyQuote = replyQuote;
    this.translationDivider = translationDivider;
    this.tvMessage = tvMessage;
    this.tvRepliedSender = tvRepliedSender;
    this.tvRepliedText = tvRepliedText;
    this.tvTime = tvTime;
    this.tvTranslateChip = tvTranslateChip;
    this.tvTranslated = tvTranslated;
    this.tvTranslatedLabel = tvTranslatedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself, the view bind
    // expects. Passing parent still lets the root's layout params come from it. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message_received_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up in id before the lookup. A break out of this
    // labelled block therefore leaves id on the first missing child, and the code below turns it
    // into the error.
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.reply_quote;
      LinearLayout replyQuote = ViewBindings.findChildViewById(rootView, id);
      if (replyQuote == null) {
        break missingId;
      }

      // This lookup accepts any View. The lookups assigned to TextView or LinearLayout are cast at
      // the call, so a view of another class there throws ClassCastException instead of reaching
      // the missing-id path.
      id = R.id.translation_divider;
      View translationDivider = ViewBindings.findChildViewById(rootView, id);
      if (translationDivider == null) {
        break missingId;
      }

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

      // The four translation views are required like the rest. A layout variant that drops, for
      // example, tv_translate_chip fails to bind at this step and is reported by that id.
      id = R.id.tv_translate_chip;
      TextView tvTranslateChip = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateChip == null) {
        break missingId;
      }

      id = R.id.tv_translated;
      TextView tvTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslated == null) {
        break missingId;
      }

      id = R.id.tv_translated_label;
      TextView tvTranslatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException only
      // after every child was found.
      return new ItemMessageReceivedTextBinding((RelativeLayout) rootView, bubbleLayout, replyQuote,
          translationDivider, tvMessage, tvRepliedSender, tvRepliedText, tvTime, tvTranslateChip,
          tvTranslated, tvTranslatedLabel);
    }
    // getResourceName maps the failing integer id back to its package:type/entry name, so the
    // message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
