/*
 * Runs one video call inside a WebView that loads the bundled call.html page, and uses Firebase
 * Realtime Database to exchange peer ids with the partner. There are three signaling modes: a
 * callSessions room, a directCalls entry, or the user's own onlineusers node. After the page
 * loads, initializePeer injects the ICE settings and a fresh peer id, then polls until the page
 * reports the peer open through onPeerConnected. In deferredPeerSetup, the side whose username
 * matches createdBy publishes its id as connId; the other side listens for that connId and tells
 * the page to start the call. The page reports media through onCallMediaConnectedFromJS, which
 * reveals the in-call UI and starts the timers, while timeouts and Firebase watchers route
 * failures to handlePartnerLeft. Every async path checks the shared pageExit and isActivityLive
 * flags, and cleanupCall runs its teardown only once per call because it sets pageExit.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.inmobi.media.xp;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.activities.MainActivityJava;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.createaccont.GenderScreen;
import com.norritec.meet.call.people.livechat.model.FakeLiveData;
import com.norritec.meet.call.people.livechat.model.InterfaceJava;
import com.norritec.meet.call.people.livechat.model.UserCallName;
import com.norritec.meet.call.people.livechat.utils.AppRatingManager;
import com.norritec.meet.call.people.livechat.utils.CountryResolver;
import com.norritec.meet.call.people.livechat.utils.IceConfig;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistory;
import com.norritec.meet.call.people.livechat.webrtc.history.CallHistoryDatabase;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class VideoCallActivity extends BaseActivity {
    private static final int MAX_CONNID_RETRIES = 3;

    /**
     * runWhenPeerReady checks isPeerConnected every 100 ms: 12,000 / 100 = 120 checks before it
     * gives up, or 200 checks on API 27 and below.
     */
    private static final long PEER_READY_POLL_MS = 100;
    private static final long PEER_READY_MAX_WAIT_MS = 12000;
    private static final long PEER_READY_LEGACY_MAX_WAIT_MS = 20000;
    /**
     * Delay between cleanupCall and leaving the screen in onCallDisconnectedFromJS, which gives
     * the queued hang-up scripts a chance to run first.
     */
    private static final long CALL_TEARDOWN_NAV_MS = 200L;

    /**
     * cleanupCall uses this as its first teardown delay on legacy devices; other devices use 120
     * ms.
     */
    private static final long CALL_TEARDOWN_NAV_LEGACY_MS = 1000L;
    /**
     * If the partner never writes connId in time, the call is ended.
     */
    private static final long CONNECTION_TIMEOUT_MS = 35_000;
    /**
     * startConnectionTimeout uses this value when directCallId is set; random and session calls
     * use the 35 s value above.
     */
    private static final long DIRECT_CONNECTION_TIMEOUT_MS = 40_000;
    /**
     * Time allowed for the media connection; cellular and legacy devices get longer.
     */
    private static final long MEDIA_CONNECT_TIMEOUT_MS = 25_000;
    /**
     * Chosen when IceConfig reports a cellular network and the device is not legacy; otherwise a
     * non-legacy device gets 25 s.
     */
    private static final long MEDIA_CONNECT_TIMEOUT_CELLULAR_MS = 40_000;
    /** Delay before granting camera access to the page on legacy devices. */
    private static final long LEGACY_CAMERA_GRANT_DELAY_MS = 350L;

    /** Delay before granting camera access on Vivo-like devices. */
    private static final long VIVO_CAMERA_GRANT_DELAY_MS = 350L;

    /**
     * Legacy is checked first in startMediaConnectTimeout, so a legacy device gets 40 s whatever
     * its network.
     */
    private static final long MEDIA_CONNECT_TIMEOUT_LEGACY_MS = 40_000;

    /**
     * Preference file holding the background-blur switch that initializePeer passes to the page's
     * setBlurEnabled.
     */
    private static final String PREFS_VIDEO_CALL = "video_call_prefs";
    private static final String KEY_BLUR_ENABLED = "pref_blur_enabled";
    private static final String PREFS_PROFILE_UI = "profile_ui_prefs";
    /**
     * Lifetime call counter; only incremented on a fresh onCreate.
     */
    private static final String KEY_TOTAL_CALLS_COUNT = "total_calls_count";

    /**
     * Log tag shared by all the matchmaking and signaling log lines, so one filter shows the whole
     * connId exchange.
     */
    private static final String MATCHER_TAG = "CallMatcher";

    /**
     * Monotonic start mark taken from SystemClock.elapsedRealtime, so elapsedTime does not jump
     * when the wall clock changes.
     */
    private long startTime;
    /**
     * Set only by onPeerConnected, when the page reports its peer open; runWhenPeerReady polls it.
     */
    boolean isPeerConnected=false;
    boolean isAudio=true;
    boolean isVideo=true;
    /**
     * One-way teardown latch. cleanupCall and onDestroy set it and only onNewIntent clears it; JS
     * dispatch, permission grants and Firebase callbacks all check it before acting.
     */
    boolean pageExit=false;
    /** False once the call is torn down so queued JS callbacks are ignored. */
    boolean isActivityLive = true;
    /**
     * Makes sure onMediaConnectedOnUi starts the timers only once per call;
     * updateCallHistoryDurationOnEnd also uses it to decide whether the on-screen timer text is a
     * real duration.
     */
    private boolean timerStarted = false;
    /**
     * Starts at 1 and startTimer only ever stores whole seconds plus one, so cleanupCall's
     * elapsedTime > 0 check holds for every call.
     */
    private int elapsedTime = 1; // Elapsed time variable
    TextView timeToDecline;
    Handler handler;
    MyNativeAdView nativeAdView;
    /**
     * Partner profiles keyed by uid. fetchUserData fills it only with non-null results, and
     * onDestroy clears it.
     */
    private Map<String, UserCallName> userCache = new HashMap<>();
    ImageView endCallButton ;
    @Nullable private android.content.SharedPreferences sharedPreferences;
    @Nullable private android.content.SharedPreferences.Editor editor;
    Handler timerHandler;
    CountDownTimer countDownTimer1;
    LinearLayout timecard;
    TextView calltimedown,name,gender;
    ImageView profilepicture;
    LottieAnimationView loti;
    ImageView mic,likeButton,unlikeButton,camera,report;
    FirebaseAnalytics firebaseAnalytics;
    FirebaseAuth mAuth;
    DatabaseReference firebaseRef;
    DatabaseReference userRef;
    SharedPref sharedPref;
    private DatabaseReference blockRef;
    Group loadingGroup;
    Group controls;
    private View remoteCameraOffOverlay;
    private TextView remoteCameraOffSubtitle;

    /**
     * Ticks the on-screen mm:ss clock once a second; onMediaConnectedOnUi starts it, and
     * cleanupCall, onCallDisconnectedFromJS and onDestroy remove it.
     */
    Runnable timerRunnable;
    String username = "";
    String incoming ;
    String friendName;
    String filePath;
    WebView webViewCall;
    /**
     * Own peer id. initializePeer gives it a fresh random UUID, passes it to the page's init, and
     * publishConnIdToFirebase or the direct-call branch publishes it as connId.
     */
    String uniqueId ="";
    /**
     * The last remote connId acted on. listenConnId compares each snapshot with it so a repeated
     * value does not dial twice; onNewIntent resets it to null.
     */
    String connId;
    String createdBy,directCallId;
    /**
     * Read from the intent in onCreate and onNewIntent; nothing else in this class reads it.
     */
    private String directCallChatId;
    private String directCallReceiverId;
    /**
     * Pending 35/40 s timer that ends the call if the partner's connId never arrives.
     */
    private Runnable connectionTimeoutRunnable;
    /**
     * directCalls/<receiver>/<callId>/status node watched for a decline while a direct call is
     * being placed.
     */
    private DatabaseReference directCallStatusRef;
    private ValueEventListener directCallStatusListener;
    DatabaseReference connIdRef;
    ValueEventListener connIdListener;
    ImageView loadingMatchPhoto;
    TextView loadingMatchName;
    TextView loadingMatchCountry;
    TextView loadingRemoteInitial;
    View loadingPhotoRing;
    private String partnerImageUrl;
    /**
     * Non-null only in session mode with a room id; every session-only listener and write returns
     * early when it is null.
     */
    @Nullable
    private DatabaseReference callSessionRef;
    String callRoomId;
    /**
     * Match filter handed on to the reconnect screen. It defaults to "male" and is replaced by any
     * non-blank trimmed male_or_female extra.
     */
    private String callFilterInterest = "male";
    private String partnerUserId;
    /**
     * Keeps saveCallHistoryOnMatch to one history entry per call, although several partner lookups
     * can call it.
     */
    private boolean callHistorySaved = false;
    /**
     * Wall-clock time of the first history save; the fallback duration in
     * updateCallHistoryDurationOnEnd is measured from it.
     */
    private long callHistoryStartMs = 0L;
    @Nullable
    private UserCallName historyPartnerUser;
    /**
     * Chooses the callSessions room mode for connId exchange and cleanup, rather than onlineusers
     * or directCalls.
     */
    boolean useCallSession = false;
    /**
     * Same reference as callSessionRef while the pre-media watcher is attached;
     * detachPreMediaRoomWatcher clears it to null.
     */
    @Nullable com.google.firebase.database.DatabaseReference preMediaRoomRef;
    @Nullable private com.google.firebase.database.ValueEventListener preMediaRoomListener;
    @Nullable private com.google.firebase.database.ValueEventListener callSessionEndListener;
    @Nullable private InCallChatController inCallChat;
    @Nullable private InCallChromeAutoHide chromeAutoHide;
    String friendsUsername ="";
    String namestr;

    private int connIdRetryCount = 0;
    /**
     * True while connIdListener is attached. onStop sets it false after detaching, and onResume
     * reattaches only in that state.
     */
    private boolean isConnIdListening = false;
    /**
     * Main-looper handler shared by the media and connection timeouts, so each cancel can remove
     * its runnable by identity.
     */
    final Handler connectionTimeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable mediaConnectTimeoutRunnable;
    private Runnable webViewDestroyRunnable;
    /**
     * Set once the page reports remote media. The timeouts, the pre-media watcher and the chat
     * transport all branch on it.
     */
    boolean mediaConnected = false;
    /**
     * Keeps the camera-error toast and partner-left routing to a single run per call.
     */
    boolean cameraErrorHandled = false;
    /**
     * Set before the asynchronous publish starts, so the two publish triggers (onPeerConnected and
     * deferredPeerSetup) cannot write twice. Failure paths clear it so a later trigger can retry.
     */
    private boolean connIdPublished = false;
    /**
     * Set ten seconds after the dial script is dispatched; after that onResume no longer
     * reattaches the connId listener.
     */
    boolean callDialStarted = false;
    /**
     * onPageFinished can fire more than once for one load; this flag limits initializePeer to the
     * first of them, and loadVideoCall resets it.
     */
    private boolean webPageInitialized = false;
    @Nullable
    Runnable pendingPermissionGrantRunnable;

    final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    final boolean hasMicPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * API 27 and below count as legacy WebRTC devices. They get longer timeouts, a delayed camera
     * grant, no hardware WebView layer, no media pause on teardown, and the WebView is paused
     * instead of destroyed.
     */
    final boolean isLegacyWebRtcCamera() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1; // 27
    }
    /**
     * True only while no teardown has started and the activity is neither finishing nor destroyed;
     * every WebView permission grant is checked against it at grant time.
     */
    final boolean canAccessWebMedia() {
        return !pageExit && isActivityLive && !isFinishing() && !isDestroyed();
    }
    @Nullable
    PermissionRequest pendingWebPermissionRequest;
    /**
     * BaseActivity hooks: this screen does not listen for incoming calls, adds no bottom padding
     * for the navigation bar, and uses the non-light appearance for both system bars.
     */
    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    @Override
    public int navigationBarContentBottomPadding(int bottomInset) {
        return 0;
    }

    @Override
    public boolean useLightNavigationBarAppearance() {
        return false;
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    /**
     * Reads the call parameters from the intent, shows the loading state, and queues the WebView
     * setup; the call itself then proceeds from onPageFinished. Only a first create without saved
     * state bumps the total-calls counter, so recreating the activity does not count the call
     * twice.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        applyHeaderStatusBarPadding(findViewById(R.id.loaderx));
        applyHeaderStatusBarPadding(findViewById(R.id.entirehead));
        if (savedInstanceState == null) {
            incrementTotalCallsCounter();
        }
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // FLAG_SECURE keeps the call out of screenshots, screen recordings and the recent-apps
        // thumbnail; FLAG_KEEP_SCREEN_ON stops the display sleeping during a call.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE);
        firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        mAuth = FirebaseAuth.getInstance();

        FirebaseUser currentUser = mAuth.getCurrentUser();
        firebaseRef = FirebaseDatabase.getInstance().getReference().child("onlineusers");
        sharedPref = new SharedPref(this);
        // username is this user's key and createdBy is the publisher's key. The directCall extras
        // pick the directCalls path, while useCallSession and callRoomId pick the room path.
        username = getIntent().getStringExtra("username");
        incoming = getIntent().getStringExtra("incoming");
        createdBy = getIntent().getStringExtra("createdBy");
        directCallId = getIntent().getStringExtra("directCallId");
        directCallChatId = getIntent().getStringExtra("directCallChatId");
        directCallReceiverId = getIntent().getStringExtra("directCallReceiverId");
        useCallSession = getIntent().getBooleanExtra("useCallSession", false);
        callRoomId = getIntent().getStringExtra("callRoomId");
        partnerUserId = getIntent().getStringExtra("partnerUserId");
        String callMaleOrFemale = getIntent().getStringExtra("male_or_female");
        // Only a non-blank value replaces the "male" default; the value is trimmed before it is
        // stored.
        if (callMaleOrFemale != null && !callMaleOrFemale.trim().isEmpty()) {
            callFilterInterest = callMaleOrFemale.trim();
        }
        // Without a room id the session flag alone does not create callSessionRef, and the session
        // listeners stay inactive.
        if (useCallSession && callRoomId != null) {
            callSessionRef = FirebaseDatabase.getInstance().getReference()
                    .child("callSessions").child(callRoomId);
            Log.d(MATCHER_TAG, "call session roomId=" + callRoomId);
        }
        nativeAdView = findViewById(R.id.native_ad_view);

        // The partner key starts as the incoming extra and is replaced by partnerUserId when that
        // is present; deferredPeerSetup later replaces it with createdBy on the listening side.
        friendsUsername = incoming;
        if (partnerUserId != null && !partnerUserId.isEmpty()) {
            friendsUsername = partnerUserId;
        }
        report = findViewById(R.id.report);
        timeToDecline = findViewById(R.id.timetodecline);
        calltimedown = findViewById(R.id.callTimeDown);
        timecard = findViewById(R.id.cardTimer);
        endCallButton = findViewById(R.id.endcall);
        webViewCall = findViewById(R.id.web_view_call);
        mic = findViewById(R.id.mic);
        camera = findViewById(R.id.camera);
        name = findViewById(R.id.nameuserr);
        gender = findViewById(R.id.gender);
        profilepicture = findViewById(R.id.profileimage);
        loti = findViewById(R.id.imgstop);
        likeButton = findViewById(R.id.like);
        unlikeButton = findViewById(R.id.dislike);
        loadingGroup = findViewById(R.id.loadinggroup);
        controls = findViewById(R.id.controllist);
        remoteCameraOffOverlay = findViewById(R.id.remote_camera_off_overlay);
        remoteCameraOffSubtitle = findViewById(R.id.remote_camera_off_subtitle);
        // The screen starts in the loading state; revealConnectedCallUi swaps in the controls once
        // media connects.
        hideRemoteCameraOffOverlay();
        if (controls != null) {
            controls.setVisibility(View.GONE);
        }
        if (loadingGroup != null) {
            loadingGroup.setVisibility(View.VISIBLE);
        }
        loadingMatchName = findViewById(R.id.loading_match_name);
        loadingMatchCountry = findViewById(R.id.loading_match_country);
        loadingRemoteInitial = findViewById(R.id.loading_remote_initial);
        loadingMatchPhoto = findViewById(R.id.loading_match_photo);
        loadingPhotoRing = findViewById(R.id.loading_photo_ring);
        startMatchingPulse();
        padLoadingNativeAdAboveNavBar();
        sharedPreferences = getSharedPreferences("profile",MODE_PRIVATE);
        editor = sharedPreferences.edit();




        if (currentUser != null){
            currentUser.getUid();

            profilepicture.setImageResource(R.drawable.emoji5);

        }
        // Without a username there is no onlineusers node to write, so the user is sent to
        // GenderScreen. finish() does not return from onCreate, so the setup below still runs.
        if (username == null) {
            Intent intent = new Intent(VideoCallActivity.this, GenderScreen.class);
            startActivity(intent);
            finish();
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }

        // Initialize Handler on main thread immediately
        handler = new Handler(Looper.getMainLooper());

        // Setup WebView on main thread
        if (webViewCall != null) {
            // View.post queues the setup on the main thread behind the view's pending layout work.
            webViewCall.post(new VideoCallRunnable(this, 7));
        } else {
            setupWebView();
        }
        // 10 seconds in milliseconds
        countDownTimer1 = new CountDownTimer(10000, 1000) {

            // Ten-second countdown shown once media connects; when it ends, the end-call button is
            // revealed. With 9,980 ms left, the int cast happens before the division, so 9980 /
            // 1000 shows 9.
            public void onTick(long millisUntilFinished) {
                int secondsRemaining = (int) millisUntilFinished / 1000;
                timeToDecline.setText(String.valueOf(secondsRemaining ));
            }
            public void onFinish() {
                // Show the end call button
                timeToDecline.setVisibility(View.INVISIBLE); // Hide the countdown text
                endCallButton.setVisibility(View.VISIBLE);
                countDownTimer1.cancel(); // Stop the timer after it finishes
            }
        };

        report.setOnClickListener(view -> {
            // Show the report dialog
            showReportDialog();
        });
        unlikeButton.setOnClickListener(view -> {
            // Show the block dialog
            showBlockDialog();
        });

        // The counter lives in a one-element array so the anonymous Runnable can change a captured
        // local.
        final int[] seconds = {0}; // Time in seconds

        timerHandler = new Handler();

        // Counts ticks instead of reading the clock: at 75 ticks it shows 75 / 60 = 1 and 75 % 60
        // = 15, which gives "01:15". It reposts itself every second until its callbacks are
        // removed.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                int minutes = seconds[0] / 60;
                int secondsRemaining = seconds[0] % 60;

                String time = String.format("%02d:%02d", minutes, secondsRemaining);
                calltimedown.setText(time);

                seconds[0]++;

                // Repeat every 1000 milliseconds (1 second)
                timerHandler.postDelayed(this, 1000);
            }
        };

        // The new state goes to the page as a quoted string, "true" or "false", and the icon is
        // switched to match.
        mic.setOnClickListener(v -> {
            this.isAudio = !this.isAudio;
            callJavaScriptFunction("javascript:toggleAudio(\"" + this.isAudio + "\")");
            if(isAudio){
                mic.setBackgroundResource(R.drawable.mic_white);

            }
            else{
                mic.setBackgroundResource(R.drawable.mic_white_cancel);
            }
        });
        camera.setOnClickListener(v -> {
            this.isVideo = !this.isVideo;
            callJavaScriptFunction("javascript:toggleVideo(\"" + this.isVideo + "\")");
            camera.setBackgroundResource(this.isVideo ? R.drawable.ic_video : R.drawable.ic_video_off);
        });

        endCallButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Log analytics event
                android.os.Bundle params = new android.os.Bundle();
                // The end button logs analytics, then tears down before navigating, so the hang-up
                // script and the Firebase cleanup are queued while the activity is still alive.
                params.putString("message", "message button");
                firebaseAnalytics.logEvent("End_Video_Call_Real", params);

                cleanupCall();

                if (directCallId != null) {
                    finish();
                    return;
                }

                goToReconnectAfterRandomCall();
            }
        });
        setupInCallChatUi();
    }

    /**
     * Read-modify-write on profile_ui_prefs; apply() saves asynchronously.
     */
    private void incrementTotalCallsCounter() {
        SharedPreferences prefs = getSharedPreferences(PREFS_PROFILE_UI, MODE_PRIVATE);
        int count = prefs.getInt(KEY_TOTAL_CALLS_COUNT, 0);
        prefs.edit().putInt(KEY_TOTAL_CALLS_COUNT, count + 1).apply();
    }

    /**
     * Builds the in-call chat only if all eight views exist; otherwise inCallChat stays null and
     * every later use checks for that. The Transport sends text, emoji and typing state through
     * the page's JS functions. The tray starts non-persistent, and revealConnectedCallUi makes it
     * persistent once media connects.
     */
    private void setupInCallChatUi() {
        View openButton = findViewById(R.id.inCallChatOpen);
        View bubbleHost = findViewById(R.id.inCallBubbleHost);
        LinearLayout bubbleList = findViewById(R.id.inCallBubbleList);
        TextView activityIndicator = findViewById(R.id.inCallActivityIndicator);
        TextView gifTab = findViewById(R.id.inCallTabGif);
        View chatPanel = findViewById(R.id.inCallChatPanel);
        View tabsBlock = findViewById(R.id.inCallTabsBlock);
        LinearLayout emojiRow = findViewById(R.id.inCallEmojiRow);
        if (openButton == null || bubbleHost == null || bubbleList == null
                || activityIndicator == null || gifTab == null
                || chatPanel == null || tabsBlock == null || emojiRow == null) {
            Log.w("VideoCallActivity", "In-call chat views missing — skip UI");
            return;
        }
        inCallChat = new InCallChatController(
                this,
                bubbleList,
                activityIndicator,
                gifTab,
                chatPanel,
                tabsBlock,
                emojiRow,
                openButton,
                bubbleHost,
                new InCallChatController.Transport() {
                    @Override
                    public void sendText(@NonNull String text, @NonNull InCallChatController.ResultCallback callback) {
                        sendInCallJs("sendInCallMessage", text, callback);
                    }

                    @Override
                    public void sendEmoji(@NonNull String emoji, @NonNull InCallChatController.ResultCallback callback) {
                        sendInCallJs("sendReaction", emoji, callback);
                    }

                    @Override
                    public void sendTyping(boolean typing, @NonNull InCallChatController.ResultCallback callback) {
                        sendTypingState(typing, callback);
                    }
                }
        );
        inCallChat.setPersistentTray(false);
    }
    /**
     * Keeps the loading-screen ad above the navigation bar by following window insets, and asks
     * for insets at once so the first layout is already padded.
     */
    private void padLoadingNativeAdAboveNavBar() {
        View nativeAdView = findViewById(R.id.native_ad_view);
        if (nativeAdView == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(nativeAdView, VideoCallActivity::padNavBarInsets);
        ViewCompat.requestApplyInsets(nativeAdView);
    }
    /**
     * Sets the view's bottom margin to the navigation-bar inset and returns the insets untouched
     * for other listeners. It calls setLayoutParams only when the margin changes, so applying the
     * same insets again does not cause another layout pass.
     */
    private static WindowInsetsCompat padNavBarInsets(View view, WindowInsetsCompat insets) {
        int navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            if (lp.bottomMargin != navBottom) {
                lp.bottomMargin = navBottom;
                view.setLayoutParams(lp);
            }
        }
        return insets;
    }

    /**
     * Accepts a three-part date split on '-' or '/'. When the first part has four digits the order
     * is year-month-day, otherwise day-month-year. Age is the year difference, minus one if this
     * year's day of year is still before the birth day of year: a difference of 30 with today at
     * day 100 and the birthday at day 140 gives 29. Blank, unparsable or short input, or an age
     * outside 1–119, returns 0.
     */
    private static int ageFromDob(@Nullable String doB) {
        if (doB == null || doB.trim().isEmpty()) {
            return 0;
        }
        String raw = doB.trim();
        try {
            String[] parts;
            if (raw.contains("-")) {
                parts = raw.split("-");
            } else if (raw.contains("/")) {
                parts = raw.split("/");
            } else {
                return 0;
            }
            if (parts.length < 3) {
                return 0;
            }
            int year;
            int month;
            int day;
            if (parts[0].length() == 4) {
                year = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]);
                day = Integer.parseInt(parts[2]);
            } else {
                day = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]);
                year = Integer.parseInt(parts[2]);
            }
            java.util.Calendar dob = java.util.Calendar.getInstance();
            // Calendar months count from zero; the max keeps a month of 0 from becoming -1.
            dob.set(year, Math.max(0, month - 1), day);
            java.util.Calendar today = java.util.Calendar.getInstance();
            int age = today.get(java.util.Calendar.YEAR) - dob.get(java.util.Calendar.YEAR);
            if (today.get(java.util.Calendar.DAY_OF_YEAR) < dob.get(java.util.Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age > 0 && age < 120 ? age : 0;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Fills the loading card with the partner's name (an ellipsis when blank), country and photo.
     * Without a photo it shows the name's upper-cased first letter, or "?" when there is no name.
     * A non-blank image URL is kept in partnerImageUrl for the reconnect screen.
     */
    private void bindPartnerReveal(@Nullable UserCallName partner) {
        if (partner == null) {
            return;
        }
        String partnerName = partner.getName();
        if (loadingMatchName != null) {
            loadingMatchName.setText(partnerName != null && !partnerName.trim().isEmpty()
                    ? partnerName.trim() : "\u2026");
        }
        String country = CountryResolver.displayName(partner.getCountry());
        if (loadingMatchCountry != null) {
            if (!country.isEmpty()) {
                loadingMatchCountry.setVisibility(View.VISIBLE);
                loadingMatchCountry.setText(country);
            } else {
                loadingMatchCountry.setVisibility(View.GONE);
            }
        }
        String image = partner.getImage();
        boolean hasImage = image != null && !image.trim().isEmpty();
        if (hasImage) {
            partnerImageUrl = image.trim();
        }
        // Glide is only started while the activity is alive; a blank image falls through to the
        // initial-letter path.
        if (hasImage && loadingMatchPhoto != null && !isFinishing() && !isDestroyed()) {
            if (loadingRemoteInitial != null) {
                loadingRemoteInitial.setVisibility(View.GONE);
            }
            loadingMatchPhoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(image).k(R.drawable.emoji5).g().b().into(loadingMatchPhoto);
            return;
        }
        if (loadingMatchPhoto != null) {
            loadingMatchPhoto.setVisibility(View.INVISIBLE);
        }
        if (loadingRemoteInitial != null) {
            loadingRemoteInitial.setVisibility(View.VISIBLE);
            if (partnerName != null && !partnerName.trim().isEmpty()) {
                loadingRemoteInitial.setText(String.valueOf(Character.toUpperCase(partnerName.trim().charAt(0))));
                return;
            }
            loadingRemoteInitial.setText("?");
        }
    }

    /**
     * Writes one history entry per random call; direct calls are skipped. The duration starts as
     * "00:00" and updateCallHistoryDurationOnEnd overwrites it at the end of the call. The partner
     * key is partnerUserId, or friendsUsername when that is empty, and the image falls back to the
     * "empty profile" marker.
     */
    private void saveCallHistoryOnMatch(@Nullable UserCallName partner) {
        if (directCallId != null || callHistorySaved || partner == null) {
            return;
        }
        historyPartnerUser = partner;
        long now = System.currentTimeMillis();
        if (callHistoryStartMs <= 0L) {
            callHistoryStartMs = now;
        }
        // An age of 0 means unknown, and is stored as an empty string instead of "0".
        int age = ageFromDob(partner.getDoB());
        String name = partner.getName() != null ? partner.getName() : friendsUsername;
        String image = partner.getImage() != null && !partner.getImage().isEmpty()
                ? partner.getImage() : "empty profile";
        CallHistory history = new CallHistory(
                name,
                image,
                partner.getGender() != null ? partner.getGender() : "",
                age > 0 ? String.valueOf(age) : "",
                now,
                "00:00");
        String country = CountryResolver.displayName(partner.getCountry());
        // When CountryResolver finds no display name, the raw country value is stored instead.
        if (country.isEmpty() && partner.getCountry() != null) {
            country = partner.getCountry();
        }
        history.setCountry(country != null ? country : "");
        history.setCallType("random");
        history.setCallCount(1);
        String partnerKey = partnerUserId;
        if (partnerKey == null || partnerKey.isEmpty()) {
            partnerKey = friendsUsername;
        }
        if (partnerKey != null && !partnerKey.isEmpty()) {
            history.setPartnerUid(partnerKey);
        }
        callHistorySaved = true;
        CallHistoryDatabase.upsertMatchedPartner(this, history);
        Log.d("CallHistory", "saved match partner=" + partnerKey);
    }

    /**
     * Writes the final duration to the history entry. The visible timer text is used when the
     * timer ran and the text has at least four characters, as in "MM:SS". Otherwise the duration
     * comes from the wall clock: 125 s gives 125 / 60 = 2 and 125 % 60 = 5, so "02:05".
     */
    private void updateCallHistoryDurationOnEnd() {
        if (directCallId != null) {
            return;
        }
        // If the partner profile arrived but no entry was saved yet, it is saved here so the
        // duration has an entry to update.
        if (!callHistorySaved && historyPartnerUser != null) {
            saveCallHistoryOnMatch(historyPartnerUser);
        }
        if (!callHistorySaved) {
            return;
        }
        long endTime = System.currentTimeMillis();
        long startTime = callHistoryStartMs > 0L ? callHistoryStartMs : endTime;
        String durationText = null;
        if (timerStarted && calltimedown != null) {
            CharSequence timerText = calltimedown.getText();
            if (timerText != null && timerText.length() >= 4) {
                durationText = timerText.toString();
            }
        }
        if (durationText == null) {
            long durationSeconds = Math.max(0L, (endTime - startTime) / 1000L);
            long mins = durationSeconds / 60L;
            long secs = durationSeconds % 60L;
            durationText = String.format(Locale.getDefault(), "%02d:%02d", mins, secs);
        }
        String partnerKey = partnerUserId;
        if (partnerKey == null || partnerKey.isEmpty()) {
            partnerKey = friendsUsername;
        }
        String displayName = historyPartnerUser != null
                ? historyPartnerUser.getName()
                : friendName;
        CallHistoryDatabase.updateLastCallDuration(
                this, partnerKey, displayName, durationText, endTime);
    }

    /**
     * True when the lower-cased manufacturer contains any of a fixed list of substrings;
     * setupWebView then gives these devices the non-hardware WebView layer, as it does legacy
     * devices.
     */
    private boolean isSoftLayerOem() {
        String maker = Build.MANUFACTURER != null
                ? Build.MANUFACTURER.toLowerCase(Locale.US)
                : "";
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")
                || maker.contains("vivo") || maker.contains("iqoo")
                || maker.contains("infinix") || maker.contains("tecno") || maker.contains("itel")
                || maker.contains("huawei") || maker.contains("honor");
    }

    /**
     * Matches two manufacturer substrings; deferredPeerSetup delays the camera preload by 400 ms
     * on these devices.
     */
    final boolean isVivoLikeDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("vivo") || maker.contains("iqoo");
    }

    /**
     * Configures the WebView's permission handling, settings, layer and JS bridge, then loads the
     * page; loadVideoCall comes last so the client and bridge exist before the first script runs.
     * Camera and microphone requests from the page are denied once teardown has started. Each
     * deferred grant checks canAccessWebMedia again, because the call may end while the grant is
     * queued.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        webViewCall.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (pageExit || !canAccessWebMedia()) {
                    try {
                        request.deny();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // On legacy devices, the microphone is granted only if the app itself holds
                // RECORD_AUDIO. A camera request is granted 350 ms later, with the microphone
                // added when allowed. A request without the camera is answered at once with the
                // microphone or an empty grant.
                if (isLegacyWebRtcCamera()) {
                    boolean needsCamera = false;
                    boolean needsMic = false;
                    for (String resource : request.getResources()) {
                        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                            needsCamera = true;
                        } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                            needsMic = true;
                        }
                    }
                    final boolean grantMic = needsMic && hasMicPermission();

                    if (needsCamera) {
                        handler.postDelayed(() -> {
                            if (pageExit || !canAccessWebMedia()) {
                                try {
                                    request.deny();
                                } catch (Exception ignored) {
                                }
                                return;
                            }
                            try {
                                request.grant(grantMic
                                        ? new String[]{
                                        PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                                        PermissionRequest.RESOURCE_AUDIO_CAPTURE}
                                        : new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                                Log.d("VideoCallActivity", "Legacy WebRTC: camera granted");
                            } catch (Exception e) {
                                Log.e("VideoCallActivity", "Legacy grant failed: " + e.getMessage());
                                try {
                                    request.deny();
                                } catch (Exception ignored) {
                                }
                            }
                        }, LEGACY_CAMERA_GRANT_DELAY_MS);
                        return;
                    }
                    try {
                        request.grant(grantMic
                                ? new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE}
                                : new String[0]);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // Newer devices get every resource the page asked for, granted on the next
                // main-loop turn; if the grant throws, the request is denied.
                handler.post(() -> {
                    if (pageExit || !canAccessWebMedia()) {
                        try {
                            request.deny();
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    try {
                        request.grant(request.getResources());
                    } catch (Exception e) {
                        Log.e("VideoCallActivity", "Permission grant failed: " + e.getMessage());
                        try {
                            request.deny();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
        // Cross-origin access from file URLs stays off while file access is on, so the page can
        // load its own assets. Autoplay without a user gesture lets the remote stream start
        // playing as soon as it arrives.
        webViewCall.getSettings().setAllowFileAccessFromFileURLs(false);
        webViewCall.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webViewCall.getSettings().setJavaScriptEnabled(true);
        webViewCall.getSettings().setLoadWithOverviewMode(true);
        webViewCall.getSettings().setUseWideViewPort(true);
        webViewCall.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webViewCall.getSettings().setDomStorageEnabled(true);
        webViewCall.getSettings().setDatabaseEnabled(true);
        webViewCall.getSettings().setAllowFileAccess(true);
        webViewCall.getSettings().setAllowContentAccess(true);
        webViewCall.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.NORMAL);

        // Hardware layering is used only on devices that are neither legacy nor on the
        // manufacturer list; the rest render with no layer.
        if (!isLegacyWebRtcCamera() && !isSoftLayerOem()) {
            webViewCall.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webViewCall.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        webViewCall.setBackgroundColor(Color.BLACK);
        // The page calls back into the app through the object named "Android"; destroyWebViewNow
        // and onDestroy remove it.
        webViewCall.addJavascriptInterface(new InterfaceJava(this), "Android");
        loadVideoCall();
    }

    /**
     * Cancels a queued grant and denies any held request, then clears both fields so a second call
     * does nothing.
     */
    final void denyPendingWebPermission() {
        if (pendingPermissionGrantRunnable != null) {
            handler.removeCallbacks(pendingPermissionGrantRunnable);
            pendingPermissionGrantRunnable = null;
        }
        if (pendingWebPermissionRequest != null) {
            try {
                pendingWebPermissionRequest.deny();
            } catch (Exception ignored) {
            }
            pendingWebPermissionRequest = null;
        }
    }

    /**
     * WebView.resumeTimers applies to every WebView in the process. The resumeCamera call is
     * guarded with typeof, so a page without that function simply skips it.
     */
    private void resumeWebViewMedia() {
        if (webViewCall == null || !canAccessWebMedia()) {
            return;
        }
        try {
            webViewCall.onResume();
            webViewCall.resumeTimers();
        } catch (Exception ignored) {
        }
        evaluateJavascriptForced("javascript:typeof resumeCamera==='function'&&resumeCamera()");
    }

    /**
     * Unlike callJavaScriptFunction, this does not check pageExit, so teardown scripts queued
     * after pageExit is set still reach the page. It only checks that the WebView still exists
     * when the post runs.
     */
    private void evaluateJavascriptForced(String script) {
        if (webViewCall == null) {
            return;
        }
        webViewCall.post(() -> {
            if (webViewCall == null) {
                return;
            }
            try {
                webViewCall.evaluateJavascript(script, null);
            } catch (Exception e) {
                Log.e("VideoCallActivity", "evaluateJavascript failed: " + e.getMessage());
            }
        });
    }

    /**
     * The pause script is queued first but runs on a later main-loop turn, after
     * webViewCall.onPause() has already been called here.
     */
    private void pauseWebViewMedia() {
        evaluateJavascriptForced("javascript:typeof pauseCamera==='function'&&pauseCamera()");
        if (webViewCall != null) {
            try {
                webViewCall.onPause();
            } catch (Exception ignored) {
                // Ignore — media teardown must not block call end.
            }
        }
    }


    public String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Sends one self-invoking script: it applies the ICE config when the page defines
     * setIceConfig, calls init with the new id, and applies the blur preference. The config JSON
     * is inserted as a raw JS literal. Then it waits for the peer to open before the next setup
     * step.
     */
    public void initializePeer() {
        uniqueId =  getUniqueId();
        String peerConfig = IceConfig.buildPeerConfigJson(this);
        Log.d("VideoCallActivity", "initializePeer uniqueId=" + uniqueId
                + " hasTurn=" + IceConfig.hasTurnCredentials()
                + " cellular=" + IceConfig.isCellularNetwork(this)
                + " legacyWebRtc=" + isLegacyWebRtcCamera());
        callJavaScriptFunction("javascript:(function(){if(typeof setIceConfig==='function'){setIceConfig("
                + peerConfig + ");}init(\"" + uniqueId + "\");setBlurEnabled("
                + getBlurPreference() + ");})();");
        runWhenPeerReady(new VideoCallRunnable(this, 11));
    }

    /**
     * Preloads the camera, after a 400 ms delay on legacy and the two listed manufacturer matches,
     * then splits by role. The publisher either writes its connId into the directCalls entry or
     * calls publishConnIdToFirebase, then loads the partner profile. The other side takes
     * createdBy as its partner, marks its own onlineusers node busy when that applies, loads the
     * profile and starts listening for the connId. A blank createdBy ends the screen.
     */
    private void deferredPeerSetup() {
        if (pageExit || !isActivityLive) {
            return;
        }
        long preloadDelay;
        if (isLegacyWebRtcCamera()) {
            preloadDelay = 400L;
        } else {
            preloadDelay = isVivoLikeDevice() ? 400 : 0;
        }
        Runnable preloadCamera = () -> {
            if (!pageExit && isActivityLive) {
                callJavaScriptFunction("javascript:typeof preloadCamera==='function'&&preloadCamera()");
            }
        };
        if (preloadDelay > 0L) {
            handler.postDelayed(preloadCamera, preloadDelay);
        } else {
            preloadCamera.run();
        }
        if (isConnIdPublisher()) {
            listenForCallDeclined();
            // A direct caller writes connId and callerReady together, and registers the entry to
            // be removed if this client disconnects, so the receiver never sees an entry without a
            // caller.
            if (directCallId != null && directCallReceiverId != null) {
                DatabaseReference directCallRef = FirebaseDatabase.getInstance().getReference()
                        .child("directCalls").child(directCallReceiverId).child(directCallId);
                directCallRef.onDisconnect().removeValue();
                HashMap<String, Object> callerData = new HashMap<>();
                callerData.put("connId", uniqueId);
                callerData.put("callerReady", true);
                directCallRef.updateChildren(callerData);
                startMediaConnectTimeout();
            } else {
                publishConnIdToFirebase();
            }
            fetchUserData(friendsUsername, new UserDataCallback() {
                @Override
                public void onSuccess(UserCallName partner) {
                    if (partner == null) {
                        return;
                    }
                    try {
                        bindPartnerReveal(partner);
                        saveCallHistoryOnMatch(partner);
                        String partnerName = partner.getName();
                        if (partnerName != null) {
                            name.setText(partnerName);
                            friendName = partnerName;
                        } else {
                            // "Sophia" is the fallback name; showRemoteCameraOffOverlay checks for
                            // it to decide between the named and the generic subtitle.
                            name.setText("Sophia");
                        }
                        String country = CountryResolver.displayName(partner.getCountry());
                        if (!country.isEmpty()) {
                            gender.setText(country);
                        } else {
                            String partnerGender = partner.getGender();
                            if (partnerGender != null) {
                                gender.setText(partnerGender);
                            }
                        }
                        String image = partner.getImage();
                        if (image != null && !image.isEmpty()) {
                            partnerImageUrl = image;
                        }
                        if (image != null && !image.isEmpty() && !isFinishing()) {
                            Glide.with(VideoCallActivity.this).load(image).k(R.drawable.emoji5).b()
                                    .into(profilepicture);
                        }
                    } catch (Exception e) {
                        Log.e("VideoCallActivity", "Error setting user data: " + e.getMessage());
                    }
                }

                @Override
                public void onError(DatabaseError error) {
                    name.setText("Sophia");
                }
            });
            return;
        }
        // On the listening side the partner is always the publisher, which replaces any
        // partnerUserId taken from the intent.
        friendsUsername = createdBy;
        if (createdBy != null && !createdBy.trim().isEmpty()) {
            // Only random calls that use onlineusers mark this user's node busy: status 2 and
            // isAvailable false. Direct and session calls leave the node alone.
            if (directCallId == null && !useCallSession) {
                HashMap<String, Object> statusData = new HashMap<>();
                statusData.put("status", 2);
                statusData.put("isAvailable", false);
                firebaseRef.child(username).updateChildren(statusData);
            }
            fetchUserData(friendsUsername, new UserDataCallback() {
                @Override
                public void onSuccess(UserCallName partner) {
                    if (partner == null) {
                        return;
                    }
                    try {
                        bindPartnerReveal(partner);
                        saveCallHistoryOnMatch(partner);
                        String partnerName = partner.getName();
                        if (partnerName != null) {
                            name.setText(partnerName);
                            friendName = partnerName;
                        } else {
                            name.setText("Sophia");
                        }
                        String country = CountryResolver.displayName(partner.getCountry());
                        if (!country.isEmpty()) {
                            gender.setText(country);
                        } else {
                            String partnerGender = partner.getGender();
                            if (partnerGender != null) {
                                gender.setText(partnerGender);
                            }
                        }
                        String image = partner.getImage();
                        if (image != null && !image.isEmpty()) {
                            partnerImageUrl = image;
                        }
                        if (image != null && !image.isEmpty() && !isFinishing()) {
                            Glide.with(VideoCallActivity.this).load(image).k(R.drawable.emoji5).b()
                                    .into(profilepicture);
                        }
                    } catch (Exception e) {
                        Log.e("VideoCallActivity", "Error setting user data: " + e.getMessage());
                    }
                }

                @Override
                public void onError(DatabaseError error) {
                    name.setText("Sophia");
                }
            });
            sendCallRequest();
            return;
        }
        Toast.makeText(this, "Connection error", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Blur is on unless the user turned it off.
     */
    private boolean getBlurPreference() {
        android.content.SharedPreferences prefs =
                getSharedPreferences(PREFS_VIDEO_CALL, MODE_PRIVATE);
        return prefs.getBoolean(KEY_BLUR_ENABLED, true);
    }

    /**
     * Restarts the pulse on the photo ring; clearing first keeps a second start (as from
     * onNewIntent) from stacking animations.
     */
    private void startMatchingPulse() {
        if (loadingPhotoRing != null) {
            try {
                loadingPhotoRing.clearAnimation();
                loadingPhotoRing.startAnimation(AnimationUtils.loadAnimation(this, R.anim.match_pulse));
            } catch (Exception ignored) {
            }
        }
    }

    private void stopMatchingPulse() {
        if (loadingPhotoRing != null) {
            try {
                loadingPhotoRing.clearAnimation();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Switches from the loading screen to the live call: it hides the loader, the animation and
     * the ad, shows the controls, makes the chat tray persistent, starts the auto-hiding controls
     * and hides the navigation bar.
     */
    private void revealConnectedCallUi() {
        stopMatchingPulse();
        if (loadingGroup != null) {
            loadingGroup.setVisibility(View.GONE);
        }
        View lottie = findViewById(R.id.ridingoffs);
        View loaderCard = findViewById(R.id.loaderx);
        View adChrome = findViewById(R.id.native_ad_view);
        if (lottie != null) {
            lottie.setVisibility(View.GONE);
        }
        if (loaderCard != null) {
            loaderCard.setVisibility(View.GONE);
        }
        if (adChrome != null) {
            adChrome.setVisibility(View.GONE);
        }
        if (controls != null) {
            controls.setVisibility(View.VISIBLE);
        }
        if (inCallChat != null) {
            inCallChat.setPersistentTray(true);
            inCallChat.onCallConnected();
        }
        startChromeAutoHide();
        hideSystemNavigationBar();
    }

    private void hideRemoteCameraOffOverlay() {
        if (remoteCameraOffOverlay != null) {
            remoteCameraOffOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the named subtitle only when there is a real partner name; an empty name or the
     * "Sophia" fallback gets the generic text.
     */
    private void showRemoteCameraOffOverlay() {
        if (remoteCameraOffOverlay == null) {
            return;
        }
        if (remoteCameraOffSubtitle != null) {
            String subtitle = friendName != null && !friendName.trim().isEmpty()
                    && !"Sophia".equalsIgnoreCase(friendName.trim())
                    ? getString(R.string.remote_camera_off_named, friendName.trim())
                    : getString(R.string.remote_camera_off_generic);
            remoteCameraOffSubtitle.setText(subtitle);
        }
        remoteCameraOffOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Sends chat text only after media connects; otherwise the callback gets false at once.
     * Backslashes are escaped before single quotes, so it's becomes it\'s inside the single-quoted
     * literal. evaluateJavascript returns a JSON-encoded value, so both true and "true" count as
     * success.
     */
    private void sendInCallJs(
            @NonNull String functionName,
            @NonNull String message,
            @NonNull InCallChatController.ResultCallback callback) {
        if (pageExit || webViewCall == null || !mediaConnected) {
            callback.onResult(false);
            return;
        }
        String escaped = message.replace("\\", "\\\\").replace("'", "\\'");
        String script = "javascript:(function(){try{return typeof " + functionName
                + "==='function'&&" + functionName + "('" + escaped + "');}catch(e){return false;}})()";
        try {
            webViewCall.evaluateJavascript(script, value -> {
                boolean ok = value != null && ("true".equalsIgnoreCase(value)
                        || "\"true\"".equalsIgnoreCase(value));
                callback.onResult(ok);
            });
        } catch (Exception e) {
            callback.onResult(false);
        }
    }

    /**
     * Same gating and result parsing as sendInCallJs; the boolean goes into the script as a bare
     * JS literal.
     */
    private void sendTypingState(
            boolean typing,
            @NonNull InCallChatController.ResultCallback callback) {
        if (pageExit || webViewCall == null || !mediaConnected) {
            callback.onResult(false);
            return;
        }
        String script = "javascript:(function(){try{return typeof sendTyping==='function'&&sendTyping("
                + typing + ");}catch(e){return false;}})()";
        try {
            webViewCall.evaluateJavascript(script, value -> {
                boolean ok = value != null && ("true".equalsIgnoreCase(value)
                        || "\"true\"".equalsIgnoreCase(value));
                callback.onResult(ok);
            });
        } catch (Exception e) {
            callback.onResult(false);
        }
    }

    // Unified method to fetch user data from Firebase
    private void fetchUserData(String uid, UserDataCallback callback) {

        // Check cache first
        if (userCache.containsKey(uid)) {
            // A cache hit calls back synchronously, before this method returns; a miss calls back
            // later from the single-value read.
            callback.onSuccess(userCache.get(uid));
            return;
        }

        // A null profile is still passed to onSuccess but is not cached, so the next lookup for
        // that uid reads the database again.
        FirebaseDatabase.getInstance()
                .getReference()
                .child("Users")
                .child(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        UserCallName user = snapshot.getValue(UserCallName.class);
                        String visitorName= snapshot.child("name").getValue(String.class);
                        if (user != null) {

                            userCache.put(uid, user); // Cache the data
                        }
                        callback.onSuccess(user);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.e("VideoCallActivity", "fetchUserData error: " + error.getMessage());
                        callback.onError(error);
                    }
                });
    }
    /**
     * Puts the navigation bar back; cleanupCall and onDestroy call it so the next screen does not
     * open with the bar hidden.
     */
    private void showSystemNavigationBar() {
        try {
            Window window = getWindow();
            WindowInsetsControllerCompat insetsController =
                    androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView());
            if (insetsController != null) {
                insetsController.show(WindowInsetsCompat.Type.navigationBars());
            }
        } catch (Exception e) {
            Log.e("VideoCallActivity", "showSystemNavigationBar: " + e.getMessage());
        }
    }

    /**
     * Hides the navigation bar and lets a swipe show it for a moment. The content's bottom padding
     * is set to zero so the video fills the space the bar left.
     */
    private void hideSystemNavigationBar() {
        try {
            Window window = getWindow();
            WindowInsetsControllerCompat insetsController =
                    androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView());
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                insetsController.hide(WindowInsetsCompat.Type.navigationBars());
            }
            // Clear the bottom padding of the content area.
            View content = findViewById(android.R.id.content);
            if (content != null) {
                content.setPadding(
                        content.getPaddingLeft(), content.getPaddingTop(),
                        content.getPaddingRight(), 0);
            }
        } catch (Exception e) {
            Log.e("VideoCallActivity", "hideSystemNavigationBar: " + e.getMessage());
        }
    }

    // Helper Interface to handle results
    public interface UserDataCallback {
        void onSuccess(UserCallName dataObject);
        void onError(DatabaseError error);
    }

    /**
     * Starts a new random search with the filter "everyone". CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance of that screen instead of stacking another.
     */
    private void goToFreeVideoCallEveryone() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent intent = new Intent(this, FreeVideoCall.class);
        intent.putExtra("male_or_female", "everyone");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the reconnect screen with the timer text as the duration, the current filter, and the
     * partner's name and image when known. It does nothing once the activity is finishing.
     */
    private void goToReconnectAfterRandomCall() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String duration = calltimedown != null ? String.valueOf(calltimedown.getText()) : "00:00";
        Intent intent = new Intent(this, ReconnectActivity.class);
        intent.putExtra("call_duration", duration);
        intent.putExtra("male_or_female", callFilterInterest == null ? "male" : callFilterInterest);
        if (friendName != null && !friendName.trim().isEmpty()) {
            intent.putExtra("partner_name", friendName.trim());
        }
        if (partnerImageUrl != null && !partnerImageUrl.trim().isEmpty()) {
            intent.putExtra("partner_image", partnerImageUrl.trim());
        }
        startActivity(intent);
        finish();
    }

    /**
     * runOnUiThread runs at once when already on the main thread and posts otherwise, so Firebase,
     * timeout and bridge callbacks can all use this entry.
     */
    final void handlePartnerLeft() {
        runOnUiThread(new VideoCallRunnable(this, 1));
    }

    /**
     * Applies only to onlineusers calls: writes status 2 and isAvailable false for this user, and
     * the same plus a cleared connId for a different partner. Errors are logged, not rethrown.
     */
    final void lockCallSessionOnFirebase() {
        if (useCallSession || firebaseRef == null || username == null) {
            return;
        }
        try {
            HashMap<String, Object> selfData = new HashMap<>();
            selfData.put("status", 2);
            selfData.put("isAvailable", false);
            firebaseRef.child(username).updateChildren(selfData);
            if (friendsUsername != null && !friendsUsername.equals(username)) {
                HashMap<String, Object> partnerData = new HashMap<>();
                partnerData.put("status", 2);
                partnerData.put("isAvailable", false);
                partnerData.put("connId", null);
                firebaseRef.child(friendsUsername).updateChildren(partnerData);
            }
        } catch (Exception e) {
            Log.e(MATCHER_TAG, "lockCallSession: " + e.getMessage());
        }
    }

    /**
     * The listening side's start: attach the connId listener, watch the session room for deletion,
     * then arm the connection timeout. The order puts both listeners in place before the timer
     * starts.
     */
    public void sendCallRequest() {
        if (!isPeerConnected) {
            Log.d("VideoCallActivity", "sendCallRequest: peer not open yet — JS will wait");
        }
        listenConnId();
        attachPreMediaRoomWatcher();
        startConnectionTimeout();
    }

    /**
     * Cancels any earlier timer first so only one is pending, and does nothing once media is
     * already connected.
     */
    final void startMediaConnectTimeout() {
        cancelMediaConnectTimeout();
        if (mediaConnected) {
            return;
        }
        mediaConnectTimeoutRunnable = new VideoCallRunnable(this, 9);
        long timeoutMs = isLegacyWebRtcCamera() ? MEDIA_CONNECT_TIMEOUT_LEGACY_MS
                : IceConfig.isCellularNetwork(this) ? MEDIA_CONNECT_TIMEOUT_CELLULAR_MS
                : MEDIA_CONNECT_TIMEOUT_MS;
        connectionTimeoutHandler.postDelayed(mediaConnectTimeoutRunnable, timeoutMs);
    }

    private void cancelMediaConnectTimeout() {
        if (mediaConnectTimeoutRunnable != null) {
            connectionTimeoutHandler.removeCallbacks(mediaConnectTimeoutRunnable);
            mediaConnectTimeoutRunnable = null;
        }
    }

    /**
     * Cancels any earlier timer, then posts a new one for 40 s on direct calls and 35 s otherwise.
     */
    private void startConnectionTimeout() {
        cancelConnectionTimeout();
        connectionTimeoutRunnable = new VideoCallRunnable(this, 4);
        long timeoutMs = directCallId != null ? DIRECT_CONNECTION_TIMEOUT_MS : CONNECTION_TIMEOUT_MS;
        connectionTimeoutHandler.postDelayed(connectionTimeoutRunnable, timeoutMs);
    }

    final void cancelConnectionTimeout() {
        if (connectionTimeoutRunnable != null) {
            connectionTimeoutHandler.removeCallbacks(connectionTimeoutRunnable);
            connectionTimeoutRunnable = null;
        }
    }

    /**
     * Only direct calls watch their status child; a value of "declined", in any case, ends the
     * call with a toast.
     */
    private void listenForCallDeclined() {
        if (directCallId == null || directCallReceiverId == null) {
            return;
        }
        directCallStatusRef = FirebaseDatabase.getInstance().getReference()
                .child("directCalls").child(directCallReceiverId)
                .child(directCallId).child("status");
        directCallStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (pageExit || !isActivityLive) {
                    return;
                }
                Object status = snapshot.getValue();
                if (status != null && "declined".equalsIgnoreCase(String.valueOf(status))) {
                    Toast.makeText(VideoCallActivity.this, "Call declined", Toast.LENGTH_SHORT).show();
                    cleanupCall();
                    finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("VideoCallActivity", "direct call status cancelled: " + error.getMessage());
            }
        };
        directCallStatusRef.addValueEventListener(directCallStatusListener);
    }

    private void stopDirectCallStatusListener() {
        if (directCallStatusRef != null && directCallStatusListener != null) {
            directCallStatusRef.removeEventListener(directCallStatusListener);
            directCallStatusListener = null;
            directCallStatusRef = null;
        }
    }

    /**
     * Attached only after media connects, at most once. Any snapshot showing the room gone means
     * the partner hung up; the listener removes itself before handlePartnerLeft so it fires only
     * once. Firebase delivers the current value on attach, so a room already gone counts as a
     * hang-up at once.
     */
    private void startCallSessionEndListener() {
        if (!useCallSession || callSessionRef == null || callSessionEndListener != null) {
            return;
        }
        callSessionEndListener = new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
                if (pageExit || !isActivityLive || !mediaConnected) {
                    return;
                }
                if (!snapshot.exists()) {
                    Log.d(MATCHER_TAG, "callSession removed — partner hung up roomId="
                            + callRoomId);
                    stopCallSessionEndListener();
                    handlePartnerLeft();
                }
            }

            @Override
            public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
                Log.e(MATCHER_TAG, "callSession end listener cancelled: " + error.getMessage());
            }
        };
        callSessionRef.addValueEventListener(callSessionEndListener);
    }

    private void stopCallSessionEndListener() {
        if (callSessionRef != null && callSessionEndListener != null) {
            try {
                callSessionRef.removeEventListener(callSessionEndListener);
            } catch (Exception ignored) {
            }
            callSessionEndListener = null;
        }
    }

    /**
     * Before media connects, the room disappearing means the partner left. onMediaConnectedOnUi
     * detaches this watcher and attaches the end listener in its place.
     */
    private void attachPreMediaRoomWatcher() {
        if (!useCallSession || callSessionRef == null || preMediaRoomListener != null) {
            return;
        }
        preMediaRoomRef = callSessionRef;
        preMediaRoomListener = new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
                if (pageExit || mediaConnected) {
                    return;
                }
                if (!snapshot.exists()) {
                    Log.d(MATCHER_TAG, "pre-media session removed roomId=" + callRoomId);
                    handlePartnerLeft();
                }
            }

            @Override
            public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
                Log.e(MATCHER_TAG, "pre-media watch cancelled: " + error.getMessage());
            }
        };
        preMediaRoomRef.addValueEventListener(preMediaRoomListener);
    }

    /**
     * Clears both fields even when nothing was attached, so a later attachPreMediaRoomWatcher can
     * add a new listener.
     */
    final void detachPreMediaRoomWatcher() {
        if (preMediaRoomRef != null && preMediaRoomListener != null) {
            try {
                preMediaRoomRef.removeEventListener(preMediaRoomListener);
            } catch (Exception ignored) {
            }
        }
        preMediaRoomListener = null;
        preMediaRoomRef = null;
    }

    /**
     * Replaces any previous listener, then picks the connId path: the session room, the
     * directCalls entry, or the partner's onlineusers node. The first usable remote id loads the
     * partner profile and tells the page to prepare the peer connection and call startCall. Ten
     * seconds after each dial, the listener is detached and callDialStarted is set.
     */
    public void listenConnId() {
        if (connIdRef != null && connIdListener != null) {
            connIdRef.removeEventListener(connIdListener);
            connIdListener = null;
        }
        if (useCallSession && callRoomId != null) {
            connIdRef = FirebaseDatabase.getInstance().getReference()
                    .child("callSessions").child(callRoomId).child("connId");
            Log.d(MATCHER_TAG, "listening connId roomId=" + callRoomId);
        } else if (directCallId != null && directCallReceiverId != null) {
            connIdRef = FirebaseDatabase.getInstance().getReference()
                    .child("directCalls").child(directCallReceiverId)
                    .child(directCallId).child("connId");
        } else {
            connIdRef = firebaseRef.child(friendsUsername).child("connId");
        }
        connIdListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (!snapshot.exists()) return;

                Object value = snapshot.getValue();
                if (value == null) {
                    return;
                }

                // String.valueOf turns odd stored values into text, so a stored string "null" is
                // skipped along with the empty string.
                String remoteConnId = String.valueOf(value);
                if (remoteConnId.equals("null") || remoteConnId.isEmpty()) {
                    return;
                }
                if (connId != null && connId.equals(remoteConnId)) {
                    return;
                }

                connId = remoteConnId;
                Log.d("VideoCallActivity", "own connId:" + uniqueId);

                // connId has already been updated above, so a later snapshot with the same own id
                // returns at the equality check.
                if (remoteConnId.equals(uniqueId)) {
                    Log.d("VideoCallActivity", "Skipping connect - my own connId");
                    return;
                }

                fetchUserData(friendsUsername, new UserDataCallback() {
                    @Override
                    public void onError(DatabaseError error) {
                        // Intentionally left blank
                    }

                    @Override
                    public void onSuccess(UserCallName userData) {
                        if (userData != null) {
                            bindPartnerReveal(userData);
                            saveCallHistoryOnMatch(userData);
                        }
                    }
                });

                Log.d("VideoCallActivity", "remote connId:" + remoteConnId);

                // The publisher prepares an 'offer' and the listener an 'answer'. The publisher
                // passes (remote, own) ids and the listener (own, remote). The first argument
                // tells the page whether this is a legacy device. JSONObject.quote builds escaped,
                // double-quoted JS strings.
                callJavaScriptFunction("javascript:(function(){try{"
                        + "if(typeof preparePeerConnectionForCall==='function'){"
                        + "preparePeerConnectionForCall(" + (isConnIdPublisher() ? "'offer'" : "'answer'") + ");}"
                        + "if(typeof startCall==='function'){"
                        + "startCall("
                        + (isLegacyWebRtcCamera() ? "true" : "false")
                        + ","
                        + (isConnIdPublisher() ? JSONObject.quote(connId) + "," + JSONObject.quote(uniqueId)
                        : JSONObject.quote(uniqueId) + "," + JSONObject.quote(connId))
                        + ");}"
                        + "}catch(e){console.error('startCall dispatch:',e);}})()");

                // The ten-second removal detaches the listener without clearing connIdListener or
                // isConnIdListening; callDialStarted is what keeps onResume from attaching it
                // again.
                handler.postDelayed(() -> {
                    callDialStarted = true;
                    if (connIdListener != null && connIdRef != null) {
                        connIdRef.removeEventListener(connIdListener);
                        Log.d("VideoCallActivity", "Listener removed after 10 seconds");
                    }
                }, 10000);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Intentionally left blank
            }
        };
        connIdRef.addValueEventListener(connIdListener);
        isConnIdListening = true;
    }

    /**
     * Drops scripts once teardown has started, checking both when queued and when run, so nothing
     * reaches a page being torn down. Use evaluateJavascriptForced for scripts that must run
     * during teardown.
     */
    public void callJavaScriptFunction(String functionName) {
        if (pageExit) return;
        if (webViewCall != null) {
            webViewCall.post(() -> {
                if (pageExit || webViewCall == null || isFinishing() || isDestroyed()) {
                    return;
                }
                try {
                    webViewCall.evaluateJavascript(functionName, null);
                } catch (Exception e) {
                    Log.e("VideoCallActivity", "evaluateJavascript failed: " + e.getMessage());
                }
            });
        }
    }
    /**
     * The page reports remote media through the bridge; the work moves to the UI thread because it
     * touches views and timers.
     */
    public void onCallMediaConnectedFromJS() {
        runOnUiThread(new VideoCallRunnable(this, 8));
    }

    /**
     * Runs once per call, guarded by mediaConnected. It cancels both timeouts, cancels the room's
     * disconnect removal, swaps the pre-media watcher for the end listener, reveals the call UI,
     * and starts the elapsed, on-screen and decline timers a single time.
     */
    private void onMediaConnectedOnUi() {
        if (pageExit || !isActivityLive || mediaConnected) {
            return;
        }
        mediaConnected = true;
        cancelMediaConnectTimeout();
        cancelConnectionTimeout();
        try {
            if (useCallSession && callSessionRef != null) {
                // Cancels the pending removal of the room registered in publishConnIdToFirebase;
                // from here on the end listener watches the room.
                callSessionRef.onDisconnect().cancel();
            }
        } catch (Exception ignored) {
        }
        detachPreMediaRoomWatcher();
        startCallSessionEndListener();
        revealConnectedCallUi();
        if (!timerStarted) {
            timerStarted = true;
            startTimer();
            if (timerHandler != null && timerRunnable != null) {
                timerHandler.postDelayed(timerRunnable, 0L);
            }
            if (countDownTimer1 != null) {
                countDownTimer1.start();
            }
        }
        Log.d("VideoCallActivity", "onCallMediaConnected — overlay hidden, timers started");
    }

    /**
     * Every second, elapsedTime becomes whole elapsed seconds plus one (2.5 s gives 3) and the
     * timer card is made visible. The loop keeps reposting until onDestroy clears the handler.
     */
    private void startTimer() {
        startTime = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsedMs = SystemClock.elapsedRealtime() - startTime;
                elapsedTime = (int) (elapsedMs / 1000L) + 1;
                if (timecard != null) {
                    timecard.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(this, 1000L);
            }
        });
    }

    /**
     * The page reports that the peer went away. Timers stop, cleanupCall runs, and 200 ms later a
     * direct call just finishes while a random call logs analytics and opens a new search for
     * everyone. A navigation error falls back to finish().
     */
    public void onCallDisconnectedFromJS() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pageExit) {
                    return;
                }
                Log.d("VideoCallActivity", "Call disconnected by peer - cleaning up");
                if (countDownTimer1 != null) {
                    countDownTimer1.cancel();
                }
                if (timerHandler != null) {
                    timerHandler.removeCallbacks(timerRunnable);
                }
                cleanupCall();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                if (directCallId != null) {
                                    finish();
                                    return;
                                }
                                Bundle params = new Bundle();
                                params.putString("message", "message button");
                                firebaseAnalytics.logEvent("End_Video_Call_Real", params);
                                goToFreeVideoCallEveryone();
                            }
                        } catch (Exception e) {
                            Log.e("VideoCallActivity", "Error navigating: " + e.getMessage());
                            finish();
                        }
                    }
                }, CALL_TEARDOWN_NAV_MS);
            }
        });
    }

    /**
     * Direct calls publish their connId in deferredPeerSetup, so only the random publisher
     * publishes here; connIdPublished stops the two paths writing twice.
     */
    public void onPeerConnected() {
        isPeerConnected = true;
        Log.d("VideoCallActivity", "Peer signaling ready");
        if (!isConnIdPublisher() || directCallId != null) {
            return;
        }
        publishConnIdToFirebase();
    }

    /**
     * Publishes this peer id once. In session mode a transaction aborts if the room is gone,
     * deletes the room if both caller and callee are missing, and otherwise writes connId; either
     * failure ends the call through handlePartnerLeft. On success the room is set to be removed if
     * this client disconnects. Without a room, connId and isAvailable true go to this user's
     * onlineusers node. Errors clear the flag so a later trigger can publish again.
     */
    private void publishConnIdToFirebase() {
        if (connIdPublished || pageExit || !isActivityLive) {
            return;
        }
        if (uniqueId == null || uniqueId.isEmpty()) {
            return;
        }
        if (directCallId != null) {
            return;
        }
        // Set before any write starts, so a trigger arriving while a write is in flight returns at
        // the first guard.
        connIdPublished = true;
        startMediaConnectTimeout();

        if (useCallSession && callRoomId != null && callSessionRef != null) {
            final String myConnId = uniqueId;
            final String roomId = callRoomId;
            callSessionRef.runTransaction(new com.google.firebase.database.Transaction.Handler() {
                @NonNull
                @Override
                public com.google.firebase.database.Transaction.Result doTransaction(
                        @NonNull com.google.firebase.database.MutableData current) {
                    if (current.getValue() == null) {
                        return com.google.firebase.database.Transaction.abort();
                    }
                    Object caller = current.child("caller").getValue();
                    Object callee = current.child("callee").getValue();
                    if (caller == null && callee == null) {
                        current.setValue(null);
                        return com.google.firebase.database.Transaction.success(current);
                    }
                    current.child("connId").setValue(myConnId);
                    return com.google.firebase.database.Transaction.success(current);
                }

                @Override
                public void onComplete(
                        @Nullable com.google.firebase.database.DatabaseError error,
                        boolean committed,
                        @Nullable com.google.firebase.database.DataSnapshot snapshot) {
                    if (pageExit || !isActivityLive) {
                        return;
                    }
                    if (error != null) {
                        Log.e(MATCHER_TAG, "connId publish failed: " + error.getMessage());
                        connIdPublished = false;
                        return;
                    }
                    if (!committed) {
                        Log.w(MATCHER_TAG, "call session gone before connId publish roomId="
                                + roomId);
                        handlePartnerLeft();
                        return;
                    }
                    if (snapshot == null || !snapshot.exists()
                            || (snapshot.child("caller").getValue() == null
                            && snapshot.child("callee").getValue() == null)) {
                        Log.w(MATCHER_TAG, "orphan callSession cleared roomId=" + roomId);
                        connIdPublished = false;
                        handlePartnerLeft();
                        return;
                    }
                    try {
                        callSessionRef.onDisconnect().removeValue();
                    } catch (Exception ignored) {
                    }
                    Log.d(MATCHER_TAG, "connId published roomId=" + roomId);
                }
            });
            return;
        }

        if (firebaseRef == null || username == null) {
            connIdPublished = false;
            return;
        }
        HashMap<String, Object> connIdVal = new HashMap<>();
        connIdVal.put("connId", uniqueId);
        connIdVal.put("isAvailable", true);
        firebaseRef.child(username).updateChildren(connIdVal)
                .addOnSuccessListener(unused -> {
                    try {
                        firebaseRef.child(username).onDisconnect().removeValue();
                    } catch (Exception ignored) {
                    }
                    Log.d(MATCHER_TAG, "connId published onlineusers=" + username);
                })
                .addOnFailureListener(e -> {
                    Log.e(MATCHER_TAG, "connId publish failed: " + e.getMessage());
                    connIdPublished = false;
                });
    }

    /**
     * Case-insensitive match of createdBy and username; when either is null this side is the
     * listener.
     */
    private boolean isConnIdPublisher() {
        return createdBy != null && username != null
                && createdBy.equalsIgnoreCase(username);
    }

    /**
     * Polls every 100 ms until the page reports its peer open, then runs the action. At the limit,
     * the publisher ends the call with a connection error, since it has no peer id to publish; the
     * listener runs the action anyway. The role is read once at the start of the wait.
     */
    private void runWhenPeerReady(Runnable action) {
        final boolean savedIsConnIdEmitter = isConnIdPublisher();
        final long waitStartedAt = System.currentTimeMillis();
        final long maxWaitMs = isLegacyWebRtcCamera()
                ? PEER_READY_LEGACY_MAX_WAIT_MS
                : PEER_READY_MAX_WAIT_MS;
        final Handler waitHandler = new Handler(Looper.getMainLooper());
        final Runnable[] poller = new Runnable[1];
        poller[0] = () -> {
            if (!isActivityLive || pageExit) {
                return;
            }
            if (isPeerConnected) {
                action.run();
                return;
            }
            if (System.currentTimeMillis() - waitStartedAt >= maxWaitMs) {
                if (savedIsConnIdEmitter) {
                    Log.e("VideoCallActivity", "Peer signaling timeout — publisher never opened");
                    Toast.makeText(this, "Connection error", Toast.LENGTH_SHORT).show();
                    handlePartnerLeft();
                } else {
                    action.run();
                }
                return;
            }
            waitHandler.postDelayed(poller[0], PEER_READY_POLL_MS);
        };
        waitHandler.post(poller[0]);
    }

    /**
     * The asset URL has no slashes after the scheme; isBundledAssetUrl accepts it through the
     * scheme-specific part. Any scheduled WebView destroy is cancelled, so a reload from
     * onNewIntent is not torn down by the previous call's cleanup.
     */
    public void loadVideoCall() {
        filePath = "file:android_asset/" + "call.html";
        cancelWebViewDestroy();
        webPageInitialized = false;
        webViewCall.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageExit || isFinishing() || isDestroyed()) {
                    return;
                }
                if (!webPageInitialized) {
                    webPageInitialized = true;
                    initializePeer();
                }
            }
            // Bundled asset pages load in the WebView; any other URL is handed to an external
            // ACTION_VIEW app. The WebView never loads remote pages itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isBundledAssetUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.e("VideoCallActivity", "Cannot open url: " + e.getMessage());
                }
                return true;
            }
        });
        webViewCall.loadUrl(filePath);
    }

    private static boolean isBundledAssetUrl(@Nullable String url) {
        if (url == null || url.contains("..")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!"file".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        String path = uri.getPath();
        String ssp = uri.getSchemeSpecificPart();
        return (path != null && path.startsWith("/android_asset/"))
                || (ssp != null && ssp.startsWith("android_asset/"));
    }

    public  void onCameraErrorFromJS() {

        runOnUiThread(new VideoCallRunnable(this, 6));
    }
    /**
     * Bridge callbacks for chat, typing, reactions and channel open all move to the UI thread; the
     * chat ones do nothing when the chat UI was not built.
     */
    public  void onInCallMessageReceived(String text) {

        runOnUiThread(() -> {
            if (inCallChat != null) {
                inCallChat.onMessageReceived(text);
            }
        });
    }
    public  void onMessageChannelOpen() {

        runOnUiThread(new VideoCallRunnable(this, 5));
    }
    public  void onRemoteTyping(boolean typing) {

        runOnUiThread(() -> {
            if (inCallChat != null) {
                inCallChat.onRemoteTyping(typing);
            }
        });
    }
    public  void onReactionReceived(String emoji) {

        runOnUiThread(() -> {
            if (inCallChat != null) {
                inCallChat.onReactionReceived(emoji);
            }
        });
    }
    /**
     * Shows or hides the camera-off overlay as the partner toggles video; it is ignored once
     * teardown has started.
     */
    public void onRemoteCameraStateFromJS(boolean enabled) {

        runOnUiThread(() -> {
            if (pageExit || !isActivityLive) {
                return;
            }
            if (enabled) {
                hideRemoteCameraOffOverlay();
            } else {
                showRemoteCameraOffOverlay();
            }
        });
    }
    /**
     * Ends the call once; later calls do nothing until onNewIntent clears pageExit. The history
     * update and hang-up notice run before the flags flip, and the WebView is destroyed 350 ms
     * later, or 1,350 ms on legacy devices. Firebase cleanup deletes the session room, the
     * directCalls entry, or the onlineusers nodes of this user, the partner and the creator.
     */
    final void cleanupCall() {
        if (!pageExit) {
            updateCallHistoryDurationOnEnd();
            denyPendingWebPermission();
            // Goes through the forced path so the notice still reaches the page after pageExit is
            // set a few lines below.
            evaluateJavascriptForced(
                    "javascript:typeof notifyPartnerHangup==='function'&&notifyPartnerHangup()");
            if (!isLegacyWebRtcCamera()) {
                pauseWebViewMedia();
            }
            long teardownDelay = isLegacyWebRtcCamera()
                    ? CALL_TEARDOWN_NAV_LEGACY_MS : 120L;
            // Queues a helper runnable 120 ms after the hang-up notice, or 1 s on legacy devices.
            handler.postDelayed(new VideoCallRunnable(this, 2), teardownDelay);
            // From here on callJavaScriptFunction, the permission handlers and every Firebase
            // callback that checks these flags ignore late events.
            pageExit = true;
            isActivityLive = false;
            cancelConnectionTimeout();
            cancelMediaConnectTimeout();
            detachPreMediaRoomWatcher();
            stopCallSessionEndListener();
            if (inCallChat != null) {
                inCallChat.clear();
            }
            hideRemoteCameraOffOverlay();
            if (chromeAutoHide != null) {
                chromeAutoHide.stop();
                chromeAutoHide = null;
            }
            showSystemNavigationBar();
            // elapsedTime is always at least 1, so every ended call counts toward the rating
            // manager.
            if (elapsedTime > 0) {
                AppRatingManager.getInstance().incrementCallCount(this);
            }
            stopDirectCallStatusListener();
            if (directCallId != null && directCallReceiverId != null) {
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("directCalls")
                        .child(directCallReceiverId)
                        .child(directCallId)
                        .removeValue();
            }
            if (connIdRef != null && connIdListener != null) {
                connIdRef.removeEventListener(connIdListener);
                connIdListener = null;
                connIdRef = null;
                isConnIdListening = false;
            }
            if (countDownTimer1 != null) {
                countDownTimer1.cancel();
            }
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }

            // Clean WebView
            try {
                if (webViewCall != null) {
                    if (!isLegacyWebRtcCamera()) {
                        // Legacy devices skip stopLoading and the cache clear, leaving the page
                        // running until the delayed destroy.
                        webViewCall.stopLoading();
                        webViewCall.clearCache(true);
                        webViewCall.clearHistory();
                    }
                }
                cancelWebViewDestroy();
                webViewDestroyRunnable = new VideoCallRunnable(this, 3);
                handler.postDelayed(webViewDestroyRunnable,
                        isLegacyWebRtcCamera() ? 1350L : 350L);
            } catch (Exception e) {
                Log.e("VideoCallActivity", "Error cleaning WebView: " + e.getMessage());
            }

            try {
                if (useCallSession && callRoomId != null) {
                    if (callSessionRef != null) {
                        try {
                            // The pending room removal is cancelled before the explicit delete.
                            callSessionRef.onDisconnect().cancel();
                        } catch (Exception ignored) {
                        }
                    }
                    FirebaseDatabase.getInstance().getReference()
                            .child("callSessions").child(callRoomId).removeValue()
                            .addOnSuccessListener(unused ->
                                    Log.d(MATCHER_TAG, "callSessions cleanup roomId=" + callRoomId));
                } else {
                    if (username != null && firebaseRef != null && directCallId == null) {
                        try {
                            // The node's disconnect removal is cancelled before the explicit
                            // delete.
                            firebaseRef.child(username).onDisconnect().cancel();
                        } catch (Exception ignored) {
                        }
                    }
                    // A single multi-path update with null values deletes up to three onlineusers
                    // nodes at once, and the equality checks keep any key from being added twice.
                    HashMap<String, Object> map = new HashMap<>();
                    if (username != null) {
                        map.put(username, null);
                    }
                    if (friendsUsername != null && !friendsUsername.equals(username)) {
                        map.put(friendsUsername, null);
                    }
                    if (createdBy != null && !createdBy.equals(username) && !createdBy.equals(friendsUsername)) {
                        map.put(createdBy, null);
                    }
                    if (!map.isEmpty() && firebaseRef != null) {
                        firebaseRef.updateChildren(map);
                    }
                }
            } catch (Exception e) {
                Log.e("VideoCallActivity", "Error cleaning Firebase: " + e.getMessage());
            }
        }
    }

    /**
     * Clears its own scheduled handle first, then detaches the bridge and clients and loads a
     * blank page. Only non-legacy WebViews are destroyed; legacy ones are paused. The finally
     * block nulls the field, so later JS dispatch finds no WebView.
     */
    private void destroyWebViewNow() {
        webViewDestroyRunnable = null;
        if (webViewCall == null) {
            return;
        }
        try {
            webViewCall.removeJavascriptInterface("Android");
            webViewCall.setWebViewClient(new WebViewClient());
            webViewCall.setWebChromeClient(null);
            webViewCall.loadUrl("about:blank");
            if (!isLegacyWebRtcCamera()) {
                webViewCall.destroy();
            } else {
                try {
                    webViewCall.onPause();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            Log.e("VideoCallActivity", "Error destroying WebView: " + e.getMessage());
        } finally {
            webViewCall = null;
        }
    }

    private void cancelWebViewDestroy() {
        if (webViewDestroyRunnable != null) {
            handler.removeCallbacks(webViewDestroyRunnable);
            webViewDestroyRunnable = null;
        }
    }

    /**
     * Reuses this screen for a new call: tears down the old one if needed, resets every per-call
     * flag and the loading UI, reads the intent again, rebinds or clears the room reference, and
     * reloads the page, which starts a fresh initializePeer. Before the male_or_female extra is
     * read, friendsUsername falls back to the incoming extra.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!pageExit) {
            cleanupCall();
        }
        pageExit = false;
        isActivityLive = true;
        timerStarted = false;
        isPeerConnected = false;
        mediaConnected = false;
        cameraErrorHandled = false;
        connIdPublished = false;
        callDialStarted = false;
        isConnIdListening = false;
        if (controls != null) {
            controls.setVisibility(View.GONE);
        }
        if (loadingGroup != null) {
            loadingGroup.setVisibility(View.VISIBLE);
        }
        View lottie = findViewById(R.id.ridingoffs);
        View loaderCard = findViewById(R.id.loaderx);
        View adChrome = findViewById(R.id.native_ad_view);
        if (lottie != null) {
            lottie.setVisibility(View.VISIBLE);
        }
        if (loaderCard != null) {
            loaderCard.setVisibility(View.VISIBLE);
        }
        if (adChrome != null) {
            adChrome.setVisibility(View.VISIBLE);
        }
        startMatchingPulse();
        if (inCallChat != null) {
            inCallChat.clear();
        }
        if (chromeAutoHide != null) {
            chromeAutoHide.stop();
            chromeAutoHide = null;
        }
        connIdRetryCount = 0;
        connId = null;
        cancelMediaConnectTimeout();
        cancelConnectionTimeout();
        username = intent.getStringExtra("username");
        incoming = intent.getStringExtra("incoming");
        createdBy = intent.getStringExtra("createdBy");
        directCallId = intent.getStringExtra("directCallId");
        directCallChatId = intent.getStringExtra("directCallChatId");
        directCallReceiverId = intent.getStringExtra("directCallReceiverId");
        friendsUsername = incoming;
        stopCallSessionEndListener();
        detachPreMediaRoomWatcher();
        if (connIdRef != null && connIdListener != null) {
            try {
                connIdRef.removeEventListener(connIdListener);
            } catch (Exception ignored) {
            }
        }
        connIdListener = null;
        connIdRef = null;
        useCallSession = intent.getBooleanExtra("useCallSession", false);
        callRoomId = intent.getStringExtra("callRoomId");
        partnerUserId = intent.getStringExtra("partnerUserId");
        String callMaleOrFemale = intent.getStringExtra("male_or_female");
        if (callMaleOrFemale != null && !callMaleOrFemale.trim().isEmpty()) {
            callFilterInterest = callMaleOrFemale.trim();
        }
        if (partnerUserId != null && !partnerUserId.isEmpty()) {
            friendsUsername = partnerUserId;
        }
        if (useCallSession && callRoomId != null && !callRoomId.isEmpty()) {
            callSessionRef = FirebaseDatabase.getInstance().getReference()
                    .child("callSessions").child(callRoomId);
            Log.d(MATCHER_TAG, "onNewIntent rebound call session roomId=" + callRoomId);
        } else {
            callSessionRef = null;
        }
        loadVideoCall();
    }

    /**
     * Detaches the connId listener while stopped but keeps the reference so onResume can attach it
     * again, and runs cleanupCall when the screen is finishing.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Listener ko remove karo (safe check ke saath)
        if (connIdRef != null && connIdListener != null) {
            connIdRef.removeEventListener(connIdListener);
            isConnIdListening = false;
        }

        if (isFinishing()) {
            cleanupCall();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isActivityLive = true;

        // With no active network the call is abandoned and the user goes to the main screen.
        if (!isNetworkAvailable()) {
            timerHandler.removeCallbacks(timerRunnable);
            startActivity(new Intent(VideoCallActivity.this, MainActivityJava.class));
            finish();
            return;
        }
        // Reattaches only a listener that onStop detached, and only before the ten-second dial
        // window has passed.
        if (connIdRef != null && connIdListener != null && !isConnIdListening && !callDialStarted) {
            connIdRef.addValueEventListener(connIdListener);
            isConnIdListening = true;
        }
        resumeWebViewMedia();
    }
    /**
     * Non-legacy devices deny held web permissions and pause page media while in the background;
     * legacy devices keep media running.
     */
    @Override
    public void onPause() {
        if (!isLegacyWebRtcCamera()) {
            denyPendingWebPermission();
            pauseWebViewMedia();
        }
        super.onPause();
    }
    // Helper: Check if internet is available
    private boolean isNetworkAvailable() {
        // Uses the older NetworkInfo check; a null active network counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
    /**
     * Final teardown that works without cleanupCall. removeCallbacksAndMessages(null) drops every
     * queued runnable, including a scheduled WebView destroy, so the WebView is destroyed here
     * directly (only paused and blanked on legacy devices).
     */
    @Override
    public void onDestroy() {
        if (chromeAutoHide != null) {
            chromeAutoHide.stop();
            chromeAutoHide = null;
        }
        showSystemNavigationBar();
        if (nativeAdView != null) {
            nativeAdView.destroyAds();
        }
        denyPendingWebPermission();
        cancelWebViewDestroy();
        pageExit = true;
        isActivityLive = false;
        userCache.clear();
        // Listener ko remove karo (safe check ke saath)
        if (connIdRef != null && connIdListener != null) {
            connIdRef.removeEventListener(connIdListener);
            connIdListener = null;
            connIdRef = null;
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            if (webViewCall != null) {
                webViewCall.removeJavascriptInterface("Android");
                if (!isLegacyWebRtcCamera()) {
                    pauseWebViewMedia();
                    webViewCall.destroy();
                } else {
                    try {
                        webViewCall.onPause();
                    } catch (Exception ignored) {
                    }
                    try {
                        webViewCall.loadUrl("about:blank");
                    } catch (Exception ignored) {
                    }
                }
                webViewCall = null;

            }
        } catch (Exception e) {
            Log.e("VideoCallActivity", "Error in onDestroy: " + e.getMessage());
        }

        super.onDestroy();
    }

    /**
     * Created once per call after media connects. It manages the header and bottom controls, and
     * the two blockers keep them visible while the chat panel or emoji tabs are open. The chat
     * controller gets a keep-visible hook so chat activity holds the controls on screen.
     */
    private void startChromeAutoHide() {
        if (chromeAutoHide != null || pageExit) {
            return;
        }
        chromeAutoHide = new InCallChromeAutoHide(this)
                .top(findViewById(R.id.entirehead), findViewById(R.id.callHeaderActions))
                .bottom(
                        findViewById(R.id.bottomBar),
                        findViewById(R.id.inCallEmojiRow),
                        findViewById(R.id.inCallChatToggle),
                        findViewById(R.id.callControlsRow))
                .blocker(() -> {
                    View panel = findViewById(R.id.inCallChatPanel);
                    return panel != null && panel.getVisibility() == View.VISIBLE;
                })
                .blocker(() -> {
                    View tabs = findViewById(R.id.inCallTabsBlock);
                    return tabs != null && tabs.getVisibility() == View.VISIBLE;
                });
        if (inCallChat != null) {
            inCallChat.setChromeKeepVisible(new VideoCallRunnable(this, 10));
        }
        chromeAutoHide.onMediaConnected();
    }

    /**
     * When the auto-hide handler returns true, the touch does not reach the views below it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chromeAutoHide != null && chromeAutoHide.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the navigation bar again when focus comes back during a live call, such as after a
     * dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mediaConnected && !pageExit) {
            hideSystemNavigationBar();
        }
    }

    /**
     * Back ends the call first; a direct call just closes, a random call returns to
     * LookingForScreen.
     */
    @Override
    public void onBackPressed() {
        cleanupCall();
        if (directCallId != null) {
            finish();
            return;
        }
        startActivity(new Intent(VideoCallActivity.this, LookingForScreen.class));

        finish();
    }

    /**
     * Three-option menu that hands off to the block or report dialog and closes itself.
     */
    private void showDialogReport() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_report_options);

        TextView blockOption = dialog.findViewById(R.id.blockUser);
        TextView reportOption = dialog.findViewById(R.id.reportUser);
        TextView cancelOption = dialog.findViewById(R.id.cancelDialog);

        blockOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBlockDialog();
                dialog.dismiss();
            }
        });

        reportOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
                dialog.dismiss();
            }
        });

        cancelOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * The options only change backgrounds: the first three are mutually exclusive, the fourth and
     * fifth form a pair, and the sixth only turns on. Submitting pushes a ReportUser record
     * holding just the partner key, ends the call, returns to LookingForScreen and posts a
     * notification.
     */
    private void showReportDialog() {
        BottomSheetDialog dialogs = new BottomSheetDialog(this);
        dialogs.setContentView(R.layout.addheartlayout3);

        // Reference the TextViews in the dialog
        TextView myTextView = dialogs.findViewById(R.id.changes);
        TextView myTextView2 = dialogs.findViewById(R.id.made_in_bio);
        TextView myTextView3 = dialogs.findViewById(R.id.post_inappropriate);

        TextView myTextView4 = dialogs.findViewById(R.id.making_minor_comments);
        TextView myTextView5 = dialogs.findViewById(R.id.create_fake_account);
        TextView myTextView6 = dialogs.findViewById(R.id.others);

        TextView cancel = dialogs.findViewById(R.id.cancel);
        TextView button = dialogs.findViewById(R.id.Yes);


        // Set a click listener for the first TextView
        myTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark myTextView as selected
                myTextView.setBackgroundResource(R.drawable.button22);

                myTextView2.setBackgroundResource(R.drawable.whiteboard);
                myTextView3.setBackgroundResource(R.drawable.whiteboard);

            }
        });

        // Set a click listener for the second TextView
        myTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark myTextView2 as selected
                myTextView2.setBackgroundResource(R.drawable.button22);

                myTextView.setBackgroundResource(R.drawable.whiteboard);
                myTextView3.setBackgroundResource(R.drawable.whiteboard);



            }
        });

        // Set a click listener for the third TextView
        myTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark myTextView3 as selected
                myTextView3.setBackgroundResource(R.drawable.button22);

                myTextView2.setBackgroundResource(R.drawable.whiteboard);
                myTextView.setBackgroundResource(R.drawable.whiteboard);
            }
        });


        myTextView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myTextView4.setBackgroundResource(R.drawable.button22);
                myTextView5.setBackgroundResource(R.drawable.whiteboard);

            }
        });

        myTextView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myTextView5.setBackgroundResource(R.drawable.button22);

                myTextView4.setBackgroundResource(R.drawable.whiteboard);
            }
        });

        myTextView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myTextView6.setBackgroundResource(R.drawable.button22);

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogs.dismiss();
                showCustomToast();

                blockRef = FirebaseDatabase.getInstance().getReference().child("ReportUser");
                FakeLiveData posts = new FakeLiveData();
                posts.setVideo(friendsUsername);

                // push() creates a new unique child key, so each report is its own record.
                String key2 = blockRef.push().getKey();

                blockRef.child(key2).setValue(posts);

                cleanupCall();

                // Navigate back to waitscreen
                Intent intent = new Intent(VideoCallActivity.this, LookingForScreen.class);
                startActivity(intent);
                finish();
                // ✅ Send Notification
                showNotification("Report Submitted", "Your report has been successfully submitted.");
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogs.dismiss();
            }
        });
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialogs.show();
        } catch (Exception ignored) {
        }
    }


    /**
     * Confirming writes name and timestamp under Blocked/<own uid>/<partner key>, then ends the
     * call and opens the main screen without waiting for the write to finish.
     */
    private void showBlockDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.successfull_block);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnCancel = dialog.findViewById(R.id.cancel);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                showNotificationBlock("User Blocked", "User Blocked Successfully");

                Toast.makeText(VideoCallActivity.this, "User Blocked", Toast.LENGTH_SHORT).show();

                // Requires a signed-in user; the uid is read at the moment of confirming.
                String blockingUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                String blockedUserId = friendsUsername;

                DatabaseReference blockRef = FirebaseDatabase.getInstance()
                        .getReference("Blocked")
                        .child(blockingUserId)
                        .child(blockedUserId);

                Map<String, Object> blockData = new HashMap<>();
                blockData.put("name", friendName);
                blockData.put("timestamp", System.currentTimeMillis());

                blockRef.setValue(blockData).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Toast.makeText(VideoCallActivity.this, "User blocked", Toast.LENGTH_SHORT).show();

                        // ✔ Crash-free dismiss
                        if (!isFinishing() && dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                cleanupCall();

                // Navigate back to the main screen
                Intent intent = new Intent(VideoCallActivity.this, MainActivityJava.class);
                startActivity(intent);
                finish();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }
    private void showCustomToast() {

        View toastView = getLayoutInflater().inflate(R.layout.custom_toastvideo, null);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        // The custom toast shows at the top centre, 100 px down.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setView(toastView);
        toast.show();


    }
    /**
     * On API 26 and later the channel is created before posting. Both notification methods post
     * with id 1, so the newer one replaces the other.
     */
    private void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = xp.y();
            notificationManager.createNotificationChannel(channel);
        }

        // ✅ Use NotificationCompat for compatibility
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "report_channel")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        notificationManager.notify(1, builder.build());
    }
    private void showNotificationBlock(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = xp.v();
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "block_channel")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        notificationManager.notify(1, builder.build());
    }

    // Entry points for the helper classes (VideoCallRunnable, VideoCallRunnable2, VideoCallStringRunnable,
    // VideoCallSuccessListener, VideoCallBlocker, ResultCallbackReceiver).
    static void invokeInitializePeer(VideoCallActivity activity) {
        // Static bridges let the helper classes named above reach this activity's private members.
        activity.initializePeer();
    }

    static void invokeDeferredPeerSetup(VideoCallActivity activity) {
        activity.deferredPeerSetup();
    }

    static void invokeSetupWebView(VideoCallActivity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.setupWebView();
        }
    }

    static void invokePartnerLeft(VideoCallActivity activity) {
        // The partner-left path: it does nothing after teardown; otherwise it shows a toast,
        // cleans up, then closes a direct call or opens a new search for everyone.
        if (activity.pageExit || !activity.isActivityLive) {
            return;
        }
        Toast.makeText(activity, "Partner disconnected", Toast.LENGTH_SHORT).show();
        activity.cleanupCall();
        if (activity.directCallId != null) {
            activity.finish();
            return;
        }
        activity.goToFreeVideoCallEveryone();
    }

    static void invokeMediaConnectTimeout(VideoCallActivity activity) {
        // The mediaConnected check covers media that connected after this timer was posted but
        // before it could be cancelled.
        if (activity.pageExit || !activity.isActivityLive || activity.mediaConnected) {
            return;
        }
        Log.d("VideoCallActivity", "⏱ Media connect timeout — no remote frame");
        Toast.makeText(activity, "Could not connect video", Toast.LENGTH_SHORT).show();
        activity.handlePartnerLeft();
    }

    static void invokeConnectionTimeout(VideoCallActivity activity) {
        if (activity.pageExit || !activity.isActivityLive || activity.mediaConnected) {
            return;
        }
        Log.d("VideoCallActivity", "⏱ Connection timeout — partner did not write connId in time");
        activity.handlePartnerLeft();
    }

    static void invokeMediaConnected(VideoCallActivity activity) {
        activity.onMediaConnectedOnUi();
    }

    static void invokeCameraError(VideoCallActivity activity) {
        // Handles only the first camera error per call; onNewIntent clears the flag.
        if (activity.pageExit || activity.cameraErrorHandled) {
            return;
        }
        activity.cameraErrorHandled = true;
        Toast.makeText(activity, "Camera or microphone unavailable", Toast.LENGTH_LONG).show();
        activity.handlePartnerLeft();
    }

    static void invokeFlushPendingText(VideoCallActivity activity) {
        if (activity.inCallChat != null) {
            activity.inCallChat.flushPendingTextQueue();
        }
    }

    static void invokeDestroyConnection(VideoCallActivity activity) {
        if (activity.webViewCall != null) {
            // Uses the forced path so the connection is destroyed even after pageExit is set.
            activity.evaluateJavascriptForced(
                    "try{if(typeof destroyConnection==='function')destroyConnection();}catch(e){}");
        }
    }

    static void invokeDestroyWebView(VideoCallActivity activity) {
        activity.destroyWebViewNow();
    }

    static void invokeChromeKeepVisible(VideoCallActivity activity) {
        if (activity.chromeAutoHide != null) {
            activity.chromeAutoHide.keepVisible();
        }
    }

    static void invokeRemoteTyping(VideoCallActivity activity, boolean typing) {
        activity.onRemoteTyping(typing);
    }

    static void invokeRemoteCameraState(VideoCallActivity activity, boolean enabled) {
        activity.onRemoteCameraStateFromJS(enabled);
    }

    static void invokeEvaluateJavascript(VideoCallActivity activity, String script) {
        activity.evaluateJavascriptForced(script);
    }

    static void invokeInCallMessage(VideoCallActivity activity, String text) {
        activity.onInCallMessageReceived(text);
    }

    static void invokeReaction(VideoCallActivity activity, String emoji) {
        activity.onReactionReceived(emoji);
    }

    static void invokeCallJavaScript(VideoCallActivity activity, String script) {
        activity.callJavaScriptFunction(script);
    }

    static void invokeConnIdPublished(VideoCallActivity activity, Void unused) {
        try {
            // Registers removal of this user's onlineusers node on disconnect, as the success
            // listener in publishConnIdToFirebase does.
            activity.firebaseRef.child(activity.username).onDisconnect().removeValue();
        } catch (Exception ignored) {
        }
        Log.d(MATCHER_TAG, "connId published onlineusers=" + activity.username);
    }

    static void invokeCallSessionCleanup(VideoCallActivity activity, Void unused) {
        Log.d(MATCHER_TAG, "callSessions cleanup roomId=" + activity.callRoomId);
    }

    static boolean invokeInCallPanelVisible(VideoCallActivity activity) {
        View panel = activity.findViewById(R.id.inCallChatPanel);
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    static boolean invokeInCallTrayVisible(VideoCallActivity activity) {
        View tabs = activity.findViewById(R.id.inCallTabsBlock);
        return tabs != null && tabs.getVisibility() == View.VISIBLE;
    }

    static void invokeTypingStateResult(InCallChatController.ResultCallback callback, String value) {
        // Parses an evaluateJavascript result: a plain or JSON-quoted true is success, and
        // anything else, including null, is failure.
        callback.onResult(value != null && ("true".equalsIgnoreCase(value) || "\"true\"".equalsIgnoreCase(value)));
    }

    static void invokeSendInCallResult(InCallChatController.ResultCallback callback, String value) {
        callback.onResult(value != null && ("true".equalsIgnoreCase(value) || "\"true\"".equalsIgnoreCase(value)));
    }
}
