/*
 * Bridges AdBridge events to a MAX rewarded listener and decides whether to reward. attachAd
 * reports the load and clears rewardGranted, and onAdCompleted sets it. onAdHidden grants
 * MaxAdapterHelper.defaultReward, only if the flag was set, before reporting the ad hidden.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.velvovik.mediation.core.Ad
import com.velvovik.mediation.core.AdRequest
import com.velvovik.sdk.AdFormat

internal class RewardedAdapter(
    format: AdFormat,
    floorPrice: Double
) : AdBridge(format, floorPrice) {

    var rewardedListener: MaxRewardedAdapterListener? = null

    /**
     * Reset on every new load, so a completion from an earlier ad does not carry over.
     */
    var rewardGranted = false

    override fun release() {
        super.release()
        // After release, every listener callback does nothing.
        rewardedListener = null
    }

    override fun onAdDisplayed(ad: Ad) {
        rewardedListener?.onRewardedAdDisplayed(createCreativeBundle(ad))
    }

    override fun attachAd(request: AdRequest, ad: Ad) {
        super.attachAd(request, ad)
        rewardGranted = false
        rewardedListener?.onRewardedAdLoaded(createCreativeBundle(ad))
    }

    override fun onAdCompleted(ad: Ad) {
        rewardGranted = true
    }

    override fun onAdHidden(ad: Ad) {
        rewardedListener?.apply {
            // The reward is sent before onRewardedAdHidden, and a hide without a completion sends
            // no reward.
            if (rewardGranted) {
                onUserRewarded(MaxAdapterHelper.defaultReward)
            }
            onRewardedAdHidden()
        }
    }

    override fun onLoadFailed(error: MaxAdapterError) {
        rewardedListener?.onRewardedAdLoadFailed(error)
    }

    override fun onAdClicked(ad: Ad) {
        rewardedListener?.onRewardedAdClicked()
    }

    override fun onShowFailed(error: MaxAdapterError) {
        rewardedListener?.onRewardedAdDisplayFailed(error, null)
    }
}
