/*
 * Loads and displays a Unity Ads banner for the mediation layer. load builds a BannerView sized
 * from the request, makes this object its listener and starts loading. The listener callbacks
 * settle the pending request once, either failing it or handing this ad to the banner content.
 * Later click and shown events go to the listener held by the base class. createView only returns
 * the view built in load, so load must run first.
 */
package com.velvovik.adapters.unity

import android.view.View
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.cleversolutions.ads.AdError
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

class UnityBanner : BaseAd2(), MediationViewProvider, AdLoadable, BannerView.IListener {
    @JvmField
    var bannerView: BannerView? = null
    @JvmField
    var loadCallback: BannerRequest? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // Throws if load never ran or destroy already cleared the view.
        return bannerView!!
    }

    override fun destroy() {
        super.destroy()
        val view = bannerView
        if (view != null) {
            bannerView = null
            view.destroy()
        }
    }

    override fun load(request: MediationRequest) {
        // Without an activity the load stops quietly and nothing is reported to the request.
        val activity = (request as BaseAdContent).requireActivity() ?: return
        request as AdLoadRequest
        loadCallback = request.asBannerRequest() as BannerRequest
        // Index 1 picks leaderboard and 2 a 300x250 rectangle; any other index, such as 0, falls
        // back to standard.
        val size = when ((loadCallback as BannerAdContent).sizeIndex) {
            1 -> UnityBannerSize.leaderboard
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.standard
        }
        val view = BannerView(activity, request.unitId, size)
        bannerView = view
        view.listener = this
        // A fresh random id per load is passed to Unity as the object id and kept as the creative
        // id.
        creativeId = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        // Markup is only set when the request carries a payload.
        request.payload?.let(options::setAdMarkup)
        options.setObjectId(creativeId)
        view.load(options)
    }

    override fun onBannerClick(view: BannerView?) {
        listener?.onAdClicked(this@UnityBanner)
    }

    override fun onBannerFailedToLoad(view: BannerView?, info: BannerErrorInfo?) {
        loadCallback?.let {
            (it as AdLoadRequest).fail(if (info?.errorCode == BannerErrorCode.NO_FILL) {
                AdError.NO_FILL
            } else {
                AdError(0, info?.errorMessage)
            })
        }
        // Clearing it means only the first load outcome reaches the request.
        loadCallback = null
    }

    override fun onBannerLeftApplication(view: BannerView?) {
    }

    override fun onBannerLoaded(view: BannerView?) {
        loadCallback?.let { (it as BannerAdContent).showAdWithoutListener(this@UnityBanner) }
        loadCallback = null
    }

    override fun onBannerShown(view: BannerView?) {
        listener?.onAdImpression(this@UnityBanner)
    }
}
