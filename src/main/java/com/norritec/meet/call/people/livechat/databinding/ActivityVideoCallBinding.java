/*
 * Gives typed, final references to every child of the video call screen's layout, so callers can
 * reach each view without their own lookups. Two inflate overloads build the tree from
 * R.layout.activity_video_call, optionally attach it to a parent, and pass the root to bind. bind
 * looks up each required child by id in a fixed order. It then either builds the holder through
 * the private constructor with all of them or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, because bind casts it before constructing the holder.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind, directly or through inflate, and its references never change afterwards.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, narrowed
   * to ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, unlike the ImageView call buttons around it. The layout must use a
   * TextView, or a subclass of it, for btnCallEmoji, or the assignment in bind fails.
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
  public final View chatUnreadDot;

  /**
   * Typed as plain View, so image-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View connectingImage;

  /**
   * A ConstraintLayout Group is a helper and not a container. It has no children; setting its
   * visibility changes the visibility of the views it references in the layout.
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

  /**
   * The field is named endCallButton but is looked up with R.id.end_call_button in bind. Renaming
   * the layout id means changing that lookup, not this field.
   */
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
   * Like controls, this is a Group. Toggling its visibility shows or hides the views it lists
   * together, with no need to change each loading view one by one.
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
   * An animation view from the Lottie library. bind only checks that a view with this id exists
   * and fits this type.
   */
  @NonNull
  public final LottieAnimationView loti;

  @NonNull
  public final RelativeLayout lotiLayout;

  @NonNull
  public final LinearLayout mainLoadLayout;

  /**
   * Bound from R.id.message_container, whose id is spelled differently from this field name.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout namelayout;

  /**
   * A custom view class from the app's ads package. The layout must declare this class, or a
   * subclass, under R.id.nativeAd for the assignment in bind to succeed.
   */
  @NonNull
  public final MyNativeAdView nativeAd;

  @NonNull
  public final RelativeLayout profilelayout;

  /**
   * The type comes from the de.hdodenhof circleimageview library, not from the platform widgets.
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
  public final ImageView report;

  @NonNull
  public final LinearLayout timecard;

  @NonNull
  public final ImageView unlikeButton;

  /**
   * The WebView is only bound here. Any loading, settings or lifecycle handling for it is up to
   * the code that holds this instance.
   */
  @NonNull
  public final WebView webViewCall;

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCallEmoji, @NonNull ImageView btnCallMessage,
      @NonNull ImageView btnCloseMessages, @NonNull LinearLayout buttonLinearLayout,
      @NonNull View callScrimBottom, @NonNull View callScrimTop, @NonNull TextView calltimedown,
      @NonNull ImageView camera, @NonNull View chatUnreadDot, @NonNull View connectingImage,
      @NonNull Group controls, @NonNull TextView emojiHeart, @NonNull TextView emojiLaugh,
      @NonNull TextView emojiLoveEyes, @NonNull TextView emojiParty, @NonNull TextView emojiThumbs,
      @NonNull TextView emojiWave, @NonNull ImageView endCallButton, @NonNull TextView endCallTimer,
      @NonNull TextView gender, @NonNull LinearLayout inCallBubbles,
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
      @NonNull LottieAnimationView loti, @NonNull RelativeLayout lotiLayout,
      @NonNull LinearLayout mainLoadLayout, @NonNull LinearLayout messageContainer,
      @NonNull ImageView mic, @NonNull TextView name, @NonNull LinearLayout namelayout,
      @NonNull MyNativeAdView nativeAd, @NonNull RelativeLayout profilelayout,
      @NonNull CircleImageView profilepicture, @NonNull LinearLayout remoteCameraOffOverlay,
      @NonNull TextView remoteCameraOffSubtitle, @NonNull TextView remoteCameraOffTitle,
      @NonNull ImageView report, @NonNull LinearLayout timecard, @NonNull ImageView unlikeButton,
      @NonNull WebView webViewCall) {
    this.rootView = rootView;
    this.btnCallEmoji = btnCallEmoji;
    this.btnCallMessage = btnCallMessage;
    this.btnCloseMessages = btnCloseMessages;
    this.buttonLinearLayout = buttonLinearLayout;
    this.callScrimBottom = callScrimBottom;
    this.callScrimTop = callScrimTop;
    this.calltimedown = calltimedown;
    this.camera = camera;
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
    this.report = report;
    this.timecard = timecard;
    this.unlikeButton = unlikeButton;
    this.webViewCall = webViewCall;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java
   * allows for overrides. Callers get constraint-specific access without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, the inflater creates no
   * layout params from the root's layout_ attributes in the XML, so whoever later adds the root
   * decides its sizing.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise the addView call below throws
   * NullPointerException. A non-null parent with false still lets the inflater build matching
   * layout params without attaching.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, because it searches below the view it is given and casts that
    // view to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child. It runs before bind, so if a required
      // view turns out to be missing, the root is already inside the parent when the exception is
      // thrown.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check is the same whether the caller
    // inflates here or binds an existing tree.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be the root of this layout, a ConstraintLayout that holds every
   * id looked up below. Binding a different tree throws at the first id it lacks, or at the final
   * cast.
   */
  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with the id of the missing view.
    int id;
    // The labeled block stands in for a jump to the failure path. Any break skips the return and
    // falls through to the code after the block. The return at the end of the block is the only
    // way to leave it normally.
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it holds exactly the
      // id that failed. For example, if btnCallEmoji is found but btnCallMessage is not, id equals
      // R.id.btnCallMessage when control reaches the exception.
      id = R.id.btnCallEmoji;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. A view that exists with this id but has an unrelated class causes a
      // ClassCastException here, not the missing-view exception below.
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

      id = R.id.controls;
      // Group extends View, so this Group can be found by id like any other widget.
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

      // This lookup uses the snake_case resource id, while the field and local variable use camel
      // case.
      id = R.id.end_call_button;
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
      // The EditText type also accepts its subclasses, since the cast at this assignment only
      // requires that relationship.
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

      id = R.id.loti;
      // The Lottie view is looked up like a platform widget. Only its class and presence are
      // checked; no animation state is touched.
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

      // The resource id here is message_container, matching the field comment; the local and the
      // field are both named messageContainer.
      id = R.id.message_container;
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

      id = R.id.nativeAd;
      // The lookup succeeds only if the layout's view for R.id.nativeAd is an instance of
      // MyNativeAdView.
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
      // CircleImageView is looked up by its own type, so a plain ImageView under this id would
      // fail the cast.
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

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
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

      id = R.id.webViewCall;
      // This is the last of the lookups. Reaching the return below means every id was found and
      // cast to its declared type.
      WebView webViewCall = ViewBindings.findChildViewById(rootView, id);
      if (webViewCall == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all the lookups have passed. The arguments must follow the
      // constructor's parameter order one for one.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, btnCallEmoji,
          btnCallMessage, btnCloseMessages, buttonLinearLayout, callScrimBottom, callScrimTop,
          calltimedown, camera, chatUnreadDot, connectingImage, controls, emojiHeart, emojiLaugh,
          emojiLoveEyes, emojiParty, emojiThumbs, emojiWave, endCallButton, endCallTimer, gender,
          inCallBubbles, inCallChatHistory, inCallChatInput, inCallChatOverlay, inCallChatScroll,
          inCallChatSend, inCallEmojiOverlay, inCallEmojiTray, inCallIncomingPreview,
          inCallSmartReplies, inCallSmartReplyChips, likeButton, loadingConnectProgress,
          loadingConnectStatus, loadingGroup, loadingMatchCountry, loadingMatchName,
          loadingMatchPhoto, loadingMatchedChip, loadingPhotoContainer, loadingPhotoRing,
          loadingRemoteInitial, loti, lotiLayout, mainLoadLayout, messageContainer, mic, name,
          namelayout, nativeAd, profilelayout, profilepicture, remoteCameraOffOverlay,
          remoteCameraOffSubtitle, remoteCameraOffTitle, report, timecard, unlikeButton, webViewCall
          );
    }
    // Runs only after a break. getResourceName turns the failed id into a "package:type/entry"
    // string, such as one ending in ":id/btnCallMessage". It throws Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException that carries the resource
    // name. Neither inflate nor bind declares it, so callers that want to recover must catch it
    // themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
