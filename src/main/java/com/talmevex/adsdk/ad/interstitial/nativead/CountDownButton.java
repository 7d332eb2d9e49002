/*
 * Drives a CountdownTimer and writes its remaining time as text. start cancels any earlier timer
 * and writes the full count at once instead of waiting for a tick. The text then updates on each
 * tick until finish sets the close mark and finished and runs onDone.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talmevex.adsdk.base.common.utils.CountdownTimer;

/**
 * A countdown shown as whole seconds left, that turns into a close mark when it ends (or all
 * along, when asked to show the close mark during the countdown).
 */
public class CountDownButton extends TextView {
    static final String CLOSE_MARK = "\u2715";

    public volatile boolean finished;
    private boolean showCloseInCountdown;
    /**
     * True by default; when false, the text stays at the count start wrote until the end.
     */
    private boolean takeoverTickEvent = true;
    private CountdownTimer timer;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts the given seconds down; zero or fewer end it at once. onDone, if given, runs at the
     * end.
     */
    public void start(int seconds, Runnable onDone) {
        if (timer != null) {
            timer.cancel();
        }
        finished = false;
        if (seconds <= 0) {
            finish(onDone);
            return;
        }
        showSeconds(seconds * 1000L);
        timer = new CountdownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (takeoverTickEvent) {
                    showSeconds(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                finish(onDone);
            }
        };
        timer.start();
    }

    private void showSeconds(long millis) {
        // Rounds up, so 4001 ms shows 5, 4000 ms shows 4 and 1 ms still shows 1.
        String seconds = String.valueOf((millis + 999) / 1000);
        setText(showCloseInCountdown ? seconds + " " + CLOSE_MARK : seconds);
    }

    private void finish(Runnable onDone) {
        finished = true;
        setText(CLOSE_MARK);
        if (onDone != null) {
            onDone.run();
        }
    }

    public void pause() {
        if (timer != null) {
            timer.pause();
        }
    }

    public void resume() {
        // Does nothing before start has made a timer or once the count has finished.
        if (timer != null && !finished) {
            timer.start();
        }
    }

    public void setShowCloseButtonInCountdown(boolean show) {
        showCloseInCountdown = show;
    }

    /**
     * Whether the button shows each tick itself.
     */
    public void setTakeoverTickEvent(boolean takeover) {
        takeoverTickEvent = takeover;
    }
}
