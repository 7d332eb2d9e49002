/*
 * Binds the item_blocked_user layout: a root LinearLayout holding an AppCompatButton btnUnblock, a
 * View dividerLine, a CircleImageView proImage and a TextView txtUsername. The inflate overloads
 * create the hierarchy and hand it to bind. bind checks for the four children in that order and
 * throws a NullPointerException naming the first absent id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUnblock;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CircleImageView proImage;

  @NonNull
  public final TextView txtUsername;

  private ItemBlockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUnblock, @NonNull View dividerLine,
      @NonNull CircleImageView proImage, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.dividerLine = dividerLine;
    this.proImage = proImage;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the row's own LinearLayout.
    // Attaching only happens below when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedUserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last searched, so the exception after the block reports the view that
    // caused the break. For example, a missing dividerLine leaves id at R.id.dividerLine, and
    // pro_image is never checked.
    missingId: {
      id = R.id.btnUnblock;
      AppCompatButton btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The layout id is pro_image while the field is proImage. To find this view in the layout
      // file, search for pro_image, not the field name.
      id = R.id.pro_image;
      CircleImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new ItemBlockedUserBinding((LinearLayout) rootView, btnUnblock, dividerLine, proImage,
          txtUsername);
    }
    // Only reached through a break. It resolves the id to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
