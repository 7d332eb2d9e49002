/*
 * Binds the activity_sexual_screen layout to typed references. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up twenty-seven required child views by id
 * and passes them, with the root, to the private constructor. bind returns only after every lookup
 * has succeeded, so each public field of a returned instance holds a non-null view that never
 * changes. A layout missing any of these ids fails in bind with a NullPointerException naming the
 * first missing id, and a root that is not a RelativeLayout fails the cast there.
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

public final class ActivitySexualScreenBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is reachable only through getRoot, which returns it typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  /**
   * This field's type is the app's own CustomCASBannerView. The banner_view element in the layout
   * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomCASBannerView bannerView;

  @NonNull
  public final RelativeLayout bisexual;

  @NonNull
  public final RelativeLayout demisexual;

  @NonNull
  public final ImageView eight;

  @NonNull
  public final ImageView five;

  @NonNull
  public final ImageView four;

  @NonNull
  public final RelativeLayout gay;

  @NonNull
  public final TextView goReport;

  @NonNull
  public final RelativeLayout lesbian;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final ImageView one;

  @NonNull
  public final RelativeLayout pansexual;

  @NonNull
  public final RelativeLayout queer;

  @NonNull
  public final RelativeLayout questioning;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final ImageView seven;

  @NonNull
  public final ImageView sexualBackButton;

  @NonNull
  public final ImageView sexualFill;

  @NonNull
  public final TextView sexualSelectButton;

  @NonNull
  public final TextView sexualUnselectButton;

  @NonNull
  public final ImageView six;

  @NonNull
  public final RelativeLayout straight;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView three;

  @NonNull
  public final ImageView two;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each view as given, without checking it again.
   */
  private ActivitySexualScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull CustomCASBannerView bannerView,
      @NonNull RelativeLayout bisexual, @NonNull RelativeLayout demisexual, @NonNull ImageView eight,
      @NonNull ImageView five, @NonNull ImageView four, @NonNull RelativeLayout gay,
      @NonNull TextView goReport, @NonNull RelativeLayout lesbian,
      @NonNull RelativeLayout maxbannerLayout, @NonNull ImageView one,
      @NonNull RelativeLayout pansexual, @NonNull RelativeLayout queer,
      @NonNull RelativeLayout questioning, @NonNull ScrollView scrollviewL, @NonNull ImageView seven,
      @NonNull ImageView sexualBackButton, @NonNull ImageView sexualFill,
      @NonNull TextView sexualSelectButton, @NonNull TextView sexualUnselectButton,
      @NonNull ImageView six, @NonNull RelativeLayout straight, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull ImageView three, @NonNull ImageView two) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.bisexual = bisexual;
    this.demisexual = demisexual;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.gay = gay;
    this.goReport = goReport;
    this.lesbian = lesbian;
    this.maxbannerLayout = maxbannerLayout;
    this.one = one;
    this.pansexual = pansexual;
    this.queer = queer;
    this.questioning = questioning;
    this.scrollviewL = scrollviewL;
    this.seven = seven;
    this.sexualBackButton = sexualBackButton;
    this.sexualFill = sexualFill;
    this.sexualSelectButton = sexualSelectButton;
    this.sexualUnselectButton = sexualUnselectButton;
    this.six = six;
    this.straight = straight;
    this.text1 = text1;
    this.text2 = text2;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexualScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexualScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the inflater returns the layout's own root rather
    // than the parent. bind needs that root both to search for the views and to cast it. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sexual_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexualScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, and only the final return leaves the
    // method from inside it. Reaching the code after the block therefore means id holds the id
    // that was not found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView. A view with this id but of another
      // type does not yield null; it fails this assignment with a ClassCastException.
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      CustomCASBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bisexual;
      RelativeLayout bisexual = ViewBindings.findChildViewById(rootView, id);
      if (bisexual == null) {
        break missingId;
      }

      id = R.id.demisexual;
      RelativeLayout demisexual = ViewBindings.findChildViewById(rootView, id);
      if (demisexual == null) {
        break missingId;
      }

      id = R.id.eight;
      ImageView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      ImageView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      ImageView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.gay;
      RelativeLayout gay = ViewBindings.findChildViewById(rootView, id);
      if (gay == null) {
        break missingId;
      }

      id = R.id.go_report;
      TextView goReport = ViewBindings.findChildViewById(rootView, id);
      if (goReport == null) {
        break missingId;
      }

      id = R.id.lesbian;
      RelativeLayout lesbian = ViewBindings.findChildViewById(rootView, id);
      if (lesbian == null) {
        break missingId;
      }

      id = R.id.maxbanner_layout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.pansexual;
      RelativeLayout pansexual = ViewBindings.findChildViewById(rootView, id);
      if (pansexual == null) {
        break missingId;
      }

      id = R.id.queer;
      RelativeLayout queer = ViewBindings.findChildViewById(rootView, id);
      if (queer == null) {
        break missingId;
      }

      id = R.id.questioning;
      RelativeLayout questioning = ViewBindings.findChildViewById(rootView, id);
      if (questioning == null) {
        break missingId;
      }

      id = R.id.scrollview_L;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.seven;
      ImageView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.sexual_back_button;
      ImageView sexualBackButton = ViewBindings.findChildViewById(rootView, id);
      if (sexualBackButton == null) {
        break missingId;
      }

      // Example: if the layout lacked sexual_fill, every lookup before this one would succeed.
      // This one would break out with id set to R.id.sexual_fill, and the lookups after it would
      // not run.
      id = R.id.sexual_fill;
      ImageView sexualFill = ViewBindings.findChildViewById(rootView, id);
      if (sexualFill == null) {
        break missingId;
      }

      id = R.id.sexual_select_button;
      TextView sexualSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (sexualSelectButton == null) {
        break missingId;
      }

      id = R.id.sexual_unselect_button;
      TextView sexualUnselectButton = ViewBindings.findChildViewById(rootView, id);
      if (sexualUnselectButton == null) {
        break missingId;
      }

      id = R.id.six;
      ImageView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.straight;
      RelativeLayout straight = ViewBindings.findChildViewById(rootView, id);
      if (straight == null) {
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

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a RelativeLayout. Arguments follow the
      // constructor's parameter order, so adding a view means adding a field, a constructor
      // parameter, a lookup above and an argument here.
      return new ActivitySexualScreenBinding((RelativeLayout) rootView, appBar, bannerView,
          bisexual, demisexual, eight, five, four, gay, goReport, lesbian, maxbannerLayout, one,
          pansexual, queer, questioning, scrollviewL, seven, sexualBackButton, sexualFill,
          sexualSelectButton, sexualUnselectButton, six, straight, text1, text2, three, two);
    }
    // Runs only after a break. getResourceName turns the failing id into its full
    // package:type/name form, so the message reads like "Missing required view with ID:
    // <package>:id/sexual_fill".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a half-bound instance. Only
    // the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
