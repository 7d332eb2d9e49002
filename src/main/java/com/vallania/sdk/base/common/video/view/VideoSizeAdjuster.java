/*
 * A Runnable, so it can be posted to run after layout once the view has a real size; it scales the
 * video to fit inside the view without cropping.
 */
package com.vallania.sdk.base.common.video.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Fits the video surface into its view at the video's aspect ratio, centred.
 */
public final class VideoSizeAdjuster implements Runnable {
    public final AdVideoView view;
    public final int videoWidth;
    public final int videoHeight;

    public VideoSizeAdjuster(AdVideoView view, int videoWidth, int videoHeight) {
        this.view = view;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    public void run() {
        View surface = view.surfaceView;
        int width = view.getWidth();
        int height = view.getHeight();
        // Before layout the view measures 0 by 0, so the run does nothing; sizes are read fresh on
        // each run.
        if (surface == null || videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) return;
        // Example: a 1080x1920 view and a 1280x720 video give scale = min(0.84375, 2.667) =
        // 0.84375. The surface becomes 1080x608 (607.5 rounds up), centred with bands above and
        // below.
        float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.round(videoWidth * scale), Math.round(videoHeight * scale), Gravity.CENTER);
        surface.setLayoutParams(params);
    }
}
