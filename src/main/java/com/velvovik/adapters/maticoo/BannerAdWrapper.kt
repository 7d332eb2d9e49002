/*
 * Wraps an SDK banner view as a mediation ad. The constructor builds the view and starts loading
 * it. BannerListener reports the load result to the request and forwards later view events.
 * createView hands out that same view, and destroy releases it. The request must be both an
 * AdLoadRequest and a BannerAdContent, or the casts in init throw.
 */
package com.velvovik.adapters.maticoo

import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.banner.BannerAdOptions

internal class BannerAdWrapper(
    request: BannerRequest,
    localExtras: Map<String, Any?>
) : BaseAd2(), MediationViewProvider, BindableRequest {

    /**
     * Created once in init and returned by every createView call, so the view that is shown is the
     * one that was loaded.
     */
    private val bannerView: BannerAd

    init {
        val listener = BannerListener(request, this)
        val adRequest = request as AdLoadRequest
        val unitId = adRequest.unitId
        val option = BannerAdOptions.Builder(unitId)
            .apply { setCanCloseAd(false) }
            .build()
        bannerView = BannerAd(AppServices.instance.context, option)
        bannerView.layoutParams = (request as BannerAdContent).createLayoutParams()
        bannerView.setLocalExtra(localExtras.toMutableMap())
        bannerView.setAdListener(listener)

        val token = adRequest.payload
        // A payload, when the request carries one, is passed to the load call; otherwise the
        // banner loads by its unit id alone.
        if (token != null) bannerView.loadAd(token)
        else bannerView.loadAd()
    }

    final override fun createView(request: BannerRequest, listener: AdEventListener): View {
        return bannerView
    }

    final override fun destroy() {
        super.destroy()

        bannerView.destroy()
    }
}
