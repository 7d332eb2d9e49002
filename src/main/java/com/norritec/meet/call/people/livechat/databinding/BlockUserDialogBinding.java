/*
 * Binds the block_user_dialog layout, whose root is a RelativeLayout, to three required children:
 * the TextViews cancel and yesBlock and the CardView cardlayout. Both inflate overloads end in
 * bind, which resolves each id in order. bind returns the binding when all three are present and
 * otherwise throws naming the first missing id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

/**
 * The constructor is private and the fields final, so a binding always refers to the same three
 * views it found in bind.
 */
public final class BlockUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardlayout;

  @NonNull
  public final TextView yesBlock;

  private BlockUserDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull CardView cardlayout, @NonNull TextView yesBlock) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardlayout = cardlayout;
    this.yesBlock = yesBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards still gives the caller the
    // inflated root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.block_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is cancel, then cardlayout, then yesBlock; the first id that resolves to null is
    // the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      id = R.id.yesBlock;
      TextView yesBlock = ViewBindings.findChildViewById(rootView, id);
      if (yesBlock == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; another root type throws ClassCastException even
      // if all three children were found.
      return new BlockUserDialogBinding((RelativeLayout) rootView, cancel, cardlayout, yesBlock);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
