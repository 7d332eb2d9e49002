/*
 * Wraps the quick message layout, whose root is a single TextView exposed both by getRoot and as
 * tvQuickMsg.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norritec.meet.call.people.livechat.R;

public final class ItemQuickMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuickMsg;

  private ItemQuickMessageBinding(@NonNull TextView rootView, @NonNull TextView tvQuickMsg) {
    this.rootView = rootView;
    this.tvQuickMsg = tvQuickMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the TextView root itself and not the parent.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_quick_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up; the root itself is cast, so a root that is not a TextView
    // throws ClassCastException.
    TextView tvQuickMsg = (TextView) rootView;

    return new ItemQuickMessageBinding((TextView) rootView, tvQuickMsg);
  }
}
