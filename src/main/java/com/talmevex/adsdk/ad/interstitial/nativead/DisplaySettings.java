/*
 * A single immutable value that CompleteCallbackListener reads in showCountdown.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

/**
 * The countdown a rich interstitial shows before it can be closed.
 */
public class DisplaySettings {
    public final int seconds;

    public DisplaySettings(int seconds) {
        this.seconds = seconds;
    }
}
