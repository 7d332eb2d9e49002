/*
 * Binds the 28 views of the activity_photo_screen layout, beneath a RelativeLayout root, to final
 * typed fields, including one custom banner view class. inflate creates the layout with
 * attachToRoot false, attaches it by hand on request, and hands the root to bind. bind finds each
 * child by ID in a fixed order. If every child is found it builds the binding; otherwise it stops
 * at the first absent ID and throws a NullPointerException naming it. Callers can rely on every
 * field being non-null once they hold an instance.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.CustomCASBannerView;

/** Binding for {@code activity_photo_screen.xml}. */
public final class ActivityPhotoScreenBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the camel-case forms of the layout IDs, so R.id.app_bar fills appBar and
   * R.id.maxbanner_layout fills maxbannerLayout.
   */
  @NonNull
  public final RelativeLayout appBar;

  /**
   * Declared as CustomCASBannerView, so the generic lookup for R.id.bannerView is assigned
   * straight to that type; a view of another class at that ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomCASBannerView bannerView;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  /**
   * photo1 to photo6 are RelativeLayout containers; photo2 to photo6 each have a matching field
   * bound from an ID with a _select suffix, while photo1 has none.
   */
  @NonNull
  public final RelativeLayout photo1;

  @NonNull
  public final RelativeLayout photo2;

  @NonNull
  public final RelativeLayout photo2Select;

  @NonNull
  public final RelativeLayout photo3;

  @NonNull
  public final RelativeLayout photo3Select;

  @NonNull
  public final RelativeLayout photo4;

  @NonNull
  public final RelativeLayout photo4Select;

  @NonNull
  public final RelativeLayout photo5;

  @NonNull
  public final RelativeLayout photo5Select;

  @NonNull
  public final RelativeLayout photo6;

  @NonNull
  public final RelativeLayout photo6Select;

  /**
   * The two ImageViews photoBackButton and photoFill and the TextView photoSelectButton are each
   * bound from an ID with the same name as the field.
   */
  @NonNull
  public final ImageView photoBackButton;

  @NonNull
  public final ImageView photoFill;

  @NonNull
  public final TextView photoSelectButton;

  @NonNull
  public final ScrollView scrollviewL;

  /**
   * text, text1, text2 and text3 are four separate TextViews bound from IDs of the same names;
   * nothing in this class relates them to one another.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * userImage1 to userImage6 are bound from user_image1 to user_image6; their numbering runs
   * alongside photo1 to photo6 in name only, since no code here links the two sets.
   */
  @NonNull
  public final ImageView userImage1;

  @NonNull
  public final ImageView userImage2;

  @NonNull
  public final ImageView userImage3;

  @NonNull
  public final ImageView userImage4;

  @NonNull
  public final ImageView userImage5;

  @NonNull
  public final ImageView userImage6;

  /**
   * Called only from bind, once all 28 views are found; the argument order must match the order in
   * which bind collects them, or views would land in the wrong fields whenever two neighbours
   * share a type.
   */
  private ActivityPhotoScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull CustomCASBannerView bannerView,
      @NonNull RelativeLayout maxbannerLayout, @NonNull RelativeLayout photo1,
      @NonNull RelativeLayout photo2, @NonNull RelativeLayout photo2Select,
      @NonNull RelativeLayout photo3, @NonNull RelativeLayout photo3Select,
      @NonNull RelativeLayout photo4, @NonNull RelativeLayout photo4Select,
      @NonNull RelativeLayout photo5, @NonNull RelativeLayout photo5Select,
      @NonNull RelativeLayout photo6, @NonNull RelativeLayout photo6Select,
      @NonNull ImageView photoBackButton, @NonNull ImageView photoFill,
      @NonNull TextView photoSelectButton, @NonNull ScrollView scrollviewL, @NonNull TextView text,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull ImageView userImage1, @NonNull ImageView userImage2, @NonNull ImageView userImage3,
      @NonNull ImageView userImage4, @NonNull ImageView userImage5, @NonNull ImageView userImage6) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.maxbannerLayout = maxbannerLayout;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo2Select = photo2Select;
    this.photo3 = photo3;
    this.photo3Select = photo3Select;
    this.photo4 = photo4;
    this.photo4Select = photo4Select;
    this.photo5 = photo5;
    this.photo5Select = photo5Select;
    this.photo6 = photo6;
    this.photo6Select = photo6Select;
    this.photoBackButton = photoBackButton;
    this.photoFill = photoFill;
    this.photoSelectButton = photoSelectButton;
    this.scrollviewL = scrollviewL;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
    this.userImage3 = userImage3;
    this.userImage4 = userImage4;
    this.userImage5 = userImage5;
    this.userImage6 = userImage6;
  }

  /**
   * Returns the RelativeLayout root stored by the constructor; this is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and the returned root is
   * attached nowhere.
   */
  @NonNull
  public static ActivityPhotoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, so bind always gets
    // that root; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_photo_screen, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under the view it is given, so it finds the same views whether or not the
    // root has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block; after a break, id is the ID of the first view not found.
    missingId: {
      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      // This lookup is the only one whose result has a type outside the android.widget classes
      // used elsewhere in this class.
      CustomCASBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.maxbanner_layout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.photo1;
      RelativeLayout photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      RelativeLayout photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      // A _select ID becomes a Select suffix on the field, so R.id.photo2_select fills
      // photo2Select.
      id = R.id.photo2_select;
      RelativeLayout photo2Select = ViewBindings.findChildViewById(rootView, id);
      if (photo2Select == null) {
        break missingId;
      }

      id = R.id.photo3;
      RelativeLayout photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo3_select;
      RelativeLayout photo3Select = ViewBindings.findChildViewById(rootView, id);
      if (photo3Select == null) {
        break missingId;
      }

      id = R.id.photo4;
      RelativeLayout photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo4_select;
      RelativeLayout photo4Select = ViewBindings.findChildViewById(rootView, id);
      if (photo4Select == null) {
        break missingId;
      }

      id = R.id.photo5;
      RelativeLayout photo5 = ViewBindings.findChildViewById(rootView, id);
      if (photo5 == null) {
        break missingId;
      }

      id = R.id.photo5_select;
      RelativeLayout photo5Select = ViewBindings.findChildViewById(rootView, id);
      if (photo5Select == null) {
        break missingId;
      }

      id = R.id.photo6;
      RelativeLayout photo6 = ViewBindings.findChildViewById(rootView, id);
      if (photo6 == null) {
        break missingId;
      }

      id = R.id.photo6_select;
      RelativeLayout photo6Select = ViewBindings.findChildViewById(rootView, id);
      if (photo6Select == null) {
        break missingId;
      }

      id = R.id.photoBackButton;
      ImageView photoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (photoBackButton == null) {
        break missingId;
      }

      id = R.id.photoFill;
      ImageView photoFill = ViewBindings.findChildViewById(rootView, id);
      if (photoFill == null) {
        break missingId;
      }

      id = R.id.photoSelectButton;
      TextView photoSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectButton == null) {
        break missingId;
      }

      // Same ID name as in ActivityPayWallTermsBinding, but the search is limited to this layout's
      // root, so the two bindings never share the view.
      id = R.id.scrollviewL;
      ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewL == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.user_image1;
      ImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.user_image2;
      ImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.user_image3;
      ImageView userImage3 = ViewBindings.findChildViewById(rootView, id);
      if (userImage3 == null) {
        break missingId;
      }

      id = R.id.user_image4;
      ImageView userImage4 = ViewBindings.findChildViewById(rootView, id);
      if (userImage4 == null) {
        break missingId;
      }

      id = R.id.user_image5;
      ImageView userImage5 = ViewBindings.findChildViewById(rootView, id);
      if (userImage5 == null) {
        break missingId;
      }

      id = R.id.user_image6;
      ImageView userImage6 = ViewBindings.findChildViewById(rootView, id);
      if (userImage6 == null) {
        break missingId;
      }

      // Reached only when none of the 28 lookups broke out of the block; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityPhotoScreenBinding((RelativeLayout) rootView, appBar, bannerView,
          maxbannerLayout, photo1, photo2, photo2Select, photo3, photo3Select, photo4, photo4Select,
          photo5, photo5Select, photo6, photo6Select, photoBackButton, photoFill, photoSelectButton,
          scrollviewL, text, text1, text2, text3, userImage1, userImage2, userImage3, userImage4,
          userImage5, userImage6);
    }
    // Maps the failing ID to its full resource name. For example, if user_image4 is absent, the
    // lookups through user_image3 succeed and the break leaves id at R.id.user_image4, so the
    // message ends in id/user_image4.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a resource error signals the missing view; callers get no
    // binding and none of its fields are available.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
