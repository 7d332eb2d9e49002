/*
 * Wraps a CountdownTimer that drives canClose: startCountdown cancels any countdown already
 * running, then either allows closing at once or clears canClose until the timer finishes.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.content.Context;
import android.widget.ImageView;

import com.talmevex.adsdk.base.common.utils.CountdownTimer;

/**
 * An interstitial's close button: after its countdown it can close the ad.
 */
public class CloseButton extends ImageView {
    /**
     * True by default, so a button never counted down can close; volatile so the value set in
     * onFinish is seen by readers on other threads.
     */
    public volatile boolean canClose = true;
    private CountdownTimer countdown;

    public CloseButton(Context context) {
        super(context);
    }

    public CloseButton(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blocks closing for the given seconds; zero or fewer allow it at once. onDone, if given, runs
     * when closing becomes possible.
     */
    public void startCountdown(int seconds, Runnable onDone) {
        // Cancelling first means only the latest countdown can set canClose or run its onDone.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        if (seconds <= 0) {
            canClose = true;
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        canClose = false;
        // Seconds are widened to long before multiplying, so a count such as 3000000 seconds gives
        // 3000000000 ms instead of overflowing int.
        countdown = new CountdownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                canClose = true;
                if (onDone != null) {
                    onDone.run();
                }
            }
        };
        countdown.start();
    }
}
