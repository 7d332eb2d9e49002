/*
 * Binds the views of the activity_language_selection layout to typed final fields. The inflate
 * overloads inflate the layout and pass the new root to bind; bind also accepts a root inflated
 * elsewhere. bind looks up each required child in a fixed order and calls the private constructor
 * only when every lookup finds a view; otherwise it throws and names the first missing ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;

/**
 * Holds the ConstraintLayout root and one final reference for each required view; instances come
 * only from bind.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomCtaWrap;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etSearchLanguage;

  /**
   * Typed as plain View, so only View methods are available without a cast; progressFill,
   * progressTrack and statusBarTop are typed the same way.
   */
  @NonNull
  public final View headerBar;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final ImageView nameBackButton;

  @NonNull
  public final ImageView nameFill;

  @NonNull
  public final View progressFill;

  @NonNull
  public final View progressTrack;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  @NonNull
  public final LinearLayout searchField;

  @NonNull
  public final View statusBarTop;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvChooseLanguageSubtitle;

  @NonNull
  public final TextView tvSelectLanguageTitle;

  @NonNull
  public final TextView tvStep;

  /**
   * Only stores the references; bind guarantees that none of them is null.
   */
  private ActivityLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCtaWrap, @NonNull AppCompatButton btnSave, @NonNull
      EditText etSearchLanguage, @NonNull View headerBar, @NonNull LottieAnimationView lotie,
      @NonNull ImageView nameBackButton, @NonNull ImageView nameFill, @NonNull View progressFill,
      @NonNull View progressTrack, @NonNull RecyclerView recyclerViewLanguages,
      @NonNull LinearLayout searchField, @NonNull View statusBarTop,
      @NonNull TextView tvChooseLanguage, @NonNull TextView tvChooseLanguageSubtitle,
      @NonNull TextView tvSelectLanguageTitle, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.bottomCtaWrap = bottomCtaWrap;
    this.btnSave = btnSave;
    this.etSearchLanguage = etSearchLanguage;
    this.headerBar = headerBar;
    this.lotie = lotie;
    this.nameBackButton = nameBackButton;
    this.nameFill = nameFill;
    this.progressFill = progressFill;
    this.progressTrack = progressTrack;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.searchField = searchField;
    this.statusBarTop = statusBarTop;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvChooseLanguageSubtitle = tvChooseLanguageSubtitle;
    this.tvSelectLanguageTitle = tvSelectLanguageTitle;
    this.tvStep = tvStep;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the method then
   * calls parent.addView on it.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which is what bind
    // needs; attaching, when requested, happens through the separate addView call.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself, via ViewBindings.findChildViewById.
   * Each result is cast to its declared type on assignment, so a view of another class under a
   * listed ID throws ClassCastException.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null result breaks out of this block to the throw below, with id holding the ID just
    // looked up. Example: if bottomCtaWrap and btnSave are found but etSearchLanguage is not, id
    // is R.id.etSearchLanguage and no later lookup runs.
    missingId: {
      id = R.id.bottomCtaWrap;
      LinearLayout bottomCtaWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomCtaWrap == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etSearchLanguage;
      EditText etSearchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLanguage == null) {
        break missingId;
      }

      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.nameBackButton;
      ImageView nameBackButton = ViewBindings.findChildViewById(rootView, id);
      if (nameBackButton == null) {
        break missingId;
      }

      id = R.id.nameFill;
      ImageView nameFill = ViewBindings.findChildViewById(rootView, id);
      if (nameFill == null) {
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

      id = R.id.recyclerViewLanguages;
      RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      id = R.id.search_field;
      LinearLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.statusBarTop;
      View statusBarTop = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTop == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguage;
      TextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguageSubtitle;
      TextView tvChooseLanguageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguageSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSelectLanguageTitle;
      TextView tvSelectLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ActivityLanguageSelectionBinding((ConstraintLayout) rootView, bottomCtaWrap,
          btnSave, etSearchLanguage, headerBar, lotie, nameBackButton, nameFill, progressFill,
          progressTrack, recyclerViewLanguages, searchField, statusBarTop, tvChooseLanguage,
          tvChooseLanguageSubtitle, tvSelectLanguageTitle, tvStep);
    }
    // Resolves the failing ID to its full resource name, so the message identifies the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
