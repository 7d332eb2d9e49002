/*
 * Binds the item_call_history layout and holds the root LinearLayout and seven children. The
 * children are the FrameLayouts btnCallBack and ivCallIconWrapper, a plain View callIconBg, an
 * ImageView ivCallIcon, and TextViews for the call title, subtitle and time. Both inflate
 * overloads build the hierarchy and pass it to bind. bind finds each child by id and constructs
 * the binding only once all seven are present; otherwise it throws with the first missing id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ItemCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, not a Button, so the layout element with this id must be a FrameLayout
   * or a subclass of it. Any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout btnCallBack;

  @NonNull
  public final View callIconBg;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final FrameLayout ivCallIconWrapper;

  @NonNull
  public final TextView tvCallSubtitle;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallTitle;

  private ItemCallHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnCallBack, @NonNull View callIconBg, @NonNull ImageView ivCallIcon,
      @NonNull FrameLayout ivCallIconWrapper, @NonNull TextView tvCallSubtitle,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallTitle) {
    this.rootView = rootView;
    this.btnCallBack = btnCallBack;
    this.callIconBg = callIconBg;
    this.ivCallIcon = ivCallIcon;
    this.ivCallIconWrapper = ivCallIconWrapper;
    this.tvCallSubtitle = tvCallSubtitle;
    this.tvCallTime = tvCallTime;
    this.tvCallTitle = tvCallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only here and only on request, so the returned root is always the row's
    // LinearLayout. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, with id left on that view. For
    // example, if ivCallIcon is missing, the later four views are never searched and the message
    // names ivCallIcon.
    missingId: {
      id = R.id.btnCallBack;
      FrameLayout btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.callIconBg;
      // Declared as a plain View, so any element type with this id passes. Being non-null is the
      // only requirement checked.
      View callIconBg = ViewBindings.findChildViewById(rootView, id);
      if (callIconBg == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.ivCallIconWrapper;
      FrameLayout ivCallIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIconWrapper == null) {
        break missingId;
      }

      id = R.id.tvCallSubtitle;
      TextView tvCallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCallTitle;
      TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ItemCallHistoryBinding((LinearLayout) rootView, btnCallBack, callIconBg, ivCallIcon,
          ivCallIconWrapper, tvCallSubtitle, tvCallTime, tvCallTitle);
    }
    // Only reached through a break. It converts the int id into its resource name so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
