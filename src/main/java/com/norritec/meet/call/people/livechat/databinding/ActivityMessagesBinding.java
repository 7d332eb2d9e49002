/*
 * Gives callers typed references to the views of the activity_messages layout, looked up once when
 * the binding is built. A binding comes from inflate, which builds R.layout.activity_messages and
 * passes its root to bind, or from calling bind on a view tree the caller already holds. bind
 * resolves twenty-one child ids in a fixed order and throws on the first one that is absent, so a
 * binding that exists has every field set. After construction the object keeps no other state, and
 * getRoot hands back the root LinearLayout for setContentView or for adding to a parent.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

/**
 * Every view field is final and set once by the private constructor, so instances can only come
 * from inflate or bind and never change afterwards.
 */
public final class ActivityMessagesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared LinearLayout type must match the
   * layout's root element or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a plain View, so any view class in the layout satisfies this lookup, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View dotOnline;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ivTabAllChats;

  @NonNull
  public final ImageView ivTabRecent;

  @NonNull
  public final LinearLayout messagesBottomNav;

  /**
   * The layout element with this id must be a MyNativeAdView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyNativeAdView messagesNativeAd;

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
  public final LinearLayout tabAllChats;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout tabOnline;

  @NonNull
  public final LinearLayout tabRecent;

  @NonNull
  public final TextView tvTabAllChats;

  @NonNull
  public final TextView tvTabOnline;

  @NonNull
  public final TextView tvTabRecent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * checked here.
   */
  private ActivityMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull View dotOnline, @NonNull LinearLayout headerContainer,
      @NonNull ImageView ivTabAllChats, @NonNull ImageView ivTabRecent,
      @NonNull LinearLayout messagesBottomNav, @NonNull MyNativeAdView messagesNativeAd,
      @NonNull LinearLayout navChatContainer, @NonNull ImageView navChatIcon,
      @NonNull LinearLayout navHomeContainer, @NonNull ImageView navHomeIcon,
      @NonNull LinearLayout navProfileContainer, @NonNull ImageView navProfileIcon,
      @NonNull LinearLayout tabAllChats, @NonNull LinearLayout tabContainer,
      @NonNull LinearLayout tabOnline, @NonNull LinearLayout tabRecent,
      @NonNull TextView tvTabAllChats, @NonNull TextView tvTabOnline, @NonNull TextView tvTabRecent,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dotOnline = dotOnline;
    this.headerContainer = headerContainer;
    this.ivTabAllChats = ivTabAllChats;
    this.ivTabRecent = ivTabRecent;
    this.messagesBottomNav = messagesBottomNav;
    this.messagesNativeAd = messagesNativeAd;
    this.navChatContainer = navChatContainer;
    this.navChatIcon = navChatIcon;
    this.navHomeContainer = navHomeContainer;
    this.navHomeIcon = navHomeIcon;
    this.navProfileContainer = navProfileContainer;
    this.navProfileIcon = navProfileIcon;
    this.tabAllChats = tabAllChats;
    this.tabContainer = tabContainer;
    this.tabOnline = tabOnline;
    this.tabRecent = tabRecent;
    this.tvTabAllChats = tvTabAllChats;
    this.tvTabOnline = tvTabOnline;
    this.tvTabRecent = tvTabRecent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not attached;
   * the caller must place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while false makes
    // inflate return the layout root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports the first missing view in lookup order; full success returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; the result type is taken from the variable, so a view of another class
      // under this id throws ClassCastException at this assignment rather than yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dotOnline;
      View dotOnline = ViewBindings.findChildViewById(rootView, id);
      if (dotOnline == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivTabAllChats;
      ImageView ivTabAllChats = ViewBindings.findChildViewById(rootView, id);
      if (ivTabAllChats == null) {
        break missingId;
      }

      id = R.id.ivTabRecent;
      ImageView ivTabRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRecent == null) {
        break missingId;
      }

      id = R.id.messagesBottomNav;
      LinearLayout messagesBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (messagesBottomNav == null) {
        break missingId;
      }

      id = R.id.messagesNativeAd;
      MyNativeAdView messagesNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (messagesNativeAd == null) {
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
      LinearLayout navProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (navProfileContainer == null) {
        break missingId;
      }

      id = R.id.navProfileIcon;
      ImageView navProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (navProfileIcon == null) {
        break missingId;
      }

      id = R.id.tabAllChats;
      LinearLayout tabAllChats = ViewBindings.findChildViewById(rootView, id);
      if (tabAllChats == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabOnline;
      LinearLayout tabOnline = ViewBindings.findChildViewById(rootView, id);
      if (tabOnline == null) {
        break missingId;
      }

      id = R.id.tabRecent;
      LinearLayout tabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabRecent == null) {
        break missingId;
      }

      id = R.id.tvTabAllChats;
      TextView tvTabAllChats = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAllChats == null) {
        break missingId;
      }

      id = R.id.tvTabOnline;
      TextView tvTabOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOnline == null) {
        break missingId;
      }

      id = R.id.tvTabRecent;
      TextView tvTabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRecent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed; if rootView is not a LinearLayout the cast
      // throws ClassCastException here.
      return new ActivityMessagesBinding((LinearLayout) rootView, btnBack, dotOnline, headerContainer,
          ivTabAllChats, ivTabRecent, messagesBottomNav, messagesNativeAd, navChatContainer,
          navChatIcon, navHomeContainer, navHomeIcon, navProfileContainer, navProfileIcon,
          tabAllChats, tabContainer, tabOnline, tabRecent, tvTabAllChats, tvTabOnline, tvTabRecent,
          viewPager);
    }
    // Example: a tree with btnBack but no dotOnline breaks at the second check with id equal to
    // R.id.dotOnline, so the message ends with that id's resource name, in the
    // package:id/dotOnline form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
