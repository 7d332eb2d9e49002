/*
 * Implements MediationManager for one manager ID. It owns an interstitial screen and a rewarded
 * screen that share one load event. Enabled ad types are kept as a bit mask: setEnabled changes
 * the mask and also enables or disables whichever screens the type's flag covers. Load, ready and
 * show calls go straight to the matching screen. Last-page content and the skip flag are kept on
 * MainState and on AppServices' scheduler, not on this instance.
 */
package com.velvovik.internal.mediation

import android.app.Activity
import android.util.Log
import com.bumptech.glide.c
import com.velvovik.internal.content.screen.InterstitialContent
import com.velvovik.internal.content.screen.RewardedContent
import com.velvovik.internal.main.MainState
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.base.AdLoadEvent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.facebook.appevents.g

class MediationManagerImpl(
    override val managerID: String,
    var enabledFlags: Int,
) : MediationManager {

    val interstitialScreen = InterstitialContent(managerID)
    val rewardedScreen = RewardedContent(managerID)
    override val onAdLoadEvent: AdLoadEvent = AdLoadEvent()

    init {
        // Both screens report into the same AdLoadEvent, so listeners on onAdLoadEvent see loads
        // of either type.
        interstitialScreen.loadEvent = onAdLoadEvent
        rewardedScreen.loadEvent = onAdLoadEvent
    }

    override fun isEnabled(type: AdType): Boolean {
        val flag = type.toFlag()
        // All bits of the flag must be set. For example, with enabledFlags 6 and flag 2, (6 and 2)
        // == 2 gives true.
        return enabledFlags and flag == flag
    }

    override fun setEnabled(type: AdType, value: Boolean) {
        val flag = type.toFlag()
        enabledFlags = if (value) {
            enabledFlags or flag
        } else {
            // Clears only this type's bits and leaves the others as they are.
            enabledFlags and flag.inv()
        }
        // Each screen is checked on its own bit, so a flag that carries both bits 2 and 4 updates
        // both screens.
        if (flag and 2 == 2) {
            // The argument is false only when the loading mode is 5.
            if (value) interstitialScreen.enable(CAS.settings.loadingMode != 5)
            else interstitialScreen.disable()
        }
        if (flag and 4 == 4) {
            if (value) rewardedScreen.enable(CAS.settings.loadingMode != 5)
            else rewardedScreen.disable()
        }
    }

    override fun setLastPageAdContent(content: LastPageAdContent?) {
        var validContent = content
        // Content with an empty destination URL is rejected. Null content is accepted.
        if (content != null && content.getDestinationURL().isEmpty()) {
            c.d(
                AppServices,
                "Last Page Ad should always have a non-empty destination URL. " +
                        "Please fill ad fields and try again to apply the content.",
                Log.ERROR
            )
            // Rejected content does not keep the previous value. The stored content is cleared
            // instead.
            validContent = null
        }
        MainState.lastPageContent = validContent
    }

    override fun getLastPageAdContent(): LastPageAdContent? = MainState.lastPageContent

    override fun loadInterstitial() = interstitialScreen.load(0, null)

    override fun isInterstitialReady() = interstitialScreen.isReady()

    override fun showInterstitial(activity: Activity, callback: AdCallback?) {
        interstitialScreen.updateCallback(callback)
        interstitialScreen.show(activity, false)
    }

    override fun enableAppReturnAds(callback: AdCallback) {
        // The callback is assigned straight to the field, unlike showInterstitial, which goes
        // through updateCallback.
        interstitialScreen.callback = callback
        interstitialScreen.setAppReturnAdsEnabled(true)
    }

    override fun disableAppReturnAds() {
        interstitialScreen.setAppReturnAdsEnabled(false)
    }

    override fun skipNextAppReturnAds() {
        val scheduler = AppServices.scheduler
        // The flag sits on the scheduler shared through AppServices, not on this manager.
        scheduler.skipNext = true
        c.d(scheduler, "The next ad will be skip", Log.DEBUG)
    }

    override fun isRewardedAdReady() = rewardedScreen.isReady()

    override fun loadRewardedAd() = rewardedScreen.load(0, null)

    override fun showRewardedAd(activity: Activity, callback: AdCallback?) {
        rewardedScreen.updateCallback(callback)
        rewardedScreen.show(activity, false)
    }

    override val isFullscreenAdVisible: Boolean
        get() = g.R()

    override fun isDemoAdMode(): Boolean = AppServices.isDemoMode()
}
