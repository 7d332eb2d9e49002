/*
 * Loads an Audience Network rewarded video when it is constructed and shows it on demand. The
 * first load result goes to the pending request, which is then cleared. Later callbacks forward
 * clicks, impressions, completion as an earned reward, and closing to the listener held by
 * BaseAd2.
 */
package com.velvovik.adapters.facebook

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.RewardedAdRequest
import com.cleversolutions.ads.AdError
import com.facebook.ads.Ad
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

internal class FacebookRewardedVideoAd(
    request: RewardedAdRequest
) : BaseAd2(), FullScreenAd, BindableRequest, RewardedVideoAdListener {

    /**
     * Null after the first load result, so any further load callbacks are ignored.
     */
    private var request: RewardedAdRequest? = request

    /**
     * The listener is named with this@FacebookRewardedVideoAd because this inside apply is the
     * RewardedVideoAd.
     */
    private val rewardedVideoAd = RewardedVideoAd(
        AppServices.contextService.application,
        (request as AdLoadRequest).unitId
    ).apply {
        attachMediationData(request)
        loadAd(buildLoadAdConfig()
            .withAdListener(this@FacebookRewardedVideoAd)
            .withBid(request.payload)
            .build())
    }

    override fun destroy() {
        super.destroy()
        rewardedVideoAd.destroy()
    }

    /**
     * An invalidated ad reports EXPIRED to the listener passed in and is not shown.
     */
    override fun showScreen(listener: AdEventListener) {
        if (rewardedVideoAd.isAdInvalidated) {
            listener.onAdShowFailed(this, AdError.EXPIRED)
        } else {
            rewardedVideoAd.show()
        }
    }

    override fun onAdClicked(ad: Ad?) {
        listener?.onAdClicked(this)
    }

    override fun onAdLoaded(ad: Ad?) {
        request?.notifyLoaded(this)
        request = null
    }

    override fun onError(ad: Ad, error: com.facebook.ads.AdError) {
        request?.let {
            (it as AdLoadRequest).fail(error.toAdError())
        }
        request = null
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener?.onAdImpression(this)
    }

    /**
     * The reward is granted when the video completes, not when it closes; closing without
     * completing grants nothing.
     */
    override fun onRewardedVideoCompleted() {
        listener?.onRewardEarned(this)
    }

    /**
     * This only reports the close and has no effect on the reward.
     */
    override fun onRewardedVideoClosed() {
        listener?.onAdClosed(this)
    }

}
