/*
 * Binds the activity_lets_talk layout's views to typed final fields so callers can reach each view
 * without looking it up by id. The inflate methods build the view tree and pass its root to bind.
 * bind finds every required child in a fixed order and either builds the binding from all of them
 * or throws an exception naming the first id it could not find. The constructor is private, so
 * bind is the only way to create an instance. getRoot returns the root view that bind was given.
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

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityLetsTalkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface hands
   * the root to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final RelativeLayout art;

  /**
   * Unlike the other fields, this type comes from the app's own ads package. bind looks it up like
   * the rest, so the layout must declare that class under this id, or the generic lookup fails
   * with a cast error when assigned.
   */
  @NonNull
  public final CustomCASBannerView bannerView;

  @NonNull
  public final RelativeLayout comedy;

  @NonNull
  public final RelativeLayout drinks;

  @NonNull
  public final RelativeLayout fashing;

  @NonNull
  public final RelativeLayout finance;

  @NonNull
  public final RelativeLayout gaming;

  /**
   * Named in camel case, while bind looks it up by the snake-case id health_priority.
   */
  @NonNull
  public final RelativeLayout healthPriority;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final RelativeLayout music;

  @NonNull
  public final RelativeLayout nature;

  @NonNull
  public final RelativeLayout pets;

  @NonNull
  public final RelativeLayout poetry;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final RelativeLayout shopping;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ImageView talkBackButton;

  @NonNull
  public final ImageView talkFill;

  @NonNull
  public final TextView talkSelectButton;

  @NonNull
  public final TextView talkUnselectButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RelativeLayout travel;

  @NonNull
  public final RelativeLayout tv;

  @NonNull
  public final RelativeLayout writing;

  private ActivityLetsTalkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appBar,
      @NonNull RelativeLayout art, @NonNull CustomCASBannerView bannerView,
      @NonNull RelativeLayout comedy, @NonNull RelativeLayout drinks,
      @NonNull RelativeLayout fashing, @NonNull RelativeLayout finance,
      @NonNull RelativeLayout gaming, @NonNull RelativeLayout healthPriority,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull RelativeLayout maxbannerLayout, @NonNull RelativeLayout music,
      @NonNull RelativeLayout nature, @NonNull RelativeLayout pets, @NonNull RelativeLayout poetry,
      @NonNull ScrollView scrollviewL, @NonNull RelativeLayout shopping, @NonNull TextView skip,
      @NonNull ImageView talkBackButton, @NonNull ImageView talkFill,
      @NonNull TextView talkSelectButton, @NonNull TextView talkUnselectButton,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull RelativeLayout travel, @NonNull RelativeLayout tv, @NonNull RelativeLayout writing) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.art = art;
    this.bannerView = bannerView;
    this.comedy = comedy;
    this.drinks = drinks;
    this.fashing = fashing;
    this.finance = finance;
    this.gaming = gaming;
    this.healthPriority = healthPriority;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.maxbannerLayout = maxbannerLayout;
    this.music = music;
    this.nature = nature;
    this.pets = pets;
    this.poetry = poetry;
    this.scrollviewL = scrollviewL;
    this.shopping = shopping;
    this.skip = skip;
    this.talkBackButton = talkBackButton;
    this.talkFill = talkFill;
    this.talkSelectButton = talkSelectButton;
    this.talkUnselectButton = talkUnselectButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.travel = travel;
    this.tv = tv;
    this.writing = writing;
  }

  /**
   * Returns the exact view passed to bind, cast to RelativeLayout there, so callers get the
   * concrete root type without another cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's
   * layout_width and layout_height from the layout file are not applied.
   */
  @NonNull
  public static ActivityLetsTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetsTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true. Passing parent still
    // lets the inflater give the root layout params matched to that parent, and attaching is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.activity_lets_talk, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is looked up in declaration order, and the first lookup that returns null
   * ends the search. For example, if the layout had no skip view, the lookups through shopping
   * would succeed, skip would come back null, and the exception would name skip's full resource
   * name.
   */
  @NonNull
  public static ActivityLetsTalkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and the throw below can report it.
    int id;
    // A labeled block instead of nested ifs: each failed check breaks out past the final return
    // and lands directly on the throw, keeping the lookups flat and in one order.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id, which is the only condition each check tests.
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.art;
      RelativeLayout art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.bannerView;
      CustomCASBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.comedy;
      RelativeLayout comedy = ViewBindings.findChildViewById(rootView, id);
      if (comedy == null) {
        break missingId;
      }

      id = R.id.drinks;
      RelativeLayout drinks = ViewBindings.findChildViewById(rootView, id);
      if (drinks == null) {
        break missingId;
      }

      id = R.id.fashing;
      RelativeLayout fashing = ViewBindings.findChildViewById(rootView, id);
      if (fashing == null) {
        break missingId;
      }

      id = R.id.finance;
      RelativeLayout finance = ViewBindings.findChildViewById(rootView, id);
      if (finance == null) {
        break missingId;
      }

      id = R.id.gaming;
      RelativeLayout gaming = ViewBindings.findChildViewById(rootView, id);
      if (gaming == null) {
        break missingId;
      }

      id = R.id.health_priority;
      RelativeLayout healthPriority = ViewBindings.findChildViewById(rootView, id);
      if (healthPriority == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.music;
      RelativeLayout music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.nature;
      RelativeLayout nature = ViewBindings.findChildViewById(rootView, id);
      if (nature == null) {
        break missingId;
      }

      id = R.id.pets;
      RelativeLayout pets = ViewBindings.findChildViewById(rootView, id);
      if (pets == null) {
        break missingId;
      }

      id = R.id.poetry;
      RelativeLayout poetry = ViewBindings.findChildViewById(rootView, id);
      if (poetry == null) {
        break missingId;
      }

      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.shopping;
      RelativeLayout shopping = ViewBindings.findChildViewById(rootView, id);
      if (shopping == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.talkBackButton;
      ImageView talkBackButton = ViewBindings.findChildViewById(rootView, id);
      if (talkBackButton == null) {
        break missingId;
      }

      id = R.id.talkFill;
      ImageView talkFill = ViewBindings.findChildViewById(rootView, id);
      if (talkFill == null) {
        break missingId;
      }

      id = R.id.talkSelectButton;
      TextView talkSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (talkSelectButton == null) {
        break missingId;
      }

      id = R.id.talkUnselectButton;
      TextView talkUnselectButton = ViewBindings.findChildViewById(rootView, id);
      if (talkUnselectButton == null) {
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

      id = R.id.travel;
      RelativeLayout travel = ViewBindings.findChildViewById(rootView, id);
      if (travel == null) {
        break missingId;
      }

      id = R.id.tv;
      RelativeLayout tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.writing;
      RelativeLayout writing = ViewBindings.findChildViewById(rootView, id);
      if (writing == null) {
        break missingId;
      }

      // Runs only once all lookups have succeeded. The cast requires the layout's root element to
      // be a RelativeLayout; otherwise it fails here even though every child was found.
      return new ActivityLetsTalkBinding((RelativeLayout) rootView, appBar, art, bannerView,
          comedy, drinks, fashing, finance, gaming, healthPriority, layout1, layout2, layout3,
          layout4, layout5, maxbannerLayout, music, nature, pets, poetry, scrollviewL, shopping,
          skip, talkBackButton, talkFill, talkSelectButton, talkUnselectButton, text1, text2, text3,
          travel, tv, writing);
    }
    // Turns the numeric id into its readable resource name so the message says which view is
    // missing, rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with only some of its
    // views found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
