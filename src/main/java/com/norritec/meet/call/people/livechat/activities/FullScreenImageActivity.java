/*
 * Reads the photo URL from the intent and finishes at once when it is missing or empty. Otherwise
 * it hides the system bars, shows a spinner while Glide loads the photo, and schedules
 * hideControlsTask 3 seconds later. A tap on the photo flips controlsVisible through hideControls
 * or showControls. Every show restarts the 3-second timer, and onDestroy drops any timer still
 * pending.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.norritec.meet.call.people.livechat.databinding.ActivityFullscreenImageBinding;

/**
 * Shows one chat photo over the whole screen. A tap shows or hides the close and share controls,
 * which hide again by themselves after a few seconds.
 */
public class FullScreenImageActivity extends BaseActivity {

    /**
     * The intent extra key callers must set. Its value is loaded as the image and shared as text.
     */
    public static final String EXTRA_IMAGE_URL = "imageUrl";
    private static final long CONTROLS_HIDE_DELAY_MS = 3000L;

    ActivityFullscreenImageBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideControlsTask = new FullScreenRunnable(this, 0);
    private String imageUrl;
    /**
     * Starts true because the controls are visible when the screen opens.
     */
    private boolean controlsVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        if (imageUrl == null || imageUrl.isEmpty()) {
            finish();
            // Returns before any listener, load or timer is set, so nothing is left pending on the
            // handler.
            return;
        }
        binding.btnClose.setOnClickListener(new FullScreenClickListener(this, 0));
        binding.btnSave.setOnClickListener(new FullScreenClickListener(this, 1));
        binding.ivFullScreen.setOnClickListener(v -> {
            if (controlsVisible) hideControls(this);
            else showControls(this);
        });
        binding.progressBar.setVisibility(View.VISIBLE);
        // The load outcome goes to FullScreenImageLoadListener, which clears the spinner.
        Glide.with(this).load(imageUrl).listener(new FullScreenImageLoadListener(this)).into(binding.ivFullScreen);
        toggleFullScreen(this, true);
        handler.postDelayed(hideControlsTask, CONTROLS_HIDE_DELAY_MS);
    }

    @Override
    public boolean useLightStatusBarAppearance() {
        // false asks for light status bar icons.
        return false;
    }

    @Override
    public boolean shouldListenForCalls() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so a hide timer cannot touch views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static void toggleFullScreen(FullScreenImageActivity activity, boolean fullScreen) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    public static void onBackClick(FullScreenImageActivity activity, View view) {
        activity.finish();
    }

    /**
     * Shares the image URL as plain text, not the image itself, and the chooser has no title.
     */
    public static void onShareClick(FullScreenImageActivity activity, View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.imageUrl);
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void hideControls(FullScreenImageActivity activity) {
        activity.controlsVisible = false;
        // A manual hide cancels the pending timer, so no stale timer stays queued while the
        // controls are hidden.
        activity.handler.removeCallbacks(activity.hideControlsTask);
        activity.binding.btnClose.setVisibility(View.GONE);
        activity.binding.saveContainer.setVisibility(View.GONE);
    }

    public static void showControls(FullScreenImageActivity activity) {
        activity.controlsVisible = true;
        activity.binding.btnClose.setVisibility(View.VISIBLE);
        activity.binding.saveContainer.setVisibility(View.VISIBLE);
        // Removing before posting keeps at most one timer. A show at 10 s schedules the hide for
        // 13 s and replaces any earlier timer.
        activity.handler.removeCallbacks(activity.hideControlsTask);
        activity.handler.postDelayed(activity.hideControlsTask, CONTROLS_HIDE_DELAY_MS);
    }
}
