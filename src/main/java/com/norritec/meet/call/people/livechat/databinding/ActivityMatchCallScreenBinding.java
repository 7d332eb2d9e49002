/*
 * Holds typed references to the views in the activity_match_call_screen layout that carry an id,
 * so callers reach them as fields instead of calling findViewById. Both inflate overloads pass
 * their root to bind. Bind looks up each id under that root in a fixed order and hands the results
 * to the private constructor. getRoot then returns the RelativeLayout that the whole set hangs
 * from. Bind throws a NullPointerException naming the first id it cannot find, so an instance
 * exists only when every listed view is present, and its final fields never change afterwards.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its constructor
 * private, so bind is the one place instances are made.
 */
public final class ActivityMatchCallScreenBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, kept private and exposed only through getRoot.
   * Bind casts it to RelativeLayout, so a layout whose root element is any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and marked NonNull because the constructor only runs after
   * every lookup in bind has succeeded. Callers can use these fields without null checks for the
   * life of this binding.
   */
  @NonNull
  public final LottieAnimationView becomeviptext;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RelativeLayout call;

  @NonNull
  public final TextView calltimedown;

  @NonNull
  public final SurfaceView camera;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView camerablur;

  @NonNull
  public final TextView congratsAge;

  @NonNull
  public final TextView congratsName;

  @NonNull
  public final TextView connectingText;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView endCallButton;

  @NonNull
  public final TextView endCallTimer;

  @NonNull
  public final CircleImageView girlImage;

  @NonNull
  public final CircleImageView girlImageBg;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final LottieAnimationView loti;

  @NonNull
  public final LottieAnimationView lotie;

  @NonNull
  public final LinearLayout matchLoadContent;

  @NonNull
  public final TextView matchedText;

  @NonNull
  public final RelativeLayout maxbannerLayout;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameAndAgeLayout;

  @NonNull
  public final LinearLayout namelayout;

  /**
   * Typed as the app's MyNativeAdView, so the native_ad element in the layout must be that class
   * or a subclass of it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final RelativeLayout profilelayout;

  @NonNull
  public final CircleImageView profilepicture;

  @NonNull
  public final RelativeLayout remoteVideo;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final RelativeLayout surface;

  @NonNull
  public final LinearLayout timecard;

  @NonNull
  public final ImageView unlikeButton;

  @NonNull
  public final VideoView videoViewaccept;

  /**
   * Only stores its arguments and does no checks of its own. It relies on bind having already
   * rejected every missing view, which is why callers cannot reach it directly.
   */
  private ActivityMatchCallScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView becomeviptext, @NonNull RelativeLayout buttonLayout,
      @NonNull RelativeLayout call, @NonNull TextView calltimedown, @NonNull SurfaceView camera,
      @NonNull ImageView cameraButton, @NonNull ImageView camerablur, @NonNull TextView congratsAge,
      @NonNull TextView congratsName, @NonNull TextView connectingText, @NonNull TextView country,
      @NonNull ImageView endCallButton, @NonNull TextView endCallTimer,
      @NonNull CircleImageView girlImage, @NonNull CircleImageView girlImageBg,
      @NonNull TextView homeButton, @NonNull FrameLayout imageLayout, @NonNull ImageView likeButton,
      @NonNull RelativeLayout load, @NonNull LottieAnimationView loti,
      @NonNull LottieAnimationView lotie, @NonNull LinearLayout matchLoadContent,
      @NonNull TextView matchedText, @NonNull RelativeLayout maxbannerLayout,
      @NonNull ImageView micButton, @NonNull TextView name,
      @NonNull LinearLayout nameAndAgeLayout, @NonNull LinearLayout namelayout,
      @NonNull MyNativeAdView nativeAd, @NonNull RelativeLayout profilelayout,
      @NonNull CircleImageView profilepicture, @NonNull RelativeLayout remoteVideo,
      @NonNull ImageView reportButton, @NonNull RelativeLayout surface,
      @NonNull LinearLayout timecard, @NonNull ImageView unlikeButton,
      @NonNull VideoView videoViewaccept) {
    this.rootView = rootView;
    this.becomeviptext = becomeviptext;
    this.buttonLayout = buttonLayout;
    this.call = call;
    this.calltimedown = calltimedown;
    this.camera = camera;
    this.cameraButton = cameraButton;
    this.camerablur = camerablur;
    this.congratsAge = congratsAge;
    this.congratsName = congratsName;
    this.connectingText = connectingText;
    this.country = country;
    this.endCallButton = endCallButton;
    this.endCallTimer = endCallTimer;
    this.girlImage = girlImage;
    this.girlImageBg = girlImageBg;
    this.homeButton = homeButton;
    this.imageLayout = imageLayout;
    this.likeButton = likeButton;
    this.load = load;
    this.loti = loti;
    this.lotie = lotie;
    this.matchLoadContent = matchLoadContent;
    this.matchedText = matchedText;
    this.maxbannerLayout = maxbannerLayout;
    this.micButton = micButton;
    this.name = name;
    this.nameAndAgeLayout = nameAndAgeLayout;
    this.namelayout = namelayout;
    this.nativeAd = nativeAd;
    this.profilelayout = profilelayout;
    this.profilepicture = profilepicture;
    this.remoteVideo = remoteVideo;
    this.reportButton = reportButton;
    this.surface = surface;
    this.timecard = timecard;
    this.unlikeButton = unlikeButton;
    this.videoViewaccept = videoViewaccept;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout through a covariant override, so
   * callers can use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root's layout_ attributes then have no parent to turn them
   * into LayoutParams, and the view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityMatchCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Passing parent
    // still lets the root's layout_ attributes become LayoutParams of the parent's type. With
    // attachToRoot true, inflate would return the parent instead of the layout's own root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_match_call_screen, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one from inflate, as long as the
   * required ids sit beneath rootView. Lookups run in the order shown, and the first failure skips
   * all later ones.
   */
  @NonNull
  public static ActivityMatchCallScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path below. Because
    // id is set before each lookup, it holds exactly the failing id at the moment of the break.
    missingId: {
      id = R.id.becomeviptext;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different class throws ClassCastException here instead of
      // taking the missing-id path.
      LottieAnimationView becomeviptext = ViewBindings.findChildViewById(rootView, R.id.becomeviptext);
      if (becomeviptext == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.buttonLayout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.call;
      RelativeLayout call = ViewBindings.findChildViewById(rootView, R.id.call);
      if (call == null) {
        break missingId;
      }

      id = R.id.calltimedown;
      TextView calltimedown = ViewBindings.findChildViewById(rootView, R.id.calltimedown);
      if (calltimedown == null) {
        break missingId;
      }

      id = R.id.camera;
      SurfaceView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, R.id.camera_button);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camerablur;
      ImageView camerablur = ViewBindings.findChildViewById(rootView, R.id.camerablur);
      if (camerablur == null) {
        break missingId;
      }

      // Worked case: if becomeviptext through camerablur all resolve but congrats_age is absent,
      // id is R.id.congrats_age at the break. No later id is searched, and the message names
      // congrats_age alone. After that view is added, a rebind can surface the next missing id.
      id = R.id.congrats_age;
      TextView congratsAge = ViewBindings.findChildViewById(rootView, R.id.congrats_age);
      if (congratsAge == null) {
        break missingId;
      }

      id = R.id.congrats_name;
      TextView congratsName = ViewBindings.findChildViewById(rootView, R.id.congrats_name);
      if (congratsName == null) {
        break missingId;
      }

      id = R.id.connecting_text;
      TextView connectingText = ViewBindings.findChildViewById(rootView, R.id.connecting_text);
      if (connectingText == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, R.id.country);
      if (country == null) {
        break missingId;
      }

      id = R.id.end_call_button;
      ImageView endCallButton = ViewBindings.findChildViewById(rootView, R.id.end_call_button);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.end_call_timer;
      TextView endCallTimer = ViewBindings.findChildViewById(rootView, R.id.end_call_timer);
      if (endCallTimer == null) {
        break missingId;
      }

      id = R.id.girl_image;
      CircleImageView girlImage = ViewBindings.findChildViewById(rootView, R.id.girl_image);
      if (girlImage == null) {
        break missingId;
      }

      id = R.id.girl_image_bg;
      CircleImageView girlImageBg = ViewBindings.findChildViewById(rootView, R.id.girl_image_bg);
      if (girlImageBg == null) {
        break missingId;
      }

      id = R.id.home_button;
      TextView homeButton = ViewBindings.findChildViewById(rootView, R.id.home_button);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.imageLayout);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, R.id.like_button);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.load;
      RelativeLayout load = ViewBindings.findChildViewById(rootView, R.id.load);
      if (load == null) {
        break missingId;
      }

      id = R.id.loti;
      LottieAnimationView loti = ViewBindings.findChildViewById(rootView, R.id.loti);
      if (loti == null) {
        break missingId;
      }

      id = R.id.lotie;
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, R.id.lotie);
      if (lotie == null) {
        break missingId;
      }

      id = R.id.matchLoadContent;
      LinearLayout matchLoadContent = ViewBindings.findChildViewById(rootView, R.id.matchLoadContent);
      if (matchLoadContent == null) {
        break missingId;
      }

      id = R.id.matched_text;
      TextView matchedText = ViewBindings.findChildViewById(rootView, R.id.matched_text);
      if (matchedText == null) {
        break missingId;
      }

      id = R.id.maxbannerLayout;
      RelativeLayout maxbannerLayout = ViewBindings.findChildViewById(rootView, R.id.maxbannerLayout);
      if (maxbannerLayout == null) {
        break missingId;
      }

      id = R.id.mic_button;
      ImageView micButton = ViewBindings.findChildViewById(rootView, R.id.mic_button);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameAndAgeLayout;
      LinearLayout nameAndAgeLayout = ViewBindings.findChildViewById(rootView, R.id.nameAndAgeLayout);
      if (nameAndAgeLayout == null) {
        break missingId;
      }

      id = R.id.namelayout;
      LinearLayout namelayout = ViewBindings.findChildViewById(rootView, R.id.namelayout);
      if (namelayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, R.id.native_ad);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.profilelayout;
      RelativeLayout profilelayout = ViewBindings.findChildViewById(rootView, R.id.profilelayout);
      if (profilelayout == null) {
        break missingId;
      }

      id = R.id.profilepicture;
      CircleImageView profilepicture = ViewBindings.findChildViewById(rootView, R.id.profilepicture);
      if (profilepicture == null) {
        break missingId;
      }

      id = R.id.remote_video;
      RelativeLayout remoteVideo = ViewBindings.findChildViewById(rootView, R.id.remote_video);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.report_button;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, R.id.report_button);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.surface;
      RelativeLayout surface = ViewBindings.findChildViewById(rootView, R.id.surface);
      if (surface == null) {
        break missingId;
      }

      id = R.id.timecard;
      LinearLayout timecard = ViewBindings.findChildViewById(rootView, R.id.timecard);
      if (timecard == null) {
        break missingId;
      }

      id = R.id.unlike_button;
      ImageView unlikeButton = ViewBindings.findChildViewById(rootView, R.id.unlike_button);
      if (unlikeButton == null) {
        break missingId;
      }

      id = R.id.videoViewaccept;
      VideoView videoViewaccept = ViewBindings.findChildViewById(rootView, R.id.videoViewaccept);
      if (videoViewaccept == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout's root element to be a
      // RelativeLayout, since getRoot and the field are typed that way.
      return new ActivityMatchCallScreenBinding((RelativeLayout) rootView, becomeviptext,
          buttonLayout, call, calltimedown, camera, cameraButton, camerablur, congratsAge,
          congratsName, connectingText, country, endCallButton, endCallTimer, girlImage,
          girlImageBg, homeButton, imageLayout, likeButton, load, loti, lotie, matchLoadContent,
          matchedText, maxbannerLayout, micButton, name, nameAndAgeLayout, namelayout, nativeAd,
          profilelayout, profilepicture, remoteVideo, reportButton, surface, timecard, unlikeButton,
          videoViewaccept);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with the package name followed by, for example, id/congrats_age. A raw integer would be hard
    // to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull promise on bind's return type. A
    // caller that must tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
