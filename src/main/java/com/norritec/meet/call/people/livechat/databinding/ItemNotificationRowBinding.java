/*
 * Gives typed access to the views of a notification row: a LinearLayout root holding an icon
 * bubble, title, subtitle and time, all TextViews. Both inflate overloads produce the root and
 * hand it to bind. bind looks up the four children in a fixed order and either returns a binding
 * or throws naming the first missing id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ItemNotificationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconBubble;

  @NonNull
  public final TextView tvNotificationSubtitle;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  private ItemNotificationRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iconBubble, @NonNull TextView tvNotificationSubtitle,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.iconBubble = iconBubble;
    this.tvNotificationSubtitle = tvNotificationSubtitle;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row's root rather than the parent. The parent
    // still supplies layout params, and addView attaches only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out leaves the failing id for the error built
    // below this block.
    missingId: {
      id = R.id.icon_bubble;
      TextView iconBubble = ViewBindings.findChildViewById(rootView, id);
      if (iconBubble == null) {
        break missingId;
      }

      id = R.id.tv_notification_subtitle;
      TextView tvNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the message rows. A different root class throws
      // ClassCastException here.
      return new ItemNotificationRowBinding((LinearLayout) rootView, iconBubble,
          tvNotificationSubtitle, tvNotificationTime, tvNotificationTitle);
    }
    // getResourceName converts the id to its package:type/entry name. A missing
    // tv_notification_time, for example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
