/*
 * Drives one interstitial or rewarded video placement through static SDK calls keyed by unit id.
 * The constructor that is used picks the format and stores it in adType. Each constructor
 * registers a listener for the unit and starts loading, and that listener reports the load result
 * to the request. showScreen and destroy then branch on adType to call the matching SDK class. The
 * request must also be an AdLoadRequest, or the constructor's cast throws.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseFullScreenAd
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationScreenAd
import com.cleversolutions.ads.AdError
import com.maticoo.sdk.ad.AdListener
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.maticoo.sdk.ad.video.RewardedVideoAd

internal class FullScreenAd : BaseFullScreenAd, MediationScreenAd {

    /**
     * Set to 0 by the interstitial constructor and to 1 by the rewarded one; showScreen and
     * destroy treat every value except 0 as rewarded.
     */
    private val adType: Int
    private val adListener: AdListener

    constructor(request: MediationAdCallback2, extras: Map<String, Any?>) {
        val listener = InterstitialListener(request, this)
        adType = 0
        adListener = listener

        val adRequest = request as AdLoadRequest
        val unitId = adRequest.unitId
        InterstitialAd.setAdListener(unitId, listener)
        val token = adRequest.payload
        // A payload, when present, is passed to the load call along with the extras; without one,
        // the unit loads by id and extras only.
        if (token != null) InterstitialAd.loadAd(unitId, token, extras)
        else InterstitialAd.loadAd(unitId, extras)
    }

    constructor(request: LoadFailureListener, extras: Map<String, Any?>) {
        val listener = RewardedAdListener2(request, this)
        adType = 1
        adListener = listener

        val adRequest = request as AdLoadRequest
        val unitId = adRequest.unitId
        RewardedVideoAd.setAdListener(unitId, listener)
        val token = adRequest.payload
        if (token != null) RewardedVideoAd.loadAd(unitId, token, extras)
        else RewardedVideoAd.loadAd(unitId, extras)
    }

    final override fun showScreen(listener: AdEventListener) {
        when (adType) {
            0 -> {
                if (InterstitialAd.isReady(unitId)) {
                    // The listener is set again before showing because registration is per unit
                    // id, and another instance with the same unit may have replaced it.
                    InterstitialAd.setAdListener(unitId, adListener as InterstitialListener)
                    InterstitialAd.showAd(unitId)
                } else {
                    // An unready unit is reported straight to the caller's listener instead of
                    // being shown.
                    listener.onAdDisplayFailed(this, AdError.NOT_READY)
                }
            }
            else -> {
                if (RewardedVideoAd.isReady(unitId)) {
                    RewardedVideoAd.setAdListener(unitId, adListener as RewardedAdListener2)
                    RewardedVideoAd.showAd(unitId)
                } else {
                    listener.onAdDisplayFailed(this, AdError.NOT_READY)
                }
            }
        }
    }

    final override fun destroy() {
        when (adType) {
            0 -> {
                InterstitialAd.destroy(unitId)
                super.destroy()
            }

            else -> {
                RewardedVideoAd.destroy(unitId)
                super.destroy()
            }
        }
    }
}
