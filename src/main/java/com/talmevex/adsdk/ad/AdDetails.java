/*
 * Built once per show with final params, response and bundle id. Afterwards only two things
 * change: state, which the view sets through onStateChanged and getState reads back, and
 * callbackRef.
 */
package com.talmevex.adsdk.ad;

import android.content.Context;

import com.talmevex.adsdk.api.response.AdResponse;

import java.lang.ref.WeakReference;

/**
 * The state an ad keeps while shown: what it was shown with, the served ad, and the view showing
 * it (held weakly), which reports its display state here.
 */
public class AdDetails {
    public final Params params;
    private final AdResponse videoAd;
    private final String bundleId;
    /**
     * Public and settable at any time; since the reference is weak, get() may return null once the
     * view is collected.
     */
    public WeakReference<Callback> callbackRef;
    /**
     * Volatile so a value written by onStateChanged on one thread is seen by getState on another.
     */
    private volatile int state = -1;

    public AdDetails(Params params, AdResponse videoAd, String bundleId) {
        this.params = params;
        this.videoAd = videoAd;
        this.bundleId = bundleId;
    }

    public AdResponse getVideoAd() {
        return videoAd;
    }

    /**
     * The advertised app's package, empty or null for a web advertiser.
     */
    public String getBundleId() {
        return bundleId;
    }

    public void onStateChanged(int state) {
        this.state = state;
    }

    /**
     * The display state the view last reported, -1 before any.
     */
    public int getState() {
        return state;
    }

    /**
     * What an ad was shown with: the context it shows in.
     */
    public static class Params {
        public final Context context;

        public Params(Context context) {
            this.context = context;
        }
    }

    /**
     * The view an ad is shown in, as the ad asks it.
     */
    public interface Callback {
        int getDisplayType();

        boolean isAdReady();

        boolean canDismiss();

        boolean isClosedState();
    }
}
