/*
 * Gives typed access to the views of the activity_question layout, whose root is a
 * ConstraintLayout. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind. bind requires nine child views, looks each one up by ID, and either returns a fully
 * populated instance or throws a NullPointerException naming the first absent ID.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * Only bind creates instances, so every field is non-null once construction completes.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout abcd;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final AppCompatButton decline;

  /**
   * lineaLayout and linearLayout are separate IDs with separate lookups, and both must exist.
   */
  @NonNull
  public final LinearLayout lineaLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final RelativeLayout termsLayout;

  @NonNull
  public final TextView tou;

  /**
   * Receives only references that bind has already checked.
   */
  private ActivityQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout abcd,
      @NonNull CheckBox checkOne, @NonNull CheckBox checkTwo, @NonNull AppCompatButton decline,
      @NonNull LinearLayout lineaLayout, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatButton register, @NonNull RelativeLayout termsLayout, @NonNull TextView tou) {
    this.rootView = rootView;
    this.abcd = abcd;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.decline = decline;
    this.lineaLayout = lineaLayout;
    this.linearLayout = linearLayout;
    this.register = register;
    this.termsLayout = termsLayout;
    this.tou = tou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up; a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.abcd;
      LinearLayout abcd = ViewBindings.findChildViewById(rootView, id);
      if (abcd == null) {
        break missingId;
      }

      // The resource ID check_one maps to the field checkOne, and check_two likewise to checkTwo.
      id = R.id.check_one;
      CheckBox checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.check_two;
      CheckBox checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.decline;
      AppCompatButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.lineaLayout;
      LinearLayout lineaLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineaLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      RelativeLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.tou;
      TextView tou = ViewBindings.findChildViewById(rootView, id);
      if (tou == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast last, so a root of the wrong
      // type fails here with ClassCastException.
      return new ActivityQuestionBinding((ConstraintLayout) rootView, abcd, checkOne, checkTwo,
          decline, lineaLayout, linearLayout, register, termsLayout, tou);
    }
    // Turns the failing numeric ID into its resource name for the exception message, which reports
    // only the first missing view in alphabetical order of field names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
