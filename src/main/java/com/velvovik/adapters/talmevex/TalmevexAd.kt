package com.velvovik.adapters.talmevex

import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.MediationViewProvider
import com.talmevex.adsdk.api.Ad
import com.talmevex.adsdk.api.AdError
import com.talmevex.adsdk.api.AdListener
import com.talmevex.adsdk.api.banner.BannerAd
import com.talmevex.adsdk.api.interstitial.InstlAd
import com.talmevex.adsdk.api.reward.RwdAd
import com.talmevex.adsdk.api.reward.RwdAdListener
import converters.MonetrixErrors

/**
 * Wraps one loaded Talmevex ad and forwards its callbacks to the mediation listener; the same
 * instance serves banner, interstitial and rewarded ads.
 */
internal class TalmevexAd(
    private val ad: Ad
) : BaseAd2(), FullScreenAd, MediationViewProvider, AdListener, RwdAdListener {

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // Throws ClassCastException if the wrapped ad is not a BannerAd, so this is only valid for
        // banner loads.
        val view = (ad as BannerAd).adView()
        view.layoutParams = (request as BannerAdContent).createLayoutParams()
        // The listener is attached only when the view is created, so banner callbacks before this
        // point are not forwarded.
        ad.setAdListener(this)
        return view
    }

    override fun isExpired(): Boolean {
        // Expired if either the mediation lifetime ran out or the Talmevex ad reports itself
        // stale.
        return super.isExpired() || ad.hasExpired()
    }

    override fun destroy() {
        super.destroy()
        ad.destroy()
    }

    override fun showScreen(listener: AdEventListener) {
        // RwdAd is checked before InstlAd so a rewarded ad gets the rewarded listener and can
        // deliver onAdRewarded.
        when (ad) {
            is RwdAd -> {
                ad.setAdListener(this as RwdAdListener)
                ad.show()
            }

            is InstlAd -> {
                ad.setAdListener(this)
                ad.show()
            }

            else -> {
                // Reached when a banner ad is asked to show full screen; it is reported as a show
                // failure instead of throwing.
                listener.onAdFailedToShow(this, com.cleversolutions.ads.AdError("Loaded not screen ad"))
            }
        }
    }

    override fun onAdDisplayed() {
        listener?.onAdShown(this)
    }

    override fun onAdClosed() {
        listener?.onAdClosed(this)
    }

    /**
     * Every Talmevex error arriving here is reported as a failure to show, never as a load
     * failure.
     */
    override fun onAdError(error: AdError) {
        listener?.onAdFailedToShow(this, MonetrixErrors.toAdError(error))
    }

    override fun onAdOpened() {
        listener?.onAdOpened(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdRewarded() {
        listener?.onUserEarnedReward(this)
    }
}
