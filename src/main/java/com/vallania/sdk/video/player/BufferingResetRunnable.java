/*
 * Runnable that resets the player only if the player is still buffering when the runnable runs.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.base.common.video.player.PlayState;

/**
 * 缓存重置回调
 */
@SuppressWarnings("all")
public final class BufferingResetRunnable implements Runnable {
    public final VideoPlayerImpl player;

    public BufferingResetRunnable(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // The state is read at run time, not when the task is posted. A stall that ended first
        // leaves playback untouched.
        if (player.stateMachine.getState() == PlayState.BUFFERING) {
            player.resetPlayer("bufferResetPlayer");
        }
    }
}
