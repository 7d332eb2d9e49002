/*
 * Holds typed references to the 23 views of the activity_pay_wall_terms layout under a
 * RelativeLayout root, so callers reach each view through a final field instead of repeated
 * lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind looks up
 * every required child by its ID in a fixed order and either builds the binding from all of them
 * or throws. The constructor is private, so a binding can only come from these static methods, and
 * every field is set once and never reassigned.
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

/** Binding for {@code activity_pay_wall_terms.xml}. */
public final class ActivityPayWallTermsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it was given to RelativeLayout.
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
  public final TextView introDesc;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView mainText;

  /**
   * The only ScrollView here; its ID name scrollviewL is also bound by ActivityPhotoScreenBinding,
   * so both classes look up the same R.id constant, each in its own layout.
   */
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
   * Only bind calls this, after every lookup has succeeded; parameters follow field order, so a
   * new view needs its field, parameter, assignment and bind lookup added at matching positions.
   */
  private ActivityPayWallTermsBinding(@NonNull RelativeLayout rootView, @NonNull TextView change,
      @NonNull TextView change10, @NonNull TextView change9, @NonNull TextView changeDesc,
      @NonNull TextView changeDesc10, @NonNull TextView changeDesc9, @NonNull TextView contact,
      @NonNull TextView contactDesc, @NonNull TextView data, @NonNull TextView dataDesc,
      @NonNull TextView introDesc, @NonNull TextView introduction, @NonNull TextView mainText,
      @NonNull ScrollView scrollviewL, @NonNull TextView security, @NonNull TextView securityDesc,
      @NonNull ImageView termsBackButton, @NonNull TextView textEditProfile, @NonNull TextView third,
      @NonNull TextView thirdDesc, @NonNull RelativeLayout toolbar, @NonNull TextView user,
      @NonNull TextView userDesc) {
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

  /**
   * Returns the exact view that bind received, narrowed from the View type declared by ViewBinding
   * to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params from a parent and the
   * caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static ActivityPayWallTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWallTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_pay_wall_terms, parent, false);
    // Attaching is done by hand after inflating; attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches beneath the view it is given, so attaching first does not change which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityPayWallTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump to the shared throw after it; id is assigned
    // before each lookup, so on a break it still holds the ID that was not found.
    missingId: {
      id = R.id.change;
      // findChildViewById returns null when no view under rootView has the ID; that null is the
      // only way this block is left early.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_10;
      TextView change10 = ViewBindings.findChildViewById(rootView, id);
      if (change10 == null) {
        break missingId;
      }

      id = R.id.change_9;
      TextView change9 = ViewBindings.findChildViewById(rootView, id);
      if (change9 == null) {
        break missingId;
      }

      id = R.id.changeDesc;
      TextView changeDesc = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc == null) {
        break missingId;
      }

      id = R.id.changeDesc_10;
      TextView changeDesc10 = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc10 == null) {
        break missingId;
      }

      id = R.id.changeDesc_9;
      TextView changeDesc9 = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc9 == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactDesc;
      TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.dataDesc;
      TextView dataDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataDesc == null) {
        break missingId;
      }

      id = R.id.introDesc;
      TextView introDesc = ViewBindings.findChildViewById(rootView, id);
      if (introDesc == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.security;
      TextView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.securityDesc;
      TextView securityDesc = ViewBindings.findChildViewById(rootView, id);
      if (securityDesc == null) {
        break missingId;
      }

      id = R.id.termsBackButton;
      ImageView termsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (termsBackButton == null) {
        break missingId;
      }

      id = R.id.textEditProfile;
      TextView textEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfile == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdDesc;
      TextView thirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (thirdDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userDesc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityPayWallTermsBinding((RelativeLayout) rootView, change, change10, change9,
          changeDesc, changeDesc10, changeDesc9, contact, contactDesc, data, dataDesc, introDesc,
          introduction, mainText, scrollviewL, security, securityDesc, termsBackButton,
          textEditProfile, third, thirdDesc, toolbar, user, userDesc);
    }
    // Turns the failing ID into its full resource name. For example, if the layout lacks change_9,
    // the lookups for change and change_10 succeed, id is left at R.id.change_9, and the message
    // ends in id/change_9. Only the first missing view in lookup order is reported, even if later
    // ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
