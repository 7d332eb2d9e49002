package com.talmevex.adsdk.ad.interstitial.nativead;

import androidx.annotation.CallSuper;

import com.talmevex.adsdk.base.common.utils.CountdownTimer;

/**
 * Wraps a countdown timer; once {@link #pause()} is called the timer is no longer driven.
 */
public class PausableTimer {

    /**
     * No method clears this flag. After pause, both resume and cancel do nothing.
     */
    private boolean paused = false;
    private CountdownTimer timer;

    public final void pause() {
        paused = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    @CallSuper
    public final void resume() {
        // Restarts only a timer that has not finished.
        if (!paused && timer != null && !timer.finished) {
            timer.start();
        }
    }

    @CallSuper
    public final void cancel() {
        if (!paused && timer != null && !timer.finished) {
            timer.pause();
        }
    }
}
