/*
 * A pausable countdown that keeps its state under the object's lock and schedules a single tick
 * Runnable on the main looper. For example, 5000 ms with a 1000 ms interval paused after 2000 ms
 * keeps 3000 ms, and the next start sets endAt to now plus 3000.
 */
package com.talmevex.adsdk.base.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main looper that can be paused and started again from where it stopped.
 * Ticks come every interval with the time left; onFinish once, after which {@link #finished} is
 * set and start does nothing.
 */
public abstract class CountdownTimer {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * remaining is the time left while stopped; endAt is meaningful only while running.
     */
    private long remaining;
    private long endAt;
    private boolean running;
    /**
     * Public and volatile so it can be read without the lock. It is only written under the lock.
     */
    public volatile boolean finished;

    /**
     * The decision to finish or reschedule is made under the lock, and onTick or onFinish is
     * called after the lock is released.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left;
            synchronized (CountdownTimer.this) {
                if (!running) {
                    return;
                }
                left = endAt - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    running = false;
                    remaining = 0;
                    finished = true;
                } else {
                    // The next tick is posted before onTick runs, so a pause or cancel called from
                    // onTick removes it. The delay is capped at the time left: with 400 ms left
                    // and a 1000 ms interval, the next tick comes in 400 ms, right at the end.
                    handler.postDelayed(this, Math.min(interval, left));
                }
            }
            // Once left reaches 0 nothing is reposted and finished is set, so onFinish runs only
            // once.
            if (left <= 0) {
                onFinish();
            } else {
                onTick(left);
            }
        }
    };

    public CountdownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts, or continues a paused countdown with the time it had left.
     */
    public final synchronized void start() {
        if (finished || running) {
            return;
        }
        running = true;
        endAt = SystemClock.elapsedRealtime() + remaining;
        // The first tick runs on the next main-looper turn with about the full remaining time, not
        // after one interval.
        handler.post(tick);
    }

    /**
     * Stops the countdown and keeps the time left.
     */
    public final synchronized void pause() {
        if (!running) {
            return;
        }
        // Clamped at 0 for a pause that lands after endAt but before the tick ran; a later start
        // then finishes on its first tick.
        remaining = Math.max(0, endAt - SystemClock.elapsedRealtime());
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Stops the countdown; a later start counts the full time again.
     */
    public final synchronized void cancel() {
        running = false;
        // finished is not cleared, so cancelling after the countdown has ended does not allow a
        // restart.
        remaining = millisInFuture;
        handler.removeCallbacks(tick);
    }

    /**
     * Stops the countdown for good: it does not start again.
     */
    public final synchronized void release() {
        cancel();
        // Setting finished after cancel makes every later start return at once.
        finished = true;
    }

    public final synchronized boolean isRunning() {
        return running;
    }
}
