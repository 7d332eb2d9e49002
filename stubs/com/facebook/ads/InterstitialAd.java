// Stand-in for com.facebook.ads.InterstitialAd (Meta Audience Network SDK): an interstitial of a placement; the network answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private ExtraHints extraHints;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void setExtraHints(ExtraHints extraHints) {
        this.extraHints = extraHints;
    }

    /** Nothing is loaded, so there is nothing to invalidate. */
    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** Never loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** The network answers no fill: the listener hears it on the main looper. */
    public void loadAd(LoadConfig config) {
        // The bid is never read, so onAdLoaded, onInterstitialDisplayed and
        // onInterstitialDismissed never fire here; the SDK's InterstitialAd requests the ad, then
        // calls them as it loads, opens and closes.
        InterstitialAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;
        final String bid;

        LoadConfig(InterstitialAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;
        private String bid;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener, bid);
        }
    }
}
