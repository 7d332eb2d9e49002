// Stand-in for com.facebook.ads.AdView (Meta Audience Network SDK): a banner view of a placement; the network answers no fill, so it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdView extends android.widget.FrameLayout implements Ad {
    private final String placementId;
    private ExtraHints extraHints;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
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

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** The network answers no fill: the listener hears it on the main looper. */
    public void loadAd(LoadConfig config) {
        // The bid in config is never read and no request is made, so onAdLoaded, onAdClicked and
        // onLoggingImpression never fire here; the SDK's AdView loads the ad the placement or bid
        // names and reports those events.
        AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public static class LoadConfig {
        final AdListener listener;
        final String bid;

        LoadConfig(AdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class LoadConfigBuilder {
        private AdListener listener;
        private String bid;

        public LoadConfigBuilder withAdListener(AdListener listener) {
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
