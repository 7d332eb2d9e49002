/*
 * Holds typed references to the views of one item_random_call_history layout: a ConstraintLayout
 * root and seven children, one of them a CircleImageView. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. So every instance has had all seven children
 * found before any field can be read.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRandomCallHistoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the exact view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final TextView timeText;

  private ItemRandomCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryText, @NonNull ImageView deleteButton,
      @NonNull TextView durationText, @NonNull TextView nameText,
      @NonNull CircleImageView profileImage, @NonNull TextView sectionHeader,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.countryText = countryText;
    this.deleteButton = deleteButton;
    this.durationText = durationText;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.sectionHeader = sectionHeader;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while still using parent to build layout params; attaching, if asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_random_call_history, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomCallHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are looked up in a fixed order; the first one not found leaves its id in id and
    // exits the block, so later children are not checked and the exception names only that one.
    missingId: {
      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // Example: if country_text is found but deleteButton is absent, the block is left with id
      // equal to R.id.deleteButton, and the message ends with that resource's name.
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      TextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRandomCallHistoryBinding((ConstraintLayout) rootView, countryText,
          deleteButton, durationText, nameText, profileImage, sectionHeader, timeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
