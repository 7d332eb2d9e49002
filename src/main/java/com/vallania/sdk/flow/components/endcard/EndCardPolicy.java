/*
 * Immutable holder of the mode number; the mode is stored as given, with no range check.
 */
package com.vallania.sdk.flow.components.endcard;

/**
 * Whether a rewarded ad shows the mini end card: 0 never, 1 always, 2 when the ad has a title,
 * an image and an icon.
 */
public final class EndCardPolicy {
    public final int mode;

    public EndCardPolicy(int mode) {
        this.mode = mode;
    }
}
