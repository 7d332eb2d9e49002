/*
 * Holds a loaded Google full screen ad and shows or destroys it through the matching Google type:
 * an AppOpenAd when kind is 0, and an InterstitialAd for any other kind. Each show attaches a new
 * GoogleFullScreenCallback as both the content callback and the paid event listener. Clicks,
 * closes, show failures and revenue then flow back to this ad's listener.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class GoogleFullScreenAd(private val kind: Int) : BaseAd2(), FullScreenAd {
    /**
     * It must hold the type that kind selects, or the casts in destroy and showScreen throw.
     */
    var ad: Any? = null
    var adWrapper: GoogleAdWrapper? = null

    override fun destroy() {
        when (kind) {
            0 -> {
                // The content callback is detached so no later events reach the destroyed ad. Then
                // the wrapped content ad is destroyed and the wrapper is dropped.
                super.destroy()
                (ad as AppOpenAd).fullScreenContentCallback = null
                adWrapper?.contentAd?.destroy()
                adWrapper = null
            }
            else -> {
                super.destroy()
                (ad as InterstitialAd).fullScreenContentCallback = null
                adWrapper?.contentAd?.destroy()
                adWrapper = null
            }
        }
    }

    override fun showScreen(listener: AdEventListener) {
        when (kind) {
            0 -> {
                // With no activity the method returns without showing the ad and without a failure
                // event.
                val activity = listener.findActivity(this) ?: return
                GoogleFullScreenCallback(this, adWrapper).also {
                    with(ad as AppOpenAd) {
                        fullScreenContentCallback = it
                        onPaidEventListener = it
                        setImmersiveMode(true)
                        show(activity)
                    }
                }
            }
            else -> {
                val activity = listener.findActivity(this) ?: return
                GoogleFullScreenCallback(this, adWrapper).also {
                    with(ad as InterstitialAd) {
                        fullScreenContentCallback = it
                        onPaidEventListener = it
                        setImmersiveMode(true)
                        show(activity)
                    }
                }
            }
        }
    }
}
