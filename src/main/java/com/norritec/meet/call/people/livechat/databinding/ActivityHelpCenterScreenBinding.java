/*
 * Gives typed, non-null access to the views of the activity_help_center_screen layout, including a
 * CustomCASBannerView from the app's ads package. inflate creates the view tree and passes it to
 * bind. bind looks up every required child by id in a fixed order before building the instance
 * through the private constructor. If any child is absent, bind stops at the first one and throws
 * a NullPointerException with that id's resource name. Nothing is cached or shared between
 * instances.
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
 * All view fields are final and set once from bind, so they stay non-null for the life of the
 * instance. The class keeps no other state.
 */
public final class ActivityHelpCenterScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's CustomCASBannerView, so the layout must inflate that class or a subclass
   * under banner_container, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomCASBannerView bannerContainer;

  @NonNull
  public final RelativeLayout contactWithSupport;

  @NonNull
  public final ImageView faqsArrow;

  @NonNull
  public final ImageView faqsIcon;

  @NonNull
  public final RelativeLayout faqsLayout;

  @NonNull
  public final ImageView feedBackArrow;

  @NonNull
  public final ImageView feedBackIcon;

  @NonNull
  public final RelativeLayout feedBackLayout;

  @NonNull
  public final LinearLayout maincontainer;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final ImageView privacyArrow;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final ScrollView scrollviewL;

  @NonNull
  public final ImageView supportBackButton;

  @NonNull
  public final TextView supportText1;

  @NonNull
  public final ImageView supputIcon;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private: only bind calls it, and only after all seventeen lookups succeed.
   */
  private ActivityHelpCenterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCASBannerView bannerContainer, @NonNull RelativeLayout contactWithSupport,
      @NonNull ImageView faqsArrow, @NonNull ImageView faqsIcon, @NonNull RelativeLayout faqsLayout,
      @NonNull ImageView feedBackArrow, @NonNull ImageView feedBackIcon,
      @NonNull RelativeLayout feedBackLayout, @NonNull LinearLayout maincontainer,
      @NonNull RelativeLayout maxbannerLayout, @NonNull ImageView privacyArrow,
      @NonNull ImageView privacyIcon, @NonNull ScrollView scrollviewL,
      @NonNull ImageView supportBackButton, @NonNull TextView supportText1,
      @NonNull ImageView supputIcon, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.contactWithSupport = contactWithSupport;
    this.faqsArrow = faqsArrow;
    this.faqsIcon = faqsIcon;
    this.faqsLayout = faqsLayout;
    this.feedBackArrow = feedBackArrow;
    this.feedBackIcon = feedBackIcon;
    this.feedBackLayout = feedBackLayout;
    this.maincontainer = maincontainer;
    this.maxbannerLayout = maxbannerLayout;
    this.privacyArrow = privacyArrow;
    this.privacyIcon = privacyIcon;
    this.scrollviewL = scrollviewL;
    this.supportBackButton = supportBackButton;
    this.supportText1 = supportText1;
    this.supputIcon = supputIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view given to bind, where it was cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached, and its XML layout
    // parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself. parent only supplies
    // layout parameters, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_help_center_screen, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order, so when several ids are absent the error names the earliest one.
    // For example, if faqs_icon and toolbar are both missing, faqs_icon is reported.
    missingId: {
      id = R.id.banner_container;
      // Returns null when no descendant of rootView carries this id. A view with this id but of
      // another class fails the generic assignment with ClassCastException instead.
      CustomCASBannerView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.contact_with_support;
      RelativeLayout contactWithSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactWithSupport == null) {
        break missingId;
      }

      id = R.id.faqs_arrow;
      ImageView faqsArrow = ViewBindings.findChildViewById(rootView, id);
      if (faqsArrow == null) {
        break missingId;
      }

      id = R.id.faqs_icon;
      ImageView faqsIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqsIcon == null) {
        break missingId;
      }

      id = R.id.faqs_layout;
      RelativeLayout faqsLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqsLayout == null) {
        break missingId;
      }

      id = R.id.feed_back_arrow;
      ImageView feedBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedBackArrow == null) {
        break missingId;
      }

      id = R.id.feed_back_icon;
      ImageView feedBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedBackIcon == null) {
        break missingId;
      }

      id = R.id.feed_back_layout;
      RelativeLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.maincontainer;
      LinearLayout maincontainer = ViewBindings.findChildViewById(rootView, id);
      if (maincontainer == null) {
        break missingId;
      }

      id = R.id.maxbanner_layout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.privacy_arrow;
      ImageView privacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyArrow == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.scrollview_l;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.support_back_button;
      ImageView supportBackButton = ViewBindings.findChildViewById(rootView, id);
      if (supportBackButton == null) {
        break missingId;
      }

      id = R.id.support_text1;
      TextView supportText1 = ViewBindings.findChildViewById(rootView, id);
      if (supportText1 == null) {
        break missingId;
      }

      id = R.id.supput_icon;
      ImageView supputIcon = ViewBindings.findChildViewById(rootView, id);
      if (supputIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last lookup; once it passes, every constructor argument is known to be non-null.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout. Otherwise
      // ClassCastException is thrown here even though all children were found.
      return new ActivityHelpCenterScreenBinding((ConstraintLayout) rootView, bannerContainer,
          contactWithSupport, faqsArrow, faqsIcon, faqsLayout, feedBackArrow, feedBackIcon,
          feedBackLayout, maincontainer, maxbannerLayout, privacyArrow, privacyIcon, scrollviewL,
          supportBackButton, supportText1, supputIcon, toolbar);
    }
    // Converts the numeric id kept from the failed step into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, after the labeled block, is the only way bind exits without returning a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
