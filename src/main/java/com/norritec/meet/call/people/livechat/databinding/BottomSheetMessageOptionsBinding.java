/*
 * Gives typed access to the four TextView options inside the bottom_sheet_message_options layout,
 * whose root is a LinearLayout. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each child once, in a fixed order, and returns a holder whose final fields
 * never change afterwards. bind can also be called on a tree that was inflated elsewhere, as long
 * as that tree comes from the same layout.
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

public final class BottomSheetMessageOptionsBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it as its concrete
   * LinearLayout type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optCopy;

  @NonNull
  public final TextView optDeleteForAll;

  @NonNull
  public final TextView optDeleteForMe;

  @NonNull
  public final TextView optReply;

  private BottomSheetMessageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optCopy, @NonNull TextView optDeleteForAll,
      @NonNull TextView optDeleteForMe, @NonNull TextView optReply) {
    this.rootView = rootView;
    this.optCopy = optCopy;
    this.optDeleteForAll = optDeleteForAll;
    this.optDeleteForMe = optDeleteForMe;
    this.optReply = optReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and any attaching is done by the explicit addView below. With
    // attach true, inflate would return the parent rather than the layout root, and bind must
    // receive the layout root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_message_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.optCopy;
      TextView optCopy = ViewBindings.findChildViewById(rootView, id);
      if (optCopy == null) {
        break missingId;
      }

      id = R.id.optDeleteForAll;
      TextView optDeleteForAll = ViewBindings.findChildViewById(rootView, id);
      if (optDeleteForAll == null) {
        break missingId;
      }

      id = R.id.optDeleteForMe;
      TextView optDeleteForMe = ViewBindings.findChildViewById(rootView, id);
      if (optDeleteForMe == null) {
        break missingId;
      }

      id = R.id.optReply;
      TextView optReply = ViewBindings.findChildViewById(rootView, id);
      if (optReply == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, even after all four children were found.
      return new BottomSheetMessageOptionsBinding((LinearLayout) rootView, optCopy,
          optDeleteForAll, optDeleteForMe, optReply);
    }
    // Reached only through a break, so id still holds the lookup that failed. Example: if optCopy
    // is found but optDeleteForAll is not, the message names optDeleteForAll, and optDeleteForMe
    // and optReply are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
