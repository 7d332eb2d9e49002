/*
 * Gives typed access to the tree inflated from R.layout.activity_in_app_purchase_screen: 29 views
 * found by id plus the RelativeLayout root, each held in a final field. inflate builds the tree
 * and passes it to bind, and bind can also be called on a tree that already exists. bind checks
 * the ids in declaration order and stops at the first one missing, so an instance exists only when
 * every view was found. One child is typed as a LottieAnimationView from the Lottie library, so
 * this class depends on that library, and the layout must declare that view with a matching class.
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

public final class ActivityInAppPurchaseScreenBinding implements ViewBinding {
  /**
   * The top of the inflated tree, reachable only through getRoot. bind casts the given view to
   * this type, so the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * a and b are bound to R.id.a and R.id.b, and both must resolve to TextViews.
   */
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  /**
   * Ids written in snake case become camel-case field names. For example, R.id.button_layout
   * becomes buttonLayout, and R.id.premium_text1 becomes premiumText1.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final LinearLayout cardsLayout;

  /**
   * Typed as LottieAnimationView, so the view with this id must be that class or a subclass.
   * continueButtonSelectCards1 is a separate TextView with its own id.
   */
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

  /**
   * scrollviewL is found like the others. The search below looks through the whole subtree, so
   * views nested inside this ScrollView are still bound by the same flat lookups.
   */
  @NonNull
  public final ScrollView scrollviewL;

  /**
   * The six subPrice fields each match one id of the same name. They are independent TextViews,
   * and no code here ties them to one another.
   */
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
   * Only bind calls this, and only with views already checked for null. The constructor copies
   * each argument into the field of the same name and checks nothing.
   */
  private ActivityInAppPurchaseScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView a, @NonNull TextView b, @NonNull RelativeLayout buttonLayout,
      @NonNull LinearLayout cardsLayout,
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
      @NonNull RelativeLayout threeMonth, @NonNull TextView week,
      @NonNull RelativeLayout weekly) {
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
    // Returns the view originally handed to bind. Every field refers to a descendant of this root.
    return rootView;
  }

  @NonNull
  public static ActivityInAppPurchaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is attached nowhere and its
    // layout parameters are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppPurchaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the root; parent is passed only to supply layout parameters.
    // A true attachToParent with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.activity_in_app_purchase_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is fully built, and possibly already added to parent, before bind checks any id.
    return bind(root);
  }

  @NonNull
  public static ActivityInAppPurchaseScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view. Example: if a and b are found but button_layout is not, id equals
    // R.id.button_layout, the remaining 26 lookups are skipped, and the message ends with that
    // id's resource name.
    missingId: {
      id = R.id.a;
      // ViewBindings.findChildViewById looks only below rootView, so an id on rootView itself is
      // not matched. The return type is inferred from the variable, so a view of another class
      // with this id fails with ClassCastException.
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

      id = R.id.continue_button_select_cards;
      // If no view in the tree has this id, the result is null and the method breaks out like
      // every other step. A view of a different class fails the assignment cast instead.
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

      id = R.id.infoLayout;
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
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.subPrice;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.subPriceMonthly;
      TextView subPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subPriceMonthly == null) {
        break missingId;
      }

      id = R.id.subPriceMonthlyPerDay;
      TextView subPriceMonthlyPerDay = ViewBindings.findChildViewById(rootView, id);
      if (subPriceMonthlyPerDay == null) {
        break missingId;
      }

      id = R.id.subPricePerDay;
      TextView subPricePerDay = ViewBindings.findChildViewById(rootView, id);
      if (subPricePerDay == null) {
        break missingId;
      }

      id = R.id.subPriceThree;
      TextView subPriceThree = ViewBindings.findChildViewById(rootView, id);
      if (subPriceThree == null) {
        break missingId;
      }

      id = R.id.subPriceThreePerDay;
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

      id = R.id.threeMonth;
      RelativeLayout threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weekly;
      RelativeLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // Runs only when all 29 lookups succeeded. The RelativeLayout cast here is where a layout
      // whose top element has another type fails.
      return new ActivityInAppPurchaseScreenBinding((RelativeLayout) rootView, a, b,
          buttonLayout, cardsLayout, continueButtonSelectCards, continueButtonSelectCards1,
          crossButton, infoLayout, linearLayout5, mo, month, month3, monthly, popular,
          popular1, premiumText, premiumText1, scrollviewL, subPrice, subPriceMonthly,
          subPriceMonthlyPerDay, subPricePerDay, subPriceThree, subPriceThreePerDay, terms, text1,
          threeMonth, week, weekly);
    }
    // Converts the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to handle a
    // missing view must catch that type. The message is the fixed prefix followed by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
