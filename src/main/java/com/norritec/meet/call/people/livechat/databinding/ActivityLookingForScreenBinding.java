/*
 * Holds typed references to the views of the activity_looking_for_screen layout so callers can use
 * them without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up every required child id in a fixed order. Only when all of them
 * are found does it call the private constructor, which stores each view in a public final field.
 * The instance keeps no other state, and getRoot returns the RelativeLayout at the top of the
 * inflated hierarchy.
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
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

/**
 * Final, with a private constructor, so instances come only from bind, which has already confirmed
 * that every view it passes in is non-null.
 */
public final class ActivityLookingForScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout. bind casts the supplied root to this type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bothFreeTextUnselect;

  @NonNull
  public final ImageView bothIconSelect;

  @NonNull
  public final ImageView bothIconUnselect;

  @NonNull
  public final LinearLayout bothLayout;

  @NonNull
  public final TextView bothTextUnselect;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ImageView btnCallHistory;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout continueSelected;

  @NonNull
  public final TextView femaleFreeTextUnselect;

  @NonNull
  public final ImageView femaleIconSelect;

  @NonNull
  public final ImageView femaleIconUnselect;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final TextView femaleTextUnselect;

  @NonNull
  public final LinearLayout femaleVipActions;

  @NonNull
  public final LinearLayout lfHeaderContainer;

  @NonNull
  public final LinearLayout lfOnlineChip;

  @NonNull
  public final TextView lfOnlineNowCount;

  @NonNull
  public final TextView lfSelectionHint;

  @NonNull
  public final LinearLayout lfTilesRow;

  @NonNull
  public final ImageView lookingForBackButton;

  @NonNull
  public final TextView maleFreeTextUnselect;

  @NonNull
  public final ImageView maleIconSelect;

  @NonNull
  public final ImageView maleIconUnselect;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final TextView maleTextUnselect;

  /**
   * This is a project view type, so if the layout declares a different class under this id, bind
   * fails with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout topBar;

  private ActivityLookingForScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bothFreeTextUnselect, @NonNull ImageView bothIconSelect,
      @NonNull ImageView bothIconUnselect, @NonNull LinearLayout bothLayout,
      @NonNull TextView bothTextUnselect, @NonNull LinearLayout bottomArea,
      @NonNull ImageView btnCallHistory, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout continueSelected, @NonNull TextView femaleFreeTextUnselect,
      @NonNull ImageView femaleIconSelect, @NonNull ImageView femaleIconUnselect,
      @NonNull LinearLayout femaleLayout, @NonNull TextView femaleTextUnselect,
      @NonNull LinearLayout femaleVipActions, @NonNull LinearLayout lfHeaderContainer,
      @NonNull LinearLayout lfOnlineChip, @NonNull TextView lfOnlineNowCount,
      @NonNull TextView lfSelectionHint, @NonNull LinearLayout lfTilesRow,
      @NonNull ImageView lookingForBackButton, @NonNull TextView maleFreeTextUnselect,
      @NonNull ImageView maleIconSelect, @NonNull ImageView maleIconUnselect,
      @NonNull LinearLayout maleLayout, @NonNull TextView maleTextUnselect,
      @NonNull MyNativeAdView nativeAd, @NonNull ScrollView scrollView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bothFreeTextUnselect = bothFreeTextUnselect;
    this.bothIconSelect = bothIconSelect;
    this.bothIconUnselect = bothIconUnselect;
    this.bothLayout = bothLayout;
    this.bothTextUnselect = bothTextUnselect;
    this.bottomArea = bottomArea;
    this.btnCallHistory = btnCallHistory;
    this.buttonLayout = buttonLayout;
    this.continueSelected = continueSelected;
    this.femaleFreeTextUnselect = femaleFreeTextUnselect;
    this.femaleIconSelect = femaleIconSelect;
    this.femaleIconUnselect = femaleIconUnselect;
    this.femaleLayout = femaleLayout;
    this.femaleTextUnselect = femaleTextUnselect;
    this.femaleVipActions = femaleVipActions;
    this.lfHeaderContainer = lfHeaderContainer;
    this.lfOnlineChip = lfOnlineChip;
    this.lfOnlineNowCount = lfOnlineNowCount;
    this.lfSelectionHint = lfSelectionHint;
    this.lfTilesRow = lfTilesRow;
    this.lookingForBackButton = lookingForBackButton;
    this.maleFreeTextUnselect = maleFreeTextUnselect;
    this.maleIconSelect = maleIconSelect;
    this.maleIconUnselect = maleIconUnselect;
    this.maleLayout = maleLayout;
    this.maleTextUnselect = maleTextUnselect;
    this.nativeAd = nativeAd;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.topBar = topBar;
  }

  /**
   * Returns the same root instance on every call; it is the view that callers attach or display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams here; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityLookingForScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookingForScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams of the parent's type for the root. Attaching by hand
    // afterwards keeps the returned View as the layout root rather than the parent, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_looking_for_screen, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws
    // NullPointerException. The view is attached before bind runs, so if bind then throws, the
    // root is still left inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, no binding is returned even though inflation succeeded.
    return bind(root);
  }

  @NonNull
  public static ActivityLookingForScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup assigns id first and breaks out on null, so the first absent view in this fixed
    // order is the one reported, and later ids are not checked. The order follows the alphabetical
    // order of the field names, not the nesting of the layout. Example: if both_free_textUnselect
    // through lf_header_container are present but lf_online_chip is absent, the block breaks with
    // id equal to R.id.lf_online_chip, and the exception names that entry.
    missingId: {
      id = R.id.both_free_textUnselect;
      // ViewBindings.findChildViewById searches the descendants of rootView. It returns null when
      // the id is absent or when rootView is not a ViewGroup. The result type comes from the
      // declared local, so a view of another class under this id throws ClassCastException at this
      // assignment instead of breaking out.
      TextView bothFreeTextUnselect = ViewBindings.findChildViewById(rootView, id);
      if (bothFreeTextUnselect == null) {
        break missingId;
      }

      id = R.id.both_icon_select;
      ImageView bothIconSelect = ViewBindings.findChildViewById(rootView, id);
      if (bothIconSelect == null) {
        break missingId;
      }

      id = R.id.both_icon_unselect;
      ImageView bothIconUnselect = ViewBindings.findChildViewById(rootView, id);
      if (bothIconUnselect == null) {
        break missingId;
      }

      id = R.id.both_layout;
      LinearLayout bothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bothLayout == null) {
        break missingId;
      }

      id = R.id.both_textUnselect;
      TextView bothTextUnselect = ViewBindings.findChildViewById(rootView, id);
      if (bothTextUnselect == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btnCallHistory;
      ImageView btnCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCallHistory == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.continue_selected;
      LinearLayout continueSelected = ViewBindings.findChildViewById(rootView, id);
      if (continueSelected == null) {
        break missingId;
      }

      id = R.id.female_free_textUnselect;
      TextView femaleFreeTextUnselect = ViewBindings.findChildViewById(rootView, id);
      if (femaleFreeTextUnselect == null) {
        break missingId;
      }

      id = R.id.female_icon_select;
      ImageView femaleIconSelect = ViewBindings.findChildViewById(rootView, id);
      if (femaleIconSelect == null) {
        break missingId;
      }

      id = R.id.female_icon_unselect;
      ImageView femaleIconUnselect = ViewBindings.findChildViewById(rootView, id);
      if (femaleIconUnselect == null) {
        break missingId;
      }

      id = R.id.female_layout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.female_textUnselect;
      TextView femaleTextUnselect = ViewBindings.findChildViewById(rootView, id);
      if (femaleTextUnselect == null) {
        break missingId;
      }

      id = R.id.female_vip_actions;
      LinearLayout femaleVipActions = ViewBindings.findChildViewById(rootView, id);
      if (femaleVipActions == null) {
        break missingId;
      }

      id = R.id.lf_header_container;
      LinearLayout lfHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lfHeaderContainer == null) {
        break missingId;
      }

      id = R.id.lf_online_chip;
      LinearLayout lfOnlineChip = ViewBindings.findChildViewById(rootView, id);
      if (lfOnlineChip == null) {
        break missingId;
      }

      id = R.id.lf_online_now_count;
      TextView lfOnlineNowCount = ViewBindings.findChildViewById(rootView, id);
      if (lfOnlineNowCount == null) {
        break missingId;
      }

      id = R.id.lf_selection_hint;
      TextView lfSelectionHint = ViewBindings.findChildViewById(rootView, id);
      if (lfSelectionHint == null) {
        break missingId;
      }

      id = R.id.lf_tiles_row;
      LinearLayout lfTilesRow = ViewBindings.findChildViewById(rootView, id);
      if (lfTilesRow == null) {
        break missingId;
      }

      id = R.id.looking_for_back_button;
      ImageView lookingForBackButton = ViewBindings.findChildViewById(rootView, id);
      if (lookingForBackButton == null) {
        break missingId;
      }

      id = R.id.male_free_textUnselect;
      TextView maleFreeTextUnselect = ViewBindings.findChildViewById(rootView, id);
      if (maleFreeTextUnselect == null) {
        break missingId;
      }

      id = R.id.male_icon_select;
      ImageView maleIconSelect = ViewBindings.findChildViewById(rootView, id);
      if (maleIconSelect == null) {
        break missingId;
      }

      id = R.id.male_icon_unselect;
      ImageView maleIconUnselect = ViewBindings.findChildViewById(rootView, id);
      if (maleIconUnselect == null) {
        break missingId;
      }

      id = R.id.male_layout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.male_textUnselect;
      TextView maleTextUnselect = ViewBindings.findChildViewById(rootView, id);
      if (maleTextUnselect == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only if all thirty-one lookups succeeded. The cast throws ClassCastException if
      // the view given to bind is not a RelativeLayout, for example a root taken from another
      // layout.
      return new ActivityLookingForScreenBinding((RelativeLayout) rootView, bothFreeTextUnselect,
          bothIconSelect, bothIconUnselect, bothLayout, bothTextUnselect, bottomArea, btnCallHistory,
          buttonLayout, continueSelected, femaleFreeTextUnselect, femaleIconSelect,
          femaleIconUnselect, femaleLayout, femaleTextUnselect, femaleVipActions, lfHeaderContainer,
          lfOnlineChip, lfOnlineNowCount, lfSelectionHint, lfTilesRow, lookingForBackButton,
          maleFreeTextUnselect, maleIconSelect, maleIconUnselect, maleLayout, maleTextUnselect,
          nativeAd, scrollView, text1, text2, topBar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry, so the message shows which layout entry is missing. This local shares its
    // name with the block label, which is legal because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a missing view fails here instead of as a later null dereference on
    // a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
