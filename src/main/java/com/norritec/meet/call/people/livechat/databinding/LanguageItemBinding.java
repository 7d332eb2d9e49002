/*
 * Binds one language_item layout, rooted at a LinearLayout, to a plain View and three TextViews.
 * Callers reach bind either directly or through inflate. bind checks the four children in order
 * and either builds the object or throws, naming the first missing id.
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

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout with id radio_indicator satisfies the
   * lookup.
   */
  @NonNull
  public final View radioIndicator;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvLanguageNative;

  private LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull View radioIndicator,
      @NonNull TextView tvFlag, @NonNull TextView tvLanguageName, @NonNull TextView tvLanguageNative) {
    this.rootView = rootView;
    this.radioIndicator = radioIndicator;
    this.tvFlag = tvFlag;
    this.tvLanguageName = tvLanguageName;
    this.tvLanguageNative = tvLanguageNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the inflated LinearLayout even
    // when a parent is given.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup so that, when the block is left early, it holds the id that
    // failed, e.g. R.id.tv_language_name when tv_flag was found but tv_language_name was not.
    missingId: {
      id = R.id.radio_indicator;
      View radioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (radioIndicator == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_language_native;
      TextView tvLanguageNative = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageNative == null) {
        break missingId;
      }

      return new LanguageItemBinding((LinearLayout) rootView, radioIndicator, tvFlag,
          tvLanguageName, tvLanguageNative);
    }
    // Only reached after a break; the returned name, not the number, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
