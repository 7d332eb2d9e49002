// Stand-in for com.applovin.adview.AppLovinIncentivizedInterstitial (AppLovin SDK): a rewarded ad of a zone; its preload answers no fill (204) on the main looper, and nothing is shown.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;

    public AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void preload(AppLovinAdLoadListener listener) {
        // Always reports no fill; AppLovin's preload requests an ad from its servers.
        new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(AppLovinAdService.NO_FILL));
    }

    /**
     * Shows nothing and calls none of the listeners.
     */
    public void show(AppLovinAd ad, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener,
                     AppLovinAdClickListener clickListener) {
    }
}
