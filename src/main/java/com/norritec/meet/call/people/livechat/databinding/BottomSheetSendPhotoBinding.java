/*
 * Gives typed access to the bottom_sheet_send_photo layout: a cancel TextView, camera and gallery
 * rows, and a description text. inflate builds the tree from the layout and passes the root to
 * bind. bind resolves the four children in a fixed order and builds a holder whose final fields
 * are all non-null, or throws on the first gap. Callers wire listeners onto the fields and use
 * getRoot as the sheet content.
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

public final class BottomSheetSendPhotoBinding implements ViewBinding {
  /**
   * Private, and reached only via getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelPhoto;

  /**
   * The camera and gallery choices are LinearLayout rows, so click listeners go on the whole
   * container rather than on a button.
   */
  @NonNull
  public final LinearLayout btnChooseCamera;

  @NonNull
  public final LinearLayout btnChooseGallery;

  @NonNull
  public final TextView tvPhotoSourceDescription;

  private BottomSheetSendPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelPhoto, @NonNull LinearLayout btnChooseCamera,
      @NonNull LinearLayout btnChooseGallery, @NonNull TextView tvPhotoSourceDescription) {
    this.rootView = rootView;
    this.btnCancelPhoto = btnCancelPhoto;
    this.btnChooseCamera = btnChooseCamera;
    this.btnChooseGallery = btnChooseGallery;
    this.tvPhotoSourceDescription = tvPhotoSourceDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so bind receives this layout's root rather than the
    // parent; the addView below does any attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_send_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A labeled block provides one exit for every failed lookup, and the constructor is reached
    // only when all four lookups succeed.
    missingId: {
      id = R.id.btnCancelPhoto;
      TextView btnCancelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPhoto == null) {
        break missingId;
      }

      id = R.id.btnChooseCamera;
      LinearLayout btnChooseCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCamera == null) {
        break missingId;
      }

      id = R.id.btnChooseGallery;
      LinearLayout btnChooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseGallery == null) {
        break missingId;
      }

      id = R.id.tvPhotoSourceDescription;
      TextView tvPhotoSourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSourceDescription == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or a ClassCastException is thrown. The argument
      // order must match the constructor's, because the TextView and LinearLayout arguments come
      // in pairs.
      return new BottomSheetSendPhotoBinding((LinearLayout) rootView, btnCancelPhoto,
          btnChooseCamera, btnChooseGallery, tvPhotoSourceDescription);
    }
    // Example: if btnCancelPhoto and btnChooseCamera are found but btnChooseGallery is absent, id
    // still holds R.id.btnChooseGallery. The tvPhotoSourceDescription lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
