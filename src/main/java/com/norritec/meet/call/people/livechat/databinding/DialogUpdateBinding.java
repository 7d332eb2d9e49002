/*
 * Connects the dialog_update layout to typed references for its FrameLayout root and eight
 * required child views. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated view to bind. Both inflate paths end in bind, which looks up every
 * required id in a fixed order. Only when all of them are found does it call the private
 * constructor, so a returned binding never holds a null field.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final LottieAnimationView lottieRocket;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature2;

  @NonNull
  public final TextView tvFeature3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionBadge;

  /**
   * Private, so an instance exists only after bind has found every view; each argument is stored
   * as given with no checks of its own.
   */
  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnConfirm,
      @NonNull AppCompatButton cancel, @NonNull LottieAnimationView lottieRocket,
      @NonNull TextView tvFeature1, @NonNull TextView tvFeature2, @NonNull TextView tvFeature3,
      @NonNull TextView tvTitle, @NonNull TextView tvVersionBadge) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cancel = cancel;
    this.lottieRocket = lottieRocket;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvTitle = tvTitle;
    this.tvVersionBadge = tvVersionBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root comes back with no parent and the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns this layout's own root rather
    // than parent, which is what bind and its root cast need. Passing parent still lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view; after a miss, later views are not searched.
    missingId: {
      id = R.id.btnConfirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lottie_rocket;
      LottieAnimationView lottieRocket = ViewBindings.findChildViewById(rootView, id);
      if (lottieRocket == null) {
        break missingId;
      }

      id = R.id.tvFeature1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvFeature2;
      TextView tvFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2 == null) {
        break missingId;
      }

      id = R.id.tvFeature3;
      TextView tvFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionBadge;
      TextView tvVersionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout, for example
      // when bind is called on a child instead of the layout root.
      return new DialogUpdateBinding((FrameLayout) rootView, btnConfirm, cancel, lottieRocket,
          tvFeature1, tvFeature2, tvFeature3, tvTitle, tvVersionBadge);
    }
    // Turns the numeric id into its full resource name, e.g. a missing tvTitle gives a message
    // ending in <package>:id/tvTitle; only the first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
