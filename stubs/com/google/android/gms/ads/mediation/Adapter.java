// Stand-in for com.google.android.gms.ads.mediation.Adapter (Google Mobile Ads mediation): the base of a mediation adapter; a format it does not load fails at once.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;

import java.util.List;

/**
 * Google's Adapter also has loaders this stub lacks, such as loadRewardedInterstitialAd, which
 * likewise fail unless an adapter overrides them.
 */
public abstract class Adapter {
    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    public abstract void initialize(Context context, InitializationCompleteCallback callback,
                                    List<MediationConfiguration> configurations);

    public void loadRewardedAd(MediationRewardedAdConfiguration config,
                               MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure(notSupported("rewarded"));
    }

    public void loadInterstitialAd(MediationInterstitialAdConfiguration config,
                                   MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        callback.onFailure(notSupported("interstitial"));
    }

    public void loadBannerAd(MediationBannerAdConfiguration config,
                             MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        callback.onFailure(notSupported("banner"));
    }

    public void loadNativeAdMapper(MediationNativeAdConfiguration config,
                                   MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback) {
        callback.onFailure(notSupported("native"));
    }

    public void loadAppOpenAd(MediationAppOpenAdConfiguration config,
                              MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback) {
        callback.onFailure(notSupported("app open"));
    }

    private AdError notSupported(String format) {
        return new AdError(7, getClass().getSimpleName() + " does not support " + format + " ads", "com.google.android.gms.ads");
    }
}
