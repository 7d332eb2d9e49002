/*
 * Contract of a built manager. It covers per-type enable switches, last-page content, and load,
 * readiness and show calls for interstitial and rewarded ads. App-return interstitials can be
 * enabled with a callback, disabled or skipped once. Show calls take the Activity to present over
 * and an optional AdCallback.
 */
package com.cleversolutions.ads

import android.app.Activity
import com.velvovik.sdk.base.AdLoadEvent

/**
 * A mediation manager built by CAS.buildManager(): loads and shows interstitial and rewarded ads.
 */
interface MediationManager {
    /** The CAS ID the manager was built with. */
    val managerID: String

    /** Listeners told when an ad of this manager loads or fails to load. */
    val onAdLoadEvent: AdLoadEvent

    /** True while a full-screen ad is on screen. */
    val isFullscreenAdVisible: Boolean

    fun isEnabled(type: AdType): Boolean

    /**
     * Switches one AdType on or off; isEnabled reads the same switch.
     */
    fun setEnabled(type: AdType, value: Boolean)

    fun setLastPageAdContent(content: LastPageAdContent?)

    fun getLastPageAdContent(): LastPageAdContent?

    fun loadInterstitial()

    fun isInterstitialReady(): Boolean

    fun showInterstitial(activity: Activity, callback: AdCallback?)

    /** Shows an interstitial when the user returns to the app. */
    fun enableAppReturnAds(callback: AdCallback)

    fun disableAppReturnAds()

    fun skipNextAppReturnAds()

    fun isRewardedAdReady(): Boolean

    fun loadRewardedAd()

    fun showRewardedAd(activity: Activity, callback: AdCallback?)

    fun isDemoAdMode(): Boolean
}
