/*
 * Subclasses supply the VideoAd data; this class fixes the display settings at construction. It
 * also carries three pieces of state that the ad's view updates while the ad is shown and that
 * other threads may read.
 */
package com.talmevex.adsdk.api.response;

import com.talmevex.adsdk.api.config.PickerFormatter;
import com.talmevex.adsdk.api.core.VideoAd;

/**
 * A served interstitial as it is shown: its display rules and advertiser, how it may be closed,
 * and what its view has done with it. The served ad data comes from the response it was parsed
 * from.
 */
public abstract class AdResponse implements VideoAd {
    private final PickerFormatter formatter;
    private final String advertiserName;
    private final int closeMode;
    private final int impressionMode;
    /**
     * All three are volatile so a write from the view's thread is seen by readers on other
     * threads. Nothing here makes a read followed by a write atomic.
     */
    private volatile boolean completed;
    /**
     * Starts at 0 and changes only through setLastInteractionTime; its unit is whatever the caller
     * passes in.
     */
    private volatile long lastInteractionTime;
    /**
     * Starts at 0 until the view reports a state.
     */
    private volatile int displayState;

    /**
     * closeMode 2 lets a negative countdown through; impressionMode 1 reports the impression as
     * soon as the ad shows.
     */
    protected AdResponse(PickerFormatter formatter, String advertiserName, int closeMode, int impressionMode) {
        this.formatter = formatter;
        this.advertiserName = advertiserName;
        this.closeMode = closeMode;
        this.impressionMode = impressionMode;
    }

    public PickerFormatter getFormatter() {
        return formatter;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public int getCloseMode() {
        return closeMode;
    }

    public int getImpressionMode() {
        return impressionMode;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void markCompleted() {
        // completed only ever moves from false to true; nothing here resets it.
        completed = true;
    }

    public long getLastInteractionTime() {
        return lastInteractionTime;
    }

    public void setLastInteractionTime(long time) {
        lastInteractionTime = time;
    }

    public int getDisplayState() {
        return displayState;
    }

    /**
     * What the ad's view shows now, as the view reports it.
     */
    public void setDisplayState(int state) {
        displayState = state;
    }
}
