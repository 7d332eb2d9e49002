/*
 * Receives SDK banner callbacks for one BannerAdWrapper. The first load result goes to the
 * request, and later click and show events go to the wrapper's listener.
 */
package com.velvovik.adapters.maticoo

import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BannerRequest
import com.maticoo.sdk.ad.banner.BannerAdListener
import com.vallania.sdk.base.common.MaticooIds
import com.vallania.sdk.flow.model.ComponentError
import errors.ErrorConverter

internal class BannerListener(
    private var loadCallback: BannerRequest?,
    private val bannerAd: BannerAdWrapper
) : BannerAdListener() {

    override fun onBannerAdReady(ids: MaticooIds, view: View) {
        (loadCallback as BannerAdContent?)?.onBannerLoaded(bannerAd)
        // Clearing the request makes the load result one-shot, so a second ready or failed
        // callback reaches nobody.
        loadCallback = null
    }

    override fun onBannerAdFailed(ids: MaticooIds, error: ComponentError) {
        (loadCallback as AdLoadRequest?)?.fail(ErrorConverter.toAdError(error))
        loadCallback = null
    }

    override fun onBannerAdClicked(ids: MaticooIds) {
        // Interaction events are dropped while the wrapper has no listener attached.
        bannerAd.listener?.onAdClicked(bannerAd)
    }

    override fun onBannerAdShow(ids: MaticooIds) {
        bannerAd.listener?.onAdDisplayed(bannerAd)
    }

    override fun onBannerAdShowFailed(ids: MaticooIds, error: ComponentError) {
        bannerAd.listener?.onAdDisplayFailed(bannerAd, ErrorConverter.toAdError(error))
    }
}
