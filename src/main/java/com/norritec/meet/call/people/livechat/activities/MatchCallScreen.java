/*
 * Plays a pre-recorded video of a matched person as if it were a live video call, with the
 * device's own camera shown in a preview beside it. The activity reads the person's name, country,
 * image, video URL and age from its launch intent. It shows a loading layout until the video is
 * prepared, or until a short fallback delay passes, and then reveals the call layout. It then
 * starts an elapsed-time clock and a ten-second countdown that unlocks the end-call button. Camera
 * work runs on worker threads and is serialised by the activity's own monitor. Ending the call,
 * the video finishing or pressing back all lead to the hang-up screen, and blocking leads to the
 * main screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.xp;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.ads.MyNativeAdView;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import helpers.DialogWindowHelper;

import java.io.IOException;
import java.util.Random;

public class MatchCallScreen extends BaseActivity implements SurfaceHolder.Callback {
   /**
    * Call-duration strings loaded from a resource array; onCreate picks one by random index, so
    * the array must hold at least 35 entries that parse as integers.
    */
   String[] times = null ;
    /**
     * Shared by the UI thread and worker threads; every open, release and preview restart happens
     * while holding this activity's monitor.
     */
    Camera camera  = null;


    SurfaceHolder surfaceHolder;
    /**
     * Tracks which camera should be live; startCamera clears it when no front-facing camera
     * exists.
     */
    boolean isFront = true;

    ImageView endCallButton;
    TextView congratsName, congratsAge;
    private SurfaceView surfaceView;
    ImageView reportButton, micButton, camerablur;
    CountDownTimer countDownTimer1;
    String  video1 ,image;
    TextView name,  calltimedown,endCallTimer, homeButton;
    ImageView profilepicture, girlImage , likeButton, unlikeButton;
    RelativeLayout  call, load;
    String  country1 ,ttime;
    VideoView video;
    Handler timerHandler;
    Runnable timerRunnable;
    LottieAnimationView loti;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Only decides which mic icon is shown; no audio code reads it.
     */
    private boolean soundEnabled = false;
    private Boolean controlHandler = true;
    ImageView cameraButton;
    MyNativeAdView nativeAdView;
    int age1;
    SharedPref sharedPref;
    String name1;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_call_screen_fake);
        applyHeaderStatusBarPadding(findViewById(R.id.tools_header));

        // Keeps the screen awake during playback, and FLAG_SECURE blocks screenshots and hides the
        // window content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        congratsName = findViewById(R.id.congrats_name);
        congratsAge = findViewById(R.id.congrats_age);
        girlImage = findViewById(R.id.imageView);
        load = findViewById(R.id.texttt1);
        call = findViewById(R.id.call);
        profilepicture = findViewById(R.id.RImage);
        name = findViewById(R.id.textView134);
        surfaceView = findViewById(R.id.camera_preview);
        camerablur = findViewById(R.id.surfaceBlur);
        endCallTimer = findViewById(R.id.timer_endcall);
        endCallButton = findViewById(R.id.endcall);
        calltimedown = findViewById(R.id.textView20);
        video = findViewById(R.id.video);
        cameraButton = findViewById(R.id.camerachange);
        likeButton = findViewById(R.id.heart_icon);
        reportButton = findViewById(R.id.alert_icon);
        micButton = findViewById(R.id.unmute_record);
        loti = findViewById(R.id.lottie);
        homeButton = findViewById(R.id.home);
        unlikeButton = findViewById(R.id.unlikeButton);
        nativeAdView = findViewById(R.id.result_container);
        times = getResources().getStringArray(R.array.timeone);


        // The holder callback drives the camera lifecycle, so the preview only starts once the
        // surface exists.
        if (surfaceView != null) {
            setupSurfaceHolder();
        }

        sharedPref = new SharedPref(this);

        Intent intent = getIntent();
        name1 = intent.getStringExtra("name");
        country1 = intent.getStringExtra("country");
        image = intent.getStringExtra("image");
        video1 = intent.getStringExtra("video");
        age1 = intent.getIntExtra("age", 0);

         // Ten-second countdown that hides the numeric timer and reveals the end-call button when
         // it finishes; it is started only after the call layout becomes visible.
         countDownTimer1  = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so 9987 ms left becomes 9987 / 1000 = 9 on
                // screen.
                int seconds = (int) millisUntilFinished / 1000;
                endCallTimer.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                endCallTimer.setVisibility(View.INVISIBLE);
                endCallButton.setVisibility(View.VISIBLE);
            }
        };

        // Reveals the home button 12 seconds after creation as long as controlHandler is still
        // true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (controlHandler)
                    homeButton.setVisibility(View.VISIBLE);
            }
        }, 12000);

        unlikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the view stops repeated taps from restarting the animation, and the
                // view is hidden anyway in favour of likeButton.
                view.setEnabled(false);
                loti.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
                unlikeButton.setVisibility(View.INVISIBLE);
                // The Lottie animation plays for about four seconds and is then hidden again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loti.setVisibility(View.INVISIBLE);
                    }
                }, 4000);
            }
        });


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MatchCallScreen.this, MainActivityJava.class));
                finish();
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportBlockDialog();
            }
        });

        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching away from the front camera only releases it and covers the preview
                // with a blur image; no other camera is opened.
                if (isFront) {
                    releaseCamera();


                    isFront = false;
                    camerablur.setVisibility(View.VISIBLE);
                } else {
                    isFront = true;
                    camerablur.setVisibility(View.INVISIBLE);
                    // Reopening the camera happens off the UI thread, and synchronising on the
                    // activity shares the lock with releaseCamera, startCamera and resetCamera, so
                    // no two of them touch the camera at once.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (MatchCallScreen.this) {
                                try {
                                    releaseCamera();
                                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                                    camera.setDisplayOrientation(90);
                                    camera.setPreviewDisplay(surfaceHolder);
                                    camera.startPreview();
                                } catch (Exception exception) {
                                    Log.e(getString(R.string.app_name), "failed to open Camera");
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }
        });

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled) {
                    micButton.setImageResource(R.drawable.mute);
                    soundEnabled = false;
                } else {
                     micButton.setImageResource(R.drawable.ic_recording_24dp);
                    soundEnabled = true;
                }
            }
        });

        // nextInt(35) yields 0 to 34, which is why times needs at least 35 entries; a non-numeric
        // entry would throw NumberFormatException here.
        Random random = new Random();
        int randomNumber = random.nextInt(35);
        int secondscount = Integer.parseInt(times[randomNumber]);

        // A one-element array lets the anonymous Runnable change the count, since captured locals
        // must be effectively final.
        final int[] seconds = {0};
        timerHandler = new Handler();
        // Counts up once per second and formats minutes and seconds, for example 75 becomes
        // "01:15"; it keeps rescheduling itself until its callbacks are removed.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                String time = String.format(
                        "%02d:%02d", seconds[0] / 60, seconds[0] % 60);
                calltimedown.setText(time);
                seconds[0]++;
                timerHandler.postDelayed(this, 1000);
            }
        };

        // On a playback error the clock and countdown are stopped, and after 1.5 s the call layout
        // is shown and the countdown is restarted; returning true marks the error as handled, so
        // the player does not also report completion.
        video.setOnErrorListener((mediaPlayer, what, extra) -> {
            Log.e("MatchCallScreen", "Video error: what=" + what + " extra=" + extra
                    + " url=" + video1);
            timerHandler.removeCallbacks(timerRunnable);
            try {
                video.stopPlayback();
            } catch (Exception ignored) {}
            countDownTimer1.cancel();
            new Handler().postDelayed(() -> {
                call.setVisibility(View.VISIBLE);
                load.setVisibility(View.INVISIBLE);
                countDownTimer1.start();
            }, 1500);
            return true;
        });

        video.setOnPreparedListener(mediaPlayer -> {
            // Waits 1.5 s after preparation, then bails out if the activity is already finishing
            // or destroyed so that no views or timers are touched after teardown.
            new Handler().postDelayed(() -> {
                if (isFinishing() || isDestroyed()) return;
                try {
                    video.start();
                    timerHandler.postDelayed(timerRunnable, 0);
                    countDownTimer1.start();
                    call.setVisibility(View.VISIBLE);
                    load.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    // Video couldn't start — still show the call screen
                    Log.e("MatchCallScreen", "video.start() failed — showing call screen anyway", e);
                    // Even if video.start() throws, the clock, countdown and call layout are still
                    // started so the screen does not stay on the loading view.
                    try {
                        timerHandler.postDelayed(timerRunnable, 0);
                        countDownTimer1.start();
                        call.setVisibility(View.VISIBLE);
                        load.setVisibility(View.INVISIBLE);
                    } catch (Exception ignored) {}
                }
            }, 1500);
        });

        // When the recording ends naturally, the call counts as hung up by the other side and the
        // hang-up screen replaces this one.
        video.setOnCompletionListener(mediaPlayer -> {
            timerHandler.removeCallbacks(timerRunnable);
            video.stopPlayback();
            countDownTimer1.cancel();

            Intent intent1 = new Intent(MatchCallScreen.this, FakeCallHangsUpScreen.class);
            startActivity(intent1);
            finish();
        });

        setNameWithEllipsis(name, name1);

        congratsName.setText(name1);
        congratsAge.setText(Integer.toString(age1));


        // The same intent image feeds both the large picture and the round avatar.
        Glide.with(this).load(image).into(girlImage);
        Glide.with(this).load(image).into(profilepicture);
        // Start video only if the URL is valid — otherwise just show the call screen
        if (video1 != null && !video1.isEmpty()
                && (video1.startsWith("http://") || video1.startsWith("https://"))) {
            video.requestFocus();
            video.setVideoURI(Uri.parse(video1));
            // timer + screen transition handled in onPrepared
        } else {
            Log.w("MatchCallScreen", "Invalid or missing video URL: " + video1);
            // Fallback path: after 2 s the call layout appears and the countdown starts, but the
            // elapsed-time clock is never started here.
            new Handler().postDelayed(() -> {
                call.setVisibility(View.VISIBLE);
                load.setVisibility(View.INVISIBLE);
                countDownTimer1.start();
            }, 2000);
        }
    }

    /**
     * Restarts the preview on the current surface after a size or format change; it does nothing
     * if there is no surface or no open camera.
     */
    public synchronized void resetCamera() {

        if (surfaceHolder.getSurface() == null) {

            return;
        }

        if (camera != null) {
            camera.stopPreview();

            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }


            camera.startPreview();
        }
    }

    /**
     * Shows at most five characters followed by an ellipsis, so "Alexandra" becomes "Alexa..."
     * while "Ann" is shown unchanged; a null name is shown as "User".
     */
    public void setNameWithEllipsis(TextView textView, String name) {

        try {
            if (name != null) {
                if (name.length() > 5) {
                    String truncatedName = name.substring(0, 5) + "...";
                    textView.setText(truncatedName);
                } else {
                    textView.setText(name);
                }
            }else{
                textView.setText("User");
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        return false;
    }

    @Override
    public boolean useLightNavigationBarAppearance() {
        return false;
    }

    /**
     * Confirming the block stops the elapsed-time clock and the video, posts a notification, and
     * returns to the main screen, finishing this activity.
     */
    private void showBlockDialog() {
        Dialog dialog = new Dialog(MatchCallScreen.this);
        dialog.setContentView(R.layout.block_confirm_popup_fake);
        TextView blockButton = dialog.findViewById(R.id.yes_block);
        TextView cancelButton = dialog.findViewById(R.id.sof);

        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                timerHandler.removeCallbacks(timerRunnable);
                video.stopPlayback();
                showNotificationBlock("User Blocked", "User Blocked Successfully");
                startActivity(new Intent(MatchCallScreen.this, MainActivityJava.class));
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        DialogWindowHelper.styleWindow(dialog.getWindow(), 0);
        try {
            dialog.show();
        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * On Android O and later a notification channel must exist before posting, so the channel
     * returned by xp.v() is registered first; the builder then targets the "block_channel" id.
     */
    private void showNotificationBlock(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = xp.v();
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, "block_channel")
                .setSmallIcon(R.drawable.logo_only)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();

        // Uses id 1, the same id as showNotification, so a later block or report notification
        // replaces the earlier one.
        notificationManager.notify(1, notification);
    }


    private void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Registers the channel returned by xp.y() before building against the
            // "report_channel" id, which is required on Android O and later.
            NotificationChannel channel = xp.y();
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, "report_channel")
                .setSmallIcon(R.drawable.logo_only)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        notificationManager.notify(1, notification);
    }

    /**
     * Entry menu for the alert icon: one option opens the block confirmation and the other opens
     * the report-reason dialog, and each closes this menu afterwards.
     */
    private void showReportBlockDialog() {
        Dialog dialog = new Dialog(MatchCallScreen.this);
        dialog.setContentView(R.layout.layout_alert_popup_fake);

        // The view with id bof leads to the block confirmation, and the view with id report_user
        // leads to the report reasons, whatever the local variable names say.
        TextView report = dialog.findViewById(R.id.bof);
        TextView blocked = dialog.findViewById(R.id.report_user);
        TextView cancel_pop = dialog.findViewById(R.id.cancel_alert_popup);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showBlockDialog();
                dialog.dismiss();
            }
        });

        blocked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showReportDialog();
                dialog.dismiss();
            }
        });

        cancel_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        DialogWindowHelper.styleWindow(dialog.getWindow(), 0);
        try {
            dialog.show();
        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * Lets the user highlight report reasons and then submit; submitting only dismisses the
     * dialog, posts a notification and shows a toast, and the chosen reasons are not read.
     */
    private void showReportDialog() {
        Dialog dialog = new Dialog(MatchCallScreen.this);
        dialog.setContentView(R.layout.report_popup_fake);

        TextView rone = dialog.findViewById(R.id.rem);
        TextView rtwo = dialog.findViewById(R.id.rem2);
        TextView rthree = dialog.findViewById(R.id.rem3);
        TextView rfour = dialog.findViewById(R.id.rem4);
        TextView rfive = dialog.findViewById(R.id.rem5);
        TextView rsix = dialog.findViewById(R.id.rem6);
        TextView submit = dialog.findViewById(R.id.lof);
        TextView cancel = dialog.findViewById(R.id.sof);

        // The first three reasons act as one exclusive group: selecting one resets the other two
        // to the unselected background.
        rone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rone.setBackgroundResource(R.drawable.report_selected);
                rtwo.setBackgroundResource(R.drawable.report_n_sl);
                rthree.setBackgroundResource(R.drawable.report_n_sl);

            }
        });

        rtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rtwo.setBackgroundResource(R.drawable.report_selected);
                rone.setBackgroundResource(R.drawable.report_n_sl);
                rthree.setBackgroundResource(R.drawable.report_n_sl);
            }
        });

        rthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rthree.setBackgroundResource(R.drawable.report_selected);
                rtwo.setBackgroundResource(R.drawable.report_n_sl);
                rone.setBackgroundResource(R.drawable.report_n_sl);

            }
        });

        // Reasons four and five form a separate two-way group.
        rfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rfour.setBackgroundResource(R.drawable.report_selected);
                rfive.setBackgroundResource(R.drawable.report_n_sl);

            }
        });

        rfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rfive.setBackgroundResource(R.drawable.report_selected);
                rfour.setBackgroundResource(R.drawable.report_n_sl);
            }
        });
        // Reason six can only be switched on, and nothing resets it while the dialog is open.
        rsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rsix.setBackgroundResource(R.drawable.report_selected);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showNotification("Report Submitted", "Your report has been successfully submitted.");
                showCustomToast();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        DialogWindowHelper.styleWindow(dialog.getWindow(), 0);
        try {
            dialog.show();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Inflates a custom layout and shows it as a short toast near the top centre, 100 px below the
     * top edge.
     */
    private void showCustomToast() {
        View layout = getLayoutInflater().inflate(R.layout.layout_popup_toast, null);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 100);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Stops playback on a background thread when the activity leaves the foreground, and any
     * exception from that call is swallowed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (video != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        video.stopPlayback();
                    } catch (Exception e) {
                    }

                }
            }).start();
        }
    }

    /**
     * Stops the clock's pending runnable and the countdown so neither fires into a destroyed
     * activity, then releases the native ads.
     */
    @Override
    public void onDestroy() {
        timerHandler.removeCallbacks(timerRunnable);
        countDownTimer1.cancel();
        if (nativeAdView != null) nativeAdView.destroyAds();
        super.onDestroy();
    }

    /**
     * Logs an analytics event, stops both timers, stops the video on a worker thread, and then
     * waits 500 ms on the main looper before opening the hang-up screen and finishing.
     */
    private void endCall() {
        Bundle bundle = new Bundle();
        bundle.putString("message", "message button");
        firebaseAnalytics.logEvent("End_Video_Call_Prerecorded", bundle);

        timerHandler.removeCallbacks(timerRunnable);
        countDownTimer1.cancel();
        if (video != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        video.stopPlayback();
                    } catch (Exception e) {
                    }
                }
            }).start();
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MatchCallScreen.this, FakeCallHangsUpScreen.class);
                startActivity(intent);
                finish();
            }
        }, 500);
    }

    /**
     * Back is routed through endCall, so leaving by back behaves exactly like pressing hang up.
     */
    @Override
    public void onBackPressed() {
        endCall();
    }

    /**
     * Opening the camera can be slow, so it runs on a new thread; startCamera's lock keeps it from
     * overlapping with a camera switch.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        }).start();
    }

    /**
     * Fires after surfaceCreated and whenever the surface is resized, restarting the preview on
     * the new surface.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        resetCamera();
    }

    /**
     * The camera is released here so it no longer holds a surface that is going away.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Synchronized on the activity and null-safe, so repeated calls and calls from the
     * camera-switch thread are harmless; nulling the field marks that no camera is open.
     */
    final synchronized void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Registers this activity as the holder's callback, which is what starts and stops the camera
     * as the surface comes and goes.
     */
    private void setupSurfaceHolder() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Opens the first front-facing camera it finds; if none exists it falls back to camera 0 and
     * records that the live camera is not the front one.
     */
    private synchronized void startCamera() {
        try {
            int numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras == 0) {
                Log.e("Camera", "No camera available on this device");
                return;
            }
            int index = -1;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                camera = Camera.open(index);
            } else {
                camera = Camera.open(0);
                isFront = false;
            }
            // A 90-degree rotation matches the sensor output to a portrait preview; exceptions
            // from opening or previewing are logged and leave the camera unchanged or partly set.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("Camera", "Failed to open camera: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Numbers of 9 or less are handed to DialogWindowHelper.appendNumber with an empty string,
     * while larger ones are returned as plain decimal text, for example 12 gives "12".
     */
    public String checkDigit(int number) {
        return ((number <= 9) ? DialogWindowHelper.appendNumber(number, "") : "" + String.valueOf(number));
    }

}
