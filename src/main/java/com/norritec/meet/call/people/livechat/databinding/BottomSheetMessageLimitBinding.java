/*
 * Binds the bottom_sheet_message_limit layout, a LinearLayout root, to six required children: two
 * LinearLayouts (btnGoPremium and btnWatchVideo), the TextViews btnMaybeLater, tvLimitDescription
 * and tvWatchSubtitle, and the plain View goPremiumShimmer. Both inflate overloads hand the
 * inflated root to bind. bind resolves each id in order, returns the binding when all six exist,
 * and otherwise throws naming the first missing id. The binding only holds references and sets no
 * text or listeners.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * The private constructor makes bind the sole entry point, so every field is non-null once an
 * instance exists.
 */
public final class BottomSheetMessageLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a LinearLayout, not a Button, so any click handling must be attached to the
   * layout itself.
   */
  @NonNull
  public final LinearLayout btnGoPremium;

  @NonNull
  public final TextView btnMaybeLater;

  @NonNull
  public final LinearLayout btnWatchVideo;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View goPremiumShimmer;

  @NonNull
  public final TextView tvLimitDescription;

  @NonNull
  public final TextView tvWatchSubtitle;

  private BottomSheetMessageLimitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGoPremium, @NonNull TextView btnMaybeLater,
      @NonNull LinearLayout btnWatchVideo, @NonNull View goPremiumShimmer,
      @NonNull TextView tvLimitDescription, @NonNull TextView tvWatchSubtitle) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.btnMaybeLater = btnMaybeLater;
    this.btnWatchVideo = btnWatchVideo;
    this.goPremiumShimmer = goPremiumShimmer;
    this.tvLimitDescription = tvLimitDescription;
    this.tvWatchSubtitle = tvWatchSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; adding is done below. A true attach flag with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_message_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run from btn_go_premium to tv_watch_subtitle. A layout lacking both btn_watch_video
    // and tv_limit_description reports btn_watch_video, because it is checked earlier.
    missingId: {
      id = R.id.btn_go_premium;
      // The lookup searches the views under rootView, never rootView itself.
      LinearLayout btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btn_maybe_later;
      TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btn_watch_video;
      LinearLayout btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.go_premium_shimmer;
      View goPremiumShimmer = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumShimmer == null) {
        break missingId;
      }

      id = R.id.tv_limit_description;
      TextView tvLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDescription == null) {
        break missingId;
      }

      id = R.id.tv_watch_subtitle;
      TextView tvWatchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchSubtitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here,
      // even with all six children present.
      return new BottomSheetMessageLimitBinding((LinearLayout) rootView, btnGoPremium, btnMaybeLater,
          btnWatchVideo, goPremiumShimmer, tvLimitDescription, tvWatchSubtitle);
    }
    // Turns the failing id into its resource name so the error identifies which of the six views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
