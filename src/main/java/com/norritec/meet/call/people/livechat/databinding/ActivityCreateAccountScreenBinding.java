/*
 * Binds the views of R.layout.activity_create_account_screen, nine required descendants plus the
 * root, to typed fields. An instance comes only from bind, which callers reach directly or through
 * either inflate overload. bind checks each id in declaration order and throws on the first one
 * absent, so callers never see a partly filled binding. getRoot hands back the RelativeLayout root
 * that bind was given.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

public final class ActivityCreateAccountScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView becomeviptext;

  @NonNull
  public final AppCompatButton createAccount;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termAndCondition;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final RelativeLayout textLayout;

  private ActivityCreateAccountScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView becomeviptext, @NonNull AppCompatButton createAccount,
      @NonNull TextView privacyPolicy, @NonNull TextView termAndCondition, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.becomeviptext = becomeviptext;
    this.createAccount = createAccount;
    this.privacyPolicy = privacyPolicy;
    this.termAndCondition = termAndCondition;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached; the
    // caller must add getRoot to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent instead of
    // the layout root, and bind needs the root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.becomeviptext;
      // findChildViewById walks the children of rootView, so an id set on rootView itself would
      // not be found. A match of the wrong class fails this typed assignment with
      // ClassCastException.
      LottieAnimationView becomeviptext = ViewBindings.findChildViewById(rootView, id);
      if (becomeviptext == null) {
        break missingId;
      }

      id = R.id.createAccount;
      AppCompatButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termAndCondition;
      TextView termAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termAndCondition == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // textLayout is a nested RelativeLayout found among the children, so it is a different
      // object from the root and must be looked up.
      id = R.id.textLayout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // All nine views are now known to be non-null; only the root cast can still fail here.
      return new ActivityCreateAccountScreenBinding((RelativeLayout) rootView, becomeviptext,
          createAccount, privacyPolicy, termAndCondition, text1, text2, text3, text4, textLayout);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the error
    // names the missing view, for example text3 when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
