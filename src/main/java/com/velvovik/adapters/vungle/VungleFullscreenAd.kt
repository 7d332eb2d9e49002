/*
 * Wraps a Vungle full-screen ad and starts loading it as soon as it is constructed. The secondary
 * constructor builds an InterstitialAd from the application and the request's unit id. init then
 * makes this object the ad's listener and loads the request payload. Load callbacks settle the
 * request once, while playback callbacks go to the listener held by the base class.
 */
package com.velvovik.adapters.vungle

import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError
import util.asAdError

class VungleFullscreenAd(
    @JvmField val fullscreenAd: BaseFullscreenAd,
    request: LoadSuccessListener,
) : BaseAd2(), RewardedAdListener, FullScreenAd, BindableRequest {
    constructor(request: LoadSuccessListener) : this(
        InterstitialAd(
            AppServices.instance.getApplication(),
            (request as AdLoadRequest).unitId
        ), request
    )

    @JvmField
    var request: LoadSuccessListener? = request

    init {
        // Set before load so the load callbacks reach this object.
        fullscreenAd.adListener = this
        fullscreenAd.load((request as AdLoadRequest).payload)
    }

    override fun destroy() {
        super.destroy()
        // Detached so the Vungle ad no longer calls into this destroyed wrapper.
        fullscreenAd.adListener = null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        listener?.onAdEnd(this)
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        request?.let { (it as AdLoadRequest).fail(adError.asAdError()) }
        // Only the first load outcome reaches the request; later ones see null.
        request = null
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        listener?.onAdFailedToShow(this@VungleFullscreenAd, adError.asAdError())
    }

    override fun onAdImpression(baseAd: BaseAd) {
        listener?.onAdImpression(this@VungleFullscreenAd)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {}

    override fun onAdLoaded(baseAd: BaseAd) {
        // Copied first so the creative id is already set when success is reported.
        creativeId = baseAd.creativeId
        request?.onLoadSuccess(this)
        request = null
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        listener?.onAdRewarded(this)
    }

    override fun onAdStart(baseAd: BaseAd) {
        listener?.onAdStart(this)
    }

    override fun showScreen(listener: AdEventListener) {
        // Throws if the context service is not an ActivityContext.
        val activity = (listener.getContextService() as ActivityContext).getActivity()
        fullscreenAd.play(activity)
    }
}
