/*
 * Gives typed access to the views of the bottom_sheet_photo_limit layout: two LinearLayout action
 * rows, a TextView used as a dismiss button, a plain View named for a shimmer, and two description
 * text views. inflate turns the layout resource into a view tree and passes the root to bind. bind
 * resolves all six children in a fixed order and fails fast on the first one that is absent. The
 * resulting holder is immutable, and callers reach the sheet's root through getRoot.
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

public final class BottomSheetPhotoLimitBinding implements ViewBinding {
  /**
   * Private so that callers reach it only via getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout row, so a click listener set on this field covers everything inside the row.
   */
  @NonNull
  public final LinearLayout btnGoPremiumPhoto;

  @NonNull
  public final TextView btnMaybeLaterPhoto;

  @NonNull
  public final LinearLayout btnWatchVideoForPhoto;

  /**
   * Declared as a plain View, so only View methods such as visibility or animation are available
   * without a cast. The lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View goPremiumShimmer;

  @NonNull
  public final TextView tvPhotoLimitDescription;

  @NonNull
  public final TextView tvPhotoWatchSubtitle;

  private BottomSheetPhotoLimitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGoPremiumPhoto, @NonNull TextView btnMaybeLaterPhoto,
      @NonNull LinearLayout btnWatchVideoForPhoto, @NonNull View goPremiumShimmer,
      @NonNull TextView tvPhotoLimitDescription, @NonNull TextView tvPhotoWatchSubtitle) {
    this.rootView = rootView;
    this.btnGoPremiumPhoto = btnGoPremiumPhoto;
    this.btnMaybeLaterPhoto = btnMaybeLaterPhoto;
    this.btnWatchVideoForPhoto = btnWatchVideoForPhoto;
    this.goPremiumShimmer = goPremiumShimmer;
    this.tvPhotoLimitDescription = tvPhotoLimitDescription;
    this.tvPhotoWatchSubtitle = tvPhotoWatchSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPhotoLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPhotoLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make inflate return the parent instead of
    // this layout's root. The explicit addView below attaches instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_photo_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPhotoLimitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A single labeled block lets any missing child jump straight to the error path, with the
    // failing id kept in id.
    missingId: {
      id = R.id.btnGoPremiumPhoto;
      LinearLayout btnGoPremiumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremiumPhoto == null) {
        break missingId;
      }

      id = R.id.btnMaybeLaterPhoto;
      TextView btnMaybeLaterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLaterPhoto == null) {
        break missingId;
      }

      id = R.id.btnWatchVideoForPhoto;
      LinearLayout btnWatchVideoForPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideoForPhoto == null) {
        break missingId;
      }

      id = R.id.goPremiumShimmer;
      View goPremiumShimmer = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumShimmer == null) {
        break missingId;
      }

      id = R.id.tvPhotoLimitDescription;
      TextView tvPhotoLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLimitDescription == null) {
        break missingId;
      }

      id = R.id.tvPhotoWatchSubtitle;
      TextView tvPhotoWatchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoWatchSubtitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or a ClassCastException follows. The
      // arguments must match the constructor's order, because three of them share the TextView
      // type.
      return new BottomSheetPhotoLimitBinding((LinearLayout) rootView, btnGoPremiumPhoto,
          btnMaybeLaterPhoto, btnWatchVideoForPhoto, goPremiumShimmer, tvPhotoLimitDescription,
          tvPhotoWatchSubtitle);
    }
    // Example: if btnGoPremiumPhoto and btnMaybeLaterPhoto are found but btnWatchVideoForPhoto is
    // absent, id holds R.id.btnWatchVideoForPhoto, and the remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
