/*
 * Wraps a VideoPlayerImpl in a FrameLayout and turns the player's callbacks into view-level
 * listeners. The owner sets the surface type, calls init, builds a surface with createSurface and
 * puts it in surfaceView, then calls prepareVideo and start. prepareVideo hands the player
 * whatever surfaceView holds at that moment. Each listener field is read once into a local before
 * use, so a listener cleared from another thread between the check and the call is never called as
 * null.
 */
package com.vallania.sdk.base.common.video.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.video.player.IVideoPlayer;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.vallania.sdk.video.player.VideoPlayerImpl;

/**
 * The view an ad video plays in: a container holding the output surface (a SurfaceView, or a
 * TextureView for surface type 1) and the player, and the listeners the flow gave it.
 */
public class AdVideoView extends FrameLayout {
    public VideoPlayerImpl player;
    public View surfaceView;
    public final FrameLayout container;
    /**
     * Set on the first STARTED state; nothing in this class clears it, so onFirstFrame fires at
     * most once for a view.
     */
    public volatile boolean prepared;
    /**
     * 0, which is also what null gives, selects a SurfaceView and 1 selects a TextureView; any
     * other value also gives a SurfaceView.
     */
    public int surfaceType;
    public PauseType pauseType;
    public VideoProgressListener progressListener;
    public VideoStateChangeListener stateChangeListener;
    public VideoErrorListener errorListener;
    public VideoViewListener firstFrameListener;

    public AdVideoView(Context context) {
        super(context);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSurfaceType(Integer surfaceType) {
        this.surfaceType = surfaceType == null ? 0 : surfaceType;
    }

    public int getSurfaceType() {
        return surfaceType;
    }

    /** Makes the player and follows its states. */
    public void init() {
        // Must run before prepareVideo, start or pause. Until then those calls do nothing, and
        // position and duration read as 0.
        player = new VideoPlayerImpl(getContext());
        player.setOnStateChangeListener(this::onPlayerState);
        player.progressListener = (videoPlayer, position, duration) -> {
            VideoProgressListener listener = progressListener;
            if (listener != null) listener.onProgress(this, position, duration);
        };
    }

    public View createSurface() {
        return surfaceType == 1 ? new TextureView(getContext()) : new SurfaceView(getContext());
    }

    public void prepareVideo(String url) {
        // If the owner has not yet stored a surface, the player receives null here.
        if (player != null) player.prepare(url, surfaceView);
    }

    public void onPlayerState(IVideoPlayer videoPlayer, PlayState state) {
        // Example: the states PREPARE, BUFFERING, STARTED, PAUSED, STARTED fire onFirstFrame only
        // at the first STARTED.
        if (state == PlayState.STARTED && !prepared) {
            prepared = true;
            VideoViewListener listener = firstFrameListener;
            if (listener != null) listener.onFirstFrame(this);
        }
        // FAILED is reported as error type 11, code 1001, before the state listener hears FAILED,
        // so the error listener always runs first.
        if (state == PlayState.FAILED) {
            reportError(11, 1001, "VideoView play error", null);
        }
        VideoStateChangeListener listener = stateChangeListener;
        if (listener != null) listener.onStateChanged(this, state);
    }

    public void reportError(int type, int code, String message, Exception e) {
        VideoErrorListener listener = errorListener;
        if (listener != null) {
            // The exception's message is added after a colon, as in "VideoView play error:
            // timeout"; with no exception the message is sent unchanged.
            listener.onError(this, type, code, e == null ? message : message + ": " + e.getMessage());
        }
    }

    public void start() {
        if (player != null) player.start();
    }

    public void setPauseType(PauseType pauseType) {
        this.pauseType = pauseType;
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public long getCurrentPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0L : player.getDuration();
    }

    public void setProgressListener(VideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setStateChangeListener(VideoStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setErrorListener(VideoErrorListener listener) {
        this.errorListener = listener;
    }

    public void setFirstFrameListener(VideoViewListener listener) {
        this.firstFrameListener = listener;
    }
}
