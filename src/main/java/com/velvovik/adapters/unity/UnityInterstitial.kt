/*
 * Loads and shows a Unity Ads full-screen placement through the static UnityAds API, acting as
 * both its load and show listener. load stores the screen request, tags the load with a random
 * object id and starts UnityAds.load. The load callbacks then report success or a mapped AdError
 * to that request. showScreen later passes the same object id to UnityAds.show, and the show
 * callbacks forward impressions, clicks, failures and the end of the ad to the base class
 * listener.
 */
package com.velvovik.adapters.unity

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.mediation.core.MediationRequest
import com.cleversolutions.ads.AdError
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

class UnityInterstitial : BaseAd2(), FullScreenAd, AdLoadable, IUnityAdsLoadListener, IUnityAdsShowListener {

    @JvmField
    var loadCallback: LoadSuccessListener? = null

    override fun load(request: MediationRequest) {
        request as AdLoadRequest
        loadCallback = request.asScreenRequest()
        // Reused in showScreen so the show call carries the same object id as this load.
        creativeId = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        request.payload?.let(options::setAdMarkup)
        options.setObjectId(creativeId)
        UnityAds.load(request.unitId, options, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        loadCallback?.onLoadSuccess(this)
        // Clearing it after success means a repeated loaded callback is not reported twice.
        loadCallback = null
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?,
    ) {
        loadCallback?.let {
            (it as AdLoadRequest).fail(
                when (error) {
                    // NO_FILL and TIMEOUT use the library's named errors; the other listed causes
                    // get numeric codes with Unity's message, and unlisted ones fall back to code
                    // 0.
                    UnityAds.UnityAdsLoadError.NO_FILL -> AdError.NO_FILL
                    UnityAds.UnityAdsLoadError.TIMEOUT -> AdError.TIMEOUT
                    UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> AdError(7, message)
                    UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> AdError(10, message)
                    else -> AdError(0, message)
                }
            )
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        listener?.onAdClicked(this@UnityInterstitial)
    }

    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        // With no listener attached, completion is dropped entirely, reward included.
        val listener = listener ?: return
        // Only a COMPLETED state grants a reward; any other state still reaches onAdEnd without
        // one.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            listener.onAdRewarded(this@UnityInterstitial)
        }
        listener.onAdEnd(this@UnityInterstitial)
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?,
    ) {
        listener?.onAdFailedToShow(
            this@UnityInterstitial,
            when (error) {
                UnityAds.UnityAdsShowError.NO_CONNECTION -> AdError.NO_CONNECTION
                UnityAds.UnityAdsShowError.TIMEOUT -> AdError.TIMEOUT
                // ALREADY_SHOWING is reported without Unity's message.
                UnityAds.UnityAdsShowError.ALREADY_SHOWING -> AdError(12)
                UnityAds.UnityAdsShowError.NOT_READY -> AdError.NOT_READY
                UnityAds.UnityAdsShowError.NOT_INITIALIZED -> AdError(7, message)
                UnityAds.UnityAdsShowError.INVALID_ARGUMENT -> AdError(10, message)
                else -> AdError(0, message)
            }
        )
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        listener?.onAdImpression(this@UnityInterstitial)
    }

    override fun showScreen(listener: AdEventListener) {
        // A null activity ends the show silently, while a finishing one is reported as a show
        // failure.
        val activity = listener.getActivity(this) ?: return
        if (activity.isFinishing) return listener.onAdFailedToShow(
            this,
            AdError(0, "Activity is finished")
        )
        val options = UnityAdsShowOptions()
        options.setObjectId(creativeId)
        UnityAds.show(activity, unitId, options, this)
    }
}
