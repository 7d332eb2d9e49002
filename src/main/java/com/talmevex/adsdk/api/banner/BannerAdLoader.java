/*
 * The Builder captures an optional callback. loadAd then posts one task to the main looper that
 * reports no fill to the callback and logs a failed request.
 */
package com.talmevex.adsdk.api.banner;

import android.os.Handler;
import android.os.Looper;

import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.inner.report.AdEventReporter;

/**
 * Loads an ad of a placement. No ad server is reached from here, so every load answers no fill,
 * on the main looper, and is reported as a failed request.
 */
public class BannerAdLoader {
    private final AdLoadCallback callback;

    BannerAdLoader(AdLoadCallback callback) {
        this.callback = callback;
    }

    public void loadAd(BannerAdLoad request) {
        // The result is always posted, even when loadAd is called on the main thread, so the
        // callback never runs inside loadAd. The placement id is read inside the task, so a null
        // request fails later on the main looper. Reporting uses load type 0 and no extras.
        new Handler(Looper.getMainLooper()).post(() -> {
            // With no callback, nothing is delivered to the app, but the failure is still
            // reported.
            if (callback != null) {
                callback.onError(new AdError(AdError.NO_FILL, "No fill"));
            }
            // The request's result goes to the SDK's event reporting, as a failed request.
            AdEventReporter.reportFailure(AdError.NO_FILL, "No fill", new AdRequest2(request.getPlacementId(), 0, null));
        });
    }

    public static class Builder {
        private AdLoadCallback callback;

        public Builder withAdLoadCallback(AdLoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(callback);
        }
    }
}
