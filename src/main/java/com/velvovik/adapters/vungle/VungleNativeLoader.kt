/*
 * Listens to a Vungle NativeAd while it loads and settles the pending native request once. The
 * caller sets both fields before loading. On success both are cleared and the ad is wrapped in a
 * VungleNativeAd, which becomes the ad's listener; on failure the request is failed.
 */
package com.velvovik.adapters.vungle

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError
import util.asAdError

class VungleNativeLoader : BindableRequest, BaseAdListener {
    @JvmField
    var loadCallback: NativeAdRequest? = null
    @JvmField
    var nativeAd: NativeAd? = null

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        loadCallback?.let {
            (it as AdLoadRequest).fail(adError.asAdError())
        }
        loadCallback = null
        nativeAd = null
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Both fields must be set; if either is null the loaded event is ignored.
        val callback = loadCallback ?: return
        val ad = nativeAd ?: return

        loadCallback = null
        nativeAd = null
        val content = VungleNativeAd(ad)
        content.creativeId = ad.creativeId
        // From here on, Vungle events go to the wrapper rather than to this loader.
        ad.adListener = content
        (callback as AdLoadRequest).notifyLoaded(content)
    }

    /**
     * Playback events are ignored, because only load results matter here.
     */
    override fun onAdClicked(baseAd: BaseAd) = Unit

    override fun onAdEnd(baseAd: BaseAd) = Unit

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) = Unit

    override fun onAdImpression(baseAd: BaseAd) = Unit

    override fun onAdLeftApplication(baseAd: BaseAd) = Unit

    override fun onAdStart(baseAd: BaseAd) = Unit
}
