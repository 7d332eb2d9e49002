/*
 * Loads one ad for one request. loadAd checks the request, records which formats and banner sizes
 * are in use in shared preferences, picks a mediation unit through selectAdapter and enqueues
 * itself on the main adapter's per-format LoadQueue. Results return through the AdListener2
 * callbacks: onAdLoaded either starts a second content load for a bid or marks the loader loaded
 * and schedules a delayed LoadedAdTask. onLoadFailed records a failure event, then hands off to
 * another unit, reloads with growing delays, or reports the error. The loading and loaded flags
 * and the pending loadTask are shared by all these paths, and each path that replaces loadTask
 * cancels its timeout first.
 */
package com.velvovik.internal.content

import android.content.Context
import android.util.Log
import casid.casSuffixOf
import com.applovin.impl.E_2
import com.bumptech.glide.c
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.FailedUnitReport
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import java.lang.ref.WeakReference
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad
import com.velvovik.mediation.core.AdBid
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.api.AdListener2
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdLifecycle
import com.velvovik.sdk.base.MainThreadRunner
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.mediation.AdapterStubs
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.bidding.BidResponseAd
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.screen.RewardedContent
import com.velvovik.internal.JsonWriter
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.LoadQueue
import remote.resetRemoteCache
import tasks.LoaderTask

abstract class BaseAdLoader(var context: Context?, val request: AdLoadRequest) : AdListener2 {

    /**
     * Pending scheduled work: a delayed loaded callback, an automatic reload or a load timeout,
     * depending on which path set it.
     */
    var loadTask: AdLifecycle? = null
    /**
     * Counts automatic reloads. The count multiplies the reload delay, is capped by the check in
     * scheduleReload, and is reset to 0 only by failure codes 1 and 7.
     */
    var retryCount = 0
    /**
     * The loading and loaded flags together make loadAd refuse a second start. onLoadFailed clears
     * loading, and onAdLoaded clears loading and sets loaded.
     */
    var loading = false
    var loaded = false
    /**
     * Content handed in through setLoadedAd. onLoadFailed destroys it for every error code except
     * 8.
     */
    var loadedAd: BindableRequest? = null
    /**
     * Starts true, so the first loadAd attaches the context and runs the usage update and adapter
     * selection. selectAdapter sets it from the main adapter's isInitialized.
     */
    var waitingForInit = true
    /**
     * Fixed at construction: automatic reload applies only to ad-view formats, and only when the
     * CAS loading mode is not 5.
     */
    var autoReload = request.format.isAdView() &&
            CAS.settings.loadingMode != 5
    /**
     * Mode of the current load. Modes 0 to 3 are written into events as M, A, R and I; any other
     * mode leaves that field out, and mode 5 blocks loadWithMode.
     */
    var loadMode = 0

    open fun loadAd(format: AdFormat) {
        if (loading || loaded) {
            c.d(this, "Loading Ad in progress, please wait for the load response", 3)
            return
        }

        // Pins the property in a local val so the smart cast from the `is BannerRequest` check
        // below holds.
        val request = request
        if (request.casId.isEmpty()) {
            onLoadFailed(
                request, AdError(
                    10,
                    "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` " +
                            "to set CAS ID for your application or `CAS.TEST_ID` to test integration."
                )
            )
            return
        }

        // Any pending reload or callback task is dropped before a new load starts, so it cannot
        // fire in the middle of this one.
        loadTask?.cancelTimeout()
        loadTask = null
        loading = true
        // A new format makes the previously chosen unit invalid. Clearing mediationUnit forces the
        // selection block below to run again.
        if (request.format != format) {
            // Reset unit since Format is changed
            request.mediationUnit = null
            request.unitId = ""
            request.format = format
        }

        if (waitingForInit) {
            context?.let { AppServices.attachContext(it) }
        }
        // The context is dropped after its one use so the loader does not keep it alive. Later
        // calls attach nothing unless loadWithMode supplies a new one.
        context = null

        val app = AppServices.contextService.application
        // At this point loading is already true, and onLoadFailed clears it again.
        if (app == null) {
            onLoadFailed(request, AdError("Application context not found"))
            return
        }

        val adapter = AdapterRegistry.getOrCreate(request.casId)
        // Usage masks and adapter selection run only before initialization or when no unit is
        // assigned. Once a unit is chosen, repeated loads skip straight to the queue.
        if (waitingForInit || request.mediationUnit == null) {
            // Update usage status for request containing banner ad size
            if (format.isAdView() && request is BannerRequest) {
                val sharedPreferences = AppServices.getPreferences()
                try {
                    val cleanId = casSuffixOf(request.casId)
                    val prevBannerMask = sharedPreferences
                        .getInt("using_banner_size$cleanId", 0)
                    val prevFormatsMask = sharedPreferences
                        .getInt("using_ad_formats$cleanId", 0)
                    val bannerRequest = request as BannerAdContent
                    val size = bannerRequest.adSize
                    // Each size index sets its own bit, and adaptive or inline sizes add one more.
                    // For example, sizeIndex 1 with an adaptive size gives 0x2 or 0x8 = 0xA.
                    var bannerMask = when (bannerRequest.sizeIndex) {
                        0 -> 0x1
                        1 -> 0x2
                        2 -> 0x4
                        3 -> 0x10
                        else -> 0
                    }
                    if (size.isAdaptive()) {
                        bannerMask = bannerMask or 0x8
                    } else if (size.isInline()) {
                        bannerMask = bannerMask or 0x20
                    }
                    val formatsMask = if (bannerRequest.sizeIndex == 2) 0x20 else 0x1
                    // Preferences are written only when a new bit appears. With a stored banner
                    // mask of 0x1 and a bannerMask of 0x2, (0x1 and 0x2) = 0 differs from 0x2, so
                    // 0x3 is stored; a stored 0x3 with 0x2 writes nothing.
                    if (prevBannerMask and bannerMask != bannerMask
                        || prevFormatsMask and formatsMask != formatsMask
                    ) {
                        sharedPreferences.edit()
                            .putInt(
                                "using_banner_size$cleanId",
                                prevBannerMask or bannerMask
                            )
                            .putInt(
                                "using_ad_formats$cleanId",
                                prevFormatsMask or formatsMask
                            )
                            .apply {
                                // This `apply` is Kotlin's scope function on the editor, so the
                                // removal and the cache reset go into the same edit. The trailing
                                // apply() commits them together with both masks.
                                remove("adsremotelasttime$cleanId")
                                resetRemoteCache(this, sharedPreferences, cleanId)
                            }
                            .apply()
                        c.d(
                            AppServices,
                            "Update banner usage ${prevBannerMask or bannerMask}",
                            2
                        )
                    }

                } catch (t: Throwable) {
                    // A failure to save usage is caught here and does not stop adapter selection
                    // or the load.
                    E_2.w("Save banner size usage ", t, AppServices, 6)
                }
            } else {
                val sharedPreferences = AppServices.getPreferences()
                try {
                    val cleanId = casSuffixOf(request.casId)
                    val prevFormatsMask = sharedPreferences
                        .getInt("using_ad_formats$cleanId", 0)
                    val formatBit = format.flag
                    // Same bit test as the banner branch, using the format's own flag bit.
                    if (prevFormatsMask and formatBit != formatBit) {
                        val newMask = prevFormatsMask or formatBit
                        sharedPreferences.edit()
                            .putInt("using_ad_formats$cleanId", newMask)
                            .apply {
                                remove("adsremotelasttime$cleanId")
                                resetRemoteCache(this, sharedPreferences, cleanId)
                            }
                            .apply()
                        c.d(AppServices, "Update format usage $newMask", 2)
                    }
                } catch (t: Throwable) {
                    E_2.w("Save used formats ", t, AppServices, 6)
                }
            }
            // The unit is chosen only after usage is recorded, and the preferences work above
            // cannot throw out of this block.
            selectAdapter(adapter)
        }

        if (adapter.initializer == null) {
            c.d(
                AppServices,
                "Ad load was called before CAS SDK initialization started",
                5
            )
        }

        val loadQueues = adapter.loadQueues
        // One queue per format index, created on first use with 4 and then kept on the adapter for
        // later loaders.
        var loadQueue = loadQueues[format.index]
        if (loadQueue == null) {
            loadQueue = LoadQueue(4)
            loadQueues[format.index] = loadQueue
        }
        loadQueue.enqueue(this, adapter)
    }

    open fun reportError(e: AdError?) {
        request.onRequestCompleted(this, e)
    }

    open val waitTime: Int
        get() = AppServices.getLoadDelay()

    open fun selectAdapter(mainAdapter: MainAdAdapter) {
        // Until the main adapter is initialized, the request goes to the main unit under the
        // "Main" id. The next loadAd runs selection again because waitingForInit stays true.
        waitingForInit = !mainAdapter.isInitialized
        if (waitingForInit) {
            c.d(this, "Ads has not been initialized yet", 3)
            val request = request
            request.mediationUnit = AdapterRegistry.mainUnit
            request.adapter = mainAdapter
            request.unitId = "Main"
            return
        } else {
            // The loop repeats only after excludeUnit, so each pass sees whatever that call leaves
            // in the cached per-format list; every other outcome returns.
            while (true) {
                val manager = mainAdapter.unitsManager
                val format = request.format
                // First Core unit with a positive weight for the format, cached per format
                val bestCoreUnit: MediationUnit? = synchronized(manager.lock) {
                    val units = manager.unitsByFormat[format.index]
                    if (units != null) {
                        units.firstOrNull()
                    } else {
                        val coreUnits = ArrayList<MediationUnit>()
                        manager.unitsByFormat[format.index] = coreUnits
                        val weights = manager.config.unitWeights[format.index]
                        if (weights != null && weights.isNotEmpty()) {
                            weights.forEachIndexed { index, weight ->
                                if (weight > 0f) {
                                    val unit = manager.config.units.getOrNull(index)
                                    if (unit != null && unit.label.startsWith("Core")) {
                                        coreUnits.add(unit)
                                    }
                                }
                            }
                            coreUnits.firstOrNull()
                        } else {
                            null
                        }
                    }
                }
                // With no core unit, a subclass's direct unit wins. Otherwise the request falls
                // back to the main unit.
                if (bestCoreUnit == null) {
                    val config = mainAdapter.unitsManager.config
                    val directAdapter = findDirectAdapter(config)
                    if (directAdapter != null) {
                        val request = request
                        request.mediationUnit = directAdapter
                        request.adapter = directAdapter.source.resolveAdapter(true)
                        c.d(
                            this,
                            "Select direct ${directAdapter.source.name} loader",
                            2
                        )
                        return
                    }
                    val request = request
                    request.mediationUnit = AdapterRegistry.mainUnit
                    request.adapter = mainAdapter
                    request.unitId = "Main"
                    return
                } else {
                    val adapter = bestCoreUnit.source.resolveAdapter(true)
                    // A unit whose adapter resolves to the notIntegrated stub is excluded for this
                    // format, and selection tries the next unit.
                    if (adapter !== AdapterStubs.notIntegrated) {
                        c.d(
                            this,
                            "Select core ${bestCoreUnit.source.name} loader",
                            3
                        )
                        // A selected core unit records the CAS ID, clears unitId and turns on the
                        // format flag in that adapter's config.
                        AdapterRegistry.coreCasId = request.casId
                        val request = request
                        request.mediationUnit = bestCoreUnit
                        request.adapter = adapter
                        request.unitId = ""
                        adapter.config.setFormatFlag(request.format, true)
                        return
                    } else {
                        val it = bestCoreUnit.source
                        c.d(
                            this, "Ads configuration requires integration of ${it.name} " +
                                    "adapter version ${it.version}. Please contact your account " +
                                    "manager for support.", 5
                        )
                        mainAdapter.unitsManager.excludeUnit(request.format, bestCoreUnit)
                    }
                }
            }
        }
    }

    final override fun onLoadFailed(request: AdContext, error: AdError) {
        c.d(this, "Failed: $error", 5)
        loading = false
        // Code 8 keeps the loaded content. Every other code destroys it, and a throwing destroy is
        // caught so the failure handling still runs.
        if (error.code != 8) {
            try {
                (loadedAd as? Ad)?.destroy()
            } catch (t: Throwable) {
                c.d(this, "On Destroy ad ${Log.getStackTraceString(t)}", 6)
            }
            loadedAd = null
        }
        loadTask?.cancelTimeout()
        loadTask = null

        // The callback's request can differ from this.request, for example the copied content
        // request from onAdLoaded. The unit checks below use the callback's request, while event
        // data and retries use this.request.
        val baseRequest = request as BaseAdRequest
        val mainAdapter = AdapterRegistry.find(baseRequest.casId)
        val loadRequest = this.request
        if (mainAdapter != null) {
            // The failure event carries the format, error code, elapsed latency and, for modes 0
            // to 3, the load mode letter; it is then run on a background thread.
            val log = mainAdapter.unitsManager.eventReporter.createEvent(1)
            if (log != null) {
                log.e(loadRequest.format)
                val writer = log.d as JsonWriter
                writer.writeName("error_code")
                writer.writeInt(error.code)
                writer.writeName("latency")
                writer.writeLong(loadRequest.elapsedTime)
                val text: String? = when (loadMode) {
                    0 -> "M"
                    1 -> "A"
                    2 -> "R"
                    3 -> "I"
                    else -> null
                }
                if (text != null) {
                    writer.writeName("load_mode")
                    writer.writeString(text)
                }
                MainThreadRunner.executeBackground(log)
            }
        }

        var direct = 0
        when (error.code) {
            // Codes 1 and 7 restart the reload backoff. For example, after 3 automatic retries the
            // next reload waits one delay unit instead of four.
            1, 7 -> {
                retryCount = 0
            }

            // For codes 2 and 6, the unit is cleared and a LoaderTask takes over on the main
            // thread. The method returns early, so there is no reload, no reportError and no
            // handleError.
            2, 6 -> {
                val mediationUnit = (request as? AdLoadRequest)?.mediationUnit
                if (mediationUnit != null) {
                    loadRequest.mediationUnit = null
                    loadRequest.adapter = null
                    loadRequest.payload = null
                    MainThreadRunner.execute(
                        LoaderTask(
                            mediationUnit, mainAdapter,
                            loadRequest.format, error, this, 8
                        )
                    )
                    return
                }
            }

            8, 9 -> {}

            // Code 10 redirects only for requests whose label starts with "Core". An empty CAS ID
            // in loadAd also arrives here as code 10.
            10 -> {
                if (baseRequest.label.startsWith("Core")) {
                    direct = 4
                }
            }

            else -> {
                // Other codes redirect with 8 when a bid payload was attached, otherwise with 16
                // for CauseAdError, which is the error a throwing loadAdContent produces.
                if ((request as AdLoadRequest).payload != null) {
                    direct = 8
                } else if (error is CauseAdError) {
                    direct = 16
                }
            }
        }

        // A redirect reports the failed unit in the background, clears the assignment and reloads
        // in mode 3. Because loading is already false and mediationUnit is null, the new loadAd
        // passes its guard and selects a unit again.
        if (direct != 0) {
            val mediationUnit = (request as? AdLoadRequest)?.mediationUnit
            if (mediationUnit != null) {
                MainThreadRunner.executeBackground(
                    FailedUnitReport(
                        direct, (request as AdLoadRequest).casId,
                        loadRequest.format, mediationUnit, error
                    )
                )

                loadRequest.mediationUnit = null
                loadRequest.adapter = null
                loadRequest.payload = null
                loadMode = 3
                MainThreadRunner.execute {
                    loadAd(loadRequest.format)
                }
                return
            }
        }

        // When no hand-off happened, an ad-view loader schedules a reload, then the request is
        // completed with the error and handleError is posted to the main thread.
        if (autoReload) {
            scheduleReload()
        }
        reportError(error)
        postError(error)
    }

    override val logTag: String
        get() = request.format.label

    override fun onAdLoaded(request: AdContext, ad: Ad) {
        loadTask?.cancelTimeout()

        // A bid is not yet content. Its content is loaded through a copied request that calls back
        // into this loader, so the content's success or failure comes back through onAdLoaded or
        // onLoadFailed.
        if (ad is AdBid) {
            if (c.f(this, 2)) {
                c.d(
                    this,
                    "${ad.sourceName}: Loaded bid, init load ad content",
                    2
                )
            }

            val sourceRequest = request as AdLoadRequest
            // The bid's source request first receives this loader's request state, so a copy made
            // from it carries the current format and settings.
            sourceRequest.copyFrom(this.request)
            val contentRequest =
                if (ad is BidResponseAd) ad.request.copy() else sourceRequest.copy()
            contentRequest.selectAdapter(ad.sourceId)
            contentRequest.unitId = ad.unitId
            contentRequest.costPerMille = ad.costPerMille
            contentRequest.payload = ad.bidResponse
            contentRequest.setLoadCallback(this)
            try {
                ad.loadAdContent(contentRequest, 0.0, 0x21)
                return
            } catch (t: Throwable) {
                // A synchronous throw becomes a CauseAdError on the content request, which takes
                // the redirect path in onLoadFailed when that request has a unit.
                onLoadFailed(contentRequest, CauseAdError("Load ad content", t))
                return
            }
        }

        // Only non-bid ads reach here: the request is completed successfully with a null error
        // before the loaded callback is delayed.
        loadedAd = null
        loaded = true
        loading = false
        reportError(null)

        val thewaitTime = waitTime
        if (thewaitTime > 0) {
            c.d(this, "Wait of loaded callback after $thewaitTime ms", 3)
        }

        // The delayed task holds the loader through a WeakReference, so a pending callback does
        // not keep an abandoned loader reachable.
        val weakReference = WeakReference(this)
        loadTask = MainThreadRunner.scheduleCallback(thewaitTime, LoadedAdTask(weakReference, ad))
    }

    fun postError(error: AdError) {
        // Errors reach the subclass's handleError on the main thread through a post, after
        // onLoadFailed has finished.
        MainThreadRunner.post {
            handleError(error)
        }
    }

    final override fun setLoadedAd(request: AdLoadRequest, content: BindableRequest?) {
        loadedAd = content
    }

    fun scheduleReload() {
        // Reloads stop once loaded or after the count passes 50. Because the increment follows
        // this check, at most 51 reloads are scheduled in a row.
        if (retryCount > 50 || loaded)
            return

        ++retryCount

        val adapter = AdapterRegistry.find(request.casId)
        // The delay grows linearly. With reload_delay_sec 6, the third retry waits 1000 * 6 * 3 =
        // 18000 ms. The 6 after the elvis applies when the lookup or its config yields null.
        val delay = 1000 * (adapter?.config?.getInt(6, "reload_delay_sec") ?: 6) * retryCount
        if (!loaded) {
            c.d(this, "Wait of automatic load ad after $delay ms", 3)
            loadTask?.cancelTimeout()
            loadTask = MainThreadRunner.scheduleTask(delay, AutoLoadTask(WeakReference(this)))
        }
    }

    /**
     * Default offers no direct unit, so selectAdapter falls back to the main unit when no core
     * unit exists.
     */
    open fun findDirectAdapter(config: MainConfig): MediationUnit? {
        return null
    }

    open fun loadWithMode(mode: Int, newContext: Context?) {
        // Mode 5 rejects the call outright and leaves loadMode unchanged.
        if (loadMode == 5) {
            c.d(
                this,
                "Loading a new ad directly from the onAdFailedToLoad() callback is not " +
                        "supported. Please implement controlled retry logic to prevent continuous " +
                        "failed ad requests, especially in cases of poor or limited network connectivity.",
                6
            )
            return
        }

        loadMode = mode
        val thewaitTime = waitTime
        // A wait above one minute defers the load. With a wait of 180000 ms, an auto-reload loader
        // schedules a load after 120000 ms; otherwise the message says 2 minutes and error 11 is
        // posted to handleError.
        if (thewaitTime > 60000) {
            if (autoReload) {
                val newTime = thewaitTime - 60000
                if (loaded)
                    return

                c.d(this, "Wait of automatic load ad after $newTime ms", 3)
                loadTask?.cancelTimeout()
                loadTask = MainThreadRunner.scheduleTask(newTime, AutoLoadTask(WeakReference(this)))
                return
            }
            val minutes = (thewaitTime - 60000) / 60000
            c.d(this, "Load ad will be available in $minutes minutes", 3)
            postError(AdError(11))
            return
        }

        // A new context replaces the old one only when supplied; loadAd uses it only while
        // waitingForInit.
        if (newContext != null)
            context = newContext
        c.d(this, "Load ad instance [Mode $mode]", 3)
        // The load runs later on the main thread, so loadAd's in-progress guard is checked then,
        // not at this call.
        MainThreadRunner.execute {
            loadAd(request.format)
        }
    }

    fun dispatchLoad(mainAdapter: MainAdAdapter) {
        if (!waitingForInit) {
            // Rewarded content reports its event as REWARDED whatever format the request holds.
            val format = if (this is RewardedContent) AdFormat.REWARDED else request.format
            // Nothing is recorded while the adapter is not initialized. This event is type 0, the
            // failure event in onLoadFailed is type 1, and this one runs on the calling thread
            // rather than in the background.
            val log = mainAdapter.unitsManager.eventReporter.createEvent(0)
            if (log != null) {
                log.e(format)
                val text: String? = when (loadMode) {
                    0 -> "M"
                    1 -> "A"
                    2 -> "R"
                    3 -> "I"
                    else -> null
                }
                if (text != null) {
                    val writer = log.d as JsonWriter
                    writer.writeName("load_mode")
                    writer.writeString(text)
                }
                log.run()
            }
        }
    }

    abstract fun handleError(error: AdError)

    abstract fun loadContent(ad: Ad)
}
