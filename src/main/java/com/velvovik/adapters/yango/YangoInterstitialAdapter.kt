/*
 * Wraps a loaded Yandex interstitial as a mediation full-screen ad. It relays show, show-failure,
 * impression, click and dismiss events to the listener held by BaseAd2. The Yandex event listener
 * is attached only in showScreen, so no events are relayed before a show is requested.
 */
package com.velvovik.adapters.yango

import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

internal class YangoInterstitialAdapter(
    val interstitialAd: InterstitialAd
) : BaseAd2(), FullScreenAd, InterstitialAdEventListener {

    init {
        creativeId = YangoHelper.getCreativeId(interstitialAd.adInfo)
    }

    override fun showScreen(listener: AdEventListener) {
        // When no activity is found, this returns without showing or reporting anything.
        val activity = listener.findActivity(this) ?: return
        interstitialAd.setAdEventListener(this)
        interstitialAd.show(activity)
    }

    override fun onAdShown() {
        listener?.onAdShown(this)
    }

    override fun onAdFailedToShow(adError: AdError) {
        // Show failures are reported with code 0 and the Yandex description.
        listener?.onAdFailedToShow(this, com.cleversolutions.ads.AdError(0, adError.description))
    }

    override fun onAdImpression(data: ImpressionData?) {
        YangoHelper.reportImpression(this, data)
    }

    override fun onAdDismissed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }
}
