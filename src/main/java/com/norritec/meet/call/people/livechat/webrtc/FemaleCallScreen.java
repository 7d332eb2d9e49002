/*
 * Runs a one-to-one video call screen whose partner is a prerecorded clip. It loads a catalog of
 * entries (name, country, video URL) from a fresh local cache or from the FakeCallData node of
 * Firebase Realtime Database, picks the entry at a persisted index, and plays that entry's video
 * in a VideoView while the front camera previews locally on a SurfaceView. A connecting overlay
 * with the partner's name and country stays up until the player is prepared; onPrepared then
 * starts the elapsed-time counter, the 10-second end-button countdown and the connected chrome
 * (controls, chat tray, auto-hide, hidden nav bar). Camera open, reset and release run on one
 * background executor, with cameraLock guarding the shared Camera field. Video errors advance the
 * index and retry, three consecutive failures make the screen leave, and ending, blocking,
 * reporting or clip completion tear down the in-call UI and move to another activity.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.inmobi.media.xp;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.BaseActivity;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.model.FemaleCall;
import com.norritec.meet.call.people.livechat.model.PrefManager;
import com.norritec.meet.call.people.livechat.utils.CountryResolver;
import com.norritec.meet.call.people.livechat.utils.CrashGuards;
import com.norritec.meet.call.people.livechat.utils.RtdbCatalogCache;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SurfaceHolder.Callback so the camera preview follows the life of the surface_view
 * surface: creation opens the camera, a change restarts the preview and destruction releases the
 * camera.
 */
public class FemaleCallScreen extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Limit shared by the invalid-URL path, onError and the catch block in showNextUser.
     * consecutiveErrors goes back to zero only in onPrepared, so three failures in a row without a
     * successful prepare end the screen.
     */
    private static final int MAX_CONSECUTIVE_ERRORS = 3;


    /**
     * Binds the views, starts the catalog fetch and builds both timers without starting them;
     * timerRunnable and countDownTimer1 are started only from onPrepared once a video is ready to
     * play.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_female_call_screen);

        // Status-bar padding for the loading card and the top chrome; keep local PiP below the status bar.
        applyHeaderStatusBarPadding(findViewById(R.id.loading_right_card));
        applyHeaderStatusBarPadding(findViewById(R.id.top_profile_card));
        padLocalPipBelowStatusBar();

        // Keeps the display awake for the whole call, and FLAG_SECURE makes the system treat the
        // window as secure, which blocks screenshots and its display on non-secure screens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        loadingGroup = findViewById(R.id.loading_overlay);
        controls = findViewById(R.id.controls);
        profilepicture = findViewById(R.id.profilepicture_fc);
        name = findViewById(R.id.name_fc);
        gender = findViewById(R.id.gender_female);
        surfaceView = findViewById(R.id.surface_view);
        camerablur = findViewById(R.id.camerablur_fc);
        endCallTimer = findViewById(R.id.endCallTimer);
        endCallButton = findViewById(R.id.btn_EndCall);
        calltimedown = findViewById(R.id.calltimedown);
        video = findViewById(R.id.videoview);
        cameraButton = findViewById(R.id.btncamera);
        likeButton = findViewById(R.id.btnlike);
        reportButton = findViewById(R.id.btnreport);
        micButton = findViewById(R.id.btnmic);
        loti= findViewById(R.id.loti);
        unlikeButton= findViewById(R.id.btnunklike);


        nativeAdView = findViewById(R.id.native_ad_view);

        loadingMatchName = findViewById(R.id.loading_match_name);
        loadingMatchCountry = findViewById(R.id.loading_match_country);
        loadingRemoteInitial = findViewById(R.id.loading_remote_initial);
        loadingMatchPhoto = findViewById(R.id.loading_match_photo);
        loadingPhotoRing = findViewById(R.id.loading_photo_ring);

        padLoadingNativeAdAboveNavBar();

        // Starts in the connecting state, with controls hidden and the loading overlay shown,
        // until showConnectedChrome swaps them.
        if (controls != null) controls.setVisibility(View.GONE);
        if (loadingGroup != null) loadingGroup.setVisibility(View.VISIBLE);

        // Only registers this activity as the surface callback; the camera is opened later, when
        // surfaceCreated fires.
        if (surfaceView != null) setupSurfaceHolder();

        sharedPref = new SharedPref(this);

        prefManager = new PrefManager(this);
        // Resumes from the persisted catalog position so successive calls show different entries;
        // showNextUser wraps it back to 0 when it is past the end of the list.
        currentIndex = prefManager.getIndex();

        // When the cache is fresh this calls showNextUser before onCreate returns. The timers are
        // touched only in the asynchronous onPrepared callback, which runs after onCreate has
        // built them.
        fetchUsersFromFirebase();

        // Read only by the report submit handler, where a value of "realcall" (case-insensitive)
        // skips cancelling countDownTimer1.
        check = getIntent().getStringExtra("check");

        setupInCallChatUi();

        // Counts down 10 s in 1 s ticks. When it finishes, the countdown text is hidden and the
        // end-call button is made visible.
        countDownTimer1 = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by truncation; for example, 9400 ms remaining shows as 9.
                int seconds = (int) (millisUntilFinished / 1000);
                endCallTimer.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                countDownTimer1.cancel();
                endCallTimer.setVisibility(View.INVISIBLE);
                endCallButton.setVisibility(View.VISIBLE);
            }
        };


        unlikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBlockDialog();
            }
        });


        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
            }
        });


        // Reads the elapsed time before teardown, stops the elapsed counter and the countdown,
        // tears down chat and auto-hide, queues the playback stop, and then opens
        // ReconnectActivity with the duration. The start and finish are posted 300 ms later on the
        // main looper.
        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("message", "message button");
                firebaseAnalytics.logEvent("End_Video_Call_Prerecorded", bundle);


                // Falls back to "00:00" when the timer view is missing.
                String calltime = calltimedown != null ? String.valueOf(calltimedown.getText()) : "00:00";
                timerHandler.removeCallbacks(timerRunnable);
                countDownTimer1.cancel();
                teardownInCallUi();
                stopVideoPlaybackAsync(video);
                Intent intent = new Intent(FemaleCallScreen.this, ReconnectActivity.class);
                intent.putExtra("call_duration", calltime);
                intent.putExtra("male_or_female", "everyone");
                FemaleCall partner = currentUser;
                // partner_name is added only for a non-blank name and is sent trimmed, so the
                // extra is absent when the name is null or blank.
                if (partner != null && partner.getName() != null && !partner.getName().trim().isEmpty()) {
                    intent.putExtra("partner_name", partner.getName().trim());
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent);
                    finish();
                }, 300);
            }
        });


        // isFront also acts as the camera-on flag. While it is false, openFrontCameraPreview and
        // startCamera return early, so recreating the surface does not reopen a camera the user
        // has switched off.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFront) {
                    mediaExecutor.execute(() ->releaseCamera());
                    isFront = false;
                    camerablur.setVisibility(View.VISIBLE);
                    cameraButton.setBackgroundResource(R.drawable.off_camera);
                } else {
                    isFront = true;
                    camerablur.setVisibility(View.INVISIBLE);
                    cameraButton.setBackgroundResource(R.drawable.on_camera);
                    // isFront is set to true before the open is queued, so the background task
                    // sees true when it checks under cameraLock.
                    mediaExecutor.execute(() ->openFrontCameraPreview());
                }
            }
        });

        // Toggles soundEnabled and swaps the icon; the on_mic drawable is shown while soundEnabled
        // is false.
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled) {
                    micButton.setBackgroundResource(R.drawable.on_mic);
                    soundEnabled = false;
                } else {
                    micButton.setBackgroundResource(R.drawable.off_mic);
                    soundEnabled = true;
                }
            }
        });

        // Picks one entry of the timefemale array at random. Integer.parseInt requires every entry
        // to be a plain integer string, or onCreate throws.
        times = getResources().getStringArray(R.array.timefemale);

        if (times != null && times.length > 0) {
            int randomIndex = new Random().nextInt(times.length);
            ttime = times[randomIndex];

            int seconds = Integer.parseInt(ttime);
            // Uses a one-element array so the anonymous Runnable can change the count it captured.
            final int[] startTime = {0};
            timerHandler = new Handler();
            // Counts up once per second from 00:00 as minutes and seconds; the run that sees
            // startTime 75 shows 01:15. The runnable reschedules itself, so it keeps running until
            // removeCallbacks is called on timerHandler.
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    String formattedTime = String.format("%02d:%02d", startTime[0] / 60, startTime[0] % 60);
                    calltimedown.setText(formattedTime);
                    startTime[0]++;
                    timerHandler.postDelayed(this, 1000);
                }
            };

        } else {
            // In this branch timerHandler and timerRunnable stay null.
            Log.e("GirlsCallActivity", "Times array is null or empty!");
        }
    }

    ImageView profilepicture, cameraButton, micButton, camerablur, endCallButton,
            likeButton, reportButton,unlikeButton;
    TextView gender, calltimedown, endCallTimer, name;
    private SurfaceHolder surfaceHolder;
    LottieAnimationView loti;
    PrefManager prefManager;
    SharedPref sharedPref;
    String check;
    FirebaseAnalytics firebaseAnalytics;
    private SurfaceView surfaceView;
    VideoView video;
    /**
     * Read and written only inside synchronized (cameraLock) blocks, from whichever thread runs
     * the camera methods.
     */
    private Camera camera = null;
    private final Object cameraLock = new Object();
    /**
     * startCamera sets this to false when the device has no front camera and falls back to camera
     * 0.
     */
    boolean isFront = true;
    private boolean soundEnabled = false;
    /**
     * Replaced as a whole by the cache or Firebase result. An empty list makes showNextUser finish
     * the activity.
     */
    private List<FemaleCall> usersList = new ArrayList<>();
    int currentIndex = 0;
    /**
     * Incremented for every new video load and in onPause. A prepared callback whose captured
     * generation no longer matches is ignored, so a late prepare from an earlier video, or one
     * that completes after a pause, does not start playback or the timers.
     */
    private int videoGeneration = 0;
    /**
     * True only between showConnectedChrome and the next showConnectingOverlay or
     * teardownInCallUi. It controls whether focus changes hide the nav bar again and whether
     * chrome auto-hide may start.
     */
    private boolean mediaConnected = false;
    /** Camera open/release and playback stops run off the main thread. */
    final ExecutorService mediaExecutor =
            Executors.newSingleThreadExecutor(r -> {
                // One daemon thread runs the camera tasks strictly in submission order, so an
                // open, reset and release never run at the same time. Because the thread is a
                // daemon, it does not keep the process alive.
                Thread t = new Thread(r, "female-call-media");
                t.setDaemon(true);
                return t;
            });
    ImageView loadingMatchPhoto;
    /**
     * Sets the ad's bottom margin to exactly the navigation-bar inset rather than adding to it;
     * for example, a 48 px bar gives a 48 px margin. Layout params are reapplied only when the
     * value changes, and views without margin params are left as they are. The insets are returned
     * unconsumed, so other views still receive them.
     */
    private static WindowInsetsCompat onLoadingAdInsets(View v, WindowInsetsCompat insets) {
        int navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            if (mlp.bottomMargin != navBottom) {
                mlp.bottomMargin = navBottom;
                v.setLayoutParams(mlp);
            }
        }
        return insets;
    }

    /**
     * Sets the top margin to the base plus the status-bar inset. The base arrives as the pixel
     * value computed in padLocalPipBelowStatusBar: 86 dp at density 2.0 is 172 px, plus a 50 px
     * status bar gives 222. Because the margin is computed from the fixed base, repeated
     * dispatches never stack the inset twice.
     */
    private static WindowInsetsCompat onLocalPipInsets(
            int baseTopMarginDp, View v, WindowInsetsCompat insets) {
        int statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) lp;
            int target = baseTopMarginDp + statusTop;
            if (clp.topMargin != target) {
                clp.topMargin = target;
                v.setLayoutParams(clp);
            }
        }
        return insets;
    }
    Handler timerHandler;
    Runnable timerRunnable;
    /**
     * Entry currently on screen. The end-call button reads it for the partner name, and report
     * submit reads it for the video URL.
     */
    FemaleCall currentUser;
    Group loadingGroup;
    Group controls;
    /** People match tab style reveal on loading. */
    TextView loadingMatchName;
    TextView loadingMatchCountry;
    TextView loadingRemoteInitial;
    View loadingPhotoRing;
    /**
     * Ten-second gate before the end-call button appears; it is started in onPrepared and
     * cancelled on every exit path that checks it.
     */
    CountDownTimer countDownTimer1;
    String[] times = null;
    String ttime;
    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    MyNativeAdView nativeAdView;

    /** Keep the loading ad above the navigation bar in fullscreen. */
    private void padLoadingNativeAdAboveNavBar() {
        View adSlot = findViewById(R.id.native_ad_view);
        if (adSlot == null) return;
        // The listener runs again on every inset change; requestApplyInsets forces a first pass
        // now instead of waiting for the next layout.
        ViewCompat.setOnApplyWindowInsetsListener(adSlot, FemaleCallScreen::onLoadingAdInsets);
        ViewCompat.requestApplyInsets(adSlot);
    }

    /** Keep local PiP below the status/camera cutout in fullscreen. */
    private void padLocalPipBelowStatusBar() {
        View pip = findViewById(R.id.local_video);
        if (pip == null) return;
        // Converts the 86 dp baseline to pixels once, with the current density, and reuses it for
        // every inset dispatch.
        int baseTopMarginDp = 86;
        int baseTopPx = Math.round(
                baseTopMarginDp * getResources().getDisplayMetrics().density);
        ViewCompat.setOnApplyWindowInsetsListener(
                pip, (v, insets) -> onLocalPipInsets(baseTopPx, v, insets));
        ViewCompat.requestApplyInsets(pip);
    }


    // ================= REPORT NOTIFICATION =================


    private void showNotification(String title, String message) {
        // Posts a report confirmation. Notification channels exist only from API 26, and creating
        // a channel that already exists does not duplicate it, so this runs before every post.
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(xp.y());
        }

        // Uses the fixed id 1, the same id as showNotificationBlock, so a new report or block
        // notification replaces whichever of the two is still shown.
        manager.notify(1, new NotificationCompat.Builder(this, "report_channel")
                .setSmallIcon(2131755013)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build());
    }

    /**
     * Same flow as showNotification, posted on the "block_channel" id, and it replaces any earlier
     * notification with id 1.
     */
    final void showNotificationBlock(String title, String message) {
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(xp.v());
        }

        manager.notify(1, new NotificationCompat.Builder(this, "block_channel")
                .setSmallIcon(2131755013)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build());
    }


    /**
     * Reopens the camera when the user switches it back on. Under cameraLock it first releases any
     * open camera, so two Camera objects never exist at once, and it returns if the surface is not
     * ready. Unlike startCamera, it passes the CAMERA_FACING_FRONT value straight to Camera.open
     * instead of scanning the camera infos.
     */
    final void openFrontCameraPreview() {
        synchronized (cameraLock) {
            if (!isFront || isFinishing() || isDestroyed()) return;
            try {
                releaseCameraLocked();
                if (surfaceHolder == null || surfaceHolder.getSurface() == null) return;
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                // Rotates the preview 90° for display in portrait.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                // On any failure, the release leaves camera null, so a later open starts fresh.
                Log.e(getString(R.string.app_name), "failed to open Camera", e);
                releaseCameraLocked();
            }
        }
    }

    /**
     * Locking wrapper over releaseCameraLocked for callers that do not hold cameraLock.
     */
    final void releaseCamera() {
        synchronized (cameraLock) {
            releaseCameraLocked();
        }
    }

    /**
     * The caller must hold cameraLock. The field is nulled before stopping, so no later call
     * touches a camera that failed to stop. Each step has its own try block, so a failed
     * stopPreview still reaches release.
     */
    private void releaseCameraLocked() {
        if (camera != null) {
            Camera localCamera = camera;
            camera = null;
            try {
                localCamera.stopPreview();
            } catch (RuntimeException e) {
                Log.w("FemaleCallScreen", "stopPreview after release race", e);
            }
            try {
                localCamera.release();
            } catch (RuntimeException e) {
                Log.w("FemaleCallScreen", "camera release failed", e);
            }
        }
    }

    /**
     * Registers the callbacks on the holder; surfaceHolder is read later by every camera method.
     */
    private void setupSurfaceHolder() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Both branches return the plain decimal form, for example 7 gives "7" and 12 gives "12"; no
     * zero padding is added.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "" + number : String.valueOf(number);
    }


    /**
     * Chooser that routes to the block or report dialog, opening the chosen dialog before
     * dismissing itself.
     */
    private void showReportBlockDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_block);

        // ✅ Initialize views from dialog
        TextView btnBlock = dialog.findViewById(R.id.btnblock);
        TextView btnReport = dialog.findViewById(R.id.btnreport_user);
        TextView btnCancel = dialog.findViewById(R.id.btncancel);

        // ✅ Set click listeners
        btnBlock.setOnClickListener(view -> {
            // Handle Block User Logic
            showBlockDialog();
            dialog.dismiss();
        });

        btnReport.setOnClickListener(view -> {
            // Handle Report User Logic
            showReportDialog();
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Clears the default dialog window background, so only the inflated layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show() can throw when the activity window is no longer valid; the error is swallowed and
        // no dialog appears.
        try {
            dialog.show();
        } catch (Throwable ignored) {
        }
    }
    /**
     * Confirming a block posts a notification, stops the elapsed counter, stops playback and
     * leaves for FreeVideoCall. "No" only dismisses the dialog.
     */
    private void showBlockDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.usrblock_layout);

        TextView yesv = dialog.findViewById(R.id.yes);
        TextView nov = dialog.findViewById(R.id.no);

         yesv.setOnClickListener(v -> {
            dialog.dismiss();
            showNotificationBlock("User Blocked", "User Blocked Successfully");
            // 🔹 Stop timer properly
            timerHandler.removeCallbacks(timerRunnable);

            // 🔹 Stop video in a background thread
            if (video != null) {
                // Playback is stopped on a new single-use executor rather than mediaExecutor, so
                // it does not wait behind queued camera tasks.
                Executors.newSingleThreadExecutor().execute(() -> {
                    try {
                        video.stopPlayback();
                    } catch (Exception ignored) {
                    }
                });
            }
            dialog.dismiss();
            // goToFreeVideoCallEveryone tears down the in-call UI and finishes this activity, so
            // the dialog does not need further cleanup.
            goToFreeVideoCallEveryone();        });

        nov.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Once finish() has been called, isFinishing() turns later calls into no-ops, for example a
     * delayed error handler that fires after another exit path has already run.
     */
    final void goToFreeVideoCallEveryone() {
        if (isFinishing() || isDestroyed()) return;
        teardownInCallUi();
        Intent intent = new Intent(this, FreeVideoCall.class);
        intent.putExtra("male_or_female", "everyone");
        // With CLEAR_TOP and SINGLE_TOP, an existing FreeVideoCall in the task is reused through
        // onNewIntent, and any activities above it are cleared, instead of a new copy being
        // stacked.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }



    /**
     * Shows at most one report sheet at a time. Any previous hostedDialog is dismissed, and the
     * new one is stored so onPause can dismiss it. If the BottomSheetDialog constructor throws,
     * nothing is shown.
     */
    private void showReportDialog() {

        CrashGuards.dismissSafely(hostedDialog);
        final BottomSheetDialog dialog;
        try {
            dialog = new BottomSheetDialog(this);
        } catch (Throwable bottomSheetCrash) {
            hostedDialog = null;
            return;
        }
        hostedDialog = dialog;
        dialog.setContentView(R.layout.report_user_layout);
        TextView btnspam = dialog.findViewById(R.id.btnspam);
        TextView btnadultcontent = dialog.findViewById(R.id.btnadultcontent);
        TextView btnniudenty = dialog.findViewById(R.id.btnnudity);
        TextView btnviolaiotn = dialog.findViewById(R.id.btnviolence);
        TextView btnsafety = dialog.findViewById(R.id.btnsafety);
        TextView btnother = dialog.findViewById(R.id.btnother);
        TextView btnsubmit = dialog.findViewById(R.id.btnSubmit);
        TextView btnclose = dialog.findViewById(R.id.no);

        // Spam, adult content and nudity behave as one single-choice group, and violence and
        // safety as another: each tap highlights its button and resets its siblings. "Other" only
        // highlights itself.
        btnspam.setOnClickListener(view -> {
            btnspam.setBackgroundResource(R.drawable.rounded_toptenreview_button2);
            btnadultcontent.setBackgroundResource(R.drawable.rounded_toptenreview_button);
            btnniudenty.setBackgroundResource(R.drawable.rounded_toptenreview_button);
        });

        btnadultcontent.setOnClickListener(view -> {
            btnadultcontent.setBackgroundResource(R.drawable.rounded_toptenreview_button2);
            btnspam.setBackgroundResource(R.drawable.rounded_toptenreview_button);
            btnniudenty.setBackgroundResource(R.drawable.rounded_toptenreview_button);
        });

        btnniudenty.setOnClickListener(view -> {
            btnniudenty.setBackgroundResource(R.drawable.rounded_toptenreview_button2);
            btnadultcontent.setBackgroundResource(R.drawable.rounded_toptenreview_button);
            btnspam.setBackgroundResource(R.drawable.rounded_toptenreview_button);
        });
        btnviolaiotn.setOnClickListener(view -> {
            btnviolaiotn.setBackgroundResource(R.drawable.rounded_toptenreview_button2);
            btnsafety.setBackgroundResource(R.drawable.rounded_toptenreview_button);
        });

        btnsafety.setOnClickListener(view -> {
            btnsafety.setBackgroundResource(R.drawable.rounded_toptenreview_button2);
            btnviolaiotn.setBackgroundResource(R.drawable.rounded_toptenreview_button);
        });

        btnother.setOnClickListener(view -> {
            btnother.setBackgroundResource(R.drawable.rounded_toptenreview_button2);
        });

        btnsubmit.setOnClickListener(view -> {
            // With no current entry there is nothing to identify, so submit does nothing and the
            // sheet stays open.
            if (currentUser == null) return;

            // ✅ New child under "ReportUser" for each report
            DatabaseReference reportRef = FirebaseDatabase.getInstance().getReference("ReportUser").push();

            // ✅ Create report data
            HashMap<String, Object> reportData = new HashMap<>();
            // push() creates a new time-ordered unique child key, so repeated reports never
            // overwrite each other. The report identifies the entry only by its video URL and a
            // millisecond timestamp.
            reportData.put("videoUrl", currentUser.getVideo());
            reportData.put("reportedAt", System.currentTimeMillis());

            // ✅ Save Data in Firebase
            reportRef.setValue(reportData);

            // ✅ Dismiss Dialog
            dialog.dismiss();

            // ✅ Show Notification
            showNotification("Report Submitted", "Your report has been successfully submitted.");

            // ✅ Show Toast
            showCustomToast();

            // If the video had already prepared, onPrepared moved the index past the reported
            // entry, so saving it here keeps that entry from being shown next. Both branches below
            // then stop the elapsed counter and playback before leaving; only the non-realcall
            // branch also cancels countDownTimer1.
            if (prefManager != null) {
                prefManager.saveIndex(currentIndex);
            }

            // ✅ Leave the call
            if (check != null && check.equalsIgnoreCase("realcall")) {
                timerHandler.removeCallbacks(timerRunnable);
                video.stopPlayback();
                goToFreeVideoCallEveryone();
            } else {
                timerHandler.removeCallbacks(timerRunnable);
                video.stopPlayback();
                countDownTimer1.cancel();
                goToFreeVideoCallEveryone();
            }
        });

        btnclose.setOnClickListener(view -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.show();
        } catch (Throwable ignored) {
        }
    }
    /**
     * Handles surfaceChanged by restarting the preview on the same camera with the current holder.
     * It does nothing if the camera is not open yet, and if stopping or restarting fails it
     * releases the camera, which stays closed until the next surfaceCreated or camera toggle.
     */
    public void resetCamera() {
        synchronized (cameraLock) {
            if (surfaceHolder == null || surfaceHolder.getSurface() == null) return;
            if (camera == null) return;
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w("FemaleCallScreen", "resetCamera stopPreview failed", e);
                releaseCameraLocked();
                return;
            }
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                Log.e("FemaleCallScreen", "resetCamera failed", e);
                releaseCameraLocked();
            }
        }
    }
    /**
     * All three surface callbacks only queue work on mediaExecutor, so camera calls stay off the
     * UI thread and run in the order the surface events arrived.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaExecutor.execute(() -> startCamera());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mediaExecutor.execute(() -> resetCamera());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Runs after any open or reset already queued for this surface.
        mediaExecutor.execute(() -> releaseCamera());
    }


    /**
     * Detaches media callbacks and stops playback on a background thread so the UI stays responsive.
     */
    final void stopVideoPlaybackAsync(@Nullable VideoView view) {
        // Listeners are removed on the calling thread before the stop is queued, so a completion
        // or error that fires while the stop is pending cannot trigger navigation or a retry.
        if (view == null) return;
        detachVideoListeners(view);
        mediaExecutor.execute(() -> stopVideoPlayback(view));
    }

    /**
     * Exceptions from a player in an invalid state are swallowed, so the background task never
     * fails.
     */
    static void stopVideoPlayback(VideoView view) {
        try {
            view.stopPlayback();
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears all three callbacks that showNextUser installs.
     */
    private void detachVideoListeners(@NonNull VideoView view) {
        try {
            view.setOnPreparedListener(null);
            view.setOnCompletionListener(null);
            view.setOnErrorListener(null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Counterpart of hideSystemNavigationBar, called from showConnectingOverlay and
     * teardownInCallUi. Errors are logged and never rethrown.
     */
    private void showSystemNavigationBar() {
        try {
            Window window = getWindow();
            WindowInsetsControllerCompat c = WindowCompat.getInsetsController(window, window.getDecorView());
            if (c != null) {
                c.show(WindowInsetsCompat.Type.navigationBars());
            }
        } catch (Exception e) {
            Log.e("FemaleCallScreen", "showSystemNavigationBar: " + e.getMessage());
        }
    }

    /**
     * Opens a camera for a newly created surface. It returns early while isFront is false or the
     * activity is finishing, and it releases any existing camera before opening.
     */
    private void startCamera() {
        synchronized (cameraLock) {
            if (!isFront || isFinishing() || isDestroyed()) return;
            try {
                int numberOfCameras = Camera.getNumberOfCameras();
                if (numberOfCameras == 0) {
                    Log.e("Camera", "No camera available on this device");
                    return;
                }
                releaseCameraLocked();
                // Scans the cameras for the first front-facing one. With none, camera 0 is opened
                // and isFront is cleared, which also makes later startCamera and
                // openFrontCameraPreview calls return early until the user turns the camera on.
                int cameraId = -1;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                }
                if (cameraId != -1) {
                    camera = Camera.open(cameraId);
                } else {
                    camera = Camera.open(0);
                    isFront = false;
                }
                // If the holder is gone after opening, the new camera is released right away, so
                // it is never left open without a preview target.
                if (surfaceHolder == null) {
                    releaseCameraLocked();
                    return;
                }
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                Log.e("Camera", "Failed to open camera: " + e.getMessage());
                releaseCameraLocked();
            }
        }
    }




    /**
     * Shows the custom toast layout centred horizontally, 100 px below the top, for the short
     * duration.
     */
    private void showCustomToast() {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast_home, null);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Back stops the counters and playback, tears down the in-call UI, and opens LookingForScreen
     * while finishing this activity.
     */
    @Override
    public void onBackPressed() {
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        stopVideoPlaybackAsync(video);
        if (countDownTimer1 != null) countDownTimer1.cancel();
        teardownInCallUi();
        Intent intent = new Intent(FemaleCallScreen.this, LookingForScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * UI teardown and timers are handled first, then the camera release is queued. Ads are
     * destroyed and their reference is cleared; any exception is printed, and super.onDestroy
     * still runs.
     */
    @Override
    public void onDestroy() {
        try {
            teardownInCallUi();
            if (timerHandler != null && timerRunnable != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
            if (countDownTimer1 != null) countDownTimer1.cancel();
            // The release runs on mediaExecutor, possibly after this method returns; releaseCamera
            // takes cameraLock and does nothing when camera is already null.
            mediaExecutor.execute(() -> releaseCamera());
            video = null;
            // Clean up ads
            if (nativeAdView != null) {
                try {
                    nativeAdView.destroyAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nativeAdView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy(); // Always call at the end
    }
    /**
     * Dismisses any open report sheet and queues the playback stop on every pause.
     */
    @Override
    public void onPause() {
        // Invalidates any prepare still in progress, so a video that becomes ready after the pause
        // does not start playing or start the timers.
        videoGeneration++;
        CrashGuards.dismissSafely(hostedDialog);
        hostedDialog = null;
        stopVideoPlaybackAsync(video);
        super.onPause();
    }

    /** Re-hide the system nav bar when focus returns during a connected call. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Checking mediaConnected keeps the nav bar visible while the connecting overlay is shown.
        if (hasFocus && mediaConnected) {
            hideSystemNavigationBar();
        }
    }

    @Override
    public int navigationBarContentBottomPadding(int loadingNavAdGapPx) {
        // Full-screen matching/call experience: absorb nav insets with margins instead.
        return 0;
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        // Loading chrome / cutouts sit on dark or video backgrounds — render white icons.
        return false;
    }

    @Override
    public boolean useLightNavigationBarAppearance() {
        // Keep the system nav bar icons white on these always-dark female call screens.
        return false;
    }

    /**
     * Hides only the navigation bar. A swipe reveals it transiently, and the content root's bottom
     * padding is set to 0 so nothing stays reserved for the hidden bar.
     */
    private void hideSystemNavigationBar() {
        try {
            Window window = getWindow();
            WindowInsetsControllerCompat c = WindowCompat.getInsetsController(window, window.getDecorView());
            if (c != null) {
                // With swipe-transient behaviour, an edge swipe shows the bars temporarily without
                // clearing the hidden state.
                c.setSystemBarsBehavior(
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                c.hide(WindowInsetsCompat.Type.navigationBars());
            }
            View root = findViewById(android.R.id.content);
            if (root != null) {
                // Only the bottom padding changes; the left, top and right padding are kept as
                // they are.
                root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), 0);
            }
        } catch (Exception e) {
            Log.e("FemaleCallScreen", "hideSystemNavigationBar: " + e.getMessage());
        }
    }
    /**
     * Parse cached rows, skipping ones without a video URL.
     */
    private List<FemaleCall> parseFakeCallCache(String json) {
        // A malformed array or row stops parsing, and the rows parsed before the error are
        // returned, possibly none.
        List<FemaleCall> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // Only the presence of a video is checked here; showNextUser checks the http/https
                // scheme and skips bad entries.
                String videoUrl = obj.optString("video", "");
                if (videoUrl.isEmpty()) continue;
                // Only name, country and video are restored from each row, and 0 is passed as the
                // third constructor argument.
                list.add(new FemaleCall(
                        obj.optString("name", ""),
                        obj.optString("country", ""),
                        0,
                        videoUrl));
            }
        } catch (Exception e) {
            Log.e("FemaleCallScreen", "parseFakeCallCache error: " + e.getMessage());
        }
        return list;
    }

    /**
     * Uses the local cache when RtdbCatalogCache reports it fresh and it parses to at least one
     * entry; otherwise it reads FakeCallData once. A fresh but empty cache falls through to the
     * network read.
     */
    private void fetchUsersFromFirebase() {
        if (RtdbCatalogCache.hasFreshFakeCall(this)) {
            List<FemaleCall> cached = parseFakeCallCache(
                    RtdbCatalogCache.getFakeCallJson(FemaleCallScreen.this));
            if (!cached.isEmpty()) {
                usersList = cached;
                showNextUser();
                return;
            }
        }

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("FakeCallData");
        // A single-value read fires once and is then removed, so later database edits do not
        // change the list during a call.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<FemaleCall> freshList = new ArrayList<>();
                JSONArray cacheArray = new JSONArray();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    FemaleCall user = ds.getValue(FemaleCall.class);
                    if (user != null
                            && !user.getVideo().isEmpty()
                            && (user.getVideo().startsWith("http://")
                            || user.getVideo().startsWith("https://"))) {
                        freshList.add(user);
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("name", user.getName());
                            obj.put("country", user.getCountry());
                            obj.put("video", user.getVideo());
                            // image is read directly from the snapshot rather than from the model,
                            // and it is cached only when non-empty.
                            String img = ds.child("image").getValue(String.class);
                            if (img != null && !img.isEmpty()) obj.put("image", img);
                            cacheArray.put(obj);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // An empty result does not overwrite the cache, but the empty list is still
                // assigned, and showNextUser then finishes the screen.
                if (cacheArray.length() > 0) {
                    RtdbCatalogCache.saveFakeCallJson(FemaleCallScreen.this, cacheArray.toString());
                }
                usersList = freshList;
                showNextUser();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a cancelled read, usersList is unchanged and showNextUser is not called, so
                // the screen stays on the connecting overlay.
                Toast.makeText(FemaleCallScreen.this, "Firebase Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Shows the entry at currentIndex on the name, location and loading card, shows the connecting
     * overlay, and starts loading the entry's video. Invalid URLs and playback errors advance and
     * save the index, then retry after 1 s or 2 s. A successful prepare advances the index once
     * for the next call. Each load gets a new generation, so callbacks from a replaced video are
     * ignored.
     */
    final void showNextUser() {
        try {
            if (usersList == null || usersList.isEmpty()) {
                Log.e("FemaleCallScreen", "User list is empty");
                finish();
                return;
            }

            // For example, with 5 entries and a saved index of 5 or more, playback restarts at
            // entry 0.
            if (currentIndex >= usersList.size()) {
                currentIndex = 0;
            }

            currentUser = usersList.get(currentIndex);
            name.setText(currentUser.getName());
            if (gender != null) {
                // gender shows the resolved country name and keeps its previous text when the name
                // resolves to empty.
                String loc = CountryResolver.displayName(currentUser.getCountry());
                if (!loc.isEmpty()) {
                    gender.setText(loc);
                }
            }
            // No photo URL is passed, so the loading card always shows the name's initial.
            bindPartnerReveal(currentUser.getName(), currentUser.getCountry(), null);
            showConnectingOverlay();

            // Finds the VideoView again if the field has been cleared (onDestroy sets it to null).
            if (video == null) {
                video = findViewById(R.id.videoview);
                if (video == null) {
                    Log.e("FemaleCallScreen", "VideoView is null — cannot play video");
                    return;
                }
            }

            String videoUrl = currentUser.getVideo();

            // Checked here as well because rows from the cache skip the scheme check in
            // parseFakeCallCache.
            if (videoUrl == null || videoUrl.isEmpty()
                    || (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://"))) {
                Log.e("FemaleCallScreen", "Invalid video URL: " + videoUrl);
                Toast.makeText(FemaleCallScreen.this, "Invalid video, loading next...", Toast.LENGTH_SHORT).show();
                currentIndex++;
                prefManager.saveIndex(currentIndex);
                consecutiveErrors++;
                if (consecutiveErrors >= MAX_CONSECUTIVE_ERRORS) {
                    Toast.makeText(this, "Too many errors. Returning...", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // Tries the next entry 1 s later; the wrap check above returns to entry 0 once the
                // index passes the end.
                new Handler().postDelayed(this::showNextUser, 1000);
                return;
            }

            Uri videoUri = Uri.parse(videoUrl);
            // Captured by the prepared listener below. Any later load, or onPause, increments
            // videoGeneration and makes that callback stale.
            final int generation = ++videoGeneration;

            try {
                // Old listeners are dropped before stopping, so the previous video's completion or
                // error cannot fire into the new load.
                video.setOnPreparedListener(null);
                video.setOnCompletionListener(null);
                video.setOnErrorListener(null);
                video.stopPlayback();
            } catch (Exception ignored) {
            }

            video.setVideoURI(videoUri);

            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Stale prepares, and prepares after finishing, are ignored, so only the
                    // latest video starts the timers and the connected chrome.
                    if (generation != videoGeneration || isFinishing() || isDestroyed()) {
                        return;
                    }
                    try {
                        consecutiveErrors = 0;
                        // The index advances as soon as the video is playable, so the next call
                        // starts with the following entry even if this one ends early.
                        currentIndex++;
                        if (prefManager != null) prefManager.saveIndex(currentIndex);
                        // A SafeVideoView receives the player through applyFullscreenCrop.
                        // Otherwise the player is set to scale-to-fit-with-cropping, which fills
                        // the view and crops the overflow.
                        if (FemaleCallScreen.this.video instanceof SafeVideoView) {
                            ((SafeVideoView) FemaleCallScreen.this.video).applyFullscreenCrop(mp);
                        } else if (mp != null) {
                            try {
                                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                            } catch (Exception ignored) {}
                        }
                        video.start();
                        // The elapsed counter starts immediately, together with the 10 s
                        // end-button countdown; this is the only place either of them starts.
                        timerHandler.postDelayed(timerRunnable, 0);
                        countDownTimer1.start();
                        showConnectedChrome();
                    } catch (Exception e) {
                        Log.e("FemaleCallScreen", "Error in onPrepared", e);
                    }
                }
            });

            // When the clip plays to its end, the call ends: the index is saved, the UI and timers
            // are stopped, and the screen moves to FreeVideoCall.
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (prefManager != null) prefManager.saveIndex(currentIndex);
                    teardownInCallUi();
                    if (timerHandler != null && timerRunnable != null) {
                        timerHandler.removeCallbacks(timerRunnable);
                    }
                    if (countDownTimer1 != null) countDownTimer1.cancel();
                    stopVideoPlaybackAsync(video);
                    goToFreeVideoCallEveryone();
                }
            });

            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not go on to call onCompletion.
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("FemaleCallScreen", "Video error - what: " + what + ", extra: " + extra + ", URL: " + videoUrl);
                    timerHandler.removeCallbacks(timerRunnable);
                    Executors.newSingleThreadExecutor().execute(() -> {
                        try {
                            video.stopPlayback();
                        } catch (Exception ignored) {
                        }
                    });
                    countDownTimer1.cancel();

                    // Shares the count with invalid URLs. For example, errors on three entries in
                    // a row without a successful prepare leave for FreeVideoCall after 2 s instead
                    // of retrying.
                    consecutiveErrors++;
                    if (consecutiveErrors >= MAX_CONSECUTIVE_ERRORS) {
                        Toast.makeText(FemaleCallScreen.this, "Multiple video errors. Exiting...", Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(() -> goToFreeVideoCallEveryone(), 2000);
                        return true;
                    }

                    Toast.makeText(FemaleCallScreen.this, "User unavailable, loading next...", Toast.LENGTH_SHORT).show();
                    currentIndex++;
                    if (prefManager != null) prefManager.saveIndex(currentIndex);
                    // Below the limit, the next entry is tried after 2 s; showConnectingOverlay
                    // runs first, and showNextUser calls it again itself.
                    new Handler().postDelayed(() -> {
                        showConnectingOverlay();
                        showNextUser();
                    }, 2000);
                    return true;
                }
            });

        } catch (Exception e) {
            // Any unexpected exception during binding counts as a consecutive error. Below the
            // limit it retries after 2 s with the index unchanged, so the same entry is tried
            // again.
            Log.e("FemaleCallScreen", "showNextUser() exception", e);
            consecutiveErrors++;
            if (consecutiveErrors >= MAX_CONSECUTIVE_ERRORS) {
                Toast.makeText(this, "Error loading videos. Exiting...", Toast.LENGTH_LONG).show();
                finish();
            } else {
                new Handler().postDelayed(this::showNextUser, 2000);
            }
        }
    }

    /** Fill the loading card with name, country and photo (or the name's initial). */
    private void bindPartnerReveal(@Nullable String showName, @Nullable String countryField, @Nullable String photoUrl) {
        // Uses the trimmed name, or an empty string when the name is null or blank.
        if (loadingMatchName != null) {
            String display = showName != null && !showName.trim().isEmpty()
                    ? showName.trim() : "";
            loadingMatchName.setText(display);
        }

        // The country row is shown only when the resolved name is non-empty; otherwise it is set
        // to GONE and takes no space.
        String country = CountryResolver.displayName(countryField);

        if (loadingMatchCountry != null) {
            if (!country.isEmpty()) {
                loadingMatchCountry.setVisibility(View.VISIBLE);
                loadingMatchCountry.setText(country);
            } else {
                loadingMatchCountry.setVisibility(View.GONE);
            }
        }

        // The photo branch needs a non-blank URL, a photo view and an activity that is not
        // finishing or destroyed, because Glide rejects destroyed activities. Otherwise the
        // initial is shown instead.
        if (photoUrl != null
                && !photoUrl.trim().isEmpty()
                && loadingMatchPhoto != null
                && !isFinishing()
                && !isDestroyed()) {
            if (loadingRemoteInitial != null) loadingRemoteInitial.setVisibility(View.GONE);
            loadingMatchPhoto.setVisibility(View.VISIBLE);
            try {
                Glide.with(this)
                        .load(photoUrl)
                        .placeholder(R.drawable.theme_badge)
                        .centerCrop()
                        .dontAnimate()
                        .into(loadingMatchPhoto);
            } catch (Exception ignored) {
            }
        } else {
            // The photo is hidden with INVISIBLE, which keeps its layout space. The initial is the
            // first character of the trimmed name, upper-cased (" ana" gives "A"), or "?" when the
            // name is null or blank.
            if (loadingMatchPhoto != null) loadingMatchPhoto.setVisibility(View.INVISIBLE);
            if (loadingRemoteInitial != null) {
                loadingRemoteInitial.setVisibility(View.VISIBLE);
                if (showName != null && !showName.trim().isEmpty()) {
                    loadingRemoteInitial.setText(
                            String.valueOf(Character.toUpperCase(showName.trim().charAt(0))));
                } else {
                    loadingRemoteInitial.setText("?");
                }
            }
        }
    }
    /**
     * Restarts the stay_connect animation on the ring from its beginning. Errors are ignored, so a
     * missing animation never breaks loading.
     */
    private void startMatchingPulse() {
        if (loadingPhotoRing == null) return;
        try {
            loadingPhotoRing.clearAnimation();
            loadingPhotoRing.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.stay_connect));
        } catch (Exception ignored) {
        }
    }

    private void stopMatchingPulse() {
        if (loadingPhotoRing == null) return;
        try {
            loadingPhotoRing.clearAnimation();
        } catch (Exception ignored) {
        }
    }

    /** In-call chat; chrome auto-hide via {@link InCallChromeAutoHide}. */
    private Dialog hostedDialog;
    private InCallChatController inCallChat;
    private InCallChromeAutoHide chromeAutoHide;
    int consecutiveErrors = 0;

    /**
     * All eight views must exist; otherwise chat is skipped and inCallChat stays null, which every
     * later use checks.
     */
    private void setupInCallChatUi() {
        View hostCard = findViewById(R.id.in_call_chat_card);
        View keyboardRoot = findViewById(R.id.incall_root);
        LinearLayout chatFeed = findViewById(R.id.chat_feed);
        TextView heartBurst = findViewById(R.id.quick_reactions_button);
        TextView typingHint = findViewById(R.id.incall_typing_status);
        View bottomBar = findViewById(R.id.bottom_bar);
        View topBar = findViewById(R.id.top_controls);
        LinearLayout chatComposer = findViewById(R.id.incall_chat_input_panel);
        if (hostCard == null || keyboardRoot == null || chatFeed == null
                || heartBurst == null || typingHint == null || bottomBar == null || topBar == null
                || chatComposer == null) {
            Log.w("FemaleCallScreen", "In-call chat views missing — skip UI");
            return;
        }
        // Every transport method reports success immediately, so the controller treats texts,
        // emojis and typing signals as delivered.
        inCallChat = new InCallChatController(this, chatFeed, heartBurst, typingHint, bottomBar, topBar,
                chatComposer, hostCard, keyboardRoot,
                new InCallChatController.Transport() {
                    @Override
                    public void sendText(@NonNull String text,
                                         @NonNull InCallChatController.ResultCallback callback) {
                        callback.onResult(true);
                    }

                    @Override
                    public void sendEmoji(@NonNull String emoji,
                                          @NonNull InCallChatController.ResultCallback callback) {
                        callback.onResult(true);
                    }

                    @Override
                    public void sendTyping(boolean isTyping,
                                           @NonNull InCallChatController.ResultCallback callback) {
                        callback.onResult(true);
                    }
                });
        // The tray stays non-persistent while connecting; showConnectedChrome switches it on.
        inCallChat.setPersistentTray(false);
    }

    /**
     * Returns if auto-hide is already running or media has not connected yet. It registers the top
     * and bottom chrome views and two blockers that report whether bottom_bar and top_controls are
     * visible, and it gives the chat controller a way to keep the chrome shown through
     * invokeKeepChromeVisible.
     */
    private void startChromeAutoHide() {
        if (chromeAutoHide != null) return;
        if (!mediaConnected) return;
        chromeAutoHide = new InCallChromeAutoHide(this)
                .top(findViewById(R.id.top_profile_card),
                        findViewById(R.id.call_timer_chip))
                .bottom(findViewById(R.id.bottom_controls),
                        findViewById(R.id.incall_chat_input_panel),
                        findViewById(R.id.incall_status_row),
                        findViewById(R.id.call_timer_heart))
                .blocker(this::isBottomChromeVisible)
                .blocker(this::isTopChromeVisible);
        if (inCallChat != null) {
            inCallChat.setChromeKeepVisible(this::invokeKeepChromeVisible);
        }
        chromeAutoHide.onMediaConnected();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The auto-hide helper sees each touch first and may consume it; only unconsumed events
        // reach the normal view dispatch.
        if (chromeAutoHide != null && chromeAutoHide.onTouch(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isTopChromeVisible() {
        View top = findViewById(R.id.top_controls);
        return top != null && top.getVisibility() == View.VISIBLE;
    }

    private boolean isBottomChromeVisible() {
        View bottom = findViewById(R.id.bottom_bar);
        return bottom != null && bottom.getVisibility() == View.VISIBLE;
    }

    private void invokeKeepChromeVisible() {
        if (chromeAutoHide != null) {
            chromeAutoHide.keepVisible();
        }
    }

    /**
     * Sets mediaConnected before startChromeAutoHide, which returns early unless the flag is true.
     * It then hides the loading cards and ad, shows the controls, makes the chat tray persistent
     * and hides the nav bar.
     */
    private void showConnectedChrome() {
        mediaConnected = true;
        stopMatchingPulse();

        if (loadingGroup != null) loadingGroup.setVisibility(View.GONE);
        View loadingLeft = findViewById(R.id.loading_left_card);
        View loadingRight = findViewById(R.id.loading_right_card);
        View loadingAd = findViewById(R.id.native_ad_view);
        if (loadingLeft != null) loadingLeft.setVisibility(View.GONE);
        if (loadingRight != null) loadingRight.setVisibility(View.GONE);
        if (loadingAd != null) loadingAd.setVisibility(View.GONE);

        if (controls != null) controls.setVisibility(View.VISIBLE);

        if (inCallChat != null) {
            inCallChat.setPersistentTray(true);
            inCallChat.onCallConnected();
        }
        startChromeAutoHide();
        hideSystemNavigationBar();
    }

    /**
     * Reverse of showConnectedChrome: it clears the chat and stops and drops the auto-hide helper,
     * so the next connection creates a fresh one. It also restarts the pulse and shows the nav bar
     * again.
     */
    final void showConnectingOverlay() {
        mediaConnected = false;

        if (controls != null) controls.setVisibility(View.GONE);
        if (loadingGroup != null) loadingGroup.setVisibility(View.VISIBLE);

        View loadingLeft = findViewById(R.id.loading_left_card);
        View loadingRight = findViewById(R.id.loading_right_card);
        View loadingAd = findViewById(R.id.native_ad_view);
        if (loadingLeft != null) loadingLeft.setVisibility(View.VISIBLE);
        if (loadingRight != null) loadingRight.setVisibility(View.VISIBLE);
        if (loadingAd != null) loadingAd.setVisibility(View.VISIBLE);

        startMatchingPulse();

        if (inCallChat != null) {
            inCallChat.clear();
            inCallChat.setPersistentTray(false);
        }
        if (chromeAutoHide != null) {
            chromeAutoHide.stop();
            chromeAutoHide = null;
        }
        showSystemNavigationBar();
    }

    /**
     * Used before leaving the screen. It resets only the connected flag, the chat, auto-hide and
     * the nav bar, and leaves the overlays and the pulse alone. Each step checks for null, so
     * repeated calls only show the nav bar again.
     */
    final void teardownInCallUi() {
        mediaConnected = false;
        if (inCallChat != null) inCallChat.clear();
        if (chromeAutoHide != null) {
            chromeAutoHide.stop();
            chromeAutoHide = null;
        }
        showSystemNavigationBar();
    }

    // Entry points for the helper classes (ScreenRunnable, ScreenBlocker).
    static void invokeStartCamera(FemaleCallScreen screen) {
        // Runs startCamera on the caller's thread; startCamera takes cameraLock itself.
        screen.startCamera();
    }

    static void invokeReleaseCamera(FemaleCallScreen screen) {
        screen.releaseCamera();
    }

    static void invokeKeepChromeVisible(FemaleCallScreen screen) {
        screen.invokeKeepChromeVisible();
    }

    /**
     * This and the next method return the same visibility checks that startChromeAutoHide
     * registers as blockers: bottom_bar here and top_controls below.
     */
    static boolean isChatBlockingChromeHide(FemaleCallScreen screen) {
        return screen.isBottomChromeVisible();
    }

    static boolean isOverlayBlockingChromeHide(FemaleCallScreen screen) {
        return screen.isTopChromeVisible();
    }
}
