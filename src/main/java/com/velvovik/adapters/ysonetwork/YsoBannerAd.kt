/*
 * Adapts a YSO Network banner to the mediation's banner contract. It builds the FrameLayout
 * container and, as YsoNetwork's load callback, reports the result to the BannerRequest it was
 * created for. The request is held only until the first onLoad or onFail. Each of them clears it
 * before acting, so any later callback finds null and does nothing, and every request gets exactly
 * one result.
 */
package com.velvovik.adapters.ysonetwork

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.ysocorp.ysonetwork.YsoNetwork

/**
 * A YSO Network banner loaded from a bid response; it is its own load listener and hands itself
 * to the request once loaded.
 */
class YsoBannerAd(request: BannerRequest) : BaseAd2(), MediationViewProvider, BindableRequest,
    YsoNetwork.ActionLoad {

    val context: Context = AppServices.contextService.getContext()

    private var request: BannerRequest? = request
    private var view: FrameLayout? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // Made once; later calls return the same FrameLayout whatever request they pass.
        return view ?: FrameLayout(context).also {
            // The layout parameters come from the request, which must be a BannerAdContent or this
            // cast throws ClassCastException.
            it.layoutParams = (request as BannerAdContent).createLayoutParams()
            view = it
        }
    }

    override fun onLoad() {
        val request = request ?: return
        this.request = null
        (request as BannerAdContent).showAdWithoutListener(this)
    }

    override fun onFail(error: String) {
        request?.fail(AdError(AdError.NO_FILL_CODE, error))
        request = null
    }

    override fun destroy() {
        super.destroy()
        request = null
        view = null
    }
}
