/*
 * Drives one ad video from setup to its end. The constructor makes the player view, builds a
 * native container's layout and installs the action listener. start wires the progress, state,
 * error and first-frame listeners, then prepares and starts playback. Progress moves the
 * container's bar and reward countdown. Completion or a close ends the video once through
 * finishAd, which stores reward_available and tells the flow callback. release tears down the
 * player and the container.
 */
package com.vallania.sdk.flow.components.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.vallania.sdk.base.common.video.view.VideoPlayerView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays an ad's video in a video container: builds the player view (for a native container, its
 * whole view), reports progress and the reward, routes clicks to the flow and ends the video part
 * once the video completes, fails or is closed.
 */
public final class NativeVideoPresenter {
    public final VideoContainer view;
    public final FlowContext flowContext;
    public final AdResponse adResponse;
    public final WrappedComponentCallback callback;
    public final JSONObject config;
    /** Where playback starts (ms). */
    public final long startPosition;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean stuckTriggered = new AtomicBoolean(false);
    /**
     * Guards finishAd, so completion, errors and closes end the video part only once.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public VideoPlayerView videoPlayerView;
    public long watchDuration;
    public long clickStartTime;
    /**
     * Set when the reward time is reached or the video completes; nothing in this class clears it.
     */
    public boolean rewardAvailable;
    /**
     * Videos start muted, and start applies this value.
     */
    public boolean muted = true;

    public NativeVideoPresenter(VideoContainer view, FlowContext flowContext, AdResponse adResponse,
                                WrappedComponentCallback callback, JSONObject config, long startPosition) {
        this.view = view;
        this.flowContext = flowContext;
        this.adResponse = adResponse;
        this.callback = callback;
        this.config = config;
        this.startPosition = startPosition;
        // Uses the container's activity when there is one, otherwise the application context.
        Context context = view.getActivity() != null ? view.getActivity() : AppContextHolder.getInstance().getContext();
        videoPlayerView = new VideoPlayerView(context);
        if (view instanceof NativeVideoContainer) {
            buildNativeView((NativeVideoContainer) view, context);
        }
        view.setListener(new VideoActionListener(this));
    }

    /** A native container's view: the video, a tap overlay over it and the volume icon. */
    public void buildNativeView(NativeVideoContainer container, Context context) {
        FrameLayout root = new FrameLayout(context);
        // Children are added in drawing order: the video at the bottom, the full-size tap overlay
        // above it, and the 28 dp volume icon in the bottom start corner on top.
        root.addView(videoPlayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.touchOverlay = new FrameLayout(context);
        root.addView(container.touchOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.volumeIcon = new ImageView(context);
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        root.addView(container.volumeIcon, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.START));
        container.adView = root;
    }

    public void start() {
        VideoPlayerView player = videoPlayerView;
        player.init();
        player.surfaceView = player.createSurface();
        player.container.addView(player.surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setProgressListener((v, position, duration) -> onProgress(position, duration));
        player.setStateChangeListener((v, state) -> onState(state));
        player.setErrorListener(new VideoErrorListener(this));
        player.setFirstFrameListener(new VideoViewBinder(this));
        // Stores the muted state and updates the icon; the volume reaches the player only if a
        // player already exists.
        setMuted(muted);
        view.onStart();
        player.prepareVideo(adResponse.getMediaFile());
        // The seek happens after prepareVideo, and only for a positive start position with a
        // player present.
        if (startPosition > 0 && player.player != null) {
            player.player.seekTo(startPosition);
        }
        player.start();
    }

    public void onProgress(long position, long duration) {
        // Keeps the furthest position seen, so seeking back does not shorten the reported watch
        // duration.
        watchDuration = Math.max(watchDuration, position);
        if (duration > 0) {
            // Position 15000 of a 30000 duration sets 50; a zero duration skips the update.
            view.setProgress((int) (position * 100 / duration));
        }
        int rewardSeconds = adResponse.getRewardTime();
        // With a 10 s reward time the reward becomes available at 10000 ms. A reward time of 0
        // turns off both this and the countdown.
        if (!rewardAvailable && rewardSeconds > 0 && position >= rewardSeconds * 1000L) {
            rewardAvailable = true;
        }
        if (rewardSeconds > 0 && !rewardAvailable) {
            // Whole seconds left, rounded down: at 7300 ms of a 10 s reward it shows 2.
            view.setRewardLeftTime((int) ((rewardSeconds * 1000L - position) / 1000));
        }
    }

    public void onState(PlayState state) {
        // Only completion is handled here, and it grants the reward even if the reward time was
        // not reached.
        if (state == PlayState.COMPLETED) {
            videoPlayerView.completed = true;
            rewardAvailable = true;
            TrackManager.getInstance().track(new TrackEvent2(flowContext, "video_complete")
                    .addParam("watch_duration", watchDuration));
            finishAd("video_complete");
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoPlayerView.player != null) {
            // Volume 0 when muted, full when not.
            videoPlayerView.player.setVolume(muted ? 0f : 1f);
        }
        view.setVolumeIcon(muted);
    }

    /** Reports a click at the given place and hands it to the flow's IntermediateState config. */
    public void handleClick(String position, boolean isDown) {
        // The position string is both the tracked click position and the router's key and name,
        // e.g. cta_click from a native ad's clickable view.
        TrackManager.getInstance().track(new TrackEvent2(flowContext, "click_video")
                .addParam("click_position", position));
        ApiCallRouter router = new ApiCallRouter();
        router.apiKey = position;
        router.name = position;
        if (config != null) {
            router.params.put("config", config);
        }
        callback.onIntermediateState(router);
    }

    public void stopVideo() {
        if (videoPlayerView != null) {
            // Only pauses; the video part is not finished.
            videoPlayerView.pause();
        }
    }

    /** The user closed the video: reported as a close, then the video part ends. */
    public void closeAd(String closeType) {
        // Reports whether the reward was earned at the moment of closing, before finishAd runs.
        TrackManager.getInstance().track(new TrackEvent2(flowContext, "close")
                .addParam("close_type", closeType)
                .addParam("is_rewarded", rewardAvailable));
        finishAd(closeType);
    }

    /** Ends the video part once; the flow goes on with the scene's next scene (e.g. the end card). */
    public void finishAd(String reason) {
        // Any later call returns at once, so the flow callback gets onComplete only once however
        // many end events arrive.
        if (!finished.compareAndSet(false, true)) return;
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [VideoPlayPresenter] video finished: " + reason);
        if (flowContext != null) {
            // Stored before onComplete, so whatever runs after it can read the value.
            flowContext.putParam("reward_available", rewardAvailable);
        }
        callback.onComplete();
    }

    public void release() {
        // Clears only this presenter's own handler queue.
        mainHandler.removeCallbacksAndMessages(null);
        if (videoPlayerView != null && videoPlayerView.player != null) {
            videoPlayerView.player.release();
        }
        // Also destroys the container, so the presenter and its view are torn down together.
        view.destroy();
    }

    public void destroy() {
        release();
    }
}
