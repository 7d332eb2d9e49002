package com.vallania.sdk.ads.nativead;

/**
 * A loaded native ad handed to the app.
 */
public abstract class NativeAd {
    /** Releases the ad's views and tracking; the ad can't be shown afterwards. */
    public abstract void destroy();
}
