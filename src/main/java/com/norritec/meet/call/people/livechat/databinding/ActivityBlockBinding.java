/*
 * Binds the blocked-users layout. Its root ConstraintLayout is exposed through getRoot and also as
 * the public field main. The other public fields are a back image, a hint text, a header
 * RelativeLayout, a RecyclerView and an empty-state group made of a container, an image and two
 * texts. inflate loads the layout and hands it to bind. bind runs eight child lookups, takes main
 * from the root itself, and builds the object only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;

public final class ActivityBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backimg;

  @NonNull
  public final TextView blockedHint;

  /**
   * The empty-state fields are found under the ids empty_container, empty_image, empty_sub_text
   * and empty_view. Their Java names are camel-case forms of those ids, so searching the layout
   * for the field name will not find them.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RelativeLayout headerBar;

  /**
   * Holds the same object as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerBlockedUsers;

  private ActivityBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backimg,
      @NonNull TextView blockedHint, @NonNull LinearLayout emptyContainer,
      @NonNull ImageView emptyImage, @NonNull TextView emptySubText, @NonNull TextView emptyView,
      @NonNull RelativeLayout headerBar, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerBlockedUsers) {
    this.rootView = rootView;
    this.backimg = backimg;
    this.blockedHint = blockedHint;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptySubText = emptySubText;
    this.emptyView = emptyView;
    this.headerBar = headerBar;
    this.main = main;
    this.recyclerBlockedUsers = recyclerBlockedUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. Attaching,
    // if requested, happens only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in field order and stops at the first null. Any views after that point are
   * never searched.
   */
  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.backimg;
      ImageView backimg = ViewBindings.findChildViewById(rootView, id);
      if (backimg == null) {
        break missingId;
      }

      id = R.id.blockedHint;
      TextView blockedHint = ViewBindings.findChildViewById(rootView, id);
      if (blockedHint == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_sub_text;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerBar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      // main is not searched for. It is the root cast to ConstraintLayout, so id stays at
      // R.id.headerBar and no break can happen on this step. A root of any other type throws a
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerBlockedUsers;
      RecyclerView recyclerBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBlockedUsers == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as main.
      return new ActivityBlockBinding((ConstraintLayout) rootView, backimg, blockedHint,
          emptyContainer, emptyImage, emptySubText, emptyView, headerBar, main,
          recyclerBlockedUsers);
    }
    // Example: if backimg, blockedHint, empty_container and empty_image are found but
    // empty_sub_text is not, the fifth lookup breaks. id then equals R.id.empty_sub_text, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
