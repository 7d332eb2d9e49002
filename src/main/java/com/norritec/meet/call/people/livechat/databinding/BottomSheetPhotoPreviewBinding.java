/*
 * Gives typed access to the bottom_sheet_photo_preview layout: cancel and send rows, a caption
 * input, a preview image and two text views. inflate builds the tree and delegates to bind. bind
 * looks up each of the six children once, in a fixed order, and either returns a holder with every
 * field set or throws naming the first missing id. The holder only stores references; reading or
 * writing image, caption and text is left to the code that uses the fields and getRoot.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class BottomSheetPhotoPreviewBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both actions are LinearLayout rows rather than buttons, so listeners attach to the row
   * containers.
   */
  @NonNull
  public final LinearLayout btnCancelPreview;

  @NonNull
  public final LinearLayout btnSendPhoto;

  /**
   * The binding keeps no text of its own, so the caption is whatever this EditText holds at the
   * moment it is read.
   */
  @NonNull
  public final EditText etPhotoCaption;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final TextView tvPhotoWarning;

  @NonNull
  public final TextView tvPreviewSubtitle;

  private BottomSheetPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancelPreview, @NonNull LinearLayout btnSendPhoto,
      @NonNull EditText etPhotoCaption, @NonNull ImageView ivPreviewImage,
      @NonNull TextView tvPhotoWarning, @NonNull TextView tvPreviewSubtitle) {
    this.rootView = rootView;
    this.btnCancelPreview = btnCancelPreview;
    this.btnSendPhoto = btnSendPhoto;
    this.etPhotoCaption = etPhotoCaption;
    this.ivPreviewImage = ivPreviewImage;
    this.tvPhotoWarning = tvPhotoWarning;
    this.tvPreviewSubtitle = tvPreviewSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, so that the returned view is this layout's root
    // and not the parent. The separate addView handles attaching, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPhotoPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every lookup that fails breaks out of this block, so the code after it always sees the id of
    // the lookup that failed.
    missingId: {
      id = R.id.btnCancelPreview;
      LinearLayout btnCancelPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPreview == null) {
        break missingId;
      }

      id = R.id.btnSendPhoto;
      LinearLayout btnSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhoto == null) {
        break missingId;
      }

      id = R.id.etPhotoCaption;
      EditText etPhotoCaption = ViewBindings.findChildViewById(rootView, id);
      if (etPhotoCaption == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.tvPhotoWarning;
      TextView tvPhotoWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoWarning == null) {
        break missingId;
      }

      id = R.id.tvPreviewSubtitle;
      TextView tvPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSubtitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or a ClassCastException is thrown. The two LinearLayout
      // arguments and the two TextView arguments must keep their order, because swapping either
      // pair would still compile.
      return new BottomSheetPhotoPreviewBinding((LinearLayout) rootView, btnCancelPreview,
          btnSendPhoto, etPhotoCaption, ivPreviewImage, tvPhotoWarning, tvPreviewSubtitle);
    }
    // Example: if the cancel and send rows are present but etPhotoCaption is missing, the message
    // names etPhotoCaption, and the image and text lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
