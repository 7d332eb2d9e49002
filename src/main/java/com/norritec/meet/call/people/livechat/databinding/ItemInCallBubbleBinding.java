/*
 * Wraps the in-call bubble layout, whose root is a single TextView, so the binding holds that one
 * view twice: as the root returned by getRoot and as inCallBubbleText.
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

public final class ItemInCallBubbleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind casts the root itself, so a root that is not a TextView throws
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final TextView inCallBubbleText;

  private ItemInCallBubbleBinding(@NonNull TextView rootView,
      @NonNull TextView inCallBubbleText) {
    this.rootView = rootView;
    this.inCallBubbleText = inCallBubbleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInCallBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInCallBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root and not the parent,
    // which bind needs; addView does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_in_call_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInCallBubbleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView inCallBubbleText = (TextView) rootView;

    return new ItemInCallBubbleBinding((TextView) rootView, inCallBubbleText);
  }
}
