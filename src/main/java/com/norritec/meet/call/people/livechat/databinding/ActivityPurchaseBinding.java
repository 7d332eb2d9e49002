/*
 * Gives typed access to the views of the activity_purchase layout, whose root is a FrameLayout.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and then pass the
 * root to bind. bind finds each of the 27 required child views by ID and builds the object through
 * the private constructor only when every one is present. If any is missing, it throws a
 * NullPointerException naming that ID. Every field is final and set once, so a finished instance
 * always holds non-null references.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. It is the view passed to bind, cast to
   * FrameLayout, so a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds one child of the root, found by an R.id of the same name. IDs written
   * with underscores become camel case, for example img_cross becomes imgCross.
   */
  @NonNull
  public final RelativeLayout btnExploreVip;

  @NonNull
  public final LinearLayout buttonLayou;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final TextView continueButtonSelectCards1;

  @NonNull
  public final RelativeLayout imageView11;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout layoutMonthly;

  @NonNull
  public final LinearLayout layoutWeekly;

  @NonNull
  public final LinearLayout legalFooter;

  @NonNull
  public final LinearLayout paywallSection;

  @NonNull
  public final TextView popular;

  @NonNull
  public final TextView privacyPolicyy;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final LinearLayout successSection;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvButtonTxt;

  @NonNull
  public final TextView tvCtaSubText;

  @NonNull
  public final TextView tvMonthlyFinalPrice;

  @NonNull
  public final TextView tvMonthlyTitle;

  @NonNull
  public final TextView tvMonthlyTrial;

  @NonNull
  public final TextView tvSuccessManageSubscription;

  @NonNull
  public final TextView tvWeeklyBadge;

  @NonNull
  public final TextView tvWeeklyPerDay;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvWeeklyTitle;

  /**
   * Stores the already-validated views as they are; only bind calls this, after checking every
   * argument for null.
   */
  private ActivityPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnExploreVip, @NonNull LinearLayout buttonLayou,
      @NonNull LinearLayout cardsLayout, @NonNull TextView continueButtonSelectCards1,
      @NonNull RelativeLayout imageView11, @NonNull ImageView imgCross,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout layoutMonthly,
      @NonNull LinearLayout layoutWeekly, @NonNull LinearLayout legalFooter,
      @NonNull LinearLayout paywallSection, @NonNull TextView popular,
      @NonNull TextView privacyPolicyy, @NonNull ScrollView scrollviewL,
      @NonNull LinearLayout successSection, @NonNull TextView termsOfService, @NonNull TextView text1,
      @NonNull TextView tvButtonTxt, @NonNull TextView tvCtaSubText,
      @NonNull TextView tvMonthlyFinalPrice, @NonNull TextView tvMonthlyTitle,
      @NonNull TextView tvMonthlyTrial, @NonNull TextView tvSuccessManageSubscription,
      @NonNull TextView tvWeeklyBadge, @NonNull TextView tvWeeklyPerDay,
      @NonNull TextView tvWeeklyPrice, @NonNull TextView tvWeeklyTitle) {
    this.rootView = rootView;
    this.btnExploreVip = btnExploreVip;
    this.buttonLayou = buttonLayou;
    this.cardsLayout = cardsLayout;
    this.continueButtonSelectCards1 = continueButtonSelectCards1;
    this.imageView11 = imageView11;
    this.imgCross = imgCross;
    this.infoLayout = infoLayout;
    this.layoutMonthly = layoutMonthly;
    this.layoutWeekly = layoutWeekly;
    this.legalFooter = legalFooter;
    this.paywallSection = paywallSection;
    this.popular = popular;
    this.privacyPolicyy = privacyPolicyy;
    this.scrollviewL = scrollviewL;
    this.successSection = successSection;
    this.termsOfService = termsOfService;
    this.text1 = text1;
    this.tvButtonTxt = tvButtonTxt;
    this.tvCtaSubText = tvCtaSubText;
    this.tvMonthlyFinalPrice = tvMonthlyFinalPrice;
    this.tvMonthlyTitle = tvMonthlyTitle;
    this.tvMonthlyTrial = tvMonthlyTrial;
    this.tvSuccessManageSubscription = tvSuccessManageSubscription;
    this.tvWeeklyBadge = tvWeeklyBadge;
    this.tvWeeklyPerDay = tvWeeklyPerDay;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvWeeklyTitle = tvWeeklyTitle;
  }

  /**
   * Satisfies ViewBinding by returning the exact root view that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the XML root are not resolved against any container, and
   * the view stays detached.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params for the root. Passing false
    // keeps the return value as the inflated root rather than the parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on the result of inflate. Lookups run in
   * alphabetical order of field names, so the exception reports the first missing view in that
   * order, which need not be the only one.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any break jumps past the return to the error path below, so the return is reached only when
    // all 27 lookups succeed.
    missingId: {
      id = R.id.btnExploreVip;
      RelativeLayout btnExploreVip = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreVip == null) {
        break missingId;
      }

      id = R.id.buttonLayou;
      LinearLayout buttonLayou = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayou == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.continueButtonSelectCards1;
      TextView continueButtonSelectCards1 = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonSelectCards1 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      RelativeLayout imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The resource name img_cross is mapped to the camel-case field imgCross; the lookup still
      // uses the underscore form.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_monthly;
      LinearLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.layout_weekly;
      LinearLayout layoutWeekly = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekly == null) {
        break missingId;
      }

      id = R.id.legalFooter;
      LinearLayout legalFooter = ViewBindings.findChildViewById(rootView, id);
      if (legalFooter == null) {
        break missingId;
      }

      id = R.id.paywallSection;
      LinearLayout paywallSection = ViewBindings.findChildViewById(rootView, id);
      if (paywallSection == null) {
        break missingId;
      }

      id = R.id.popular;
      TextView popular = ViewBindings.findChildViewById(rootView, id);
      if (popular == null) {
        break missingId;
      }

      id = R.id.privacyPolicyy;
      TextView privacyPolicyy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyy == null) {
        break missingId;
      }

      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.successSection;
      LinearLayout successSection = ViewBindings.findChildViewById(rootView, id);
      if (successSection == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvButtonTxt;
      TextView tvButtonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTxt == null) {
        break missingId;
      }

      id = R.id.tvCtaSubText;
      TextView tvCtaSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaSubText == null) {
        break missingId;
      }

      id = R.id.tvMonthlyFinalPrice;
      TextView tvMonthlyFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTitle;
      TextView tvMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTrial;
      TextView tvMonthlyTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTrial == null) {
        break missingId;
      }

      id = R.id.tvSuccessManageSubscription;
      TextView tvSuccessManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessManageSubscription == null) {
        break missingId;
      }

      id = R.id.tvWeeklyBadge;
      TextView tvWeeklyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBadge == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPerDay;
      TextView tvWeeklyPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPerDay == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tvWeeklyTitle;
      TextView tvWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTitle == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing ID.
      return new ActivityPurchaseBinding((FrameLayout) rootView, btnExploreVip, buttonLayou,
          cardsLayout, continueButtonSelectCards1, imageView11, imgCross, infoLayout, layoutMonthly,
          layoutWeekly, legalFooter, paywallSection, popular, privacyPolicyy, scrollviewL,
          successSection, termsOfService, text1, tvButtonTxt, tvCtaSubText, tvMonthlyFinalPrice,
          tvMonthlyTitle, tvMonthlyTrial, tvSuccessManageSubscription, tvWeeklyBadge, tvWeeklyPerDay,
          tvWeeklyPrice, tvWeeklyTitle);
    }
    // Converts the numeric ID to its full resource name, giving a readable message; for a missing
    // img_cross the name ends in id/img_cross.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
