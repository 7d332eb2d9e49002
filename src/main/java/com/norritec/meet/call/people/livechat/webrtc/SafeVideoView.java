/*
 * A VideoView that catches and drops RuntimeExceptions from the playback and window-lifecycle
 * methods it overrides, so those failures never reach callers. By default it also takes all the
 * space its parent offers instead of sizing to the video; setFillParent(false) returns to
 * VideoView's own measuring. applyFullscreenCrop takes the player, records its video size and
 * switches it to crop scaling, so the picture covers the whole stretched view.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import androidx.annotation.Nullable;

public class SafeVideoView extends VideoView {
    /**
     * Starts true, so a freshly inflated view fills its parent until setFillParent(false) is
     * called.
     */
    private boolean fillParent = true;
    private int videoWidth;
    private int videoHeight;

    public SafeVideoView(Context context) {
        super(context);
    }

    public SafeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        // Each override from here to stopPlayback calls the VideoView method and discards any
        // RuntimeException it throws.
        try {
            super.onDetachedFromWindow();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        try {
            super.onWindowVisibilityChanged(visibility);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void start() {
        try {
            super.start();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void pause() {
        try {
            super.pause();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void resume() {
        try {
            super.resume();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void suspend() {
        try {
            super.suspend();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void stopPlayback() {
        try {
            super.stopPlayback();
        } catch (RuntimeException ignored) {
        }
    }

    public void setFillParent(boolean fill) {
        fillParent = fill;
        // requestLayout makes the new choice take effect in onMeasure.
        requestLayout();
    }

    public void applyFullscreenCrop(@Nullable MediaPlayer mediaPlayer) {
        // A null player is ignored, leaving the stored size and the scaling mode unchanged.
        if (mediaPlayer == null) {
            return;
        }
        try {
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();
        } catch (Exception ignored) {
            // If the size query throws, the stored size falls back to 0 by 0.
            videoWidth = 0;
            videoHeight = 0;
        }
        try {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        } catch (Exception ignored) {
        }
        // Asks for a new layout and a redraw so the crop shows at once.
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!fillParent) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // getSize returns the parent's offered size for EXACTLY and AT_MOST alike. A 1080 by 1920
        // offer therefore measures to 1080 by 1920 whether the video is 640 by 480 or portrait.
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A zero size, which an UNSPECIFIED spec usually carries, falls back to VideoView's own
        // measuring.
        if (viewWidth <= 0 || viewHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
