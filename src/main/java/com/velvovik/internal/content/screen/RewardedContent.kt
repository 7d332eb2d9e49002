/*
 * Loads and shows rewarded ads, falling back to an interstitial load when a rewarded load fails.
 * fallbackState steers which format onFormatChanged forwards, whether failures are reported as
 * interstitial, and whether onLoadError may switch to the interstitial load. rewardUser grants the
 * reward, gated by checkAndSetFlag(4) on the content. It is reached from onAdCompleted, or from
 * onAdShown when completion already happened, the forced state is set, or the source options ask
 * for it. onReset clears the completion flag and the handler.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import androidx.media3.exoplayer.analytics.g
import com.velvovik.internal.content.ContentAd
import com.velvovik.internal.content.LabeledMediationData
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.core.Ad2
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.google.common.util.concurrent.N
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager
import java.util.concurrent.atomic.AtomicBoolean

class RewardedContent(
    casId: String
) : BaseAdContent(null, casId, AdFormat.REWARDED) {

    @JvmField
    var rewardHandler: g? = null
    // 2 = default, 1 = forced rewarded, 7 = interstitial fallback
    @JvmField
    var fallbackState = 2
    @JvmField
    var extraFillEnabled: Boolean? = null
    @JvmField
    val adCompleted = AtomicBoolean(false)

    override fun onFormatChanged(format: AdFormat) {
        // The chosen format's value replaces fallbackState, so afterwards the state holds whatever
        // value that format carries rather than the marker that picked it.
        val newFormat = when (fallbackState) {
            2 -> format
            1 -> AdFormat.REWARDED
            7 -> AdFormat.INTERSTITIAL
            else -> format
        }
        fallbackState = newFormat.value
        super.onFormatChanged(newFormat)
    }

    override fun onAdFailed(e: AdError) {
        if (fallbackState == 1) {
            // The request sees INTERSTITIAL only while onRequestCompleted runs, and is then set
            // back to REWARDED for later use.
            val request = loadRequest as ScreenLoadRequest
            request.format = AdFormat.INTERSTITIAL
            request.onRequestCompleted(this, e)
            request.format = AdFormat.REWARDED
        } else loadRequest.onRequestCompleted(this, e)
    }

    override fun onReset(forDestroy: Boolean) {
        super.onReset(forDestroy)
        rewardHandler = null
        // A completion counts for the ad it came from only, not for the next one shown.
        adCompleted.set(false)
    }

    override fun onAdShown(ad: Ad2) {
        val content = currentAd
        if (content != null) {
            // A completion that arrived before this show callback, or the forced state, grants the
            // reward immediately; otherwise a grant at show time happens only for sources whose
            // options set always_reward_user to 1.
            if (adCompleted.get() || fallbackState == 1) {
                rewardUser(content, ad)
            } else (ad.extras as? LabeledMediationData)?.source?.let {
                val extras = it.getOptions()
                if (extras != null && extras.getInt(0, "always_reward_user") == 1) {
                    if (com.bumptech.glide.c.f(this, 3)) {
                        com.bumptech.glide.c.d(
                            this,
                            "${ad.sourceName}: Remote config allows rewarding the user",
                            3
                        )
                    }
                    rewardUser(content, ad)
                }
            }
        }
        // super runs in every case, including when there is no current content.
        super.onAdShown(ad)
    }

    fun rewardUser(content: ContentAd, ad: Ad2) {
        // The grant goes ahead only when this returns false, so a second call for the same content
        // skips everything below.
        val check = content.checkAndSetFlag(4)
        if (!check) {
            if (com.bumptech.glide.c.f(this, 2)) {
                com.bumptech.glide.c.d(this, "${ad.sourceName}: User Earned Reward", 2)
            }
            val listener: N? = (content.statsHolder.services as ServiceRegistry).get(5)
            listener?.let {
                it.d(content, null)
                MainThreadRunner.post(it)
            }
            try {
                // Any throwable from the handler or the callback is caught, so if onUserRewarded
                // throws, onComplete is not reached, but the error does not propagate.
                rewardHandler?.also {
                    CASRewardedManager.onUserRewarded(
                        it.c_3 as CASRewardedManager,
                        it.d_3 as String,
                        content
                    )
                }
                adCallback()?.onComplete()
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(
                    this,
                    "On User earned reward ${Log.getStackTraceString(e)}",
                    6
                )
            }
        }
    }

    /**
     * Rewarded loads start with no delay, unlike the interval-based pacing in InterstitialContent.
     */
    override fun getLoadDelay(): Int = 0

    override fun onAdapterAttached(mainAdapter: MainAdAdapter) {
        super.onAdapterAttached(mainAdapter)
        if (mainAdapter.isInitialized) {
            val extra = mainAdapter.config.getBoolean("rewarded_extra_fill")
            // A missing value leaves extraFillEnabled null, so onLoadError falls back to the
            // global CAS setting.
            if (extra != null) {
                extraFillEnabled = extra
                com.bumptech.glide.c.d(
                    this,
                    "Extra fill interstitial ad enabled = $extra by remote configuration",
                    3
                )
            }
        }
    }

    override fun onLoadError(error: AdError) {
        // Only a failure in state 2 can switch to the interstitial load; once fallbackState is 7,
        // a further load error goes to super, and error code 9 is never retried this way.
        if (fallbackState == 2 && error.code != 9) {
            if (extraFillEnabled ?: CAS.settings.allowInterstitialAdsWhenVideoCostAreLower) {
                com.bumptech.glide.c.d(this, "Try load Interstitial Ad for Rewarded", 4)
                fallbackState = 7
                // Returning here skips super, so the rewarded failure is not reported while the
                // interstitial load runs.
                loadStep = 3
                requestLoad(3, null)
                return
            }
        }
        super.onLoadError(error)
    }

    override fun onAdCompleted(ad: Ad2) {
        // Marks completion and grants the reward for the current content; repeated grants are ignored.
        adCompleted.set(true)
        // With no current content nothing is granted here, but the flag stays set until onReset,
        // so a later onAdShown grants the reward instead.
        currentAd?.let { rewardUser(it, ad) }
    }

}
