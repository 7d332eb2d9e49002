/*
 * Holds typed references to the terms screen's root RelativeLayout and its 25 children: 22
 * TextViews plus a ScrollView, an ImageView and a toolbar RelativeLayout. Instances come only from
 * bind, reached directly or through either inflate method, and bind builds one only after all 25
 * lookups under the root succeed. The lookups run in a fixed order, and the first absent child
 * aborts binding with a NullPointerException naming it. The public fields are final and set once,
 * so a binding stays tied to the tree it was built from.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityPayWallTermBinding implements ViewBinding {
  /**
   * Also the object returned by getRoot; its cast from View happens once, in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView change10;

  @NonNull
  public final TextView change9;

  @NonNull
  public final TextView changeDesc;

  @NonNull
  public final TextView changeDesc10;

  @NonNull
  public final TextView changeDesc9;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactDesc;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView dataDesc;

  @NonNull
  public final TextView freeTrial;

  @NonNull
  public final TextView freeTrialDesc;

  @NonNull
  public final TextView introDesc;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final TextView security;

  @NonNull
  public final TextView securityDesc;

  @NonNull
  public final ImageView termsBackButton;

  @NonNull
  public final TextView textEditProfile;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdDesc;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userDesc;

  /**
   * Private so that no instance exists without all 25 views found. Because bind passes them by
   * position, swapping two adjacent TextView parameters in either place would still compile and
   * bind the wrong views.
   */
  private ActivityPayWallTermBinding(@NonNull RelativeLayout rootView, @NonNull TextView change,
      @NonNull TextView change10, @NonNull TextView change9, @NonNull TextView changeDesc,
      @NonNull TextView changeDesc10, @NonNull TextView changeDesc9, @NonNull TextView contact,
      @NonNull TextView contactDesc, @NonNull TextView data, @NonNull TextView dataDesc,
      @NonNull TextView freeTrial, @NonNull TextView freeTrialDesc, @NonNull TextView introDesc,
      @NonNull TextView introduction, @NonNull TextView mainText, @NonNull ScrollView scrollviewL,
      @NonNull TextView security, @NonNull TextView securityDesc,
      @NonNull ImageView termsBackButton, @NonNull TextView textEditProfile,
      @NonNull TextView third, @NonNull TextView thirdDesc, @NonNull RelativeLayout toolbar,
      @NonNull TextView user, @NonNull TextView userDesc) {
    this.rootView = rootView;
    this.change = change;
    this.change10 = change10;
    this.change9 = change9;
    this.changeDesc = changeDesc;
    this.changeDesc10 = changeDesc10;
    this.changeDesc9 = changeDesc9;
    this.contact = contact;
    this.contactDesc = contactDesc;
    this.data = data;
    this.dataDesc = dataDesc;
    this.freeTrial = freeTrial;
    this.freeTrialDesc = freeTrialDesc;
    this.introDesc = introDesc;
    this.introduction = introduction;
    this.mainText = mainText;
    this.scrollviewL = scrollviewL;
    this.security = security;
    this.securityDesc = securityDesc;
    this.termsBackButton = termsBackButton;
    this.textEditProfile = textEditProfile;
    this.third = third;
    this.thirdDesc = thirdDesc;
    this.toolbar = toolbar;
    this.user = user;
    this.userDesc = userDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWallTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's own layout params from
    // the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWallTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false because inflating with true would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_pay_wall_term, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWallTermBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block, jumping past the constructor call to the throw
    // with id set to the view that was absent.
    missingId: {
      id = R.id.change;
      // A view found under this id but of another class throws ClassCastException on this
      // assignment instead of taking the missing-view path.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // change10 is looked up before change9, so when both are missing the message names change10.
      id = R.id.change10;
      TextView change10 = ViewBindings.findChildViewById(rootView, id);
      if (change10 == null) {
        break missingId;
      }

      id = R.id.change9;
      TextView change9 = ViewBindings.findChildViewById(rootView, id);
      if (change9 == null) {
        break missingId;
      }

      id = R.id.change_desc;
      TextView changeDesc = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc == null) {
        break missingId;
      }

      id = R.id.change_desc10;
      TextView changeDesc10 = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc10 == null) {
        break missingId;
      }

      id = R.id.change_desc9;
      TextView changeDesc9 = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc9 == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_desc;
      TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.data_desc;
      TextView dataDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataDesc == null) {
        break missingId;
      }

      id = R.id.free_trial;
      TextView freeTrial = ViewBindings.findChildViewById(rootView, id);
      if (freeTrial == null) {
        break missingId;
      }

      id = R.id.free_trial_desc;
      TextView freeTrialDesc = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialDesc == null) {
        break missingId;
      }

      id = R.id.intro_desc;
      TextView introDesc = ViewBindings.findChildViewById(rootView, id);
      if (introDesc == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.scrollview_l;
      // Shares R.id.scrollview_l with the paywall screen's binding; each bind searches only its
      // own root, so the shared id finds the view in whichever tree is being bound.
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.security;
      TextView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.security_desc;
      TextView securityDesc = ViewBindings.findChildViewById(rootView, id);
      if (securityDesc == null) {
        break missingId;
      }

      id = R.id.terms_back_button;
      // Must be an ImageView, the only child that is not a TextView besides the scroll view and
      // the toolbar.
      ImageView termsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (termsBackButton == null) {
        break missingId;
      }

      id = R.id.text_edit_profile;
      TextView textEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfile == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_desc;
      TextView thirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (thirdDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a RelativeLayout in the layout XML for this assignment to pass.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_desc;
      // Last lookup; past this point all 25 references are non-null.
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast throws even though every
      // child was found.
      return new ActivityPayWallTermBinding((RelativeLayout) rootView, change, change10, change9,
          changeDesc, changeDesc10, changeDesc9, contact, contactDesc, data, dataDesc, freeTrial,
          freeTrialDesc, introDesc, introduction, mainText, scrollviewL, security, securityDesc,
          termsBackButton, textEditProfile, third, thirdDesc, toolbar, user, userDesc);
    }
    // Resolves the failed id to its package:type/entry name. For example, a missing user_desc
    // reports the package followed by :id/user_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so when a required child is absent, callers see an
    // unchecked failure at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
