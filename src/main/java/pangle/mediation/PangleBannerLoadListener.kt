/*
 * Receives Pangle banner load results and routes them by a mode fixed at construction: mode 0 for
 * a PickerValueChangeListener owner, and mode 1 for a BannerRequest that the caller assigns to
 * target later. In mode 0 the banner is wired into the Google mediation banner before success is
 * reported. In mode 1 it is wrapped as a PangleBannerAd for the request, which must also be a
 * BannerAdContent. Errors go to onFailure in mode 0 and to MediationUtils.notifyNativeError in
 * mode 1.
 */
package pangle.mediation

import android.util.Log
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.velvovik.mediation.core.BannerRequest
import com.cleversolutions.ads.AdError
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import mediation.helper.MediationUtils

class PangleBannerLoadListener : PAGBannerAdLoadListener {

    // 0 reports to the Google mediation renderer, 1 to the pending CAS request
    val mode: Int
    var target: Any?

    constructor() {
        mode = 1
        target = null
    }

    constructor(owner: PickerValueChangeListener) {
        mode = 0
        target = owner
    }

    override fun onAdLoaded(ad: PAGBannerAd?) {
        when (mode) {
            0 -> {
                val owner = target as PickerValueChangeListener
                // The ad is dereferenced with !!, so this path expects a non-null banner; its
                // interaction listener and view are attached before onSuccess is called.
                ad!!.setAdInteractionListener(owner.bannerAd)
                owner.bannerAd.g.addView(ad.bannerView)
                owner.bannerAd.f = owner.bannerAd.b.onSuccess(owner.bannerAd) as MediationBannerAdCallback?
            }
            else -> {
                val c = target as BannerRequest? ?: return
                // Cleared before reporting, so a repeated success finds target null and returns at
                // the check above.
                target = null
                if (ad != null) {
                    MediationUtils.onPangleAdLoaded(c, ad)
                    (c as com.velvovik.internal.content.banner.BannerAdContent).onBannerLoaded(com.velvovik.adapters.pangle.PangleBannerAd(ad))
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
                (target as PickerValueChangeListener).bannerAd.b.onFailure(createSdkError)
            }
            else -> {
                MediationUtils.notifyNativeError(target as BannerRequest?, errorCode, error)
                target = null
            }
        }
    }

}
