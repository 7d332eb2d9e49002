/*
 * Holds typed references to the views of the activity_main_java layout, so callers reach each view
 * through a final field instead of looking it up by id. The inflate overloads build the view tree
 * and pass its root to bind. bind resolves every required id under that root in a fixed order and
 * then calls the private constructor, or throws if an id is absent. Every field of one instance
 * refers into the single tree that bind was given, and no field can be reassigned after
 * construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. So a binding never exists with a null view field.
 */
public final class ActivityMainJavaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts
   * whatever root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigationBar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout cardDiscover;

  @NonNull
  public final LinearLayout cardKeepSwiping;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final AppCompatButton discoverNewProfilesButton;

  @NonNull
  public final AppCompatButton goVipButton;

  @NonNull
  public final LinearLayout homeCardsContainer;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final AppCompatButton keepSwipingButton;

  @NonNull
  public final LinearLayout nativeAdContainer;

  /**
   * Both ad views, this one and nativeAdSmall, are required. A layout variant that drops either
   * one makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final MyNativeAdView nativeAdLarge;

  @NonNull
  public final MyNativeAdView nativeAdSmall;

  @NonNull
  public final LinearLayout navChatContainer;

  @NonNull
  public final LinearLayout navHomeContainer;

  @NonNull
  public final LinearLayout navProfileContainer;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView profileIcon;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup in bind
   * without a cast failure.
   */
  @NonNull
  public final View randomCallPulseRing;

  @NonNull
  public final AppCompatButton randomVideoCallButton;

  @NonNull
  public final LinearLayout rightHeaderActions;

  @NonNull
  public final ScrollView scrol;

  /**
   * Unlike most container fields here, this one is a RelativeLayout. The layout must use that
   * class, or the assignment in bind fails at the lookup.
   */
  @NonNull
  public final RelativeLayout statusBarSpacer;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvGreetingName;

  @NonNull
  public final TextView tvGreetingSub;

  @NonNull
  public final TextView tvOnlineNowCount;

  @NonNull
  public final TextView tvProfileViews;

  @NonNull
  public final TextView tvTopNotificationBadge;

  @NonNull
  public final TextView tvVipBannerCta;

  @NonNull
  public final TextView tvVipBannerTitle;

  @NonNull
  public final LinearLayout vipTrialBanner;

  /**
   * Only stores the references, in the same order as the parameters, and checks nothing. The
   * non-null guarantee rests on bind having rejected every missing view first.
   */
  private ActivityMainJavaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigationBar, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout cardDiscover, @NonNull LinearLayout cardKeepSwiping,
      @NonNull ImageView chatIcon, @NonNull AppCompatButton discoverNewProfilesButton,
      @NonNull AppCompatButton goVipButton, @NonNull LinearLayout homeCardsContainer,
      @NonNull ImageView homeIcon, @NonNull AppCompatButton keepSwipingButton,
      @NonNull LinearLayout nativeAdContainer, @NonNull MyNativeAdView nativeAdLarge,
      @NonNull MyNativeAdView nativeAdSmall, @NonNull LinearLayout navChatContainer,
      @NonNull LinearLayout navHomeContainer, @NonNull LinearLayout navProfileContainer,
      @NonNull ImageView notificationIcon, @NonNull ImageView profileIcon,
      @NonNull View randomCallPulseRing, @NonNull AppCompatButton randomVideoCallButton,
      @NonNull LinearLayout rightHeaderActions, @NonNull ScrollView scrol,
      @NonNull RelativeLayout statusBarSpacer, @NonNull LinearLayout topBar,
      @NonNull TextView tvGreetingName, @NonNull TextView tvGreetingSub,
      @NonNull TextView tvOnlineNowCount, @NonNull TextView tvProfileViews,
      @NonNull TextView tvTopNotificationBadge, @NonNull TextView tvVipBannerCta,
      @NonNull TextView tvVipBannerTitle, @NonNull LinearLayout vipTrialBanner) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.buttonContainer = buttonContainer;
    this.cardDiscover = cardDiscover;
    this.cardKeepSwiping = cardKeepSwiping;
    this.chatIcon = chatIcon;
    this.discoverNewProfilesButton = discoverNewProfilesButton;
    this.goVipButton = goVipButton;
    this.homeCardsContainer = homeCardsContainer;
    this.homeIcon = homeIcon;
    this.keepSwipingButton = keepSwipingButton;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdLarge = nativeAdLarge;
    this.nativeAdSmall = nativeAdSmall;
    this.navChatContainer = navChatContainer;
    this.navHomeContainer = navHomeContainer;
    this.navProfileContainer = navProfileContainer;
    this.notificationIcon = notificationIcon;
    this.profileIcon = profileIcon;
    this.randomCallPulseRing = randomCallPulseRing;
    this.randomVideoCallButton = randomVideoCallButton;
    this.rightHeaderActions = rightHeaderActions;
    this.scrol = scrol;
    this.statusBarSpacer = statusBarSpacer;
    this.topBar = topBar;
    this.tvGreetingName = tvGreetingName;
    this.tvGreetingSub = tvGreetingSub;
    this.tvOnlineNowCount = tvOnlineNowCount;
    this.tvProfileViews = tvProfileViews;
    this.tvTopNotificationBadge = tvTopNotificationBadge;
    this.tvVipBannerCta = tvVipBannerCta;
    this.tvVipBannerTitle = tvVipBannerTitle;
    this.vipTrialBanner = vipTrialBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, so it is the top of the tree that holds every
    // field below.
    return rootView;
  }

  @NonNull
  public static ActivityMainJavaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root gets no parent-generated layout params and
    // stays detached. The caller must add it to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainJavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but with attachToRoot false. The root's layout params are then
    // built for that parent, yet the call returns the inflated root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_main_java, parent, false);
    // With attachToParent true, parent must be non-null; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure in bind still leaves the inflated view added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainJavaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All 32 lookups sit inside this labeled block. The only normal exit is the return at its end,
    // and any break falls through to the error path below.
    missingId: {
      // id is written before each lookup, so at a break it still holds the id that failed. No
      // separate variable is needed to report it.
      id = R.id.bottom_navigation_bar;
      // The search runs under rootView, not on rootView itself, so an id placed on the root
      // element would not be found here.
      LinearLayout bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_discover;
      LinearLayout cardDiscover = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscover == null) {
        break missingId;
      }

      id = R.id.card_keep_swiping;
      LinearLayout cardKeepSwiping = ViewBindings.findChildViewById(rootView, id);
      if (cardKeepSwiping == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.discover_new_profiles_button;
      AppCompatButton discoverNewProfilesButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverNewProfilesButton == null) {
        break missingId;
      }

      id = R.id.go_vip_button;
      AppCompatButton goVipButton = ViewBindings.findChildViewById(rootView, id);
      if (goVipButton == null) {
        break missingId;
      }

      id = R.id.home_cards_container;
      LinearLayout homeCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsContainer == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.keep_swiping_button;
      AppCompatButton keepSwipingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepSwipingButton == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_large;
      MyNativeAdView nativeAdLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLarge == null) {
        break missingId;
      }

      id = R.id.native_ad_small;
      MyNativeAdView nativeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmall == null) {
        break missingId;
      }

      id = R.id.nav_chat_container;
      LinearLayout navChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (navChatContainer == null) {
        break missingId;
      }

      id = R.id.nav_home_container;
      LinearLayout navHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHomeContainer == null) {
        break missingId;
      }

      id = R.id.nav_profile_container;
      LinearLayout navProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (navProfileContainer == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // The lookup is typed as View to match the field, so it accepts whatever view class the
      // layout uses for this id.
      id = R.id.random_call_pulse_ring;
      View randomCallPulseRing = ViewBindings.findChildViewById(rootView, id);
      if (randomCallPulseRing == null) {
        break missingId;
      }

      id = R.id.random_video_call_button;
      AppCompatButton randomVideoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (randomVideoCallButton == null) {
        break missingId;
      }

      id = R.id.right_header_actions;
      LinearLayout rightHeaderActions = ViewBindings.findChildViewById(rootView, id);
      if (rightHeaderActions == null) {
        break missingId;
      }

      // The lookup is assigned to a ScrollView, so a view with this id of another class causes a
      // ClassCastException rather than the missing-view exception.
      id = R.id.scrol;
      ScrollView scrol = ViewBindings.findChildViewById(rootView, id);
      if (scrol == null) {
        break missingId;
      }

      id = R.id.status_bar_spacer;
      RelativeLayout statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_greeting_name;
      TextView tvGreetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingName == null) {
        break missingId;
      }

      id = R.id.tv_greeting_sub;
      TextView tvGreetingSub = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingSub == null) {
        break missingId;
      }

      id = R.id.tv_online_now_count;
      TextView tvOnlineNowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNowCount == null) {
        break missingId;
      }

      id = R.id.tv_profile_views;
      TextView tvProfileViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileViews == null) {
        break missingId;
      }

      id = R.id.tv_top_notification_badge;
      TextView tvTopNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNotificationBadge == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_cta;
      TextView tvVipBannerCta = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBannerCta == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_title;
      TextView tvVipBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBannerTitle == null) {
        break missingId;
      }

      // This is the last check. Passing it means all 32 ids resolved, in the same order the fields
      // are declared.
      id = R.id.vip_trial_banner;
      LinearLayout vipTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipTrialBanner == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Binding any other root
      // type throws ClassCastException here even when every child id was found.
      return new ActivityMainJavaBinding((RelativeLayout) rootView, bottomNavigationBar,
          buttonContainer, cardDiscover, cardKeepSwiping, chatIcon, discoverNewProfilesButton,
          goVipButton, homeCardsContainer, homeIcon, keepSwipingButton, nativeAdContainer,
          nativeAdLarge, nativeAdSmall, navChatContainer, navHomeContainer, navProfileContainer,
          notificationIcon, profileIcon, randomCallPulseRing, randomVideoCallButton,
          rightHeaderActions, scrol, statusBarSpacer, topBar, tvGreetingName, tvGreetingSub,
          tvOnlineNowCount, tvProfileViews, tvTopNotificationBadge, tvVipBannerCta,
          tvVipBannerTitle, vipTrialBanner);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // if every view up to tv_greeting_name is found but that one is not, id still holds its value
    // and the message ends with id/tv_greeting_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Views after it in the order are never looked up, so
    // fixing one missing id can surface the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
