/*
 * Handler that polls playback progress roughly every 100 ms on the given looper. Each message it
 * receives schedules message 1 after 100 ms and then asks the player to update its progress. The
 * loop stops only when the player's context is an Activity that is finishing.
 */
package com.vallania.sdk.video.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallania.sdk.base.common.logging.VallaniaLog;

@SuppressWarnings("all")
public final class ProgressHandler extends Handler {
    public final VideoPlayerImpl player;

    public ProgressHandler(VideoPlayerImpl player, Looper looper) {
        super(looper);
        this.player = player;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // The message code is ignored. A null or non-Activity context never stops the
            // rescheduling.
            if (null == player.context || !(player.context instanceof Activity) || !((Activity) player.context).isFinishing()) {
                // Scheduling before the update keeps the loop alive even if updatePlayingProgress
                // throws.
                this.sendEmptyMessageDelayed(1, 100L);
                player.updatePlayingProgress();
            }

        } catch (Throwable th) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"videoProgressHandler, Exception = " + th);
        }
    }
}
