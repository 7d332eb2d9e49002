/*
 * Immutable display rules for an interstitial, set once in the constructor and read through
 * getters.
 */
package com.talmevex.adsdk.api.config;

/**
 * The served display rules of an interstitial: which areas click through, how clicks are handled,
 * how long the click guide holds the close button, and whether the ad is blocked.
 */
public class PickerFormatter {
    private final boolean blocked;
    private final int clickType;
    private final boolean mediaClickable;
    private final boolean otherAreaClickable;
    private final int clickGuideDelay;

    /**
     * The argument order is blocked, clickType, mediaClickable, otherAreaClickable,
     * clickGuideDelay. Because the two booleans sit side by side, swapping them still compiles.
     */
    public PickerFormatter(boolean blocked, int clickType, boolean mediaClickable, boolean otherAreaClickable, int clickGuideDelay) {
        this.blocked = blocked;
        this.clickType = clickType;
        this.mediaClickable = mediaClickable;
        this.otherAreaClickable = otherAreaClickable;
        this.clickGuideDelay = clickGuideDelay;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int getClickType() {
        return clickType;
    }

    public boolean isMediaClickable() {
        return mediaClickable;
    }

    public boolean isOtherAreaClickable() {
        return otherAreaClickable;
    }

    /**
     * Seconds the close button stays hidden after the click guide shows.
     */
    public int getClickGuideDelay() {
        return clickGuideDelay;
    }
}
