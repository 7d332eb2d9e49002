/*
 * Holds a loaded Google rewarded ad and shows it with a GoogleFullScreenCallback that also
 * receives the reward, so onUserEarnedReward reaches the ad's listener.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.google.android.gms.ads.rewarded.RewardedAd

internal class GoogleRewardedAd : BaseAd2(), FullScreenAd {
    /**
     * The load callback sets this before the ad is handed out. Calling destroy or showScreen
     * before that throws.
     */
    lateinit var rewardedAd: RewardedAd
    var adWrapper: GoogleAdWrapper? = null

    override fun destroy() {
        super.destroy()
        rewardedAd.fullScreenContentCallback = null
        adWrapper?.contentAd?.destroy()
        adWrapper = null
    }

    override fun showScreen(listener: AdEventListener) {
        val activity = listener.findActivity(this) ?: return
        GoogleFullScreenCallback(this, adWrapper).also {
            rewardedAd.fullScreenContentCallback = it
            rewardedAd.onPaidEventListener = it
            rewardedAd.setImmersiveMode(true)
            rewardedAd.show(activity, it)
        }
    }
}
