/*
 * Acts as its own Yandex event listener: showScreen registers this object and shows the ad. Each
 * Yandex callback is then forwarded to the core listener through the null-safe listener property,
 * except impressions, which go to the helper instead.
 */
package com.velvovik.adapters.yango

import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

/**
 * Wraps an already loaded rewarded ad, as YangoInterstitialAdapter does an interstitial; the
 * reward is reported as the ad's completion.
 */
internal class YangoRewardedAdapter(
    val rewardedAd: RewardedAd
) : BaseAd2(), FullScreenAd, RewardedAdEventListener {

    init {
        creativeId = YangoHelper.getCreativeId(rewardedAd.adInfo)
    }

    override fun showScreen(listener: AdEventListener) {
        // Without an activity the show is abandoned: no Yandex listener is set and no failure is
        // reported.
        val activity = listener.findActivity(this) ?: return
        // Set before show so that no early callback is missed.
        rewardedAd.setAdEventListener(this)
        rewardedAd.show(activity)
    }

    override fun onAdShown() {
        listener?.onAdShown(this)
    }

    override fun onAdFailedToShow(adError: AdError) {
        // Yandex errors become code 0, with the Yandex description as the message.
        listener?.onAdFailedToShow(this, com.cleversolutions.ads.AdError(0, adError.description))
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        YangoHelper.reportImpression(this, impressionData)
    }

    override fun onAdDismissed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onRewarded(reward: Reward) {
        listener?.onAdCompleted(this)
    }
}
