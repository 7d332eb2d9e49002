/*
 * Binds the activity_profile layout to twenty-nine typed view fields under a RelativeLayout root.
 * inflate turns the layout resource into a view tree and forwards the root to bind. bind resolves
 * each child by id in a fixed order and, only when all are present, hands them to the private
 * constructor, which stores them in final fields. The first view not found ends bind with a
 * NullPointerException carrying that view's resource name, so a partly filled binding is never
 * returned. The banner container and the circle image, whose classes come from outside the
 * framework, are looked up the same way as the rest.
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
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot. bind casts to RelativeLayout, so a layout with
   * a different top element fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutEditButton;

  @NonNull
  public final TextView aboutValue;

  /**
   * Declared as CustomCASBannerView, so the view with id bannerContainer must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomCASBannerView bannerContainer;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnShareProfile;

  @NonNull
  public final TextView goVipButton;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final LinearLayout interestsChipsContainer;

  @NonNull
  public final TextView interestsEditButton;

  /**
   * A RelativeLayout separate from the root. The root itself is only reached through getRoot, not
   * through a public field.
   */
  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final TextView nameShow;

  @NonNull
  public final LinearLayout navChatContainer;

  @NonNull
  public final ImageView navChatIcon;

  @NonNull
  public final LinearLayout navHomeContainer;

  @NonNull
  public final ImageView navHomeIcon;

  @NonNull
  public final LinearLayout navProfileContainer;

  @NonNull
  public final ImageView navProfileIcon;

  @NonNull
  public final LinearLayout profileBottomNav;

  @NonNull
  public final TextView profileInfoText;

  /**
   * The lookup for this field needs the view with id profileScroll to be a ScrollView. Searching
   * for it by id from rootView works whether it is a direct child or nested deeper.
   */
  @NonNull
  public final ScrollView profileScroll;

  @NonNull
  public final ImageView profileSettingsButton;

  @NonNull
  public final TextView tvLikesReceived;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvProfileInitial;

  @NonNull
  public final TextView tvTotalCalls;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with id userImageEdit must
   * be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView userImageEdit;

  @NonNull
  public final TextView vipBadge;

  @NonNull
  public final LinearLayout vipCard;

  /**
   * Required like every other field. If the layout has no view with id xyz, bind throws even when
   * the other twenty-eight views are present.
   */
  @NonNull
  public final LinearLayout xyz;

  /**
   * Private, so instances only come from bind. It takes the root followed by the twenty-nine views
   * in the same order as the field declarations, all already checked for null.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutEditButton, @NonNull TextView aboutValue,
      @NonNull CustomCASBannerView bannerContainer, @NonNull TextView btnEditProfile,
      @NonNull TextView btnShareProfile, @NonNull TextView goVipButton,
      @NonNull FrameLayout imageLayout, @NonNull LinearLayout interestsChipsContainer,
      @NonNull TextView interestsEditButton, @NonNull RelativeLayout maxbannerLayout,
      @NonNull TextView nameShow, @NonNull LinearLayout navChatContainer,
      @NonNull ImageView navChatIcon, @NonNull LinearLayout navHomeContainer,
      @NonNull ImageView navHomeIcon, @NonNull LinearLayout navProfileContainer,
      @NonNull ImageView navProfileIcon, @NonNull LinearLayout profileBottomNav,
      @NonNull TextView profileInfoText, @NonNull ScrollView profileScroll,
      @NonNull ImageView profileSettingsButton, @NonNull TextView tvLikesReceived,
      @NonNull TextView tvMatches, @NonNull TextView tvProfileInitial,
      @NonNull TextView tvTotalCalls, @NonNull CircleImageView userImageEdit,
      @NonNull TextView vipBadge, @NonNull LinearLayout vipCard, @NonNull LinearLayout xyz) {
    this.rootView = rootView;
    this.aboutEditButton = aboutEditButton;
    this.aboutValue = aboutValue;
    this.bannerContainer = bannerContainer;
    this.btnEditProfile = btnEditProfile;
    this.btnShareProfile = btnShareProfile;
    this.goVipButton = goVipButton;
    this.imageLayout = imageLayout;
    this.interestsChipsContainer = interestsChipsContainer;
    this.interestsEditButton = interestsEditButton;
    this.maxbannerLayout = maxbannerLayout;
    this.nameShow = nameShow;
    this.navChatContainer = navChatContainer;
    this.navChatIcon = navChatIcon;
    this.navHomeContainer = navHomeContainer;
    this.navHomeIcon = navHomeIcon;
    this.navProfileContainer = navProfileContainer;
    this.navProfileIcon = navProfileIcon;
    this.profileBottomNav = profileBottomNav;
    this.profileInfoText = profileInfoText;
    this.profileScroll = profileScroll;
    this.profileSettingsButton = profileSettingsButton;
    this.tvLikesReceived = tvLikesReceived;
    this.tvMatches = tvMatches;
    this.tvProfileInitial = tvProfileInitial;
    this.tvTotalCalls = tvTotalCalls;
    this.userImageEdit = userImageEdit;
    this.vipBadge = vipBadge;
    this.vipCard = vipCard;
    this.xyz = xyz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent, and returns its binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so parent only supplies layout parameters. Passing true would
    // make inflate return parent, and bind would cast and search the container instead of the
    // profile layout.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The root is added as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order, and each break leaves id set to the id that failed. For
    // example, if a layout lacks both vipBadge and xyz, the error names vipBadge and the vipCard
    // and xyz lookups never run.
    missingId: {
      id = R.id.aboutEditButton;
      TextView aboutEditButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutEditButton == null) {
        break missingId;
      }

      id = R.id.aboutValue;
      TextView aboutValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutValue == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      // findChildViewById is generic and casts its result to the declared type on assignment. A
      // view found under bannerContainer but of another class therefore throws ClassCastException
      // rather than taking the missing-view path.
      CustomCASBannerView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      TextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnShareProfile;
      TextView btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.goVipButton;
      TextView goVipButton = ViewBindings.findChildViewById(rootView, id);
      if (goVipButton == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.interestsChipsContainer;
      LinearLayout interestsChipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestsChipsContainer == null) {
        break missingId;
      }

      id = R.id.interestsEditButton;
      TextView interestsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (interestsEditButton == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      // Must be a RelativeLayout. A different container class with this id fails at this
      // assignment.
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.nameShow;
      TextView nameShow = ViewBindings.findChildViewById(rootView, id);
      if (nameShow == null) {
        break missingId;
      }

      id = R.id.navChatContainer;
      LinearLayout navChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (navChatContainer == null) {
        break missingId;
      }

      id = R.id.navChatIcon;
      ImageView navChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (navChatIcon == null) {
        break missingId;
      }

      id = R.id.navHomeContainer;
      LinearLayout navHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHomeContainer == null) {
        break missingId;
      }

      id = R.id.navHomeIcon;
      ImageView navHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.navProfileContainer;
      // The bottom-navigation containers and icons are looked up as six separate required views,
      // so each of the three containers and three icons needs its own id in the layout.
      LinearLayout navProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (navProfileContainer == null) {
        break missingId;
      }

      id = R.id.navProfileIcon;
      ImageView navProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (navProfileIcon == null) {
        break missingId;
      }

      id = R.id.profileBottomNav;
      LinearLayout profileBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomNav == null) {
        break missingId;
      }

      id = R.id.profileInfoText;
      TextView profileInfoText = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoText == null) {
        break missingId;
      }

      id = R.id.profileScroll;
      ScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.profileSettingsButton;
      ImageView profileSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsButton == null) {
        break missingId;
      }

      id = R.id.tvLikesReceived;
      TextView tvLikesReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesReceived == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvProfileInitial;
      TextView tvProfileInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitial == null) {
        break missingId;
      }

      id = R.id.tvTotalCalls;
      TextView tvTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalls == null) {
        break missingId;
      }

      id = R.id.userImageEdit;
      // Same type rule as bannerContainer: the element with id userImageEdit must be a
      // CircleImageView.
      CircleImageView userImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (userImageEdit == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      TextView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vipCard;
      LinearLayout vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.xyz;
      LinearLayout xyz = ViewBindings.findChildViewById(rootView, id);
      if (xyz == null) {
        break missingId;
      }

      // Runs only after all twenty-nine lookups returned non-null views. The cast to
      // RelativeLayout is the last check before the binding exists.
      return new ActivityProfileBinding((RelativeLayout) rootView, aboutEditButton, aboutValue,
          bannerContainer, btnEditProfile, btnShareProfile, goVipButton, imageLayout,
          interestsChipsContainer, interestsEditButton, maxbannerLayout, nameShow,
          navChatContainer, navChatIcon, navHomeContainer, navHomeIcon, navProfileContainer,
          navProfileIcon, profileBottomNav, profileInfoText, profileScroll, profileSettingsButton,
          tvLikesReceived, tvMatches, tvProfileInitial, tvTotalCalls, userImageEdit, vipBadge,
          vipCard, xyz);
    }
    // getResourceName turns the failing id into package:id/entry form, so a missing vipCard gives
    // a message ending in id/vipCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
