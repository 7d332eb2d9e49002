/*
 * Wraps a rewarded ad from the newer IronSource loader API as a full-screen mediation ad.
 * loadRequest must be set before the load callbacks arrive. A load success stores the SDK ad and
 * reports success, a failure reports the converted error, and both clear the request. showScreen
 * checks readiness, attaches this object as the ad's listener and starts the show. After that,
 * shown, failed, dismissed, click and reward events go to the current listener.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadFailureListener
import com.cleversolutions.ads.AdError
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.ironsourceads.rewarded.RewardedAdListener
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener

internal class IronSourceRewardedAd : BaseAd2(), FullScreenAd, BindableRequest,
    RewardedAdLoaderListener, RewardedAdListener {

    // Pending load request, cleared once the load completes
    @JvmField
    var loadRequest: LoadFailureListener? = null
    @JvmField
    var rewardedAd: RewardedAd? = null

    override fun isExpired(): Boolean {
        // For example, if no ad has loaded or the SDK ad reports not ready, the ad counts as
        // expired even when the base check passes.
        return super.isExpired() || rewardedAd?.isReadyToShow != true
    }

    override fun showScreen(listener: AdEventListener) {
        val rewardedAd = rewardedAd
        // A missing ad, or one that is no longer ready, is reported as NOT_READY and is not shown.
        if (rewardedAd == null || !rewardedAd.isReadyToShow) {
            listener.onAdFailedToShow(this, AdError.NOT_READY)
            return
        }

        // Without an activity the method returns without notifying the listener.
        val activity = listener.getActivity(this) ?: return
        // The listener is attached before show, so the show and reward events reach this object.
        rewardedAd.setListener(this)
        rewardedAd.show(activity)
        listener.onAdShowStarted(this)
    }

    override fun destroy() {
        super.destroy()
        val rewardedAd = rewardedAd ?: return
        // The field is cleared first, so a repeated destroy returns early.
        this.rewardedAd = null
        rewardedAd.setListener(null)
        destroy()
    }

    override fun onRewardedAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        // creativeId is set before the success callback, so the request can already read it.
        creativeId = rewardedAd.adInfo.adId
        loadRequest?.onLoadSuccess(this)
        loadRequest = null
    }

    /**
     * The request is cast to AdLoadRequest to reach fail; if the request is null, nothing is
     * reported.
     */
    override fun onRewardedAdLoadFailed(error: IronSourceError) {
        (loadRequest as AdLoadRequest?)?.fail(IronSourceErrors.toAdError(error))
        loadRequest = null
    }

    override fun onRewardedAdShown(rewardedAd: RewardedAd) {
        val listener = listener ?: return
        listener.onAdShown(this)
    }

    override fun onRewardedAdFailedToShow(rewardedAd: RewardedAd, error: IronSourceError) {
        val listener = listener ?: return
        listener.onAdFailedToShow(this, IronSourceErrors.toAdError(error))
    }

    override fun onRewardedAdDismissed(rewardedAd: RewardedAd) {
        val listener = listener ?: return
        listener.onAdDismissed(this)
    }

    override fun onRewardedAdClicked(rewardedAd: RewardedAd) {
        val listener = listener ?: return
        listener.onAdClicked(this)
    }

    /**
     * The reward is forwarded only if a listener is attached when the SDK reports it; otherwise it
     * is dropped.
     */
    override fun onUserEarnedReward(rewardedAd: RewardedAd) {
        val listener = listener ?: return
        listener.onRewarded(this)
    }
}
