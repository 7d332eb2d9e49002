/*
 * Receives Pangle native load results and routes them by a mode fixed at construction. With a
 * PangleNativeLoader owner (mode 0), the ad's nativeAdData is copied into the owner's Google
 * PangleNativeAd renderer, which is then reported through onSuccess. With the no-argument
 * constructor (mode 1), target must be set to a MediationNativeAdRequest. That request receives a
 * CAS PangleNativeAd wrapper on success, a NO_FILL failure when the ad is null, or an error
 * through MediationUtils. Target is reset to null after each mode-1 callback.
 */
package pangle.mediation

import android.net.Uri
import android.util.Log
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.cleversolutions.ads.AdError
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import mediation.helper.MediationUtils

class PangleNativeLoadListener : PAGNativeAdLoadListener {

    // 0 reports to the Google mediation renderer, 1 to the pending CAS request
    val mode: Int
    var target: Any?

    constructor() {
        mode = 1
        target = null
    }

    constructor(owner: PangleNativeLoader) {
        mode = 0
        target = owner
    }

    override fun onAdLoaded(ad: PAGNativeAd?) {
        when (mode) {
            0 -> {
                val renderer = (target as PangleNativeLoader).nativeAd
                // The raw ad is stored on the renderer before any field mapping, and the !! below
                // means this path expects a non-null ad.
                renderer.g = ad
                val mappedNativeAd = ad!!.nativeAdData
                renderer.headline = mappedNativeAd.title
                renderer.body = mappedNativeAd.description
                renderer.callToAction = mappedNativeAd.buttonText
                // The icon is optional: when it is absent, the renderer's icon is left untouched,
                // while title, description and button text are assigned unconditionally.
                if (mappedNativeAd.icon != null) {
                    renderer.icon = PangleNativeAd.PangleNativeMappedImage(Uri.parse(mappedNativeAd.icon.imageUrl))
                }
                // Click handling is overridden, and the media and ad-choices views are taken
                // straight from the Pangle data, all before onSuccess reports the filled renderer.
                renderer.overrideClickHandling = true
                renderer.setMediaView(mappedNativeAd.mediaView)
                renderer.adChoicesContent = mappedNativeAd.adLogoView
                renderer.f = renderer.b.onSuccess(renderer) as MediationNativeAdCallback?
            }
            else -> {
                val c = target as MediationNativeAdRequest? ?: return
                target = null
                if (ad != null) {
                    MediationUtils.onPangleAdLoaded(c, ad)
                    (c as com.velvovik.internal.content.nativead.AdLoadRequest).notifyLoaded(com.velvovik.adapters.pangle.PangleNativeAd(ad))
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
                (target as PangleNativeLoader).nativeAd.b.onFailure(createSdkError)
            }
            else -> {
                MediationUtils.notifyNativeError(target as MediationNativeAdRequest?, errorCode, error)
                target = null
            }
        }
    }

}
