/*
 * One adapter covers five full-screen ad types, chosen by a private kind code that each public
 * constructor fixes: 0 InMobiInterstitial, 1 PAGRewardedAd, 2 PAGInterstitialAd, 3 PAGAppOpenAd, 4
 * AppOpenAd. showScreen casts target by kind. For kinds 1 to 4 it registers this object as the
 * interaction or event listener before showing. The callback overrides, shared by several listener
 * interfaces, forward to the listener inherited from BaseAd2.
 */
package com.velvovik.adapters.inmobi

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.adapters.yango.YangoHelper
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.cleversolutions.ads.AdError
import com.inmobi.ads.InMobiInterstitial
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.ImpressionData

internal class InMobiFullscreenAd : BaseAd2,
    FullScreenAd,
    PAGRewardedAdInteractionListener,
    PAGInterstitialAdInteractionListener,
    PAGAppOpenAdInteractionListener,
    AppOpenAdEventListener {

    /**
     * Holds 0 to 4 as set by the constructors and tells showScreen which type to cast target to.
     */
    private val kind: Int
    private val target: Any

    /**
     * Private, so kind and target can only be paired through the typed public constructors.
     */
    private constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(interstitial: InMobiInterstitial) : this(0, interstitial)

    constructor(rewardedAd: PAGRewardedAd) : this(1, rewardedAd)

    constructor(interstitialAd: PAGInterstitialAd) : this(2, interstitialAd)

    constructor(appOpenAd: PAGAppOpenAd) : this(3, appOpenAd)

    /**
     * For AppOpenAd the creativeId is also taken from adInfo via YangoHelper when the ad is built.
     */
    constructor(appOpenAd: AppOpenAd) : this(4, appOpenAd) {
        creativeId = YangoHelper.getCreativeId(appOpenAd.adInfo)
    }

    override fun showScreen(manager: AdEventListener) {
        when (kind) {
            0 -> {
                val inMobiInterstitial = target as InMobiInterstitial
                // If the interstitial is not ready, NOT_READY is reported to the manager instead
                // of showing. No listener is set on this path.
                if (inMobiInterstitial.isReady) {
                    inMobiInterstitial.show()
                } else {
                    manager.onAdFailedToShow(this, AdError.NOT_READY)
                }
            }
            1 -> {
                val pangleRewardedAd = target as PAGRewardedAd
                // The listener is set before show so that callbacks from this show reach this
                // object. contextService must be an ActivityContext, or the cast throws.
                pangleRewardedAd.setAdInteractionListener(this)
                pangleRewardedAd.show((manager.contextService as ActivityContext).activity)
            }
            2 -> {
                val pagInterstitialAd = target as PAGInterstitialAd
                pagInterstitialAd.setAdInteractionListener(this)
                pagInterstitialAd.show((manager.contextService as ActivityContext).activity)
            }
            3 -> {
                val pagAppOpenAd = target as PAGAppOpenAd
                pagAppOpenAd.setAdInteractionListener(this)
                pagAppOpenAd.show((manager.contextService as ActivityContext).activity)
            }
            4 -> {
                // If findActivity returns null, nothing is shown and nothing is reported.
                val activity = manager.findActivity(this)
                if (activity != null) {
                    val appOpenAd = target as AppOpenAd
                    appOpenAd.setAdEventListener(this)
                    appOpenAd.show(activity)
                }
            }
        }
    }

    /**
     * Each kind forwards the same way. With no else branch, a kind outside 0 to 4 forwards
     * nothing.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> listener?.onAdClicked(this)
            1 -> listener?.onAdClicked(this)
            2 -> listener?.onAdClicked(this)
            3 -> listener?.onAdClicked(this)
            4 -> listener?.onAdClicked(this)
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            0 -> listener?.onAdDismissed(this)
            1 -> listener?.onAdDismissed(this)
            2 -> listener?.onAdDismissed(this)
            3 -> listener?.onAdDismissed(this)
            4 -> listener?.onAdDismissed(this)
        }
    }

    /**
     * The Yandex error becomes an AdError with code 0 and the same description.
     */
    override fun onAdFailedToShow(error: com.yandex.mobile.ads.common.AdError) {
        listener?.onAdFailedToShow(this, AdError(0, error.description))
    }

    /**
     * Impression data goes through YangoHelper.reportImpression rather than straight to listener.
     */
    override fun onAdImpression(impressionData: ImpressionData?) {
        YangoHelper.reportImpression(this, impressionData)
    }

    /**
     * onAdShowed is forwarded as an impression, while onAdShown below is forwarded as displayed.
     */
    override fun onAdShowed() {
        when (kind) {
            0 -> listener?.onAdImpression(this)
            1 -> listener?.onAdImpression(this)
            2 -> listener?.onAdImpression(this)
            3 -> listener?.onAdImpression(this)
            4 -> listener?.onAdImpression(this)
        }
    }

    override fun onAdShown() {
        listener?.onAdDisplayed(this)
    }

    /**
     * The reward item itself is not passed on.
     */
    override fun onUserEarnedReward(reward: PAGRewardItem?) {
        listener?.onRewardEarned(this)
    }

    override fun onUserEarnedRewardFail(errorCode: Int, errorMessage: String?) {
    }
}
