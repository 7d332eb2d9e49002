/*
 * Restarts playback from the beginning. It returns the state machine to IDLE, prepares again with
 * the player's stored URL and view, and starts playback only if the resume flag is set.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.base.common.logging.VallaniaLog;

@SuppressWarnings("all")
public final class ResetPlayerRunnable implements Runnable {
    public final VideoPlayerImpl player;

    public ResetPlayerRunnable(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void run() {
        try {
            // The state machine enters PREPARE only from IDLE, so the reset comes first.
            player.stateMachine.reset();
            player.prepare(player.mVideoUrl, player.view);
            if (player.resume) {
                player.start();
            }
        } catch (Throwable e) {
            // If a step fails, the error is logged, and the player stays in whatever state the
            // failed step left it.
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM," resetPlayer exception =" + e);
        }
    }
}
