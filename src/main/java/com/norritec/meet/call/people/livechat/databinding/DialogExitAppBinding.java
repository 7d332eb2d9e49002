/*
 * Binds the dialog_exit_app layout. Its root is a CardView containing two LinearLayouts,
 * btnExitApp and btnStay, and three plain Views, exitHaloRipple1 to exitHaloRipple3. The inflate
 * overloads build the views and call bind, which looks up all five ids in order. The binding
 * exists only if every child is found; otherwise a NullPointerException names the first missing
 * id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayout, so the view under btnExitApp must be a LinearLayout, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnExitApp;

  @NonNull
  public final LinearLayout btnStay;

  /**
   * Held as a plain View, so any view type under these ids satisfies bind; no subclass-specific
   * methods can be reached through these fields.
   */
  @NonNull
  public final View exitHaloRipple1;

  @NonNull
  public final View exitHaloRipple2;

  @NonNull
  public final View exitHaloRipple3;

  private DialogExitAppBinding(@NonNull CardView rootView, @NonNull LinearLayout btnExitApp,
      @NonNull LinearLayout btnStay, @NonNull View exitHaloRipple1,
      @NonNull View exitHaloRipple2, @NonNull View exitHaloRipple3) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnStay = btnStay;
    this.exitHaloRipple1 = exitHaloRipple1;
    this.exitHaloRipple2 = exitHaloRipple2;
    this.exitHaloRipple3 = exitHaloRipple3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the CardView root is what comes back; addView then attaches
    // it if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExitApp;
      LinearLayout btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btnStay;
      LinearLayout btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      // The three ripple views are checked in numeric order. A layout missing only exitHaloRipple3
      // passes four lookups, breaks on the last one and names that id.
      id = R.id.exitHaloRipple1;
      View exitHaloRipple1 = ViewBindings.findChildViewById(rootView, id);
      if (exitHaloRipple1 == null) {
        break missingId;
      }

      id = R.id.exitHaloRipple2;
      View exitHaloRipple2 = ViewBindings.findChildViewById(rootView, id);
      if (exitHaloRipple2 == null) {
        break missingId;
      }

      id = R.id.exitHaloRipple3;
      View exitHaloRipple3 = ViewBindings.findChildViewById(rootView, id);
      if (exitHaloRipple3 == null) {
        break missingId;
      }

      // Casts the root to CardView; a root of any other type throws ClassCastException.
      return new DialogExitAppBinding((CardView) rootView, btnExitApp, btnStay, exitHaloRipple1,
          exitHaloRipple2, exitHaloRipple3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
