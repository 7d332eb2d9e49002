/*
 * Binds the views of the activity_female_call_screen layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by resource ID and
 * passes all of them to the private constructor, which stores them in final fields that callers
 * read directly. getRoot returns the top ConstraintLayout. A holder only exists once every lookup
 * has succeeded; otherwise bind throws a NullPointerException naming the first ID it could not
 * find. Callers must therefore get an instance from inflate or bind before reading any field.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.webrtc.SafeVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the ViewBinding contract, whose single requirement is getRoot. All state is set once
 * in the constructor and never changes afterward, so the same instance can be read repeatedly
 * without refreshing. A new instance is needed only when a new view tree is inflated or bound.
 */
public final class ActivityFemaleCallScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and is assigned only by the constructor from a view
   * that bind found. On any built holder none of them is null. Each field's declared type matches
   * the type used for its lookup in bind, so changing a view's class in the layout means changing
   * both places.
   */
  @NonNull
  public final TextView btnCallEmoji;

  @NonNull
  public final ImageView btnCallMessage;

  @NonNull
  public final ImageView btnCloseMessages;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final View callScrimBottom;

  @NonNull
  public final View callScrimTop;

  @NonNull
  public final TextView calltimedown;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView camerablur;

  @NonNull
  public final View chatUnreadDot;

  @NonNull
  public final View connectingImage;

  /**
   * An androidx ConstraintLayout Group helper rather than a visible widget. Setting visibility or
   * elevation on a Group applies it to all the views the Group references in the layout, not to
   * the Group alone.
   */
  @NonNull
  public final Group controls;

  @NonNull
  public final TextView emojiHeart;

  @NonNull
  public final TextView emojiLaugh;

  @NonNull
  public final TextView emojiLoveEyes;

  @NonNull
  public final TextView emojiParty;

  @NonNull
  public final TextView emojiThumbs;

  @NonNull
  public final TextView emojiWave;

  @NonNull
  public final ImageView endCallButton;

  @NonNull
  public final TextView endCallTimer;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout inCallBubbles;

  @NonNull
  public final LinearLayout inCallChatHistory;

  @NonNull
  public final EditText inCallChatInput;

  @NonNull
  public final LinearLayout inCallChatOverlay;

  @NonNull
  public final ScrollView inCallChatScroll;

  @NonNull
  public final ImageView inCallChatSend;

  @NonNull
  public final TextView inCallEmojiOverlay;

  @NonNull
  public final LinearLayout inCallEmojiTray;

  @NonNull
  public final TextView inCallIncomingPreview;

  @NonNull
  public final HorizontalScrollView inCallSmartReplies;

  @NonNull
  public final LinearLayout inCallSmartReplyChips;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ProgressBar loadingConnectProgress;

  @NonNull
  public final TextView loadingConnectStatus;

  /**
   * Another ConstraintLayout Group. Like controls, changing its visibility affects all the views
   * it references in the layout, so the effect reaches beyond this one field.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final TextView loadingMatchCountry;

  @NonNull
  public final TextView loadingMatchName;

  @NonNull
  public final ImageView loadingMatchPhoto;

  @NonNull
  public final TextView loadingMatchedChip;

  @NonNull
  public final FrameLayout loadingPhotoContainer;

  @NonNull
  public final View loadingPhotoRing;

  @NonNull
  public final TextView loadingRemoteInitial;

  /**
   * Held as a plain android.view.SurfaceView. Its drawing surface is created and destroyed by the
   * framework as the view attaches and detaches, independently of this binding's lifetime.
   */
  @NonNull
  public final SurfaceView localPreview;

  /**
   * Typed as LottieAnimationView from the com.airbnb.lottie library. bind's lookup for R.id.loti
   * must therefore find a view of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loti;

  @NonNull
  public final RelativeLayout lotiLayout;

  @NonNull
  public final LinearLayout mainLoadLayout;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout namelayout;

  /**
   * The field name differs from its resource ID. bind looks it up with R.id.native_ad, so a search
   * of the layout for nativeAd will not find it. It is typed as this app's MyNativeAdView class.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final RelativeLayout profilelayout;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, not as a framework ImageView. The view
   * declared in the layout under R.id.profilepicture must be that class.
   */
  @NonNull
  public final CircleImageView profilepicture;

  @NonNull
  public final LinearLayout remoteCameraOffOverlay;

  @NonNull
  public final TextView remoteCameraOffSubtitle;

  @NonNull
  public final TextView remoteCameraOffTitle;

  @NonNull
  public final RelativeLayout remoteVideo;

  @NonNull
  public final ImageView report;

  @NonNull
  public final FrameLayout surface;

  @NonNull
  public final LinearLayout timecard;

  @NonNull
  public final ImageView unlikeButton;

  /**
   * The last field in constructor order. Its type is this app's SafeVideoView class, and the view
   * under R.id.videoViewaccept must be that class or a subclass.
   */
  @NonNull
  public final SafeVideoView videoViewaccept;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters are positional and must
   * stay in the same order as the arguments bind passes. Many neighbours share a type, such as
   * TextView, ImageView and LinearLayout, so swapping two of them still compiles but silently
   * wires the wrong views to the fields.
   */
  private ActivityFemaleCallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCallEmoji, @NonNull ImageView btnCallMessage,
      @NonNull ImageView btnCloseMessages, @NonNull LinearLayout buttonLinearLayout,
      @NonNull View callScrimBottom, @NonNull View callScrimTop, @NonNull TextView calltimedown,
      @NonNull ImageView camera, @NonNull ImageView camerablur, @NonNull View chatUnreadDot,
      @NonNull View connectingImage, @NonNull Group controls, @NonNull TextView emojiHeart,
      @NonNull TextView emojiLaugh, @NonNull TextView emojiLoveEyes, @NonNull TextView emojiParty,
      @NonNull TextView emojiThumbs, @NonNull TextView emojiWave, @NonNull ImageView endCallButton,
      @NonNull TextView endCallTimer, @NonNull TextView gender, @NonNull LinearLayout inCallBubbles,
      @NonNull LinearLayout inCallChatHistory, @NonNull EditText inCallChatInput,
      @NonNull LinearLayout inCallChatOverlay, @NonNull ScrollView inCallChatScroll,
      @NonNull ImageView inCallChatSend, @NonNull TextView inCallEmojiOverlay,
      @NonNull LinearLayout inCallEmojiTray, @NonNull TextView inCallIncomingPreview,
      @NonNull HorizontalScrollView inCallSmartReplies,
      @NonNull LinearLayout inCallSmartReplyChips, @NonNull ImageView likeButton,
      @NonNull ProgressBar loadingConnectProgress, @NonNull TextView loadingConnectStatus,
      @NonNull Group loadingGroup, @NonNull TextView loadingMatchCountry,
      @NonNull TextView loadingMatchName, @NonNull ImageView loadingMatchPhoto,
      @NonNull TextView loadingMatchedChip, @NonNull FrameLayout loadingPhotoContainer,
      @NonNull View loadingPhotoRing, @NonNull TextView loadingRemoteInitial,
      @NonNull SurfaceView localPreview, @NonNull LottieAnimationView loti,
      @NonNull RelativeLayout lotiLayout, @NonNull LinearLayout mainLoadLayout,
      @NonNull LinearLayout messageContainer, @NonNull ImageView mic, @NonNull TextView name,
      @NonNull LinearLayout namelayout, @NonNull MyNativeAdView nativeAd,
      @NonNull RelativeLayout profilelayout, @NonNull CircleImageView profilepicture,
      @NonNull LinearLayout remoteCameraOffOverlay, @NonNull TextView remoteCameraOffSubtitle,
      @NonNull TextView remoteCameraOffTitle, @NonNull RelativeLayout remoteVideo,
      @NonNull ImageView report, @NonNull FrameLayout surface, @NonNull LinearLayout timecard,
      @NonNull ImageView unlikeButton, @NonNull SafeVideoView videoViewaccept) {
    // Plain assignments with no null checks; bind has already rejected every null before calling.
    // Every field is final, so each needs exactly one assignment here, and a missing one is a
    // compile error.
    this.rootView = rootView;
    this.btnCallEmoji = btnCallEmoji;
    this.btnCallMessage = btnCallMessage;
    this.btnCloseMessages = btnCloseMessages;
    this.buttonLinearLayout = buttonLinearLayout;
    this.callScrimBottom = callScrimBottom;
    this.callScrimTop = callScrimTop;
    this.calltimedown = calltimedown;
    this.camera = camera;
    this.camerablur = camerablur;
    this.chatUnreadDot = chatUnreadDot;
    this.connectingImage = connectingImage;
    this.controls = controls;
    this.emojiHeart = emojiHeart;
    this.emojiLaugh = emojiLaugh;
    this.emojiLoveEyes = emojiLoveEyes;
    this.emojiParty = emojiParty;
    this.emojiThumbs = emojiThumbs;
    this.emojiWave = emojiWave;
    this.endCallButton = endCallButton;
    this.endCallTimer = endCallTimer;
    this.gender = gender;
    this.inCallBubbles = inCallBubbles;
    this.inCallChatHistory = inCallChatHistory;
    this.inCallChatInput = inCallChatInput;
    this.inCallChatOverlay = inCallChatOverlay;
    this.inCallChatScroll = inCallChatScroll;
    this.inCallChatSend = inCallChatSend;
    this.inCallEmojiOverlay = inCallEmojiOverlay;
    this.inCallEmojiTray = inCallEmojiTray;
    this.inCallIncomingPreview = inCallIncomingPreview;
    this.inCallSmartReplies = inCallSmartReplies;
    this.inCallSmartReplyChips = inCallSmartReplyChips;
    this.likeButton = likeButton;
    this.loadingConnectProgress = loadingConnectProgress;
    this.loadingConnectStatus = loadingConnectStatus;
    this.loadingGroup = loadingGroup;
    this.loadingMatchCountry = loadingMatchCountry;
    this.loadingMatchName = loadingMatchName;
    this.loadingMatchPhoto = loadingMatchPhoto;
    this.loadingMatchedChip = loadingMatchedChip;
    this.loadingPhotoContainer = loadingPhotoContainer;
    this.loadingPhotoRing = loadingPhotoRing;
    this.loadingRemoteInitial = loadingRemoteInitial;
    this.localPreview = localPreview;
    this.loti = loti;
    this.lotiLayout = lotiLayout;
    this.mainLoadLayout = mainLoadLayout;
    this.messageContainer = messageContainer;
    this.mic = mic;
    this.name = name;
    this.namelayout = namelayout;
    this.nativeAd = nativeAd;
    this.profilelayout = profilelayout;
    this.profilepicture = profilepicture;
    this.remoteCameraOffOverlay = remoteCameraOffOverlay;
    this.remoteCameraOffSubtitle = remoteCameraOffSubtitle;
    this.remoteCameraOffTitle = remoteCameraOffTitle;
    this.remoteVideo = remoteVideo;
    this.report = report;
    this.surface = surface;
    this.timecard = timecard;
    this.unlikeButton = unlikeButton;
    this.videoViewaccept = videoViewaccept;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, on every call. It is the view to
   * attach to a window or parent when the holder was created without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The returned root is therefore
   * detached, and because there is no parent, LayoutInflater cannot build layout params for it
   * from the root element's layout attributes.
   */
  @NonNull
  public static ActivityFemaleCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: the later parent.addView call would
   * throw a NullPointerException. Passing a parent with false still lets the inflater build the
   * root's layout params for that parent's type without attaching it.
   */
  @NonNull
  public static ActivityFemaleCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. With true, LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs the layout root to find
    // the children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_female_call_screen, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, using the layout params built from
      // parent during inflation. This happens before bind runs, so if bind then throws, the root
      // stays attached.
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was attached. A layout lacking any
    // required ID fails here with the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere, as long as it comes from a layout with these IDs
   * and types. rootView must be a ConstraintLayout: any other type passes every lookup and then
   * fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityFemaleCallScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block. Each break missingId skips the successful return and lands on the error
    // path after the block. The return statement is the only way out of the block when all views
    // are found, so reaching the code after it always means a lookup failed.
    missingId: {
      // id is set before each lookup so it still holds the failing ID after a break. For example,
      // if btnCallEmoji is found but btnCallMessage is not, id equals R.id.btnCallMessage at the
      // break, and the error message names that entry.
      id = R.id.btnCallEmoji;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null if rootView is not a ViewGroup. The generic result
      // is cast to the declared type on assignment, so a view of another class under this ID
      // throws a ClassCastException instead of breaking.
      TextView btnCallEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnCallEmoji == null) {
        break missingId;
      }

      id = R.id.btnCallMessage;
      ImageView btnCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCallMessage == null) {
        break missingId;
      }

      id = R.id.btnCloseMessages;
      ImageView btnCloseMessages = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMessages == null) {
        break missingId;
      }

      id = R.id.buttonLinearLayout;
      LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinearLayout == null) {
        break missingId;
      }

      id = R.id.callScrimBottom;
      View callScrimBottom = ViewBindings.findChildViewById(rootView, id);
      if (callScrimBottom == null) {
        break missingId;
      }

      id = R.id.callScrimTop;
      View callScrimTop = ViewBindings.findChildViewById(rootView, id);
      if (callScrimTop == null) {
        break missingId;
      }

      id = R.id.calltimedown;
      TextView calltimedown = ViewBindings.findChildViewById(rootView, id);
      if (calltimedown == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camerablur;
      ImageView camerablur = ViewBindings.findChildViewById(rootView, id);
      if (camerablur == null) {
        break missingId;
      }

      id = R.id.chatUnreadDot;
      View chatUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadDot == null) {
        break missingId;
      }

      id = R.id.connectingImage;
      View connectingImage = ViewBindings.findChildViewById(rootView, id);
      if (connectingImage == null) {
        break missingId;
      }

      // A Group is a helper view that is placed in the view tree, which is why the same child
      // lookup finds it like any widget.
      id = R.id.controls;
      Group controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.emojiHeart;
      TextView emojiHeart = ViewBindings.findChildViewById(rootView, id);
      if (emojiHeart == null) {
        break missingId;
      }

      id = R.id.emojiLaugh;
      TextView emojiLaugh = ViewBindings.findChildViewById(rootView, id);
      if (emojiLaugh == null) {
        break missingId;
      }

      id = R.id.emojiLoveEyes;
      TextView emojiLoveEyes = ViewBindings.findChildViewById(rootView, id);
      if (emojiLoveEyes == null) {
        break missingId;
      }

      id = R.id.emojiParty;
      TextView emojiParty = ViewBindings.findChildViewById(rootView, id);
      if (emojiParty == null) {
        break missingId;
      }

      id = R.id.emojiThumbs;
      TextView emojiThumbs = ViewBindings.findChildViewById(rootView, id);
      if (emojiThumbs == null) {
        break missingId;
      }

      id = R.id.emojiWave;
      TextView emojiWave = ViewBindings.findChildViewById(rootView, id);
      if (emojiWave == null) {
        break missingId;
      }

      id = R.id.endCallButton;
      ImageView endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.endCallTimer;
      TextView endCallTimer = ViewBindings.findChildViewById(rootView, id);
      if (endCallTimer == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.inCallBubbles;
      LinearLayout inCallBubbles = ViewBindings.findChildViewById(rootView, id);
      if (inCallBubbles == null) {
        break missingId;
      }

      id = R.id.inCallChatHistory;
      LinearLayout inCallChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (inCallChatHistory == null) {
        break missingId;
      }

      id = R.id.inCallChatInput;
      // Typed as EditText, so any view found under R.id.inCallChatInput must be an EditText or a
      // subclass of it.
      EditText inCallChatInput = ViewBindings.findChildViewById(rootView, id);
      if (inCallChatInput == null) {
        break missingId;
      }

      id = R.id.inCallChatOverlay;
      LinearLayout inCallChatOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inCallChatOverlay == null) {
        break missingId;
      }

      id = R.id.inCallChatScroll;
      ScrollView inCallChatScroll = ViewBindings.findChildViewById(rootView, id);
      if (inCallChatScroll == null) {
        break missingId;
      }

      id = R.id.inCallChatSend;
      ImageView inCallChatSend = ViewBindings.findChildViewById(rootView, id);
      if (inCallChatSend == null) {
        break missingId;
      }

      id = R.id.inCallEmojiOverlay;
      TextView inCallEmojiOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inCallEmojiOverlay == null) {
        break missingId;
      }

      id = R.id.inCallEmojiTray;
      LinearLayout inCallEmojiTray = ViewBindings.findChildViewById(rootView, id);
      if (inCallEmojiTray == null) {
        break missingId;
      }

      id = R.id.inCallIncomingPreview;
      TextView inCallIncomingPreview = ViewBindings.findChildViewById(rootView, id);
      if (inCallIncomingPreview == null) {
        break missingId;
      }

      id = R.id.inCallSmartReplies;
      HorizontalScrollView inCallSmartReplies = ViewBindings.findChildViewById(rootView, id);
      if (inCallSmartReplies == null) {
        break missingId;
      }

      id = R.id.inCallSmartReplyChips;
      LinearLayout inCallSmartReplyChips = ViewBindings.findChildViewById(rootView, id);
      if (inCallSmartReplyChips == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.loadingConnectProgress;
      ProgressBar loadingConnectProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingConnectProgress == null) {
        break missingId;
      }

      id = R.id.loadingConnectStatus;
      TextView loadingConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingConnectStatus == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loadingMatchCountry;
      TextView loadingMatchCountry = ViewBindings.findChildViewById(rootView, id);
      if (loadingMatchCountry == null) {
        break missingId;
      }

      id = R.id.loadingMatchName;
      TextView loadingMatchName = ViewBindings.findChildViewById(rootView, id);
      if (loadingMatchName == null) {
        break missingId;
      }

      id = R.id.loadingMatchPhoto;
      ImageView loadingMatchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (loadingMatchPhoto == null) {
        break missingId;
      }

      id = R.id.loadingMatchedChip;
      TextView loadingMatchedChip = ViewBindings.findChildViewById(rootView, id);
      if (loadingMatchedChip == null) {
        break missingId;
      }

      id = R.id.loadingPhotoContainer;
      FrameLayout loadingPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhotoContainer == null) {
        break missingId;
      }

      id = R.id.loadingPhotoRing;
      View loadingPhotoRing = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhotoRing == null) {
        break missingId;
      }

      id = R.id.loadingRemoteInitial;
      TextView loadingRemoteInitial = ViewBindings.findChildViewById(rootView, id);
      if (loadingRemoteInitial == null) {
        break missingId;
      }

      id = R.id.localPreview;
      // A SurfaceView lookup. The view declared in the layout must be SurfaceView or a subclass,
      // otherwise the assignment throws a ClassCastException.
      SurfaceView localPreview = ViewBindings.findChildViewById(rootView, id);
      if (localPreview == null) {
        break missingId;
      }

      id = R.id.loti;
      LottieAnimationView loti = ViewBindings.findChildViewById(rootView, id);
      if (loti == null) {
        break missingId;
      }

      id = R.id.lotiLayout;
      RelativeLayout lotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotiLayout == null) {
        break missingId;
      }

      id = R.id.mainLoadLayout;
      LinearLayout mainLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadLayout == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.namelayout;
      LinearLayout namelayout = ViewBindings.findChildViewById(rootView, id);
      if (namelayout == null) {
        break missingId;
      }

      // The lookup uses R.id.native_ad, while the variable and field are named nativeAd. A failure
      // here reports the native_ad entry name.
      id = R.id.native_ad;
      MyNativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.profilelayout;
      RelativeLayout profilelayout = ViewBindings.findChildViewById(rootView, id);
      if (profilelayout == null) {
        break missingId;
      }

      id = R.id.profilepicture;
      // The found view must be a CircleImageView from the de.hdodenhof library, not a plain
      // ImageView, or the assignment throws a ClassCastException.
      CircleImageView profilepicture = ViewBindings.findChildViewById(rootView, id);
      if (profilepicture == null) {
        break missingId;
      }

      id = R.id.remoteCameraOffOverlay;
      LinearLayout remoteCameraOffOverlay = ViewBindings.findChildViewById(rootView, id);
      if (remoteCameraOffOverlay == null) {
        break missingId;
      }

      id = R.id.remoteCameraOffSubtitle;
      TextView remoteCameraOffSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteCameraOffSubtitle == null) {
        break missingId;
      }

      id = R.id.remoteCameraOffTitle;
      TextView remoteCameraOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteCameraOffTitle == null) {
        break missingId;
      }

      id = R.id.remoteVideo;
      RelativeLayout remoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.surface;
      FrameLayout surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.timecard;
      LinearLayout timecard = ViewBindings.findChildViewById(rootView, id);
      if (timecard == null) {
        break missingId;
      }

      id = R.id.unlikeButton;
      ImageView unlikeButton = ViewBindings.findChildViewById(rootView, id);
      if (unlikeButton == null) {
        break missingId;
      }

      id = R.id.videoViewaccept;
      // The final lookup. Only once this passes is the holder built, so the constructor never
      // receives a partially found set of views.
      SafeVideoView videoViewaccept = ViewBindings.findChildViewById(rootView, id);
      if (videoViewaccept == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. The arguments follow
      // the constructor's parameter order exactly, and a new view needs a lookup above plus a
      // matching parameter, field and argument in the same position.
      return new ActivityFemaleCallScreenBinding((ConstraintLayout) rootView, btnCallEmoji,
          btnCallMessage, btnCloseMessages, buttonLinearLayout, callScrimBottom, callScrimTop,
          calltimedown, camera, camerablur, chatUnreadDot, connectingImage, controls, emojiHeart,
          emojiLaugh, emojiLoveEyes, emojiParty, emojiThumbs, emojiWave, endCallButton, endCallTimer,
          gender, inCallBubbles, inCallChatHistory, inCallChatInput, inCallChatOverlay,
          inCallChatScroll, inCallChatSend, inCallEmojiOverlay, inCallEmojiTray,
          inCallIncomingPreview, inCallSmartReplies, inCallSmartReplyChips, likeButton,
          loadingConnectProgress, loadingConnectStatus, loadingGroup, loadingMatchCountry,
          loadingMatchName, loadingMatchPhoto, loadingMatchedChip, loadingPhotoContainer,
          loadingPhotoRing, loadingRemoteInitial, localPreview, loti, lotiLayout, mainLoadLayout,
          messageContainer, mic, name, namelayout, nativeAd, profilelayout, profilepicture,
          remoteCameraOffOverlay, remoteCameraOffSubtitle, remoteCameraOffTitle, remoteVideo, report,
          surface, timecard, unlikeButton, videoViewaccept);
    }
    // Reached only through a break, with id holding the first ID that failed. getResourceName
    // turns it into its full "package:type/entry" form. It throws Resources.NotFoundException if
    // the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a holder with missing views. The
    // message is the fixed prefix followed by the resource name, such as an entry ending in
    // "id/mic" when the mic view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
