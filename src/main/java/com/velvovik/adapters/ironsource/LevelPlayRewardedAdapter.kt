/*
 * Loads a LevelPlay rewarded ad when the adapter is constructed, shows it on request, and forwards
 * its callbacks, rewards included, to the bound AdEventListener. Construction follows the same
 * sequence as the interstitial: register the request, build the ad with a bid floor only for a
 * positive costPerMille, attach the listeners, then load. showScreen also passes the CAS user id,
 * when one is set, to LevelPlay before showing. The private request field is settled once, by the
 * first load callback. On failure the request is failed without any change to the registry's
 * bridges.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.adapters.ironsource.core.LevelPlayRequestRegistry
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.cleversolutions.ads.android.CAS
import com.google.common.util.concurrent.E_2
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

internal class LevelPlayRewardedAdapter(
    request: LoadSuccessListener
) : BaseAd2(), BindableRequest, FullScreenAd, LevelPlayRewardedAdListener,
    LevelPlayImpressionDataListener {

    private var request: LoadSuccessListener? = request
    private var adData: Ad2? = null
    private val rewardedAd: LevelPlayRewardedAd

    init {
        LevelPlayRequestRegistry.handleRequest(request)
        // The cast throws if the request is not an AdLoadRequest, and the smart cast lets the
        // following lines read costPerMille and unitId.
        request as AdLoadRequest

        val costPerMille = request.costPerMille
        // For example, a costPerMille of 2.0 builds a Config with a floor of 2.0, while 0 or below
        // uses the plain constructor.
        rewardedAd = if (costPerMille > 0) {
            LevelPlayRewardedAd(
                request.unitId,
                LevelPlayRewardedAd.Config.Builder().setBidFloor(costPerMille).build()
            )
        } else {
            LevelPlayRewardedAd(request.unitId)
        }
        rewardedAd.setListener(this)
        rewardedAd.setImpressionDataListener(this)
        rewardedAd.loadAd()
    }

    override fun destroy() {
        super.destroy()
        adData = null
    }

    override fun showScreen(listener: AdEventListener) {
        // Without an activity nothing is shown and nothing is reported.
        val activity = listener.getActivity(this) ?: return

        listener.onAdShowing(this)
        // setDynamicUserId is called only when a user id is set, and always before showAd.
        CAS.targetingOptions.userID?.let {
            LevelPlay.setDynamicUserId(it)
        }
        // If reading placement throws, the placement becomes null and the ad is shown without one.
        val placement = try {
            listener.placement
        } catch (_: Throwable) {
            null
        }
        rewardedAd.showAd(activity, placement)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        request?.let {
            request = null
            // adData is set before onLoadSuccess, so it is ready when the caller receives the ad.
            adData = LevelPlayRequestRegistry.resolveCoreAd(this, it, adInfo)
            it.onLoadSuccess(this)
        }
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {

    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        listener?.onAdDisplayFailed(this, IronSourceErrors.toAdError(error))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        listener?.onAdClicked(this)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        listener?.onAdClosed(this)
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        // The current adData goes along with the changed info, and it is null if the load has not
        // succeeded or destroy has run.
        E_2.u(this, adInfo, adData)
    }

    /**
     * If request is already null, the safe cast and call do nothing. Otherwise the request is
     * failed first and cleared afterwards, and the registry's bridges are not touched.
     */
    override fun onAdLoadFailed(error: LevelPlayAdError) {
        (request as AdLoadRequest?)?.fail(IronSourceErrors.toAdError(error))
        request = null
    }

    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        // Only the adapter is forwarded, and the reward and ad info are not passed on.
        listener?.onAdRewarded(this)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        // Impressions carry the adData resolved at load, or null once destroy has run.
        E_2.w(this, impressionData, adData)
    }
}
