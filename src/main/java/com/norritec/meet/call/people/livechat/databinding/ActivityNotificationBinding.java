/*
 * Gives callers typed references to the eight child views of the activity_notification layout,
 * whose root is a RelativeLayout. inflate builds the layout and passes its root to bind, which can
 * also be called on an existing tree. Lookups run in a fixed order and stop at the first missing
 * id with a NullPointerException naming it. A returned binding holds only final, non-null
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnStartExploring;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final LinearLayout notificationsListContainer;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  /**
   * Private so that only bind creates instances, and only after all eight lookups have succeeded.
   */
  private ActivityNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnStartExploring, @NonNull LinearLayout emptyStateContainer,
      @NonNull LinearLayout notificationsListContainer, @NonNull LinearLayout topBar,
      @NonNull TextView tvAction, @NonNull TextView tvTitle, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartExploring = btnStartExploring;
    this.emptyStateContainer = emptyStateContainer;
    this.notificationsListContainer = notificationsListContainer;
    this.topBar = topBar;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id holding the id that failed, and the code after the block
    // turns it into the exception.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // R.id.btn_start_exploring maps to the field btnStartExploring, and the view under it must
      // be a TextView or subclass.
      id = R.id.btn_start_exploring;
      TextView btnStartExploring = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExploring == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.notificationsListContainer;
      LinearLayout notificationsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even though every child was
      // found.
      return new ActivityNotificationBinding((RelativeLayout) rootView, btnBack, btnStartExploring,
          emptyStateContainer, notificationsListContainer, topBar, tvAction, tvTitle, tvToday);
    }
    // Example: a tree lacking only tvToday passes seven lookups, then breaks with id equal to
    // R.id.tvToday, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
