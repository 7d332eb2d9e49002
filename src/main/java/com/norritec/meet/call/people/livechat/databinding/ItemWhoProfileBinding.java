/*
 * Binds one item_who_profile layout, whose root is a CardView, to four typed child fields: two
 * ImageViews and two TextViews. inflate creates the views and passes the root to bind. bind finds
 * each child by id and builds the object, or throws if one is absent.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ItemWhoProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Declared as an ImageView and bound to R.id.tv_badge, so the layout must put an
   * ImageView-compatible view at that id.
   */
  @NonNull
  public final ImageView tvBadge;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvName;

  private ItemWhoProfileBinding(@NonNull CardView rootView, @NonNull ImageView ivProfile,
      @NonNull ImageView tvBadge, @NonNull TextView tvInitial, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvBadge = tvBadge;
    this.tvInitial = tvInitial;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no parent and gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_who_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is iv_profile, tv_badge, tv_initial, tv_name; if both tv_initial and tv_name
    // are missing, only tv_initial is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      ImageView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_initial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a CardView here, otherwise the cast throws ClassCastException even though
      // all four children were found.
      return new ItemWhoProfileBinding((CardView) rootView, ivProfile, tvBadge, tvInitial, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
