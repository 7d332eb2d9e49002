/*
 * Binds the activity_photo_screen_v2 layout to typed view fields. inflate builds the view tree and
 * passes its root to bind. bind looks up thirteen required child views by id and, only if all are
 * found, hands them and the root to the private constructor, which stores them in final fields. If
 * any lookup fails, bind throws a NullPointerException that names that view's resource, so a
 * returned binding never has a missing view. getRoot returns the ConstraintLayout at the top of
 * the layout.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityPhotoScreenV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a layout whose
   * top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarTapArea;

  @NonNull
  public final LinearLayout bottomWrap;

  @NonNull
  public final AppCompatButton btnChooseGallery;

  @NonNull
  public final AppCompatButton btnContinuePhoto;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ImageView photoBackButton;

  @NonNull
  public final View progressFill;

  @NonNull
  public final View progressTrack;

  @NonNull
  public final ImageView selectedPhotoPreview;

  @NonNull
  public final View statusBarTop;

  @NonNull
  public final TextView tvSkipPhoto;

  @NonNull
  public final TextView tvTapAdd;

  /**
   * Private, so bind is the only way to create an instance. It receives the root plus thirteen
   * views that were already checked for null, and only stores them.
   */
  private ActivityPhotoScreenV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarTapArea, @NonNull LinearLayout bottomWrap,
      @NonNull AppCompatButton btnChooseGallery, @NonNull AppCompatButton btnContinuePhoto,
      @NonNull AppCompatButton btnTakePhoto, @NonNull View headerBar,
      @NonNull ImageView photoBackButton, @NonNull View progressFill, @NonNull View progressTrack,
      @NonNull ImageView selectedPhotoPreview, @NonNull View statusBarTop,
      @NonNull TextView tvSkipPhoto, @NonNull TextView tvTapAdd) {
    this.rootView = rootView;
    this.avatarTapArea = avatarTapArea;
    this.bottomWrap = bottomWrap;
    this.btnChooseGallery = btnChooseGallery;
    this.btnContinuePhoto = btnContinuePhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.headerBar = headerBar;
    this.photoBackButton = photoBackButton;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
    this.selectedPhotoPreview = selectedPhotoPreview;
    this.statusBarTop = statusBarTop;
    this.tvSkipPhoto = tvSkipPhoto;
    this.tvTapAdd = tvTapAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoScreenV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is returned detached and gets
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoScreenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that parent only supplies layout parameters and attaching happens
    // separately below. With attach true, LayoutInflater returns the parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_photo_screen_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here. The one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoScreenV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets a failed lookup skip the constructor call while id still holds the
    // failing id. Lookups run in field order, so only the first absent view is reported: if both
    // headerBar and tvTapAdd are absent, the error names headerBar and the later lookups never
    // run.
    missingId: {
      id = R.id.avatarTapArea;
      // findChildViewById searches only below rootView, not rootView itself. Its result is cast to
      // FrameLayout on assignment, so a view with this id but of another class throws
      // ClassCastException instead of reaching the missing-view error.
      FrameLayout avatarTapArea = ViewBindings.findChildViewById(rootView, id);
      if (avatarTapArea == null) {
        break missingId;
      }

      id = R.id.bottomWrap;
      LinearLayout bottomWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrap == null) {
        break missingId;
      }

      id = R.id.btnChooseGallery;
      AppCompatButton btnChooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseGallery == null) {
        break missingId;
      }

      id = R.id.btnContinuePhoto;
      AppCompatButton btnContinuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePhoto == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.photoBackButton;
      ImageView photoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (photoBackButton == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.progressTrack;
      View progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      id = R.id.selectedPhotoPreview;
      ImageView selectedPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotoPreview == null) {
        break missingId;
      }

      id = R.id.statusBarTop;
      View statusBarTop = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTop == null) {
        break missingId;
      }

      id = R.id.tvSkipPhoto;
      TextView tvSkipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipPhoto == null) {
        break missingId;
      }

      id = R.id.tvTapAdd;
      TextView tvTapAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTapAdd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. The cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ActivityPhotoScreenV2Binding((ConstraintLayout) rootView, avatarTapArea,
          bottomWrap, btnChooseGallery, btnContinuePhoto, btnTakePhoto, headerBar, photoBackButton,
          progressFill, progressTrack, selectedPhotoPreview, statusBarTop, tvSkipPhoto, tvTapAdd);
    }
    // getResourceName returns the full name in package:id/entry form, so a missing tvSkipPhoto
    // gives a message ending in id/tvSkipPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
