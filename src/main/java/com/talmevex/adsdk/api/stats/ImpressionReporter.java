/*
 * Sends an immediate impression event to the shared dispatcher. Whether the ad was full screen is
 * taken from one flag held for the whole process.
 */
package com.talmevex.adsdk.api.stats;

import com.talmevex.adsdk.inner.report.EventDispatcher;
import com.talmevex.adsdk.inner.report.event.EventRecord;

/**
 * Reports the impression of the ad being shown, noting whether it fills the screen.
 */
public final class ImpressionReporter {
    /**
     * A single static flag for all ads, so the most recent setFullScreen call wins.
     */
    private static volatile boolean fullScreen;

    private ImpressionReporter() {
    }

    public static void setFullScreen(boolean value) {
        fullScreen = value;
    }

    /**
     * Sends the impression at once rather than waiting for the ad to be seen.
     */
    public static void reportNow() {
        // A new event is built on every call and nothing is deduplicated, so calling twice sends
        // two impressions.
        EventRecord event = new EventRecord("impression");
        event.put("portion", "immediate");
        // The flag is sent as the integer 1 or 0, not as a boolean.
        event.put("full_screen", fullScreen ? 1 : 0);
        EventDispatcher.getInstance().dispatch(event);
    }
}
