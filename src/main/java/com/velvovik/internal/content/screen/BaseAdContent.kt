/*
 * Moves one full-screen ad through its life. loadContent puts the loaded ad in readyAd and wraps
 * it as currentAd. show checks the ad and the pacing, moves it to showingAd through beginShow, and
 * makes this content the ad's listener. The ad's callbacks reach the app's callback, and endShow
 * destroys the ad and starts the next load. Identity checks against readyAd and showingAd make
 * late or repeated callbacks from an old ad do nothing. The static visible names the content whose
 * ad is on screen.
 */
package com.velvovik.internal.content.screen

import android.app.Activity
import android.content.Context
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.ContentAd
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdLoadEvent
import com.velvovik.sdk.base.MainThreadRunner
import java.util.concurrent.atomic.AtomicLong

/**
 * A full-screen format of a manager (interstitial, rewarded): loads one ad through the
 * manager's load queue, keeps it until it is shown, and shows it in the activity in front,
 * telling the app's callback and the manager's load listeners. With automatic loading (any
 * loading mode but 5) the next ad loads once one is shown or fails.
 */
abstract class BaseAdContent(
    context: Context?,
    casId: String,
    format: AdFormat
) : BaseAdLoader(context, ScreenAdRequest(format, casId)), AdEventListener {

    /** The app's callback of the current show, and of app return ads. */
    @JvmField
    var callback: AdCallback? = null

    /** The manager's listeners of load results. */
    @JvmField
    var loadEvent: AdLoadEvent? = null

    /** When an ad of this format was last shown (ms). */
    @JvmField
    val lastShownTime = AtomicLong(0L)

    /** The loaded ad as the app sees it, null while none is ready. */
    @JvmField
    var currentAd: ContentAd? = null

    /** The loaded ad waiting to be shown, null while none is ready. */
    var readyAd: Ad2? = null
        /**
         * Only loadContent sets it; beginShow and clearReadyAd null it.
         */
        private set

    /**
     * Whether a show with no ready ad may take one from the ready units of the format's
     * waterfall (the CAS ID's cache of loaded ads). Nothing in the tree turns it on yet.
     */
    @JvmField
    var cacheLookup = false

    /** When the ad on screen was asked to show (ms), so a show that never ends can time out. */
    @JvmField
    var showTime = 0L

    /** The class of the activity in front when the ad was asked to show. */
    @JvmField
    var shownActivity: Class<*>? = null

    /** An activity of the show, cleared when a show starts; nothing in the tree sets it yet. */
    @JvmField
    var adActivity: Activity? = null

    /** The ad on screen, null while none is shown. */
    var showingAd: Ad2? = null
        /**
         * Only beginShow sets it and endShow clears it; its identity decides which ad callbacks
         * are acted on.
         */
        private set

    @Volatile
    private var enabled = true

    /**
     * Starts as the constructor's format. onFormatChanged replaces it before each loadAd, so a
     * subclass can load a format other than the one asked for.
     */
    private var loadFormat = format

    /** The request this content loads with. */
    val loadRequest: ScreenAdRequest
        get() = request as ScreenAdRequest

    /** The load mode (0 M, 1 A, 2 R, 3 I) under the name some classes use. */
    var loadStep: Int
        get() = loadMode
        set(value) {
            loadMode = value
        }

    /**
     * Rewarded only for AdFormat.REWARDED; every other format reports as Interstitial to the load
     * listeners.
     */
    val adType: AdType
        get() = if (request.format == AdFormat.REWARDED) AdType.Rewarded else AdType.Interstitial

    /** Milliseconds before the next ad may be shown; a load waits that long to report. */
    open fun getLoadDelay(): Int = AppServices.minDelay()

    /**
     * Ties the base loader's wait to getLoadDelay, so overriding getLoadDelay changes both the
     * load wait and the pacing check in show.
     */
    override val waitTime: Int
        get() = getLoadDelay()

    fun adCallback(): AdCallback? = callback

    fun updateCallback(callback: AdCallback?) {
        this.callback = callback
    }

    /**
     * Checks only for a ready ad, enabled and not expired; it does not check the pacing or another
     * ad on screen, as show does.
     */
    fun isReady(): Boolean {
        val ad = readyAd ?: return false
        return enabled && !ad.isExpired()
    }

    /** Loads an ad (mode 0 M: asked by the app). */
    fun load(mode: Int, context: Context?) {
        // A disabled format fails at once through postError and never starts a load; requestLoad
        // below does not make this check.
        if (!enabled) {
            postError(AdError(2, "Ad type disabled"))
            return
        }
        loadWithMode(mode, context)
    }

    fun requestLoad(mode: Int, context: Context?) {
        loadWithMode(mode, context)
    }

    /** Turns the format on; with load, an ad loads at once. */
    fun enable(load: Boolean) {
        enabled = true
        // Only when nothing is waiting; a ready ad is kept and no second load starts.
        if (load && readyAd == null) loadWithMode(1, null)
    }

    /** Turns the format off: stops loading and drops the loaded ad. */
    fun disable() {
        enabled = false
        // The pending delayed task is cancelled before the ad is dropped, so it does not run after
        // the format is off.
        loadTask?.cancel()
        loadTask = null
        clearReadyAd()
    }

    fun setAppReturnAdsEnabled(enabled: Boolean) {
        AppServices.scheduler.setContent(this, enabled)
    }

    /** The format to load: the one asked for, unless a subclass maps it. */
    open fun onFormatChanged(format: AdFormat) {
        loadFormat = format
    }

    override fun loadAd(format: AdFormat) {
        // Runs first so the base load uses loadFormat; the default override keeps the format as
        // asked.
        onFormatChanged(format)
        super.loadAd(loadFormat)
    }

    override fun selectAdapter(mainAdapter: MainAdAdapter) {
        super.selectAdapter(mainAdapter)
        // Runs after the base selection, so the subclass sees the adapter already chosen.
        onAdapterAttached(mainAdapter)
    }

    /** The loads of this content go to the main adapter, which may be initialized by now. */
    open fun onAdapterAttached(mainAdapter: MainAdAdapter) {
    }

    override fun loadContent(ad: Ad) {
        // readyAd is set even if wrapping fails. isReady and show still work with currentAd null;
        // only the shown and impression reports are then skipped.
        readyAd = ad
        currentAd = try {
            ContentAd(ad, request, loadMode)
        } catch (e: IllegalArgumentException) {
            com.bumptech.glide.c.d(this, e.message ?: "No main adapter", 6)
            null
        }
        // The listeners hear of the load even when the wrap failed.
        loadEvent?.notifyLoaded(adType)
    }

    override fun reportError(e: AdError?) {
        // A null error goes straight to the base; a real one passes through onAdFailed, so a
        // subclass can act before it reaches the base.
        if (e == null) super.reportError(null) else onAdFailed(e)
    }

    /** The load failed: the request leaves the load queue with the error. */
    open fun onAdFailed(e: AdError) {
        super.reportError(e)
    }

    override fun handleError(error: AdError) {
        onLoadError(error)
    }

    /** Tells the manager's listeners that the load failed. */
    open fun onLoadError(error: AdError) {
        loadEvent?.notifyFailed(adType, error.message)
    }

    /** The shown or dropped ad is forgotten; forDestroy when the format is going away. */
    open fun onReset(forDestroy: Boolean) {
        // Only currentAd is cleared here; readyAd and showingAd are handled by clearReadyAd and
        // endShow.
        currentAd = null
    }

    /**
     * Shows the loaded ad in the activity; fromAppReturn when the app came back to the
     * foreground. Fails to the callback when no ad is ready, the interval since the last one has
     * not passed, or another full-screen ad is on screen.
     */
    fun show(activity: Activity, fromAppReturn: Boolean) {
        // Runs before any check, so it happens even when the show then fails.
        AppServices.attachContext(activity)
        val ad = readyAd
        // Checked in order, the first match wins: no ad, expired, showingAd set or g.R() true
        // (code 12), getLoadDelay() above 0 unless fromAppReturn (code 11), then an ad that is not
        // FullScreenAd. For example, an expired ad while another is on screen reports EXPIRED, not
        // 12.
        val error = when {
            ad == null -> AdError.NOT_READY
            ad.isExpired() -> AdError.EXPIRED
            showingAd != null || com.facebook.appevents.g.R() -> AdError(12)
            !fromAppReturn && getLoadDelay() > 0 -> AdError(11)
            ad !is FullScreenAd -> AdError(0, "${ad.sourceName} ad cannot be shown full screen")
            else -> null
        }
        // Whenever ad is null, error is NOT_READY and not null; testing ad here lets it be used as
        // non-null below.
        if (error != null || ad == null) {
            failShow(error ?: AdError.NOT_READY)
            // Only an expired ad is dropped and reloaded with mode 2; any other failure keeps the
            // ready ad for a later show.
            if (error?.code == AdError.EXPIRED_CODE) {
                clearReadyAd()
                reloadAfterShow()
            }
            return
        }
        // Set before beginShow and showScreen, so they hold even when the ad fails at once.
        showTime = System.currentTimeMillis()
        shownActivity = activity.javaClass
        beginShow(ad)
        // The listener is set before showScreen, so callbacks fired during that call already reach
        // this content.
        ad.listener = this
        try {
            (ad as FullScreenAd).showScreen(this)
        } catch (e: Throwable) {
            // showingAd is already this ad, so the failure reaches the callback, and endShow
            // destroys the ad and reloads.
            onAdFailedToShow(ad, CauseAdError("Show ad", e))
        }
    }

    /** A show failed before its ad went on screen: the app's callback is told. */
    fun failShow(error: AdError) {
        com.bumptech.glide.c.d(this, "Show failed: $error", 5)
        // With no callback set, the app hears nothing of the failure.
        callback?.onShowFailed(error.message)
    }

    /** The ad goes on screen: it leaves the ready slot and this content becomes the visible one. */
    fun beginShow(ad: Ad2) {
        // Only the ready ad leaves the slot; an ad that is not readyAd leaves the ready one in
        // place.
        if (readyAd === ad) {
            readyAd = null
            loaded = false
        }
        showingAd = ad
        com.facebook.appevents.g.setFullscreenAdVisible(true)
        // visible is shared by all contents. The last one to start a show takes it, and endShow
        // clears it only while it still points here.
        visible = this
    }

    private fun clearReadyAd() {
        val ad = readyAd
        readyAd = null
        loaded = false
        // Also clears currentAd, so the wrapper goes with the ad.
        onReset(false)
        if (ad != null) {
            // Destroyed through MainThreadRunner.runOnMain; a throw from destroy is caught inside
            // the block and does not escape it.
            MainThreadRunner.runOnMain {
                try {
                    ad.destroy()
                } catch (e: Throwable) {
                    com.bumptech.glide.c.d(this, "On Destroy ad $e", 6)
                }
            }
        }
    }

    private fun endShow(ad: Ad2) {
        // An ad that is not on screen is ignored, so a failure reported after the close finds
        // showingAd null and returns.
        if (showingAd !== ad) return
        showingAd = null
        com.facebook.appevents.g.setFullscreenAdVisible(false)
        if (visible === this) visible = null
        onReset(false)
        try {
            // Destroyed on the calling thread, unlike in clearReadyAd.
            ad.destroy()
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "On Destroy ad $e", 6)
        }
        reloadAfterShow()
    }

    private fun reloadAfterShow() {
        // Mode 2 reload only while enabled and loadingMode is not 5. With mode 5, readyAd stays
        // null after a show.
        if (enabled && CAS.settings.loadingMode != 5) loadWithMode(2, null)
    }

    override fun onAdShown(ad: Ad2) {
        val content = currentAd ?: return
        // onShown returns false on a repeat, so the app hears onShown once per ad even if the
        // network reports the show twice.
        if (content.onShown(ad, this)) {
            callback?.onShown(content)
        }
    }

    override fun onAdImpression(ad: Ad2) {
        val content = currentAd ?: return
        // An impression also marks the ad shown, without telling the app, and then records
        // revenue.
        content.onShown(ad, this)
        content.updateRevenue(ad, this)
    }

    override fun onAdClicked(ad: Ad2) {
        // The app's onClicked fires even when currentAd is null.
        currentAd?.handleClick(ad, this)
        callback?.onClicked()
    }

    override fun onAdCompleted(ad: Ad2) {
    }

    override fun onAdOpened(ad: Ad2) {
    }

    override fun onAdClosed(ad: Ad2) {
        // The app's onClosed comes before endShow, so it hears of the close before the ad is
        // destroyed and the next load starts.
        if (showingAd !== ad) return
        callback?.onClosed()
        endShow(ad)
    }

    override fun onAdFailedToShow(ad: Ad2, error: AdError) {
        // Ignores an ad that is not on screen; otherwise the app hears the failure and endShow
        // reloads.
        if (showingAd !== ad) return
        failShow(error)
        endShow(ad)
    }

    override fun onAdExpired(ad: Ad2) {
        // Only the ready ad's expiry counts; an ad already on screen or already replaced is
        // ignored.
        if (readyAd !== ad) return
        com.bumptech.glide.c.d(this, "${ad.sourceName}: Ad Expired", 5)
        clearReadyAd()
        // Automatic loading loads a new ad with mode 1. With loadingMode 5 or when disabled, the
        // listeners get an EXPIRED failure instead.
        if (enabled && CAS.settings.loadingMode != 5) loadWithMode(1, null)
        else loadEvent?.notifyFailed(adType, AdError.EXPIRED.message)
    }

    override fun getActivityForAd(ad: Ad2): Activity? {
        val activity = AppServices.contextService.findActivity()
        // A finishing or destroyed activity counts as none.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) return activity
        // YsoInterstitialAd then reports the failure too, but endShow has already cleared
        // showingAd, so that second report is ignored.
        onAdFailedToShow(ad, AdError(13))
        return null
    }

    override fun getPlacement(): String? = request.getPlacement()

    override fun getFormat(): AdFormat = request.format

    override fun getContextService(): ContextService = AppServices.contextService

    companion object {
        /** The content whose ad is on screen, null while none is shown. */
        @JvmField
        @Volatile
        var visible: BaseAdContent? = null
    }
}
