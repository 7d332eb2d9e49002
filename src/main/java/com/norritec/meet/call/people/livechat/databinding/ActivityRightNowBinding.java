/*
 * Binds the fifteen named child views of the activity_right_now layout, a RelativeLayout root
 * holding image, text, scroll, banner and container views, to public fields. Callers get an
 * instance from inflate, which builds the tree from the layout resource, or from bind on a tree
 * they already have. bind checks each required ID in turn and only constructs the binding once all
 * are found; otherwise it throws a NullPointerException that carries the missing resource name.
 * getRoot hands the root back for setContentView or placement in a container.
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
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

public final class ActivityRightNowBinding implements ViewBinding {
  /**
   * Root view of the bound tree, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPartner;

  @NonNull
  public final RelativeLayout appBar;

  /**
   * Typed as CustomCASBannerView, so the view found under bannerView must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomCASBannerView bannerView;

  @NonNull
  public final RelativeLayout casualDating;

  @NonNull
  public final RelativeLayout depends;

  @NonNull
  public final RelativeLayout friends;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final ImageView rightBackButton;

  @NonNull
  public final ImageView rightFill;

  @NonNull
  public final TextView rightSelectButton;

  @NonNull
  public final TextView rightUnselectButton;

  /**
   * Holds the ScrollView found under the scrollview_L ID.
   */
  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final RelativeLayout shortTermFun;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so bind is the only place that creates a binding, and it passes only non-null views.
   */
  private ActivityRightNowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPartner, @NonNull RelativeLayout appBar,
      @NonNull CustomCASBannerView bannerView, @NonNull RelativeLayout casualDating,
      @NonNull RelativeLayout depends, @NonNull RelativeLayout friends,
      @NonNull RelativeLayout maxbannerLayout, @NonNull ImageView rightBackButton,
      @NonNull ImageView rightFill, @NonNull TextView rightSelectButton,
      @NonNull TextView rightUnselectButton, @NonNull ScrollView scrollviewL,
      @NonNull RelativeLayout shortTermFun, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.activityPartner = activityPartner;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.casualDating = casualDating;
    this.depends = depends;
    this.friends = friends;
    this.maxbannerLayout = maxbannerLayout;
    this.rightBackButton = rightBackButton;
    this.rightFill = rightFill;
    this.rightSelectButton = rightSelectButton;
    this.rightUnselectButton = rightUnselectButton;
    this.scrollviewL = scrollviewL;
    this.shortTermFun = shortTermFun;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_right_now, parent, false);
    // attachToParent must only be true with a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRightNowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block through a break means a lookup returned null, and id then
    // holds that view's ID for the message below.
    missingId: {
      // Order matters only for reporting: when activity_partner and appBar are both absent, only
      // activity_partner is named.
      id = R.id.activity_partner;
      RelativeLayout activityPartner = ViewBindings.findChildViewById(rootView, id);
      if (activityPartner == null) {
        break missingId;
      }

      id = R.id.appBar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      CustomCASBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.casualDating;
      RelativeLayout casualDating = ViewBindings.findChildViewById(rootView, id);
      if (casualDating == null) {
        break missingId;
      }

      id = R.id.depends;
      RelativeLayout depends = ViewBindings.findChildViewById(rootView, id);
      if (depends == null) {
        break missingId;
      }

      id = R.id.friends;
      RelativeLayout friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.maxbanner_layout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.right_back_button;
      ImageView rightBackButton = ViewBindings.findChildViewById(rootView, id);
      if (rightBackButton == null) {
        break missingId;
      }

      id = R.id.right_fill;
      ImageView rightFill = ViewBindings.findChildViewById(rootView, id);
      if (rightFill == null) {
        break missingId;
      }

      id = R.id.rightSelectButton;
      TextView rightSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectButton == null) {
        break missingId;
      }

      id = R.id.rightUnselectButton;
      TextView rightUnselectButton = ViewBindings.findChildViewById(rootView, id);
      if (rightUnselectButton == null) {
        break missingId;
      }

      id = R.id.scrollview_L;
      // The lookup result is a ScrollView, so the view carrying the scrollview_L ID must be one.
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.shortTermFun;
      RelativeLayout shortTermFun = ViewBindings.findChildViewById(rootView, id);
      if (shortTermFun == null) {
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

      // The cast needs the layout root to be a RelativeLayout, matching getRoot's return type;
      // otherwise it throws a ClassCastException.
      return new ActivityRightNowBinding((RelativeLayout) rootView, activityPartner, appBar,
          bannerView, casualDating, depends, friends, maxbannerLayout, rightBackButton, rightFill,
          rightSelectButton, rightUnselectButton, scrollviewL, shortTermFun, text1, text2);
    }
    // Turns id into its full resource name. For example, a missing text2 after all other views are
    // found yields a message ending in ":id/text2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
