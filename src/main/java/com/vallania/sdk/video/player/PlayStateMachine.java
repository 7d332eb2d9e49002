/*
 * Tracks a player's playback state and the state that was current before the last change. Each
 * event method tries a fixed list of transitions through updateState and tells the optional
 * listener when one succeeds. A transition applies only if the current state equals the expected
 * one, or from any state when the expected state is null. backState can put the previous state
 * back without any checks.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.IVideoPlayer;
import com.vallania.sdk.base.common.video.player.PlayState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages the play state of a video player.
 */
@SuppressWarnings("all")
public class PlayStateMachine {
    private final AtomicReference<PlayState> currentState;
    /**
     * The state that was current just before the most recent successful update.
     */
    private final AtomicReference<PlayState> backState;
    private IVideoPlayer player;//播放器
    private IVideoPlayer.OnPlayerStateChangeListener onStateChangeListener;//播放状态监听

    public PlayStateMachine(IVideoPlayer videoPlayer) {
        this.player = videoPlayer;
        currentState = new AtomicReference<>(PlayState.IDLE);
        backState = new AtomicReference<>(PlayState.IDLE);
    }


    /**
     * 更新状态，线程安全
     *
     * @param oldState old state
     * @param newState new state
     * @param logMsg   log
     */
    private void updateState(PlayState oldState, PlayState newState, String logMsg) {
        // Reads once, checks the expected state, then swaps atomically. Either step failing means
        // no change and no listener call.
        try {
            PlayState tempState = currentState.get();
            // A null oldState means "from any state". onFailed, onRelease and reset use this.
            if (null == oldState || tempState == oldState) {
                // If another thread changed the state after the read, compareAndSet fails and the
                // update is dropped silently.
                if (currentState.compareAndSet(tempState, newState)) {
                    backState.set(tempState);
                    VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, " updateState " + logMsg + "  oldState = " + tempState + "   newState = " + newState);
                    if (onStateChangeListener != null) {
                        // The listener runs on the calling thread inside the try, so an exception
                        // it throws is only logged.
                        onStateChangeListener.onStateChanged(player, newState);
                    }
                }
            }

        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "updateState exception: "+ e);
        }
    }

    public void backState() {
        // This bypasses transition checks and the listener. backState stays as it was, so a second
        // call has the same effect as the first.
        currentState.set(backState.get());
    }

    public void setOnStateChangeListener(IVideoPlayer.OnPlayerStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public PlayState getBackState() {
        return backState.get();
    }

    public PlayState getState() {
        return currentState.get();
    }

    /**
     * In each event method, no target state is the source of a later check in the same method, so
     * at most one transition applies per call. For example, from PAUSED only the third call
     * matches, and the state becomes BUFFERING.
     */
    public void onBuffering() {
        //PREPARE->BUFFERING
        updateState(PlayState.PREPARE, PlayState.BUFFERING, "buffering...");

        //STARTED->BUFFERING
        updateState(PlayState.STARTED, PlayState.BUFFERING, "buffering...");

        //PAUSED->BUFFERING
        updateState(PlayState.PAUSED, PlayState.BUFFERING, "buffering...");
    }

    public void onCompleted() {
        //STARTED->COMPLETED
        updateState(PlayState.STARTED, PlayState.COMPLETED, "completed...");

        //BUFFERING->COMPLETED
        updateState(PlayState.BUFFERING, PlayState.COMPLETED, "completed...");
    }


    public void onFailed() {
        // FAILED is entered from any state, FAILED included. A repeat call still notifies the
        // listener and sets backState to FAILED.
        updateState(null, PlayState.FAILED, "failed...");
    }

    public void onPaused() {
        // Only STARTED can pause. From BUFFERING or PREPARE the call does nothing.
        updateState(PlayState.STARTED, PlayState.PAUSED, "paused...");
    }

    public void onPrepare() {
        // PREPARE is reachable only from IDLE. A failed or released player must go through reset
        // first.
        updateState(PlayState.IDLE, PlayState.PREPARE, "prepare...");
    }

    public void onRelease() {
        // RELEASE is entered from any state, just as FAILED is.
        updateState(null, PlayState.RELEASE, "completed...");
    }


    public void onStarted() {
        //BUFFERING->STARTED
        updateState(PlayState.BUFFERING, PlayState.STARTED, "started...");
        //PREPARE->STARTED
        updateState(PlayState.PREPARE, PlayState.STARTED, "started...");
        //PAUSED->STARTED
        updateState(PlayState.PAUSED, PlayState.STARTED, "started...");
    }



    public void reset() {
        updateState(null, PlayState.IDLE, "reset！");
    }
}
