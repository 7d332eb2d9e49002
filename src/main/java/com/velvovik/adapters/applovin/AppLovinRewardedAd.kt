/*
 * Rewarded variant of AppLovinFullscreenAd. createAd builds a MaxRewardedAdImpl with this object
 * as its listener, and the reward callback is forwarded to this ad's listener.
 */
package com.velvovik.adapters.applovin

import android.app.Application
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.ads.MaxRewardedAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.sdk.AppLovinSdk
import app.ads2.AdUtils

class AppLovinRewardedAd(format: MaxAdFormat) : AppLovinFullscreenAd(format) {

    override fun createAd(context: Application, unitId: String): MaxFullscreenAdImpl {
        // Always REWARDED, whatever format was passed to the constructor.
        val adFormat = MaxAdFormat.REWARDED
        return MaxRewardedAdImpl(
            unitId, adFormat, this, adFormat.label,
            AdUtils.getSdkInternal(AppLovinSdk.getInstance(context)),
            context
        )
    }

    /**
     * Only the event is forwarded; the reward amount and label are not passed on, and nothing
     * happens when no listener is set.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listener?.onUserEarnedReward(this)
    }
}
