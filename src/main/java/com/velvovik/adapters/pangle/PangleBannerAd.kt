/*
 * Presents a loaded Pangle banner as a mediation banner view and forwards its show and click
 * callbacks to the inherited listener. createView must run before those callbacks can arrive,
 * because that is where the wrapper registers itself with Pangle.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider

internal class PangleBannerAd(
    val bannerAd: PAGBannerAd
) : BaseAd2(), MediationViewProvider, PAGBannerAdInteractionListener {

    override fun destroy() {
        super.destroy()
        bannerAd.destroy()
    }

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        bannerAd.setAdInteractionListener(this)
        return bannerAd.bannerView.apply {
            layoutParams = (request as BannerAdContent).createLayoutParams()
        }
    }

    override fun onAdShowed() {
        listener?.onAdShown(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    /**
     * No mediation event is sent for dismissal.
     */
    override fun onAdDismissed() {
    }
}
