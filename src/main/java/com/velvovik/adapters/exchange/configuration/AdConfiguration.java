/*
 * A plain mutable holder with public fields. Every field starts at its Java default (0, false or
 * null) except adId, which is a new random UUID for each instance, so every configuration carries
 * its own id.
 */
package com.velvovik.adapters.exchange.configuration;

import android.util.Size;

import java.util.UUID;

/**
 * How an exchange ad is loaded and shown: the seconds its creative may take to load, the id its
 * broadcasts carry, whether it is rewarded, how it is displayed (2 an interstitial view, 4 a
 * dialog or a native video), whether its video starts muted and by itself, and a banner's size in
 * dp and mode (1 a banner).
 */
public class AdConfiguration {
    public int timeout;
    public final String adId = UUID.randomUUID().toString();
    public boolean rewarded;
    public int displayType;
    public boolean muted;
    public boolean autoPlay;
    public Size size;
    public int mode;
}
