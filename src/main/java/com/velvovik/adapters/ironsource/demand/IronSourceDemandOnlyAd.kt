/*
 * Represents one demand-only interstitial or rewarded instance. Its load and show events arrive
 * through the shared IronSourceDemandOnlyListener, which looks them up by instance ID. The
 * constructor records whether the request asked for the rewarded format, and that flag chooses the
 * interstitial or the rewarded SDK calls in showScreen. destroy removes this ad from the
 * listener's pendingAds, which frees the ID for another load.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.mediation.core.SingleMediationAd
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdError
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource

internal class IronSourceDemandOnlyAd(request: LoadSuccessListener)
    : SingleMediationAd(), FullScreenAd {

    @JvmField
    val rewarded: Boolean
    @JvmField
    var request: LoadSuccessListener? = request

    init {
        // This is an identity check against the format constant; any other format is treated as
        // interstitial.
        rewarded = (request as AdLoadRequest).format === AdFormat.REWARDED
    }

    /**
     * Any activity from the event listener's context is passed to the SDK's context provider
     * before showing. If there is none, the show still goes ahead.
     */
    override fun showScreen(listener: AdEventListener) {
        (listener.contextService as ActivityContext).activity?.let { activity ->
            ContextProvider.getInstance().updateActivity(activity)
        }

        if (rewarded) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(unitId)) {
                // The shared listener is registered again right before showing, so the show events
                // for this ID reach the pendingAds lookups.
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceDemandOnlyListener.instance)
                IronSource.showISDemandOnlyRewardedVideo(unitId)
            } else listener.onAdFailedToShow(this, AdError.NOT_READY)
        } else {
            if (IronSource.isISDemandOnlyInterstitialReady(unitId)) {
                IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandOnlyListener.instance)
                IronSource.showISDemandOnlyInterstitial(unitId)
            } else listener.onAdFailedToShow(this, AdError.NOT_READY)
        }
    }

    override fun destroy() {
        super.destroy()
        // The two-argument remove deletes the entry only while it still maps to this object.
        // Destroying a stale ad therefore leaves a newer ad with the same ID in place.
        IronSourceDemandOnlyListener.pendingAds.remove(unitId, this)
    }
}
