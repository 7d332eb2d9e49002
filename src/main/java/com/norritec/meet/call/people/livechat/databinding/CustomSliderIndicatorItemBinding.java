/*
 * Wraps the single ImageView that makes up the whole custom_slider_indicator_item layout, so
 * callers can inflate it or adopt an existing view and reach it through a typed field. Both
 * inflate overloads end in bind, which does the null check and the cast; the one-argument overload
 * inflates with no parent and no attachment.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norritec.meet.call.people.livechat.R;

public final class CustomSliderIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same object as rootView: bind casts the root once and passes it for both
   * constructor arguments, so no child lookup is made and none can fail.
   */
  @NonNull
  public final ImageView indicator;

  private CustomSliderIndicatorItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSliderIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSliderIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true, so the call returns
    // the layout root rather than the parent; a non-null parent still supplies LayoutParams.
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_slider_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSliderIndicatorItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView indicator = (ImageView) rootView;

    return new CustomSliderIndicatorItemBinding((ImageView) rootView, indicator);
  }
}
