/*
 * Wraps the feedback screen layout, whose root is a ConstraintLayout, in an object that holds a
 * typed reference to each of its nineteen child views. Callers get an instance either from
 * inflate, which builds the view tree from R.layout.activity_feedback_screen and hands it to bind,
 * or by calling bind directly on a tree they already have. bind looks up every required child by
 * id and either returns a fully populated binding or throws, so a returned binding never holds a
 * null field. Instances share no state; each binding refers only to views of its own tree.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norritec.meet.call.people.livechat.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * All view fields are public and final and are set once by the constructor, so code reads them
 * directly, such as binding.enterMsg, without further lookups.
 */
public final class ActivityFeedbackScreenBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than as View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bugs;

  @NonNull
  public final LinearLayout bugsLayout;

  @NonNull
  public final TextView crashes;

  @NonNull
  public final TextInputEditText enterMsg;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView feedBackText;

  @NonNull
  public final TextView feedBackText1;

  @NonNull
  public final ImageView feedbackBackButton;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView matchingError;

  @NonNull
  public final TextView optionalText;

  @NonNull
  public final TextView other;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final TextView sendFeedbackSelected;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final LinearLayout suggestionLayout;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityFeedbackScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bugs,
      @NonNull LinearLayout bugsLayout, @NonNull TextView crashes,
      @NonNull TextInputEditText enterMsg, @NonNull TextView feedBack, @NonNull TextView feedBackText,
      @NonNull TextView feedBackText1, @NonNull ImageView feedbackBackButton,
      @NonNull TextView issue, @NonNull TextView matchingError, @NonNull TextView optionalText,
      @NonNull TextView other, @NonNull LinearLayout otherLayout, @NonNull TextView sendFeedback,
      @NonNull TextView sendFeedbackSelected, @NonNull ScaleRatingBar simpleRatingBar,
      @NonNull TextView suggestion, @NonNull LinearLayout suggestionLayout,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bugs = bugs;
    this.bugsLayout = bugsLayout;
    this.crashes = crashes;
    this.enterMsg = enterMsg;
    this.feedBack = feedBack;
    this.feedBackText = feedBackText;
    this.feedBackText1 = feedBackText1;
    this.feedbackBackButton = feedbackBackButton;
    this.issue = issue;
    this.matchingError = matchingError;
    this.optionalText = optionalText;
    this.other = other;
    this.otherLayout = otherLayout;
    this.sendFeedback = sendFeedback;
    this.sendFeedbackSelected = sendFeedbackSelected;
    this.simpleRatingBar = simpleRatingBar;
    this.suggestion = suggestion;
    this.suggestionLayout = suggestionLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityFeedbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: the parent, if given, only supplies layout params, and
    // inflate then returns the layout's own root rather than the parent, which bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.activity_feedback_screen, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // the missing view. The scan stops at the first gap: if bugs and bugsLayout are found but
    // crashes is not, id is R.id.crashes and the later views are never searched.
    missingId: {
      id = R.id.bugs;
      // The local's declared type fixes the cast of the generic lookup result, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      TextView bugs = ViewBindings.findChildViewById(rootView, id);
      if (bugs == null) {
        break missingId;
      }

      id = R.id.bugsLayout;
      LinearLayout bugsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bugsLayout == null) {
        break missingId;
      }

      id = R.id.crashes;
      TextView crashes = ViewBindings.findChildViewById(rootView, id);
      if (crashes == null) {
        break missingId;
      }

      id = R.id.enterMsg;
      TextInputEditText enterMsg = ViewBindings.findChildViewById(rootView, id);
      if (enterMsg == null) {
        break missingId;
      }

      id = R.id.feedBack;
      TextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.feedBackText;
      TextView feedBackText = ViewBindings.findChildViewById(rootView, id);
      if (feedBackText == null) {
        break missingId;
      }

      id = R.id.feedBackText1;
      TextView feedBackText1 = ViewBindings.findChildViewById(rootView, id);
      if (feedBackText1 == null) {
        break missingId;
      }

      id = R.id.feedbackBackButton;
      ImageView feedbackBackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBackButton == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.matchingError;
      TextView matchingError = ViewBindings.findChildViewById(rootView, id);
      if (matchingError == null) {
        break missingId;
      }

      id = R.id.optionalText;
      TextView optionalText = ViewBindings.findChildViewById(rootView, id);
      if (optionalText == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.sendFeedbackSelected;
      TextView sendFeedbackSelected = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackSelected == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.suggestionLayout;
      LinearLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; another root type throws
      // ClassCastException even when all nineteen children were found.
      return new ActivityFeedbackScreenBinding((ConstraintLayout) rootView, bugs, bugsLayout,
          crashes, enterMsg, feedBack, feedBackText, feedBackText1, feedbackBackButton, issue,
          matchingError, optionalText, other, otherLayout, sendFeedback, sendFeedbackSelected,
          simpleRatingBar, suggestion, suggestionLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a dedicated type, with the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
