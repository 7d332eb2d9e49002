// Stand-in for com.unity3d.mediation.interstitial.LevelPlayInterstitialAd (Unity LevelPlay SDK): a interstitial ad of an ad unit; with no LevelPlay server a load answers no fill on the main looper.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public LevelPlayInterstitialAd(String adUnitId, Config config) {
        this(adUnitId);
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setImpressionDataListener(LevelPlayImpressionDataListener listener) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            LevelPlayInterstitialAdListener target = listener;
            if (target != null) {
                target.onAdLoadFailed(new LevelPlayAdError(LevelPlayAdError.ERROR_CODE_NO_FILL, "No ads to show for " + adUnitId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAd(Activity activity, String placementName) {
    }

    public static class Config {
        private Config() {
        }

        public static class Builder {
            public Builder setBidFloor(double bidFloor) {
                return this;
            }

            public Config build() {
                return new Config();
            }
        }
    }
}
