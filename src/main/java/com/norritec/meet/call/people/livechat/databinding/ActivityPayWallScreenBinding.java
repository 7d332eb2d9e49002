/*
 * Holds typed references to the paywall screen's root RelativeLayout and its 29 child views,
 * filled once so callers reach them without findViewById. Both inflate methods funnel into bind,
 * which finds each child under the root in a fixed order and stops at the first one absent. Only
 * when all 29 are found does bind call the private constructor, so every public field of an
 * instance is non-null. A missing child ends in a NullPointerException naming that child's
 * resource, and a child of the wrong class fails the cast when its lookup result is assigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

public final class ActivityPayWallScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final LottieAnimationView continueButtonSelectCards;

  @NonNull
  public final TextView continueButtonSelectCards1;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView mo;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView month3;

  @NonNull
  public final RelativeLayout monthly;

  @NonNull
  public final TextView popular;

  @NonNull
  public final TextView popular1;

  @NonNull
  public final RelativeLayout premiumText;

  @NonNull
  public final RelativeLayout premiumText1;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final TextView subPriceMonthly;

  @NonNull
  public final TextView subPriceMonthlyPerDay;

  @NonNull
  public final TextView subPricePerDay;

  @NonNull
  public final TextView subPriceThree;

  @NonNull
  public final TextView subPriceThreePerDay;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView text1;

  @NonNull
  public final RelativeLayout threeMonth;

  @NonNull
  public final TextView week;

  @NonNull
  public final RelativeLayout weekly;

  /**
   * Reached only from bind after every lookup has returned non-null. Adding a view means updating
   * the field, this signature, the lookup in bind and the argument list that passes it, all in
   * matching order.
   */
  private ActivityPayWallScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView a, @NonNull TextView b,
      @NonNull RelativeLayout buttonLayout, @NonNull LinearLayout cardsLayout,
      @NonNull LottieAnimationView continueButtonSelectCards,
      @NonNull TextView continueButtonSelectCards1, @NonNull ImageView crossButton,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout linearLayout5,
      @NonNull TextView mo, @NonNull TextView month, @NonNull TextView month3,
      @NonNull RelativeLayout monthly, @NonNull TextView popular, @NonNull TextView popular1,
      @NonNull RelativeLayout premiumText, @NonNull RelativeLayout premiumText1,
      @NonNull ScrollView scrollviewL, @NonNull TextView subPrice,
      @NonNull TextView subPriceMonthly, @NonNull TextView subPriceMonthlyPerDay,
      @NonNull TextView subPricePerDay, @NonNull TextView subPriceThree,
      @NonNull TextView subPriceThreePerDay, @NonNull TextView terms, @NonNull TextView text1,
      @NonNull RelativeLayout threeMonth, @NonNull TextView week, @NonNull RelativeLayout weekly) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.buttonLayout = buttonLayout;
    this.cardsLayout = cardsLayout;
    this.continueButtonSelectCards = continueButtonSelectCards;
    this.continueButtonSelectCards1 = continueButtonSelectCards1;
    this.crossButton = crossButton;
    this.infoLayout = infoLayout;
    this.linearLayout5 = linearLayout5;
    this.mo = mo;
    this.month = month;
    this.month3 = month3;
    this.monthly = monthly;
    this.popular = popular;
    this.popular1 = popular1;
    this.premiumText = premiumText;
    this.premiumText1 = premiumText1;
    this.scrollviewL = scrollviewL;
    this.subPrice = subPrice;
    this.subPriceMonthly = subPriceMonthly;
    this.subPriceMonthlyPerDay = subPriceMonthlyPerDay;
    this.subPricePerDay = subPricePerDay;
    this.subPriceThree = subPriceThree;
    this.subPriceThreePerDay = subPriceThreePerDay;
    this.terms = terms;
    this.text1 = text1;
    this.threeMonth = threeMonth;
    this.week = week;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout_width and layout_height are dropped until the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is always false here. Inflating with
    // true would return the parent instead of the inflated root, so attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_pay_wall_screen, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent with true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not the parent, keeps bind's root cast and lookups on the
    // layout's own tree.
    return bind(root);
  }

  /**
   * Accepts any View, but a root that is not a ViewGroup has no children to search, so the first
   * lookup fails and the id a is reported.
   */
  @NonNull
  public static ActivityPayWallScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.a;
      // findChildViewById searches the views under rootView and its generic result is cast at this
      // assignment. A view with this id but a different class throws ClassCastException rather
      // than breaking out.
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cards_layout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.continueButtonSelectCards;
      // The only lookup typed to the Lottie animation view; an ordinary view at this id fails the
      // cast on assignment.
      LottieAnimationView continueButtonSelectCards = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonSelectCards == null) {
        break missingId;
      }

      id = R.id.continue_button_select_cards1;
      TextView continueButtonSelectCards1 = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonSelectCards1 == null) {
        break missingId;
      }

      id = R.id.cross_button;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mo;
      TextView mo = ViewBindings.findChildViewById(rootView, id);
      if (mo == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month3;
      TextView month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.monthly;
      RelativeLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.popular;
      TextView popular = ViewBindings.findChildViewById(rootView, id);
      if (popular == null) {
        break missingId;
      }

      id = R.id.popular1;
      TextView popular1 = ViewBindings.findChildViewById(rootView, id);
      if (popular1 == null) {
        break missingId;
      }

      id = R.id.premium_text;
      RelativeLayout premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.premium_text1;
      RelativeLayout premiumText1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumText1 == null) {
        break missingId;
      }

      id = R.id.scrollview_l;
      // R.id.scrollview_l is also looked up by the terms binding. Each lookup runs under its own
      // root, so sharing the constant between the two layouts does not clash.
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.sub_price;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.sub_priceMonthly;
      TextView subPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subPriceMonthly == null) {
        break missingId;
      }

      id = R.id.sub_price_monthly_per_day;
      TextView subPriceMonthlyPerDay = ViewBindings.findChildViewById(rootView, id);
      if (subPriceMonthlyPerDay == null) {
        break missingId;
      }

      id = R.id.sub_price_per_day;
      TextView subPricePerDay = ViewBindings.findChildViewById(rootView, id);
      if (subPricePerDay == null) {
        break missingId;
      }

      id = R.id.sub_priceThree;
      TextView subPriceThree = ViewBindings.findChildViewById(rootView, id);
      if (subPriceThree == null) {
        break missingId;
      }

      id = R.id.sub_price_three_per_day;
      TextView subPriceThreePerDay = ViewBindings.findChildViewById(rootView, id);
      if (subPriceThreePerDay == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.three_month;
      RelativeLayout threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Last of the 29 lookups; reaching the return below means every field can be assigned
      // non-null.
      id = R.id.weekly;
      RelativeLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; binding any other root throws
      // ClassCastException even after every child was found.
      return new ActivityPayWallScreenBinding((RelativeLayout) rootView, a, b,
          buttonLayout, cardsLayout, continueButtonSelectCards, continueButtonSelectCards1,
          crossButton, infoLayout, linearLayout5, mo, month, month3, monthly, popular,
          popular1, premiumText, premiumText1, scrollviewL, subPrice, subPriceMonthly,
          subPriceMonthlyPerDay, subPricePerDay, subPriceThree, subPriceThreePerDay, terms, text1,
          threeMonth, week, weekly);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // button_layout is reported as the package name followed by :id/button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // If several children are missing, only the earliest in the lookup order is named. With both b
    // and weekly absent, the message names b, and weekly is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
