/*
 * Maps the fragment_conversations layout onto typed fields: a RelativeLayout root with a
 * ProgressBar, a RecyclerView, a LinearLayout and a header TextView. Either inflate overload
 * always ends in bind. bind searches the four ids in declared order and only then constructs the
 * binding. Any absent id stops the search and is reported by name in a NullPointerException.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class FragmentConversationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvConversations;

  /**
   * Typed LinearLayout, so TextView methods such as setText are not available on this field. If
   * the layout's view with this id is not a LinearLayout, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvEmpty;

  @NonNull
  public final TextView tvRecentHeader;

  private FragmentConversationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvConversations,
      @NonNull LinearLayout tvEmpty, @NonNull TextView tvRecentHeader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvConversations = rvConversations;
    this.tvEmpty = tvEmpty;
    this.tvRecentHeader = tvRecentHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a binding whose root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, never parent. The optional
    // addView below then attaches it, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvConversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      LinearLayout tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvRecentHeader;
      TextView tvRecentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentHeader == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all four lookups succeed; a root of
      // another type throws ClassCastException.
      return new FragmentConversationsBinding((RelativeLayout) rootView, progressBar,
          rvConversations, tvEmpty, tvRecentHeader);
    }
    // id still holds the id that failed, so the message names only the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
