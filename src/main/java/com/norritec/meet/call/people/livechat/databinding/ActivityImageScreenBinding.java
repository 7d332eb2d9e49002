/*
 * Wraps the view tree inflated from R.layout.activity_image_screen in one object that holds typed
 * references to 28 views found by id, plus the RelativeLayout root. The inflate methods build the
 * tree and hand it to bind, and callers that already hold a tree can call bind directly. bind
 * resolves every id once, in a fixed order, and stops at the first one it cannot find. The private
 * constructor is called only from bind, after every view has been checked, so a finished instance
 * never holds a null view. Nothing is looked up again later, so every reference stays tied to the
 * tree that was bound.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityImageScreenBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot. bind gets it by casting the
   * view it was given, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDiscard;

  @NonNull
  public final LinearLayout btnLayouts;

  @NonNull
  public final TextView btnSaveProfile;

  @NonNull
  public final ImageView changePhoto;

  /**
   * First of nine chip TextViews. Each is bound by its own id and kept in its own field rather
   * than in a collection, so any code that treats them alike has to name all nine.
   */
  @NonNull
  public final TextView chipArt;

  @NonNull
  public final TextView chipBooks;

  @NonNull
  public final TextView chipFitness;

  @NonNull
  public final TextView chipFood;

  @NonNull
  public final TextView chipGaming;

  @NonNull
  public final TextView chipMovies;

  @NonNull
  public final TextView chipMusic;

  @NonNull
  public final TextView chipPhotography;

  @NonNull
  public final TextView chipTravel;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final EditText etName;

  /**
   * header is a RelativeLayout found by R.id.header somewhere inside the tree, and it is a
   * different view from rootView.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout interestsSection;

  @NonNull
  public final ImageView photoBackButton;

  @NonNull
  public final LinearLayout stickyCtaBar;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvBioCounter;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvInterestsHint;

  @NonNull
  public final TextView tvNameCounter;

  @NonNull
  public final TextView tvPhotoInitial;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ImageView userImage;

  /**
   * Stores the arguments in the same order as the fields are declared and checks none of them. The
   * null checks all happen in bind, the only caller.
   */
  private ActivityImageScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDiscard,
      @NonNull LinearLayout btnLayouts, @NonNull TextView btnSaveProfile,
      @NonNull ImageView changePhoto, @NonNull TextView chipArt, @NonNull TextView chipBooks,
      @NonNull TextView chipFitness, @NonNull TextView chipFood, @NonNull TextView chipGaming,
      @NonNull TextView chipMovies, @NonNull TextView chipMusic, @NonNull TextView chipPhotography,
      @NonNull TextView chipTravel, @NonNull ImageView deletePhoto, @NonNull EditText etBio,
      @NonNull EditText etName, @NonNull RelativeLayout header,
      @NonNull LinearLayout interestsSection, @NonNull ImageView photoBackButton,
      @NonNull LinearLayout stickyCtaBar, @NonNull TextView tvAgeValue,
      @NonNull TextView tvBioCounter, @NonNull TextView tvGenderValue,
      @NonNull TextView tvInterestsHint, @NonNull TextView tvNameCounter,
      @NonNull TextView tvPhotoInitial, @NonNull ImageView uploadImage,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.btnDiscard = btnDiscard;
    this.btnLayouts = btnLayouts;
    this.btnSaveProfile = btnSaveProfile;
    this.changePhoto = changePhoto;
    this.chipArt = chipArt;
    this.chipBooks = chipBooks;
    this.chipFitness = chipFitness;
    this.chipFood = chipFood;
    this.chipGaming = chipGaming;
    this.chipMovies = chipMovies;
    this.chipMusic = chipMusic;
    this.chipPhotography = chipPhotography;
    this.chipTravel = chipTravel;
    this.deletePhoto = deletePhoto;
    this.etBio = etBio;
    this.etName = etName;
    this.header = header;
    this.interestsSection = interestsSection;
    this.photoBackButton = photoBackButton;
    this.stickyCtaBar = stickyCtaBar;
    this.tvAgeValue = tvAgeValue;
    this.tvBioCounter = tvBioCounter;
    this.tvGenderValue = tvGenderValue;
    this.tvInterestsHint = tvInterestsHint;
    this.tvNameCounter = tvNameCounter;
    this.tvPhotoInitial = tvPhotoInitial;
    this.uploadImage = uploadImage;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind. After inflate(inflater) this view is attached
    // nowhere, so the caller must set it as content or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the new root is attached nowhere, and the inflater has no parent
    // from which to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added by hand below. parent is still
    // passed so its layout parameters apply to the root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_image_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImageScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the search, and any null result breaks out of this
    // labeled block. So when control reaches the throw below, id names the first view that was not
    // found. Example: if btnDiscard through chipFood are found but chipGaming is not, id holds
    // R.id.chipGaming, the lookups from chipMovies onward never run, and only that one id is
    // reported.
    missingId: {
      id = R.id.btn_discard;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the declared type, so a view with this id but a different class throws
      // ClassCastException instead of yielding null.
      TextView btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.btn_layouts;
      LinearLayout btnLayouts = ViewBindings.findChildViewById(rootView, id);
      if (btnLayouts == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      TextView btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.changePhoto;
      ImageView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.chipArt;
      TextView chipArt = ViewBindings.findChildViewById(rootView, id);
      if (chipArt == null) {
        break missingId;
      }

      id = R.id.chipBooks;
      TextView chipBooks = ViewBindings.findChildViewById(rootView, id);
      if (chipBooks == null) {
        break missingId;
      }

      id = R.id.chipFitness;
      TextView chipFitness = ViewBindings.findChildViewById(rootView, id);
      if (chipFitness == null) {
        break missingId;
      }

      id = R.id.chipFood;
      TextView chipFood = ViewBindings.findChildViewById(rootView, id);
      if (chipFood == null) {
        break missingId;
      }

      id = R.id.chipGaming;
      TextView chipGaming = ViewBindings.findChildViewById(rootView, id);
      if (chipGaming == null) {
        break missingId;
      }

      id = R.id.chipMovies;
      TextView chipMovies = ViewBindings.findChildViewById(rootView, id);
      if (chipMovies == null) {
        break missingId;
      }

      id = R.id.chipMusic;
      TextView chipMusic = ViewBindings.findChildViewById(rootView, id);
      if (chipMusic == null) {
        break missingId;
      }

      id = R.id.chipPhotography;
      TextView chipPhotography = ViewBindings.findChildViewById(rootView, id);
      if (chipPhotography == null) {
        break missingId;
      }

      id = R.id.chipTravel;
      TextView chipTravel = ViewBindings.findChildViewById(rootView, id);
      if (chipTravel == null) {
        break missingId;
      }

      id = R.id.deletePhoto;
      ImageView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.etBio;
      // etBio and etName are typed as EditText, so the views with these ids must be EditText or a
      // subclass, or the assignment cast fails.
      EditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.interestsSection;
      LinearLayout interestsSection = ViewBindings.findChildViewById(rootView, id);
      if (interestsSection == null) {
        break missingId;
      }

      id = R.id.photoBackButton;
      ImageView photoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (photoBackButton == null) {
        break missingId;
      }

      id = R.id.stickyCtaBar;
      LinearLayout stickyCtaBar = ViewBindings.findChildViewById(rootView, id);
      if (stickyCtaBar == null) {
        break missingId;
      }

      id = R.id.tvAgeValue;
      TextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tvBioCounter;
      TextView tvBioCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBioCounter == null) {
        break missingId;
      }

      id = R.id.tvGenderValue;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tvInterestsHint;
      TextView tvInterestsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestsHint == null) {
        break missingId;
      }

      id = R.id.tvNameCounter;
      TextView tvNameCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounter == null) {
        break missingId;
      }

      id = R.id.tvPhotoInitial;
      TextView tvPhotoInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInitial == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The cast of rootView throws
      // ClassCastException if the bound tree's top view is not a RelativeLayout.
      return new ActivityImageScreenBinding((RelativeLayout) rootView, btnDiscard, btnLayouts,
          btnSaveProfile, changePhoto, chipArt, chipBooks, chipFitness, chipFood, chipGaming,
          chipMovies, chipMusic, chipPhotography, chipTravel, deletePhoto, etBio, etName, header,
          interestsSection, photoBackButton, stickyCtaBar, tvAgeValue, tvBioCounter, tvGenderValue,
          tvInterestsHint, tvNameCounter, tvPhotoInitial, uploadImage, userImage);
    }
    // getResourceName turns the numeric id kept in id into its full resource name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
