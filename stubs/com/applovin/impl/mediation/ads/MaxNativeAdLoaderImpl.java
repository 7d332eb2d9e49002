// Stand-in for com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl (AppLovin MAX): loads native ads of an ad unit; there is no ad server, so a load fails with no fill (204) on the main looper, and nothing loaded renders.
package com.applovin.impl.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoaderImpl {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener;
    private String placement;

    public MaxNativeAdLoaderImpl(String adUnitId, l_2 sdk) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd(MaxNativeAdView view) {
        // Never asks a server: it always answers no fill (204) on the main looper, and says
        // nothing with no listener; the SDK's loadAd requests a native ad from MAX.
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener listener = nativeAdListener;
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxErrorImpl(204,
                        "MAX returned no eligible ads from any mediated networks for this app/device"));
            }
        });
    }

    /** Only an ad this loader loaded renders, and it loads none. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return false;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }
}
