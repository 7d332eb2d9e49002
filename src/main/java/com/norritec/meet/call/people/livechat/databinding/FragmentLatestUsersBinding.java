/*
 * Binds the fragment_latest_users layout, whose root is a LinearLayout, to typed fields for a
 * plain View, a ProgressBar, a RecyclerView, a LinearLayout and a TextView. Both inflate overloads
 * pass a root to bind, either detached or attached by hand. bind resolves the five ids one by one.
 * The private constructor runs only when all of them are found, so callers never see a binding
 * with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class FragmentLatestUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type with this id binds here, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View onlineHeaderDot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOnlineUsers;

  /**
   * Typed LinearLayout, so setText is not available on it; a view with this id that is not a
   * LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout tvEmpty;

  @NonNull
  public final TextView tvOnlineCount;

  private FragmentLatestUsersBinding(@NonNull LinearLayout rootView,
      @NonNull View onlineHeaderDot, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOnlineUsers, @NonNull LinearLayout tvEmpty,
      @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.onlineHeaderDot = onlineHeaderDot;
    this.progressBar = progressBar;
    this.rvOnlineUsers = rvOnlineUsers;
    this.tvEmpty = tvEmpty;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false ensures root is the layout's LinearLayout and not parent, which the
    // cast in bind depends on. addView then attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_latest_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and a break leaves id at the one that failed; e.g. a missing
    // onlineHeaderDot is the one reported even if tvOnlineCount is missing too.
    missingId: {
      id = R.id.onlineHeaderDot;
      View onlineHeaderDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineHeaderDot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOnlineUsers;
      RecyclerView rvOnlineUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUsers == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      LinearLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      return new FragmentLatestUsersBinding((LinearLayout) rootView, onlineHeaderDot, progressBar,
          rvOnlineUsers, tvEmpty, tvOnlineCount);
    }
    // Converts the failed id to its resource name for the message; reached only by a break out of
    // the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
