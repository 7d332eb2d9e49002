/*
 * Polls a view's on-screen share on the main looper until it reaches the threshold, then calls
 * callback.a() once and stops. start posts the first check, and each failed check posts itself
 * again 100 ms later. stop sets the flag and clears this tracker's own handler queue.
 */
package com.vallania.sdk.flow.components.helper;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Checks a view on the main thread every 100 ms and tells the callback once when at least the
 * given share (0 to 1) of its area is on screen.
 */
public class ViewVisibilityTracker {
    public final View view;
    public final double minVisibleRatio;
    public final r_2 callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a stop from another thread is seen by the next check on the main thread.
     */
    public volatile boolean stopped;

    public ViewVisibilityTracker(View view, double minVisibleRatio, r_2 callback) {
        this.view = view;
        this.minVisibleRatio = minVisibleRatio;
        this.callback = callback;
    }

    public void start() {
        stopped = false;
        handler.post(this::check);
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void check() {
        if (stopped) {
            return;
        }
        if (isVisibleEnough()) {
            stopped = true;
            callback.a();
            return;
        }
        handler.postDelayed(this::check, 100);
    }

    public boolean isVisibleEnough() {
        // Computed as a long to avoid int overflow. For a 200×100 view the area is 20000, so a
        // ratio of 0.5 needs a visible rectangle of at least 10000, such as 200×50.
        long area = (long) view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        // A zero size, a view that is not shown, or no visible rectangle all count as not visible.
        if (area <= 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return (double) rect.width() * rect.height() >= minVisibleRatio * area;
    }
}
