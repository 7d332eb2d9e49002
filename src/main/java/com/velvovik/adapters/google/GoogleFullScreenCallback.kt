/*
 * Receives Google full screen, paid and reward events and forwards them in one of two modes chosen
 * by the constructor. Mode 0 serves a BaseAd2 with an optional GoogleAdWrapper: it reports to the
 * ad's listener and sends revenue through reportImpression and reportPaidEvent. Mode 1 serves an
 * AbstractAdViewAdapter and passes open and close to its MediationInterstitialListener. Clicks,
 * impressions and show failures in mode 1 fall through to the base class.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.mediation.core.BaseAd2
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.rewarded.RewardItem

class GoogleFullScreenCallback : FullScreenContentCallback, OnPaidEventListener,
    OnUserEarnedRewardListener {
    /**
     * The value is 0 when built from a BaseAd2 and 1 when built from an adapter. It picks the
     * branch in each event method.
     */
    private val mode: Int
    private val target: Any
    /**
     * It holds a GoogleAdWrapper in mode 0 and a MediationInterstitialListener in mode 1, and it
     * may be null in either mode.
     */
    private val listener: Any?

    constructor(
        ad: BaseAd2,
        wrapper: GoogleAdWrapper?
    ) : super() {
        this.mode = 0
        this.target = ad
        this.listener = wrapper
    }

    constructor(adapter: AbstractAdViewAdapter, interstitialListener: MediationInterstitialListener?) : super() {
        this.mode = 1
        this.target = adapter
        this.listener = interstitialListener
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> {
                val ad = target as BaseAd2
                ad.listener?.onAdClicked(ad)
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                val ad = target as BaseAd2
                ad.listener?.onAdClosed(ad)
            }
            else -> (listener as MediationInterstitialListener)
                .onAdClosed(target as AbstractAdViewAdapter)
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (mode) {
            0 -> {
                // Errors from the com.velvovik domain keep their code and message. Google codes 1
                // and 2 become NOT_READY, 3 becomes code 13, and any other code becomes 0 with the
                // message.
                val result = if (error.domain == "com.velvovik") {
                    com.cleversolutions.ads.AdError(error.code, error.message)
                } else when (error.code) {
                    1, 2
                    -> com.cleversolutions.ads.AdError.NOT_READY
                    3
                    -> com.cleversolutions.ads.AdError(13)
                    else -> com.cleversolutions.ads.AdError(0, error.message)
                }
                val ad = target as BaseAd2
                ad.listener?.onAdFailedToShow(ad, result)
            }
            else -> super.onAdFailedToShowFullScreenContent(error)
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> {
                val ad = target as BaseAd2
                // reportImpression uses the wrapper's revenue when there is a wrapper. Otherwise
                // it may report now and schedules a later revenue refresh.
                ad.reportImpression(listener as GoogleAdWrapper?)
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                val ad = target as BaseAd2
                ad.listener?.onAdShowed(ad)
            }
            else -> (listener as MediationInterstitialListener)
                .onAdOpened(target as AbstractAdViewAdapter)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val ad = target as BaseAd2
        // When a wrapper is present, reportPaidEvent ignores this value and copies revenue from
        // the wrapper.
        ad.reportPaidEvent(value, listener as GoogleAdWrapper?)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        val ad = target as BaseAd2
        ad.listener?.onUserEarnedReward(ad)
    }
}
