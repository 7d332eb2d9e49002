/*
 * Holds typed references to the views of the activity_faqs_screen layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every required child by id, stops at the first one absent and throws, and
 * otherwise passes all of them plus the root to the private constructor. Each reference is final
 * and set once, so an instance always reflects the single tree it was built from. getRoot returns
 * that tree's top view for attaching to a window or parent.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

/**
 * Implements ViewBinding, whose contract here is getRoot; instances come only from bind, because
 * the constructor is private and both inflate overloads route through bind.
 */
public final class ActivityFaqsScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException before this is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Ans, AnsTitle, ArrowDown, ArrowUp and Qus groups each cover suffixes 1 to 5 and 7 to 9,
   * eight views per group, matching the ids bind looks up; no group has a suffix 6, so code that
   * walks these by number must skip it.
   */
  @NonNull
  public final RelativeLayout ans1;

  @NonNull
  public final RelativeLayout ans2;

  @NonNull
  public final RelativeLayout ans3;

  @NonNull
  public final RelativeLayout ans4;

  @NonNull
  public final RelativeLayout ans5;

  @NonNull
  public final RelativeLayout ans7;

  @NonNull
  public final RelativeLayout ans8;

  @NonNull
  public final RelativeLayout ans9;

  /**
   * TextViews found under the AnsTitle ids; this class keeps no link between a title and the ans
   * or qus view sharing its number, so any pairing lives in the calling code.
   */
  @NonNull
  public final TextView ansTitle1;

  @NonNull
  public final TextView ansTitle2;

  @NonNull
  public final TextView ansTitle3;

  @NonNull
  public final TextView ansTitle4;

  @NonNull
  public final TextView ansTitle5;

  @NonNull
  public final TextView ansTitle7;

  @NonNull
  public final TextView ansTitle8;

  @NonNull
  public final TextView ansTitle9;

  /**
   * arrowDown and arrowUp come as matched sets of eight; the binding only holds them, so which of
   * each pair is visible at a given time is decided by the caller.
   */
  @NonNull
  public final ImageView arrowDown1;

  @NonNull
  public final ImageView arrowDown2;

  @NonNull
  public final ImageView arrowDown3;

  @NonNull
  public final ImageView arrowDown4;

  @NonNull
  public final ImageView arrowDown5;

  @NonNull
  public final ImageView arrowDown7;

  @NonNull
  public final ImageView arrowDown8;

  @NonNull
  public final ImageView arrowDown9;

  @NonNull
  public final ImageView arrowUp1;

  @NonNull
  public final ImageView arrowUp2;

  @NonNull
  public final ImageView arrowUp3;

  @NonNull
  public final ImageView arrowUp4;

  @NonNull
  public final ImageView arrowUp5;

  @NonNull
  public final ImageView arrowUp7;

  @NonNull
  public final ImageView arrowUp8;

  @NonNull
  public final ImageView arrowUp9;

  /**
   * Typed as CustomCASBannerView, so the layout entry for banner_container must inflate to that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomCASBannerView bannerContainer;

  /**
   * Field names follow the ids. Snake_case ids such as faqs_back_button become camelCase. Ids
   * already in camelCase, like maxbannerLayout, keep their spelling. Capitalised ids such as Qus1
   * get a lowercase first letter.
   */
  @NonNull
  public final ImageView faqsBackButton;

  @NonNull
  public final LinearLayout maincontainer;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  /**
   * The qus fields are looked up after maincontainer and maxbannerLayout in bind, not beside the
   * ans fields; that lookup order only affects which missing id gets reported.
   */
  @NonNull
  public final RelativeLayout qus1;

  @NonNull
  public final RelativeLayout qus2;

  @NonNull
  public final RelativeLayout qus3;

  @NonNull
  public final RelativeLayout qus4;

  @NonNull
  public final RelativeLayout qus5;

  @NonNull
  public final RelativeLayout qus7;

  @NonNull
  public final RelativeLayout qus8;

  @NonNull
  public final RelativeLayout qus9;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityFaqsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout ans1,
      @NonNull RelativeLayout ans2, @NonNull RelativeLayout ans3, @NonNull RelativeLayout ans4,
      @NonNull RelativeLayout ans5, @NonNull RelativeLayout ans7, @NonNull RelativeLayout ans8,
      @NonNull RelativeLayout ans9, @NonNull TextView ansTitle1, @NonNull TextView ansTitle2,
      @NonNull TextView ansTitle3, @NonNull TextView ansTitle4, @NonNull TextView ansTitle5,
      @NonNull TextView ansTitle7, @NonNull TextView ansTitle8, @NonNull TextView ansTitle9,
      @NonNull ImageView arrowDown1, @NonNull ImageView arrowDown2, @NonNull ImageView arrowDown3,
      @NonNull ImageView arrowDown4, @NonNull ImageView arrowDown5, @NonNull ImageView arrowDown7,
      @NonNull ImageView arrowDown8, @NonNull ImageView arrowDown9, @NonNull ImageView arrowUp1,
      @NonNull ImageView arrowUp2, @NonNull ImageView arrowUp3, @NonNull ImageView arrowUp4,
      @NonNull ImageView arrowUp5, @NonNull ImageView arrowUp7, @NonNull ImageView arrowUp8,
      @NonNull ImageView arrowUp9, @NonNull CustomCASBannerView bannerContainer,
      @NonNull ImageView faqsBackButton, @NonNull LinearLayout maincontainer,
      @NonNull RelativeLayout maxbannerLayout, @NonNull RelativeLayout qus1,
      @NonNull RelativeLayout qus2, @NonNull RelativeLayout qus3, @NonNull RelativeLayout qus4,
      @NonNull RelativeLayout qus5, @NonNull RelativeLayout qus7, @NonNull RelativeLayout qus8,
      @NonNull RelativeLayout qus9, @NonNull ScrollView scrollviewL,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ans1 = ans1;
    this.ans2 = ans2;
    this.ans3 = ans3;
    this.ans4 = ans4;
    this.ans5 = ans5;
    this.ans7 = ans7;
    this.ans8 = ans8;
    this.ans9 = ans9;
    this.ansTitle1 = ansTitle1;
    this.ansTitle2 = ansTitle2;
    this.ansTitle3 = ansTitle3;
    this.ansTitle4 = ansTitle4;
    this.ansTitle5 = ansTitle5;
    this.ansTitle7 = ansTitle7;
    this.ansTitle8 = ansTitle8;
    this.ansTitle9 = ansTitle9;
    this.arrowDown1 = arrowDown1;
    this.arrowDown2 = arrowDown2;
    this.arrowDown3 = arrowDown3;
    this.arrowDown4 = arrowDown4;
    this.arrowDown5 = arrowDown5;
    this.arrowDown7 = arrowDown7;
    this.arrowDown8 = arrowDown8;
    this.arrowDown9 = arrowDown9;
    this.arrowUp1 = arrowUp1;
    this.arrowUp2 = arrowUp2;
    this.arrowUp3 = arrowUp3;
    this.arrowUp4 = arrowUp4;
    this.arrowUp5 = arrowUp5;
    this.arrowUp7 = arrowUp7;
    this.arrowUp8 = arrowUp8;
    this.arrowUp9 = arrowUp9;
    this.bannerContainer = bannerContainer;
    this.faqsBackButton = faqsBackButton;
    this.maincontainer = maincontainer;
    this.maxbannerLayout = maxbannerLayout;
    this.qus1 = qus1;
    this.qus2 = qus2;
    this.qus3 = qus3;
    this.qus4 = qus4;
    this.qus5 = qus5;
    this.qus7 = qus7;
    this.qus8 = qus8;
    this.qus9 = qus9;
    this.scrollviewL = scrollviewL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the call returns the layout's own root rather than parent; adding it by hand afterwards
    // keeps root pointing at the view bind expects.
    View root = inflater.inflate(R.layout.activity_faqs_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception is thrown with the
    // new tree already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFaqsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was searching
    // for, skipping the constructor call and landing on the error path below; because lookups run
    // in this fixed order, when several views are absent only the first in order is reported.
    missingId: {
      id = R.id.Ans1;
      // findChildViewById returns null when no descendant of rootView has this id, and its generic
      // result is cast to the declared type on assignment, so a view of the wrong class fails with
      // ClassCastException rather than reaching the null check.
      RelativeLayout ans1 = ViewBindings.findChildViewById(rootView, id);
      if (ans1 == null) {
        break missingId;
      }

      id = R.id.Ans2;
      RelativeLayout ans2 = ViewBindings.findChildViewById(rootView, id);
      if (ans2 == null) {
        break missingId;
      }

      id = R.id.Ans3;
      RelativeLayout ans3 = ViewBindings.findChildViewById(rootView, id);
      if (ans3 == null) {
        break missingId;
      }

      id = R.id.Ans4;
      RelativeLayout ans4 = ViewBindings.findChildViewById(rootView, id);
      if (ans4 == null) {
        break missingId;
      }

      id = R.id.Ans5;
      RelativeLayout ans5 = ViewBindings.findChildViewById(rootView, id);
      if (ans5 == null) {
        break missingId;
      }

      id = R.id.Ans7;
      RelativeLayout ans7 = ViewBindings.findChildViewById(rootView, id);
      if (ans7 == null) {
        break missingId;
      }

      id = R.id.Ans8;
      RelativeLayout ans8 = ViewBindings.findChildViewById(rootView, id);
      if (ans8 == null) {
        break missingId;
      }

      id = R.id.Ans9;
      RelativeLayout ans9 = ViewBindings.findChildViewById(rootView, id);
      if (ans9 == null) {
        break missingId;
      }

      id = R.id.AnsTitle1;
      TextView ansTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle1 == null) {
        break missingId;
      }

      id = R.id.AnsTitle2;
      TextView ansTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle2 == null) {
        break missingId;
      }

      id = R.id.AnsTitle3;
      TextView ansTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle3 == null) {
        break missingId;
      }

      id = R.id.AnsTitle4;
      TextView ansTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle4 == null) {
        break missingId;
      }

      id = R.id.AnsTitle5;
      TextView ansTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle5 == null) {
        break missingId;
      }

      id = R.id.AnsTitle7;
      TextView ansTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle7 == null) {
        break missingId;
      }

      id = R.id.AnsTitle8;
      TextView ansTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle8 == null) {
        break missingId;
      }

      id = R.id.AnsTitle9;
      TextView ansTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (ansTitle9 == null) {
        break missingId;
      }

      id = R.id.ArrowDown1;
      ImageView arrowDown1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown1 == null) {
        break missingId;
      }

      id = R.id.ArrowDown2;
      ImageView arrowDown2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown2 == null) {
        break missingId;
      }

      id = R.id.ArrowDown3;
      ImageView arrowDown3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown3 == null) {
        break missingId;
      }

      id = R.id.ArrowDown4;
      ImageView arrowDown4 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown4 == null) {
        break missingId;
      }

      id = R.id.ArrowDown5;
      ImageView arrowDown5 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown5 == null) {
        break missingId;
      }

      id = R.id.ArrowDown7;
      ImageView arrowDown7 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown7 == null) {
        break missingId;
      }

      id = R.id.ArrowDown8;
      ImageView arrowDown8 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown8 == null) {
        break missingId;
      }

      id = R.id.ArrowDown9;
      ImageView arrowDown9 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown9 == null) {
        break missingId;
      }

      id = R.id.ArrowUp1;
      ImageView arrowUp1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp1 == null) {
        break missingId;
      }

      id = R.id.ArrowUp2;
      ImageView arrowUp2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp2 == null) {
        break missingId;
      }

      id = R.id.ArrowUp3;
      ImageView arrowUp3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp3 == null) {
        break missingId;
      }

      id = R.id.ArrowUp4;
      ImageView arrowUp4 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp4 == null) {
        break missingId;
      }

      id = R.id.ArrowUp5;
      ImageView arrowUp5 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp5 == null) {
        break missingId;
      }

      id = R.id.ArrowUp7;
      ImageView arrowUp7 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp7 == null) {
        break missingId;
      }

      id = R.id.ArrowUp8;
      ImageView arrowUp8 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp8 == null) {
        break missingId;
      }

      id = R.id.ArrowUp9;
      ImageView arrowUp9 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp9 == null) {
        break missingId;
      }

      // The same pattern continues for the remaining ids; banner_container is checked like any
      // other, so a layout that omits it makes the whole bind fail, not just the banner.
      id = R.id.banner_container;
      CustomCASBannerView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.faqs_back_button;
      ImageView faqsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (faqsBackButton == null) {
        break missingId;
      }

      id = R.id.maincontainer;
      LinearLayout maincontainer = ViewBindings.findChildViewById(rootView, id);
      if (maincontainer == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.Qus1;
      RelativeLayout qus1 = ViewBindings.findChildViewById(rootView, id);
      if (qus1 == null) {
        break missingId;
      }

      id = R.id.Qus2;
      RelativeLayout qus2 = ViewBindings.findChildViewById(rootView, id);
      if (qus2 == null) {
        break missingId;
      }

      id = R.id.Qus3;
      RelativeLayout qus3 = ViewBindings.findChildViewById(rootView, id);
      if (qus3 == null) {
        break missingId;
      }

      id = R.id.Qus4;
      RelativeLayout qus4 = ViewBindings.findChildViewById(rootView, id);
      if (qus4 == null) {
        break missingId;
      }

      id = R.id.Qus5;
      RelativeLayout qus5 = ViewBindings.findChildViewById(rootView, id);
      if (qus5 == null) {
        break missingId;
      }

      id = R.id.Qus7;
      RelativeLayout qus7 = ViewBindings.findChildViewById(rootView, id);
      if (qus7 == null) {
        break missingId;
      }

      id = R.id.Qus8;
      RelativeLayout qus8 = ViewBindings.findChildViewById(rootView, id);
      if (qus8 == null) {
        break missingId;
      }

      id = R.id.Qus9;
      RelativeLayout qus9 = ViewBindings.findChildViewById(rootView, id);
      if (qus9 == null) {
        break missingId;
      }

      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 46 checks passed; the ConstraintLayout cast applies to rootView
      // itself, not a looked-up child. Argument order must match the constructor's parameter list
      // exactly, since many neighbouring parameters share a type and a swap would still compile.
      return new ActivityFaqsScreenBinding((ConstraintLayout) rootView, ans1, ans2, ans3, ans4,
          ans5, ans7, ans8, ans9, ansTitle1, ansTitle2, ansTitle3, ansTitle4, ansTitle5, ansTitle7,
          ansTitle8, ansTitle9, arrowDown1, arrowDown2, arrowDown3, arrowDown4, arrowDown5,
          arrowDown7, arrowDown8, arrowDown9, arrowUp1, arrowUp2, arrowUp3, arrowUp4, arrowUp5,
          arrowUp7, arrowUp8, arrowUp9, bannerContainer, faqsBackButton, maincontainer,
          maxbannerLayout, qus1, qus2, qus3, qus4, qus5, qus7, qus8, qus9, scrollviewL, toolbar);
    }
    // The local named missingId shares the label's name, which Java allows because labels and
    // variables live in separate namespaces; getResourceName turns the saved id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if Qus3 is absent but every view looked up before it is present, id was last
    // set to R.id.Qus3, so the message ends with that id's resource name; callers get a
    // NullPointerException, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
