/*
 * Loads a LevelPlay interstitial as soon as the adapter is constructed, and shows it later through
 * the mediation AdEventListener. The init block registers the request with
 * LevelPlayRequestRegistry, builds the ad, attaches this object as both the ad listener and the
 * impression listener, and then calls loadAd. Both listeners are set before loading starts, so no
 * load callback can miss them. The request field is the pending load: the first load callback
 * clears it and reports to it, and later ones are ignored. The adData resolved on load accompanies
 * ad-info changes and impressions.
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
import com.google.common.util.concurrent.E_2
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

internal class LevelPlayInterstitialAdapter(request: LoadSuccessListener) : BaseAd2(), FullScreenAd,
    BindableRequest, LevelPlayInterstitialAdListener, LevelPlayImpressionDataListener {

    var request: LoadSuccessListener? = request
    private var adData: Ad2? = null
    private val interstitialAd: LevelPlayInterstitialAd

    init {
        LevelPlayRequestRegistry.handleRequest(request)
        // This cast throws if the request is not an AdLoadRequest. Past it, the smart cast lets
        // the following lines read costPerMille and unitId.
        request as AdLoadRequest

        val costPerMille = request.costPerMille
        // A bid floor config is used only when costPerMille is positive. For example, 1.5 builds a
        // Config whose floor is 1.5, while 0 or any negative value falls back to the unit-id-only
        // constructor.
        interstitialAd = if (costPerMille > 0) {
            LevelPlayInterstitialAd(
                request.unitId,
                LevelPlayInterstitialAd.Config.Builder().setBidFloor(costPerMille).build()
            )
        } else {
            LevelPlayInterstitialAd(request.unitId)
        }
        interstitialAd.setListener(this)
        interstitialAd.setImpressionDataListener(this)
        interstitialAd.loadAd()
    }

    override fun destroy() {
        super.destroy()
        adData = null
    }

    override fun showScreen(listener: AdEventListener) {
        // With no activity, the show returns silently, and neither onAdShowing nor a failure is
        // reported.
        val activity = listener.getActivity(this) ?: return

        // onAdShowing is reported before showAd is called, not after LevelPlay confirms the
        // display.
        listener.onAdShowing(this)
        // Any Throwable raised while reading placement becomes a null placement, and the show
        // still goes ahead.
        val placement = try {
            listener.placement
        } catch (_: Throwable) {
            null
        }
        interstitialAd.showAd(activity, placement)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        request?.let {
            request = null
            // adData is assigned before onLoadSuccess, so the ad handed to the caller already
            // carries its resolved data.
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
        // The changed info is passed together with the current adData, which is null before a load
        // and after destroy.
        E_2.u(this, adInfo, adData)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        request?.let {
            // Clearing comes first so that a load callback arriving afterwards cannot fail the
            // same request again.
            request = null
            it as AdLoadRequest
            // The bridge for this unit id is removed and, if present, given the fixed loss
            // arguments before the request is failed.
            LevelPlayRequestRegistry.bridges
                .remove(it.unitId)
                ?.reportLoss(0.0, 33)
            it.fail(IronSourceErrors.toAdError(error))
        }
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        E_2.w(this, impressionData, adData)
    }
}
