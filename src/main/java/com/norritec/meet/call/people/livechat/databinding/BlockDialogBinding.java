/*
 * Binds the block_dialog layout, a LinearLayout root with two required TextViews, returnToCall and
 * yesBlock. inflate creates the tree and hands it to bind, which finds both children by id. bind
 * returns the binding when both exist and throws naming the first one that does not.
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
 * Only bind can create an instance, so both public fields are always non-null.
 */
public final class BlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView returnToCall;

  @NonNull
  public final TextView yesBlock;

  private BlockDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView returnToCall,
      @NonNull TextView yesBlock) {
    this.rootView = rootView;
    this.returnToCall = returnToCall;
    this.yesBlock = yesBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout's own root. A true flag with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.block_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // returnToCall is checked before yesBlock, so if both are missing only returnToCall is named.
    missingId: {
      id = R.id.returnToCall;
      TextView returnToCall = ViewBindings.findChildViewById(rootView, id);
      if (returnToCall == null) {
        break missingId;
      }

      id = R.id.yesBlock;
      TextView yesBlock = ViewBindings.findChildViewById(rootView, id);
      if (yesBlock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlockDialogBinding((LinearLayout) rootView, returnToCall, yesBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
