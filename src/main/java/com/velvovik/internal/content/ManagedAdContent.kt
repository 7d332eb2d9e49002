/*
 * Base for ad loaders that keep one current MediationAd and receive its events as its listener.
 * When an ad loads, onAdLoaded either keeps the current ad or replaces it: the new ad is bound and
 * given a fresh ContentAd tracker. Show, impression and close events go to the tracker, and the
 * follow-up work runs on the main thread. Expiry clears the ad, then either reloads it when
 * autoload is on or posts EXPIRED. Ads are destroyed on the main thread after currentAd is
 * cleared.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bumptech.glide.c
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.RewardedContent
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.services.AdErrorReport
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.MediationAdWrapper
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.AdTimer
import com.velvovik.sdk.base.TaskDispatcher
import com.cleversolutions.ads.AdError

abstract class ManagedAdContent(context: Context, request: AdLoadRequest) :
    BaseAdLoader(context, request), MediationAdListener {

    var currentAd: MediationAd? = null
    var adTracker: ContentAd? = null

    var timer: AdTimer? = null

    abstract override fun loadContent(ad: MediationAd)

    fun bindAd(ad: MediationAd) {
        currentAd = ad
        ad.listener = this
        // Rewarded content forces the request format to REWARDED, so getFormat reports it for this
        // ad.
        if (this is RewardedContent) {
            ((this as BaseAdLoader).request as ScreenAdRequest).format = AdFormat.REWARDED
        }
        adTracker = ContentAd(ad, request, loadMode)
    }

    fun setAutoload(value: Boolean) {
        // Acts only on a change. Turning autoload off cancels any pending load, and turning it on
        // with no current ad starts a load in mode 1.
        if (autoReload != value) {
            autoReload = value
            if (!value) {
                loadTask?.cancel()
                loadTask = null
            }

            c.d(this, "Set autoload enabled: $value", 3)

            if (value && currentAd == null) {
                loadWithMode(1, null)
            }
        }
    }

    fun setPlacement(placement: String?) {
        request.putExtra(placement, "cas_placement")
        if (placement != null && placement.length >= 100) {
            c.d(this, "Placement name exceeds the maximum allowed length of 100 characters: $placement", 6)
            return
        }
        c.d(this, "Set placement: $placement", 3)
    }

    final override fun getPlacement(): String? {
        return request.getPlacement()
    }

    abstract fun onEventsReady(adTracker: ContentAd)

    abstract fun onAdFailed(ad: MediationAd, error: AdError)

    open fun destroyAd(ad: MediationAd) {
        try {
            ad.destroy()
        } catch (error: Throwable) {
            c.d(this, "On Destroy ad ${Log.getStackTraceString(error)}", 6)
        }
    }

    open fun releaseAd() {
        c.d(this, "Destroy ad instance", 3)
        // Autoload is turned off first, so the pending load is cancelled before the request state
        // is reset and the ad is unregistered.
        setAutoload(false)
        request.onRequestCompleted(null, null)
        request.payload = ""
        request.mediationUnit = null
        currentAd?.also { ad ->
            ServiceLocator.adRegistry.unregister(ad)
        }
        clearAd(false)
    }

    override fun onAdExpired(ad: MediationAd) {
        // Events from an ad that is no longer current are ignored.
        if (currentAd != ad) return
        if (c.f(this, 5)) c.d(this, "${ad.getSourceName()}: Ad Expired", 5)
        if (request.isTimeoutScheduled()) return

        clearAd(true)
        if (autoReload) {
            loadWithMode(1, null)
        } else {
            postError(AdError.EXPIRED)
        }
    }

    final override fun getFormat(): AdFormat = request.format

    final override fun getContextService(): ContextService {
        return ServiceLocator.contextService
    }

    open fun isAdLoaded(): Boolean {
        val isLoaded = currentAd?.let { !it.isExpired() } ?: false
        val waitTime = this.waitTime
        c.d(this, "Check is loaded: $isLoaded, cooldown: $waitTime", 3)
        // The ad must exist, must not be expired, and waitTime must be below 1. For example, a
        // valid ad with waitTime 3 reports false.
        return isLoaded && waitTime < 1
    }

    open fun clearAd(impReached: Boolean) {
        loadTask = null
        val ad = currentAd
        if (ad != null) {
            // currentAd is cleared before destruction is posted, so events that arrive later from
            // the old ad fail the currentAd checks.
            currentAd = null
            TaskDispatcher.runOnMain {
                destroyAd(ad)
            }
        }
    }

    final override fun getActivityForAd(ad: MediationAd): Activity? {
        val activity = ServiceLocator.contextService.findActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            return activity
        }

        // When no live, non-finishing Activity exists, a show failure with code 13 is reported and
        // null is returned.
        onAdFailedToShow(ad, AdError(13))
        return null
    }

    override fun onAdClicked(ad: MediationAd) {
        TaskDispatcher.runOnMain(AdEventTask(this, ad, 1))
    }

    override fun onAdCompleted(ad: MediationAd) {
    }

    override fun onAdShown(ad: MediationAd) {
        adTracker?.onAdPresented(ad, this)
    }

    final override fun onAdClosed(ad: MediationAd) {
        adTracker?.onAdDismissed(ad, this)
        TaskDispatcher.runOnMain(AdEventTask(this, ad, 0))
    }

    override fun onAdOpened(ad: MediationAd) {
    }

    final override fun onAdImpression(ad: MediationAd) {
        val tracker = adTracker ?: return
        if (tracker.onAdEarnedImpression(ad, this)) {
            // When the impression is accepted and bit 0 of the flags is clear, onAdShown runs
            // first, so the presented event is not skipped.
            if ((tracker.flags and 1) != 1) {
                onAdShown(ad)
            }
            TaskDispatcher.runOnMain(androidx.media3.ui.k(28, this, tracker))
        }
    }

    override fun onAdLoaded(request: AdContext, ad: MediationAd) {
        if (ad is MediationAdWrapper) {
            super.onAdLoaded(request, ad)
            return
        }

        val currentAd = currentAd
        // For example, if the current ad has a CPM of 1.5 and a new ad arrives with -1.0, the
        // current ad is kept and reported as loaded again.
        if (currentAd != null
            && ad.costPerMille < 0.0
            && currentAd.costPerMille > 0.0) {

            // Skip back fill ad as live ad is applied
            if (c.f(this, 3)) c.d(this, "${ad.getSourceName()}: Skip back fill ad as live ad is applied", 3)
            super.onAdLoaded(request, currentAd)
            return
        }

        // Reloading the same ad keeps its tracker; a different ad clears the old one before it is
        // bound.
        if (this.currentAd != ad) {
            clearAd(false)
            bindAd(ad)
        }
        super.onAdLoaded(request, ad)
    }

    final override fun onAdFailedToShow(ad: MediationAd, error: AdError) {
        adTracker?.also { tracker ->
            tracker.flags = 19
            if (error.code == 0) {
                TaskDispatcher.runAsync(
                    AdErrorReport(128, tracker.casId, error, tracker.format,
                        tracker.source.networkId, tracker.requestId, 64)
                )
            }
        }
        TaskDispatcher.runOnMain(Runnable {
            onAdFailed(ad, error)
        })
    }

}
