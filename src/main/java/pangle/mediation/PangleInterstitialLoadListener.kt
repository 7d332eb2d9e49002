/*
 * Receives Pangle interstitial load results for either a PangleInterstitialLoader (mode 0) or a
 * pending MediationInterstitialAdRequest (mode 1); which constructor ran fixes the mode. Mode 0
 * calls onSuccess on the loader's interstitialAd, stores the cast result and then stores the ad.
 * In mode 0, errors become an SDK error that is logged and passed to onFailure. Mode 1 expects the
 * caller to set target, reports to it through notifyAdLoaded, fail or MediationUtils, and then
 * resets target to null.
 */
package pangle.mediation

import android.util.Log
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.cleversolutions.ads.AdError
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import mediation.helper.MediationUtils

class PangleInterstitialLoadListener : PAGInterstitialAdLoadListener {

    // 0 reports to the Google mediation renderer, 1 to the pending CAS request
    val mode: Int
    var target: Any?

    constructor() {
        mode = 1
        target = null
    }

    constructor(owner: PangleInterstitialLoader) {
        mode = 0
        target = owner
    }

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        when (mode) {
            0 -> {
                val c = target as PangleInterstitialLoader
                c.interstitialAd.f = c.interstitialAd.b.onSuccess(c.interstitialAd) as MediationInterstitialAdCallback?
                c.interstitialAd.g = ad
            }
            else -> {
                val c = target as MediationInterstitialAdRequest? ?: return
                target = null
                // A success callback carrying a null ad is treated as no fill; the request must
                // then also be an AdLoadRequest, or the cast throws.
                if (ad != null) {
                    MediationUtils.onPangleAdLoaded(c, ad)
                    c.notifyAdLoaded(com.velvovik.adapters.inmobi.InMobiFullscreenAd(ad))
                } else {
                    (c as com.velvovik.internal.content.nativead.AdLoadRequest).fail(AdError.NO_FILL)
                }
            }
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        when (mode) {
            0 -> {
                val createSdkError = PangleConstants.createSdkError(errorCode, error)
                Log.w(PangleMediationAdapter.TAG, createSdkError.toString())
                (target as PangleInterstitialLoader).interstitialAd.b.onFailure(createSdkError)
            }
            else -> {
                MediationUtils.notifyNativeError(target as MediationInterstitialAdRequest?, errorCode, error)
                target = null
            }
        }
    }

}
