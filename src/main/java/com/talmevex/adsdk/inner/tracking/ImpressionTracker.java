/*
 * Runs a one-shot impression callback from whichever of three triggers comes first: a direct
 * track(), a page-shown event, or a visibility check in trackRoot. The tracked flag is flipped
 * under the object lock and the callback runs outside it, so only the first caller runs it. The
 * six-argument track only records which view to check and the latest tracking parameters; it
 * checks nothing itself.
 */
package com.talmevex.adsdk.inner.tracking;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Counts an ad's impression once: on its first track, when the page reports it shown, or when
 * the view it watches is on screen as its root is laid out.
 */
public class ImpressionTracker {
    private final Runnable onImpression;
    /**
     * A main-looper handler, used only by post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean tracked;
    private View watched;
    private Map<String, String> trackingInfo;
    /**
     * Set once watching of the root has begun.
     */
    public volatile boolean started;

    /**
     * onImpression runs at the impression; may be null.
     */
    public ImpressionTracker(Runnable onImpression) {
        this.onImpression = onImpression;
    }

    public synchronized boolean isTracked() {
        return tracked;
    }

    public void track() {
        synchronized (this) {
            if (tracked) {
                return;
            }
            // The flag is set before the callback runs. A re-entrant track from inside
            // onImpression therefore returns early, and no lock is held while the callback runs.
            tracked = true;
        }
        if (onImpression != null) {
            onImpression.run();
        }
    }

    /**
     * Watches a view of the ad under root. Area 1 is the ad itself, whose being on screen is the
     * impression; other areas (click guide 3, ...) are only noted with the parameters they
     * report.
     */
    public synchronized void track(View root, View view, Map<String, String> info, int area, int clickType, View companion) {
        // Only area 1 replaces the watched view, and a later area-1 call replaces an earlier one.
        if (area == 1) {
            watched = view;
        }
        // A null info keeps the previous parameters rather than clearing them.
        if (info != null) {
            trackingInfo = info;
        }
    }

    public synchronized Map<String, String> getTrackingInfo() {
        return trackingInfo;
    }

    /**
     * The page the ad renders in reported itself shown.
     */
    public void handleEvent() {
        track();
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /**
     * Counts the impression if the watched view (or, with none, the root) is on screen.
     */
    public void trackRoot(ViewGroup root) {
        View view;
        synchronized (this) {
            // The view is read under the lock because the six-argument track may set it from
            // another thread. The visibility checks below run outside the lock.
            view = watched != null ? watched : root;
        }
        // isShown requires the view and all its ancestors to be visible and attached. A laid-out
        // view of zero size, such as 0x50, does not count as on screen.
        if (view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            track();
        }
    }
}
