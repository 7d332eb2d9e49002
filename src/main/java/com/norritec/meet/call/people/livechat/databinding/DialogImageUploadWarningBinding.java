/*
 * Binds the dialog_image_upload_warning layout: a RelativeLayout root with a TextView btnUpload,
 * an ImageView cancel and a CardView cardlayout. inflate produces the views and passes the root to
 * bind. bind resolves btnUpload, cancel and cardlayout in that order and constructs the binding
 * only when all three are present; otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class DialogImageUploadWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a TextView, not a button type; the lookup result is assigned to TextView, so the
   * layout view must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnUpload;

  /**
   * Here cancel is an ImageView, while the cancel field in DialogClearDataBinding is a TextView;
   * both use R.id.cancel but bind to different types.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CardView cardlayout;

  private DialogImageUploadWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUpload, @NonNull ImageView cancel, @NonNull CardView cardlayout) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cancel = cancel;
    this.cardlayout = cardlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageUploadWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageUploadWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the dialog root because attach is false; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_image_upload_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageUploadWarningBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here and leaves id on that lookup for the message below.
    missingId: {
      id = R.id.btnUpload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardlayout;
      CardView cardlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardlayout == null) {
        break missingId;
      }

      return new DialogImageUploadWarningBinding((RelativeLayout) rootView, btnUpload, cancel,
          cardlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
