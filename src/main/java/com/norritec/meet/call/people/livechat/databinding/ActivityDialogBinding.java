/*
 * Holds typed, final references to twenty-two views of the activity_dialog layout, plus its
 * RelativeLayout root. Inflating the layout and binding an existing tree both end in bind, which
 * checks the views one by one in a fixed order and builds an instance only when all are present.
 * The first absent id stops the chain and is reported by resource name in a NullPointerException.
 * A layout edit that drops or renames a view therefore fails as soon as the screen is bound, not
 * later when the field is used. Fields are public and final, and each is set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView accept;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final TextView ageUser;

  @NonNull
  public final TextView countryUser;

  @NonNull
  public final RelativeLayout freeLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout incomingCall;

  @NonNull
  public final RelativeLayout incomingCall1;

  @NonNull
  public final ImageView loadClose;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final LinearLayout loadText;

  /**
   * lotie, lotie1 and lotie2 are three separate animation views, each bound from its own id and
   * each required.
   */
  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final LottieAnimationView lotie1;

  @NonNull
  public final LottieAnimationView lotie2;

  /**
   * matchedText and matchedText1 are separate TextViews, and a missing one fails binding like any
   * other view.
   */
  @NonNull
  public final TextView matchedText;

  @NonNull
  public final TextView matchedText1;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameUser;

  /**
   * Both profile images use the CircleImageView library class, so the view under each id must be
   * of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImageUser;

  @NonNull
  public final CircleImageView profileLoadImage;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView rejectText;

  /**
   * Invoked only at the end of bind, so every field receives a view already confirmed non-null.
   */
  private ActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView accept, @NonNull TextView acceptText,
      @NonNull TextView ageUser, @NonNull TextView countryUser,
      @NonNull RelativeLayout freeLayout, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout incomingCall, @NonNull RelativeLayout incomingCall1,
      @NonNull ImageView loadClose, @NonNull RelativeLayout loadLayout,
      @NonNull LinearLayout loadText, @NonNull LottieAnimationView lotie,
      @NonNull LottieAnimationView lotie1, @NonNull LottieAnimationView lotie2,
      @NonNull TextView matchedText, @NonNull TextView matchedText1,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameUser,
      @NonNull CircleImageView profileImageUser, @NonNull CircleImageView profileLoadImage,
      @NonNull TextView reject, @NonNull TextView rejectText) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptText = acceptText;
    this.ageUser = ageUser;
    this.countryUser = countryUser;
    this.freeLayout = freeLayout;
    this.imageLayout = imageLayout;
    this.incomingCall = incomingCall;
    this.incomingCall1 = incomingCall1;
    this.loadClose = loadClose;
    this.loadLayout = loadLayout;
    this.loadText = loadText;
    this.lotie = lotie;
    this.lotie1 = lotie1;
    this.lotie2 = lotie2;
    this.matchedText = matchedText;
    this.matchedText1 = matchedText1;
    this.nameLayout = nameLayout;
    this.nameUser = nameUser;
    this.profileImageUser = profileImageUser;
    this.profileLoadImage = profileLoadImage;
    this.reject = reject;
    this.rejectText = rejectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so the caller places getRoot where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind requires;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    // Attaching by hand needs a non-null parent, so a null parent with attachToParent true throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block and skips the return, leaving id on the failing
    // lookup.
    missingId: {
      id = R.id.accept;
      LottieAnimationView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.acceptText;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.ageUser;
      TextView ageUser = ViewBindings.findChildViewById(rootView, id);
      if (ageUser == null) {
        break missingId;
      }

      id = R.id.countryUser;
      TextView countryUser = ViewBindings.findChildViewById(rootView, id);
      if (countryUser == null) {
        break missingId;
      }

      id = R.id.freeLayout;
      RelativeLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The resource ids incoming_call and incoming_call1 use underscores, while their fields are
      // the camel-case incomingCall and incomingCall1.
      id = R.id.incoming_call;
      RelativeLayout incomingCall = ViewBindings.findChildViewById(rootView, id);
      if (incomingCall == null) {
        break missingId;
      }

      id = R.id.incoming_call1;
      RelativeLayout incomingCall1 = ViewBindings.findChildViewById(rootView, id);
      if (incomingCall1 == null) {
        break missingId;
      }

      id = R.id.loadClose;
      ImageView loadClose = ViewBindings.findChildViewById(rootView, id);
      if (loadClose == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.loadText;
      LinearLayout loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported: if both lotie and lotie2 are absent,
      // only lotie is named, because the chain stops at the first null.
      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.lotie1;
      LottieAnimationView lotie1 = ViewBindings.findChildViewById(rootView, id);
      if (lotie1 == null) {
        break missingId;
      }

      id = R.id.lotie2;
      LottieAnimationView lotie2 = ViewBindings.findChildViewById(rootView, id);
      if (lotie2 == null) {
        break missingId;
      }

      id = R.id.matchedText;
      TextView matchedText = ViewBindings.findChildViewById(rootView, id);
      if (matchedText == null) {
        break missingId;
      }

      id = R.id.matchedText1;
      TextView matchedText1 = ViewBindings.findChildViewById(rootView, id);
      if (matchedText1 == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameUser;
      TextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.profileImageUser;
      CircleImageView profileImageUser = ViewBindings.findChildViewById(rootView, id);
      if (profileImageUser == null) {
        break missingId;
      }

      id = R.id.profileLoadImage;
      CircleImageView profileLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadImage == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.rejectText;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here rather than NullPointerException.
      return new ActivityDialogBinding((RelativeLayout) rootView, accept, acceptText, ageUser,
          countryUser, freeLayout, imageLayout, incomingCall, incomingCall1, loadClose, loadLayout,
          loadText, lotie, lotie1, lotie2, matchedText, matchedText1, nameLayout, nameUser,
          profileImageUser, profileLoadImage, reject, rejectText);
    }
    // Turns the numeric id into its full resource name; for example, the name ends in
    // id/rejectText when rejectText was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
