/*
 * Gives typed access to the fragment_active_users layout: a RelativeLayout root holding a
 * ProgressBar, a RecyclerView and a TextView. Both inflate overloads inflate the layout detached
 * and hand the root to bind. bind checks the three ids in order and then either builds the binding
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class FragmentActiveUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvActiveUsers;

  @NonNull
  public final TextView tvEmpty;

  private FragmentActiveUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvActiveUsers,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvActiveUsers = rvActiveUsers;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back without a parent, so the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than parent.
    // Attachment, when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvActiveUsers;
      RecyclerView rvActiveUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveUsers == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all three lookups have succeeded; binding a
      // root of another type throws ClassCastException here.
      return new FragmentActiveUsersBinding((RelativeLayout) rootView, progressBar, rvActiveUsers,
          tvEmpty);
    }
    // Reached only through a break, with id holding the first missing id; e.g. if rvActiveUsers is
    // absent, the message names rvActiveUsers even when tvEmpty is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
