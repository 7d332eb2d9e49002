/*
 * Routes every demand-only interstitial and rewarded callback to the ad registered for that
 * callback's instance ID. load rejects an ID already in pendingAds, then creates the ad, registers
 * it and starts the SDK load with the singleton as listener. An entry stays while its ad is loaded
 * and shown. It is removed on load failure, show failure or close, or when the ad is destroyed.
 * Rewarded callbacks reuse the interstitial handlers, except that a close first parks the ad in
 * closedRewardedAds so that a later reward can still reach it.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.LoadSuccessListener
import com.cleversolutions.ads.AdError
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.concurrent.ConcurrentHashMap

internal class IronSourceDemandOnlyListener : ISDemandOnlyInterstitialListener,
    ISDemandOnlyRewardedVideoListener {

    companion object {
        /**
         * One instance is registered with the SDK for both formats, since the callbacks identify
         * an ad only by its instance ID.
         */
        @JvmField
        val instance: IronSourceDemandOnlyListener = IronSourceDemandOnlyListener()
        /**
         * Maps an instance ID to the single ad that owns it; load allows at most one ad per ID.
         */
        @JvmField
        val pendingAds = ConcurrentHashMap<String, IronSourceDemandOnlyAd>()
        // The last closed rewarded ad per ID, so a reward that arrives after the close still finds it.
        private val closedRewardedAds = ConcurrentHashMap<String, IronSourceDemandOnlyAd>()

        @JvmStatic
        fun load(request: LoadSuccessListener): IronSourceDemandOnlyAd? {
            val unitId = (request as AdLoadRequest).unitId
            // For example, a second load for an ID whose ad is still loaded or on screen fails at
            // once and returns null. The first ad's entry is left in place.
            if (pendingAds.containsKey(unitId)) {
                request.fail(AdError("The instance ID is already used"))
                return null
            }

            // If no activity is available, nothing is registered and null is returned.
            val activity = (request as BaseAdContent).requireActivity() ?: return null
            val ad = IronSourceDemandOnlyAd(request)
            // The ad is registered before the load call, so a callback that fires during or right
            // after loading can find it.
            pendingAds[unitId] = ad
            ad.unitId = unitId

            if (ad.rewarded) {
                IronSource.setISDemandOnlyRewardedVideoListener(instance)
                IronSource.loadISDemandOnlyRewardedVideo(activity, unitId)
            } else {
                IronSource.setISDemandOnlyInterstitialListener(instance)
                IronSource.loadISDemandOnlyInterstitial(activity, unitId)
            }

            return ad
        }
    }

    override fun onInterstitialAdReady(instanceId: String?) {
        // The ad stays in the map after loading, because the opened, clicked, closed and reward
        // callbacks look it up here later. Only the request is cleared, so success is reported
        // once.
        val ad = pendingAds[instanceId] ?: return
        ad.request?.onLoadSuccess(ad)
        ad.request = null
    }

    override fun onInterstitialAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        // Removing the entry frees the instance ID for another load.
        val ad = pendingAds.remove(instanceId) ?: return
        val request = ad.request
        if (request != null) {
            (request as AdLoadRequest).fail(error?.let { IronSourceErrors.toAdError(it) } ?: AdError.NO_FILL)
        }
        ad.request = null
    }

    override fun onInterstitialAdOpened(instanceId: String?) {
        pendingAds[instanceId]?.let { ad -> ad.listener?.onAdShown(ad) }
    }

    override fun onInterstitialAdClosed(instanceId: String?) {
        // A close ends a shown ad, so the entry is removed and the ID becomes free.
        pendingAds.remove(instanceId)?.let { ad -> ad.listener?.onAdDismissed(ad) }
    }

    override fun onInterstitialAdShowFailed(instanceId: String?, error: IronSourceError?) {
        pendingAds.remove(instanceId)?.let { ad ->
            ad.listener?.onAdFailedToShow(
                ad,
                error?.let { IronSourceErrors.toAdError(it) } ?: AdError.NOT_READY
            )
        }
    }

    override fun onInterstitialAdClicked(instanceId: String?) {
        pendingAds[instanceId]?.let { ad -> ad.listener?.onAdClicked(ad) }
    }

    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) {
        onInterstitialAdReady(instanceId)
    }

    override fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        onInterstitialAdLoadFailed(instanceId, error)
    }

    override fun onRewardedVideoAdOpened(instanceId: String?) {
        onInterstitialAdOpened(instanceId)
    }

    override fun onRewardedVideoAdClosed(instanceId: String?) {
        // This must run before onInterstitialAdClosed, which removes the entry from pendingAds.
        if (instanceId != null) pendingAds[instanceId]?.let { closedRewardedAds[instanceId] = it }
        onInterstitialAdClosed(instanceId)
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) {
        onInterstitialAdShowFailed(instanceId, error)
    }

    override fun onRewardedVideoAdClicked(instanceId: String?) {
        onInterstitialAdClicked(instanceId)
    }

    /**
     * A reward that arrives while the ad is still registered is found in pendingAds. After the
     * close, the ad is taken from closedRewardedAds and removed there, so a late reward is
     * delivered only once.
     */
    override fun onRewardedVideoAdRewarded(instanceId: String?) {
        (pendingAds[instanceId] ?: instanceId?.let { closedRewardedAds.remove(it) })
            ?.let { ad -> ad.listener?.onRewarded(ad) }
    }
}
