/*
 * Gives typed access to the seven views of the bottom_sheet_messages_unlocked layout: a continue
 * row, a premium text button, a progress bar and four text views. inflate builds the tree from the
 * layout resource and delegates to bind. bind performs each id lookup once, in a fixed order, and
 * either returns a fully populated holder or throws. Every field is final and is set only in the
 * private constructor, so no holder exists with a missing view. Callers write text and progress
 * into the fields and show getRoot.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class BottomSheetMessagesUnlockedBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a Button, so a click listener set on this field covers the whole
   * row container.
   */
  @NonNull
  public final LinearLayout btnContinueChatting;

  @NonNull
  public final TextView btnTryPremiumUnlocked;

  /**
   * The binding only holds this reference; it sets no progress or maximum itself.
   */
  @NonNull
  public final ProgressBar progressRemaining;

  @NonNull
  public final TextView tvBonusCount;

  @NonNull
  public final TextView tvBonusSubtext;

  @NonNull
  public final TextView tvRemainingCount;

  @NonNull
  public final TextView tvUnlockedDescription;

  private BottomSheetMessagesUnlockedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContinueChatting, @NonNull TextView btnTryPremiumUnlocked,
      @NonNull ProgressBar progressRemaining, @NonNull TextView tvBonusCount,
      @NonNull TextView tvBonusSubtext, @NonNull TextView tvRemainingCount,
      @NonNull TextView tvUnlockedDescription) {
    this.rootView = rootView;
    this.btnContinueChatting = btnContinueChatting;
    this.btnTryPremiumUnlocked = btnTryPremiumUnlocked;
    this.progressRemaining = progressRemaining;
    this.tvBonusCount = tvBonusCount;
    this.tvBonusSubtext = tvBonusSubtext;
    this.tvRemainingCount = tvRemainingCount;
    this.tvUnlockedDescription = tvUnlockedDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessagesUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessagesUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, so that
    // bind gets the inflated root and not the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_messages_unlocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessagesUnlockedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup leaves this block with a single break, which skips the remaining lookups
    // and the constructor. Because the block ends in a return, the code after it runs only after
    // such a break.
    missingId: {
      id = R.id.btnContinueChatting;
      LinearLayout btnContinueChatting = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueChatting == null) {
        break missingId;
      }

      id = R.id.btnTryPremiumUnlocked;
      TextView btnTryPremiumUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPremiumUnlocked == null) {
        break missingId;
      }

      id = R.id.progressRemaining;
      ProgressBar progressRemaining = ViewBindings.findChildViewById(rootView, id);
      if (progressRemaining == null) {
        break missingId;
      }

      id = R.id.tvBonusCount;
      TextView tvBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCount == null) {
        break missingId;
      }

      id = R.id.tvBonusSubtext;
      TextView tvBonusSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusSubtext == null) {
        break missingId;
      }

      id = R.id.tvRemainingCount;
      TextView tvRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      id = R.id.tvUnlockedDescription;
      TextView tvUnlockedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockedDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments must stay in the constructor's
      // parameter order, since several of them share the TextView type and a swap would still
      // compile.
      return new BottomSheetMessagesUnlockedBinding((LinearLayout) rootView, btnContinueChatting,
          btnTryPremiumUnlocked, progressRemaining, tvBonusCount, tvBonusSubtext,
          tvRemainingCount, tvUnlockedDescription);
    }
    // Example: if the first three views are found but tvBonusCount is missing, id equals
    // R.id.tvBonusCount. getResourceName then returns its full name in the package:id/tvBonusCount
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
