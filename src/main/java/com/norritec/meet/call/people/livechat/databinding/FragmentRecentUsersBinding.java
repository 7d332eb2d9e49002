/*
 * Binds the fragment_recent_users layout and holds its root LinearLayout, a ProgressBar, a
 * RecyclerView and a LinearLayout stored as tvEmpty. Either inflate overload builds the view
 * hierarchy and passes it to bind. bind finds the three children by id and throws a
 * NullPointerException that names the first one missing.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class FragmentRecentUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecentUsers;

  /**
   * This field is typed as LinearLayout, not TextView, so the layout element with this id must be
   * a LinearLayout. To show text, find a view inside it.
   */
  @NonNull
  public final LinearLayout tvEmpty;

  private FragmentRecentUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecentUsers,
      @NonNull LinearLayout tvEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvRecentUsers = rvRecentUsers;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is always this layout's
    // LinearLayout. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentUsersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed. Lookups stop
    // at the first miss: if progressBar is absent, rvRecentUsers and tvEmpty are never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecentUsers;
      RecyclerView rvRecentUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentUsers == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      LinearLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentRecentUsersBinding((LinearLayout) rootView, progressBar, rvRecentUsers,
          tvEmpty);
    }
    // Only reached through a break. The resource name makes the message name the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
