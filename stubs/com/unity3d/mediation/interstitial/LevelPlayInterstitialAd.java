// Stand-in for com.unity3d.mediation.interstitial.LevelPlayInterstitialAd (Unity LevelPlay SDK): an interstitial ad of an ad unit; its one network is ironSource's Pangle adapter, whose load failure (no fill from the Pangle SDK) it reports as its own.
package com.unity3d.mediation.interstitial;

import android.app.Activity;

import com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private final PangleInterstitialAdapter network = new PangleInterstitialAdapter();
    private LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The config is ignored in this stub, and its builder's bid floor is never stored, so a floor
     * has no effect; LevelPlay applies the floor to the ad unit's auction.
     */
    public LevelPlayInterstitialAd(String adUnitId, Config config) {
        this(adUnitId);
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped in this stub, so it never hears of an impression, unlike LevelPlay,
     * which passes each impression's data to it.
     */
    public void setImpressionDataListener(LevelPlayImpressionDataListener listener) {
    }

    /** Loads the unit through ironSource's Pangle adapter; its failure is this ad's. */
    public void loadAd() {
        network.loadAd(adUnitId, new InterstitialAdListener() {
            // The Pangle SDK's stand-in answers every load with an error: no interstitial loads or shows.
            @Override public void onAdLoadSuccess() {
            }

            @Override public void onAdOpened() {
            }

            @Override public void onAdClicked() {
            }

            @Override public void onAdClosed() {
            }

            @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
                LevelPlayInterstitialAdListener target = listener;
                if (target != null) {
                    target.onAdLoadFailed(new LevelPlayAdError(
                            type == AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL ? LevelPlayAdError.ERROR_CODE_NO_FILL : code, message));
                }
            }
        });
    }

    /**
     * Always false in this stub, since no load succeeds; LevelPlay returns true once an ad has
     * loaded and is ready to show.
     */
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
