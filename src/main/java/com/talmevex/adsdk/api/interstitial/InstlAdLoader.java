package com.talmevex.adsdk.api.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdLoadCallback;

/**
 * Loads an ad of a placement. No ad server is reached from here, so every load answers no fill,
 * on the main looper.
 */
public class InstlAdLoader {
    private final AdLoadCallback callback;

    InstlAdLoader(AdLoadCallback callback) {
        this.callback = callback;
    }

    public void loadAd(InstlAdLoad request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(new AdError(AdError.NO_FILL, "No fill"));
            }
        });
    }

    public static class Builder {
        private AdLoadCallback callback;

        public Builder withAdLoadCallback(AdLoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public InstlAdLoader build() {
            return new InstlAdLoader(callback);
        }
    }
}
