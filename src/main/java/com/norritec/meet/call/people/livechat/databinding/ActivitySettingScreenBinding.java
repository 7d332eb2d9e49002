/*
 * Wraps the settings screen layout so callers reach its rows, icons, switches and text views
 * through typed final fields instead of repeated id lookups. A caller either calls inflate, which
 * inflates R.layout.activity_setting_screen and passes the root to bind, or calls bind directly on
 * a view tree it already has. bind looks up every id in a fixed order and builds the binding only
 * if all of them are found. If any is missing, bind throws instead of returning a partial binding.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivitySettingScreenBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root it was given; callers reach
   * it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout blocklist;

  @NonNull
  public final RelativeLayout callHistoryRow;

  @NonNull
  public final RelativeLayout childSafety;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final RelativeLayout guidlines;

  @NonNull
  public final RelativeLayout helpCenter;

  @NonNull
  public final ImageView iconBlock;

  @NonNull
  public final ImageView iconCallHistory;

  @NonNull
  public final ImageView iconChild;

  @NonNull
  public final ImageView iconCommunity;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final ImageView iconMuteAll;

  @NonNull
  public final ImageView iconPrivacy;

  @NonNull
  public final ImageView iconPrivacyOptions;

  @NonNull
  public final ImageView iconRate;

  @NonNull
  public final ImageView iconTerms;

  @NonNull
  public final ImageView iconVersion;

  @NonNull
  public final ImageView iconVideoBlur;

  @NonNull
  public final RelativeLayout languages;

  @NonNull
  public final RelativeLayout manageSubscription;

  @NonNull
  public final TextView manageVipButton;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout privacyOptions;

  /**
   * Typed as plain View, so the layout may use any view class for this id without bind failing a
   * cast.
   */
  @NonNull
  public final View privacyOptionsDivider;

  @NonNull
  public final RelativeLayout rateApp;

  @NonNull
  public final RelativeLayout rowMuteAllMessages;

  @NonNull
  public final ImageView settingBackButton;

  /**
   * The two SwitchCompat fields are the only toggle controls bound here; the rows and icons are
   * exposed as their layout types with no behavior attached by this class.
   */
  @NonNull
  public final SwitchCompat switchMuteAllMessages;

  @NonNull
  public final SwitchCompat switchVideoBlur;

  @NonNull
  public final RelativeLayout terms;

  /**
   * The three TextView fields beginning with tv, and manageVipButton, are exposed so callers can
   * set their text at runtime; this class never writes to them.
   */
  @NonNull
  public final TextView tvBlockedCount;

  @NonNull
  public final TextView tvVersionSub;

  @NonNull
  public final TextView tvVersionValue;

  @NonNull
  public final RelativeLayout versionRow;

  @NonNull
  public final ImageView vipIconBadge;

  /**
   * Private so that bind is the only way to construct an instance; that keeps the all-views-found
   * check from being bypassed.
   */
  private ActivitySettingScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout blocklist, @NonNull RelativeLayout callHistoryRow,
      @NonNull RelativeLayout childSafety, @NonNull RelativeLayout delete,
      @NonNull RelativeLayout guidlines, @NonNull RelativeLayout helpCenter,
      @NonNull ImageView iconBlock, @NonNull ImageView iconCallHistory, @NonNull ImageView iconChild,
      @NonNull ImageView iconCommunity, @NonNull ImageView iconDelete, @NonNull ImageView iconHelp,
      @NonNull ImageView iconLanguage, @NonNull ImageView iconMuteAll, @NonNull ImageView iconPrivacy,
      @NonNull ImageView iconPrivacyOptions, @NonNull ImageView iconRate,
      @NonNull ImageView iconTerms, @NonNull ImageView iconVersion, @NonNull ImageView iconVideoBlur,
      @NonNull RelativeLayout languages, @NonNull RelativeLayout manageSubscription,
      @NonNull TextView manageVipButton, @NonNull RelativeLayout privacy,
      @NonNull RelativeLayout privacyOptions, @NonNull View privacyOptionsDivider,
      @NonNull RelativeLayout rateApp, @NonNull RelativeLayout rowMuteAllMessages,
      @NonNull ImageView settingBackButton, @NonNull SwitchCompat switchMuteAllMessages,
      @NonNull SwitchCompat switchVideoBlur, @NonNull RelativeLayout terms,
      @NonNull TextView tvBlockedCount, @NonNull TextView tvVersionSub,
      @NonNull TextView tvVersionValue, @NonNull RelativeLayout versionRow,
      @NonNull ImageView vipIconBadge) {
    // Plain field copies with no checks; non-null arguments are guaranteed by the lookups in bind,
    // not here.
    this.rootView = rootView;
    this.blocklist = blocklist;
    this.callHistoryRow = callHistoryRow;
    this.childSafety = childSafety;
    this.delete = delete;
    this.guidlines = guidlines;
    this.helpCenter = helpCenter;
    this.iconBlock = iconBlock;
    this.iconCallHistory = iconCallHistory;
    this.iconChild = iconChild;
    this.iconCommunity = iconCommunity;
    this.iconDelete = iconDelete;
    this.iconHelp = iconHelp;
    this.iconLanguage = iconLanguage;
    this.iconMuteAll = iconMuteAll;
    this.iconPrivacy = iconPrivacy;
    this.iconPrivacyOptions = iconPrivacyOptions;
    this.iconRate = iconRate;
    this.iconTerms = iconTerms;
    this.iconVersion = iconVersion;
    this.iconVideoBlur = iconVideoBlur;
    this.languages = languages;
    this.manageSubscription = manageSubscription;
    this.manageVipButton = manageVipButton;
    this.privacy = privacy;
    this.privacyOptions = privacyOptions;
    this.privacyOptionsDivider = privacyOptionsDivider;
    this.rateApp = rateApp;
    this.rowMuteAllMessages = rowMuteAllMessages;
    this.settingBackButton = settingBackButton;
    this.switchMuteAllMessages = switchMuteAllMessages;
    this.switchVideoBlur = switchVideoBlur;
    this.terms = terms;
    this.tvBlockedCount = tvBlockedCount;
    this.tvVersionSub = tvVersionSub;
    this.tvVersionValue = tvVersionValue;
    this.versionRow = versionRow;
    this.vipIconBadge = vipIconBadge;
  }

  /**
   * Returns the same object bind received, now typed as LinearLayout; this is the view an activity
   * or parent should display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container and the returned root is detached until the caller adds it.
   */
  @NonNull
  public static ActivitySettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, then adds the root by
   * hand. Passing true to the inflater would make it return the parent instead of the layout root,
   * and bind would then search and cast the wrong view. Precondition: attachToParent true needs a
   * non-null parent, otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout parameters are generated for that container
    // type, even though attaching is deferred to the next step.
    View root = inflater.inflate(R.layout.activity_setting_screen, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already in the parent if bind then throws for a missing
      // view.
      parent.addView(root);
    }
    // The returned binding refers to the same root that was added to parent, so getRoot and the
    // attached view are one object.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a LinearLayout containing every required id. A
   * missing id ends with a NullPointerException naming it; a root of the wrong class ends with a
   * ClassCastException at construction. Because the root is cast only after all lookups succeed, a
   * missing view is always reported first.
   */
  @NonNull
  public static ActivitySettingScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below, with id still holding the value that failed. Lookups run in a
    // fixed order and the first missing one wins. Example: if icon_help and terms are both absent,
    // the first eleven lookups succeed, id is set to R.id.icon_help, its result is null, and only
    // icon_help is named in the exception.
    missingId: {
      id = R.id.blocklist;
      // Each lookup searches beneath rootView for the id and returns it already typed to the
      // local's declared class. A view with that id but an incompatible class fails with a
      // ClassCastException here, not with the missing-view message.
      RelativeLayout blocklist = ViewBindings.findChildViewById(rootView, id);
      if (blocklist == null) {
        break missingId;
      }

      id = R.id.call_history_row;
      RelativeLayout callHistoryRow = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryRow == null) {
        break missingId;
      }

      id = R.id.child_safety;
      RelativeLayout childSafety = ViewBindings.findChildViewById(rootView, id);
      if (childSafety == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guidlines;
      RelativeLayout guidlines = ViewBindings.findChildViewById(rootView, id);
      if (guidlines == null) {
        break missingId;
      }

      id = R.id.help_center;
      RelativeLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.icon_block;
      ImageView iconBlock = ViewBindings.findChildViewById(rootView, id);
      if (iconBlock == null) {
        break missingId;
      }

      id = R.id.icon_call_history;
      ImageView iconCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconCallHistory == null) {
        break missingId;
      }

      id = R.id.icon_child;
      ImageView iconChild = ViewBindings.findChildViewById(rootView, id);
      if (iconChild == null) {
        break missingId;
      }

      id = R.id.icon_community;
      ImageView iconCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunity == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_help;
      ImageView iconHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.icon_language;
      ImageView iconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.icon_mute_all;
      ImageView iconMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (iconMuteAll == null) {
        break missingId;
      }

      id = R.id.icon_privacy;
      ImageView iconPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacy == null) {
        break missingId;
      }

      id = R.id.icon_privacy_options;
      ImageView iconPrivacyOptions = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacyOptions == null) {
        break missingId;
      }

      id = R.id.icon_rate;
      ImageView iconRate = ViewBindings.findChildViewById(rootView, id);
      if (iconRate == null) {
        break missingId;
      }

      id = R.id.icon_terms;
      ImageView iconTerms = ViewBindings.findChildViewById(rootView, id);
      if (iconTerms == null) {
        break missingId;
      }

      id = R.id.icon_version;
      ImageView iconVersion = ViewBindings.findChildViewById(rootView, id);
      if (iconVersion == null) {
        break missingId;
      }

      id = R.id.icon_video_blur;
      ImageView iconVideoBlur = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoBlur == null) {
        break missingId;
      }

      id = R.id.languages;
      RelativeLayout languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      RelativeLayout manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.manage_vip_button;
      TextView manageVipButton = ViewBindings.findChildViewById(rootView, id);
      if (manageVipButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_options;
      RelativeLayout privacyOptions = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptions == null) {
        break missingId;
      }

      id = R.id.privacy_options_divider;
      // The result is stored as View, so any view class found under this id is accepted.
      View privacyOptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionsDivider == null) {
        break missingId;
      }

      id = R.id.rate_app;
      RelativeLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.row_mute_all_messages;
      RelativeLayout rowMuteAllMessages = ViewBindings.findChildViewById(rootView, id);
      if (rowMuteAllMessages == null) {
        break missingId;
      }

      id = R.id.setting_back_button;
      ImageView settingBackButton = ViewBindings.findChildViewById(rootView, id);
      if (settingBackButton == null) {
        break missingId;
      }

      id = R.id.switch_mute_all_messages;
      SwitchCompat switchMuteAllMessages = ViewBindings.findChildViewById(rootView, id);
      if (switchMuteAllMessages == null) {
        break missingId;
      }

      id = R.id.switch_video_blur;
      SwitchCompat switchVideoBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoBlur == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_blocked_count;
      TextView tvBlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedCount == null) {
        break missingId;
      }

      id = R.id.tv_version_sub;
      TextView tvVersionSub = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSub == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      id = R.id.version_row;
      RelativeLayout versionRow = ViewBindings.findChildViewById(rootView, id);
      if (versionRow == null) {
        break missingId;
      }

      id = R.id.vip_icon_badge;
      ImageView vipIconBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipIconBadge == null) {
        break missingId;
      }

      // Reached only when all lookups above found their view. The argument order must match the
      // constructor's parameter order exactly, because neighboring parameters share types and a
      // swap would still compile.
      return new ActivitySettingScreenBinding((LinearLayout) rootView, blocklist, callHistoryRow,
          childSafety, delete, guidlines, helpCenter, iconBlock, iconCallHistory, iconChild,
          iconCommunity, iconDelete, iconHelp, iconLanguage, iconMuteAll, iconPrivacy,
          iconPrivacyOptions, iconRate, iconTerms, iconVersion, iconVideoBlur, languages,
          manageSubscription, manageVipButton, privacy, privacyOptions, privacyOptionsDivider,
          rateApp, rowMuteAllMessages, settingBackButton, switchMuteAllMessages, switchVideoBlur,
          terms, tvBlockedCount, tvVersionSub, tvVersionValue, versionRow, vipIconBadge);
    }
    // Resolves the numeric id of the failed lookup to its resource name, which Android formats as
    // package:type/entry, so the message names the id that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding whose fields could be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
