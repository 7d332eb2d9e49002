/*
 * Immutable settings fixed in the constructor; the delays and countdown are in seconds while
 * autoCloseTime is in milliseconds, and toSeconds converts between them.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

/**
 * How an interstitial is displayed: what is clickable, when the close button shows and counts
 * down, whether the click guide appears, and when the ad closes itself.
 */
public class InterstitialDisplayConfig {
    public final boolean wholeAdClickable;
    /** Seconds the close button stays hidden. */
    public final int closeButtonDelay;
    public final boolean clickGuideEnabled;
    /** Seconds the close button counts down before it closes. */
    public final int countdownSeconds;
    /** Milliseconds before the ad closes itself. */
    public final long autoCloseTime;

    public InterstitialDisplayConfig(boolean wholeAdClickable, int closeButtonDelay, boolean clickGuideEnabled,
                                     int countdownSeconds, long autoCloseTime) {
        this.wholeAdClickable = wholeAdClickable;
        this.closeButtonDelay = closeButtonDelay;
        this.clickGuideEnabled = clickGuideEnabled;
        this.countdownSeconds = countdownSeconds;
        this.autoCloseTime = autoCloseTime;
    }

    /**
     * Whole seconds, rounded up: 1500 ms is 2.
     */
    public static int toSeconds(long millis) {
        // Zero or negative gives 0; otherwise adding 999 before the integer division rounds any
        // part second up, so 1000 ms stays 1 and 1001 ms becomes 2.
        return millis <= 0 ? 0 : (int) ((millis + 999) / 1000);
    }
}
