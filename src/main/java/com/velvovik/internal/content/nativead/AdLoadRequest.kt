/*
 * Carries a single ad request, or a bidding-signal request, from adapter resolution to a delivered
 * ad or a reported failure. Both kinds of callback, the load listener and the bid request, are
 * held weakly, and each path first checks that its callback is still there. The per-request extras
 * are shared across threads and read or changed only while holding lock. collectSignals or
 * startLoad resolves the adapter and unit id, then hands a job to the UI or a background thread.
 * startAdLoad starts the adapter's load, which ends in deliverAd or fail. onRequestCompleted
 * advances or resets the per-format LoadQueue kept on the main adapter for this casId.
 */
package com.velvovik.internal.content.nativead

import android.content.ActivityNotFoundException
import android.util.Log
import com.velvovik.adapters.applovin.core.ActionRunnable
import com.velvovik.adapters.exchange.rendering.loading.WeakRefHolder
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.LoadQueue
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.content.AbstractExtras
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.LabeledMediationData
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.http.HttpRequestCallback
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainRegistry
import com.velvovik.internal.mediation.MediationStatus
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.velvovik.mediation.core.WorkLoadable
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CAS
import java.lang.ref.WeakReference
import okhttp3.Request
import com.velvovik.internal.mediation.AdapterSource.Companion as MiscUtils

/**
 * Serves as the native, query and context request for an adapter; the ScreenAdRequest and
 * BannerAdContent subclasses are the concrete types that copy() creates.
 */
open class AdLoadRequest(var format: AdFormat, casId: String) : BaseAdContent(casId),
    MediationNativeAdRequest, AdContext, MediationQueryRequest {

    /** The cost per thousand impressions in USD. */
    var costPerMille: Double = 0.0

    /**
     * Holds the load listener weakly, so a destroyed ad loader is never kept alive by an in-flight
     * request; every path that reads it treats null as "callback lost".
     */
    val loadCallbacks = WeakRefHolder(null)

    /**
     * Holds the bid request weakly; while it is set, fail() reports to the signal callback instead
     * of the load listener.
     */
    val bidCallbacks = WeakRefHolder(null)

    /**
     * The optional payload text of the request.
     */
    var payload: String? = null

    /**
     * The specific Unit ID for this request.
     * Resolved from the request extras when not set.
     */
    var unitId: String = ""

    /**
     * The specific Mediation Adapter for this request automatically resolved from Unit.
     */
    var adapter: MediationAdapter? = null

    /**
     * Copied into new requests by copyFrom; nothing in this class reads it.
     */
    var priority: Int = 1

    /**
     * Override for Settings Mute Ad sounds.
     */
    var mutedSounds: Boolean? = null

    /**
     * A per-request value wins; null falls back to the global mute setting.
     */
    fun isMuted(): Boolean = mutedSounds ?: CAS.settings.mutedAdSounds

    /** How long the network has to collect signals: the adapter's "signal_timeout" (seconds, 3 by default). */
    val timeoutMillis: Long
        get() = (adapter?.config?.getInt(3, "signal_timeout") ?: 3) * 1000L

    /**
     * Prefers the load listener's tag so that messages group under the loader; otherwise it
     * combines the format name with the adapter tag or a placeholder.
     */
    final override val logTag: String
        get() {
            getLoadListener()?.logTag?.let { return it }
            return format.displayName + " > " + (adapter?.logTag ?: "(Adapter not set)")
        }

    /** A banner or native request: its copy for the waterfall is the banner content, the one request with a size. */
    fun asBannerRequest(): BannerAdContent = this as BannerAdContent

    /**
     * Only valid when this instance implements MediationScreenAdRequest; otherwise the cast throws
     * ClassCastException.
     */
    fun asScreenRequest(): MediationScreenAdRequest = this as MediationScreenAdRequest

    /**
     * Create copy of the request for future loading.
     */
    fun copy(): AdLoadRequest {
        // Non-banner, non-native formats get a ScreenAdRequest and the rest get a BannerAdContent,
        // so the copy's class follows the current format, which resolveUnitId may have switched to
        // NATIVE.
        val request: AdLoadRequest = if (!format.isBanner && format != AdFormat.NATIVE) {
            ScreenAdRequest(format, casId)
        } else {
            BannerAdContent(format, casId)
        }
        // copyFrom is virtual, so subclasses can carry over their own fields before the shared
        // ones are set below.
        request.copyFrom(this)
        request.unitId = unitId
        request.mediationUnit = mediationUnit
        request.adapter = adapter
        request.payload = payload
        request.costPerMille = costPerMille
        // Extras are assigned under lock, because other threads may be changing this request's
        // extras at the same moment.
        synchronized(lock) {
            request.extras = extras
        }
        return request
    }

    /**
     * Subclasses overriding this should call super so that priority and the mute override are
     * still copied.
     */
    open fun copyFrom(request: AdLoadRequest) {
        priority = request.priority
        mutedSounds = request.mutedSounds
    }

    fun setLoadCallback(listener: AdListener2?) {
        // Clearing the reference with null is how deliverAd and fail detach the listener after a
        // final result.
        loadCallbacks.ref = if (listener != null) WeakReference(listener) else null
    }

    /**
     * Goes through the overridden getExtra, so a "cas_placement" value on the mediation unit beats
     * the request's own.
     */
    fun getPlacement(): String? {
        return getExtra("cas_placement")?.toString()
    }

    /**
     * Formats without a size keep this no-op; sized subclasses override it.
     */
    open fun setSize(value: AdSize) {
        // Ignored by default
    }

    /**
     * Subclasses can override this to reject another request; the base class accepts every
     * request.
     */
    open fun isAllowed(request: AdLoadRequest): Boolean = true

    fun getLoadListener(): AdListener2? {
        // Returns null once the weak reference is cleared or the listener has been collected.
        return loadCallbacks.ref?.get() as AdListener2?
    }

    /**
     * Resolve and assign request adapter for current source Id.
     * If no adapter found fail request with Error.
     * @return Not null if source Id resolved successfully.
     */
    fun resolveAdapter(): MediationAdapter? {
        // The cached adapter short-circuits the lookup, so the failure reporting below happens at
        // most once per successful resolution.
        var adapter = adapter
        if (adapter != null) {
            // Already resolved and adapter in cache
            return adapter
        }
        // With no mediation unit, or a source that yields no adapter, the request fails with a
        // cause error.
        adapter = mediationUnit?.source?.obtainAdapter(true)
        if (adapter == null) {
            fail(CauseAdError("Not set required info to load ad", Error()))
        } else if (adapter !== MediationStatus.StubAdapter) {
            this.adapter = adapter
            return adapter
        } else {
            // Unavailable source Id
            fail(AdError(7))
        }
        return null
    }

    /**
     * Runs only when an adapter resolves and a unit id is available. A null instance from
     * loadWithCasId returns silently without failing the request.
     */
    fun initAdapter() {
        val adapter = resolveAdapter()
        if (adapter != null && checkUnitId(adapter.config)) {
            try {
                val instance = adapter.config.loadWithCasId(casId, this)
                if (instance != null) {
                    // Only fills in a missing unit, so an adapter config that already has one
                    // keeps it.
                    if (adapter.config.mediationUnit == null) {
                        adapter.config.mediationUnit = mediationUnit
                    }
                    // Extras are copied into the instance under lock, before startInit, so
                    // initialization sees every request key.
                    synchronized(lock) {
                        extras?.let {
                            for ((key, value) in it) {
                                instance.putExtra(value, key)
                            }
                        }
                    }
                    instance.startInit()
                    return
                }
            } catch (e: Throwable) {
                // Any exception from the config or the instance fails the request rather than
                // reaching the caller.
                fail(CauseAdError("Initialize adapter exception", e))
            }
        }
    }

    fun failNotImplemented() {
        // Code 10 here also triggers the "Invalid configuration" message rewrite in fail for
        // non-core sources.
        fail(AdError(10, "Format not implemented"))
    }

    fun setBidCallback(request: BidRequestBase?) {
        bidCallbacks.ref = if (request != null) WeakReference(request) else null
    }

    /**
     * With a bid request attached, this collects signals instead of loading; without one it falls
     * through to startLoad.
     */
    fun collectSignals() {
        val listener = bidCallbacks.ref?.get() as BidRequestBase?
        if (listener != null) {
            setBidCallback(listener)
            // If adapter resolution fails, the request has already been failed through the signal
            // path, since the bid callback is still set.
            val adapter = resolveAdapter() ?: return
            val initJob = ActionRunnable(this, adapter, listener, 5)
            val config = adapter.config
            // The config decides whether signals are collected on the UI thread
            if (config.getInt(if (config.adapterType == 10) 1 else 0, "in_ui_signals") == 1) {
                MainThreadRunner.runOnUi(initJob)
            } else MainThreadRunner.runAsync(initJob)
        } else startLoad()
    }

    /**
     * Entry point for a content load. It checks the listener, adapter and unit id in that order,
     * and each check either returns early or fails the request.
     */
    fun startLoad() {
        // Check listener is not lost
        val listener = getLoadListener()
        if (listener == null) {
            com.bumptech.glide.c.d(this, "Callback lost due loading process", 6)
            // A lost listener still completes the request with no error, so the load queue can
            // move on to the next pending request.
            onRequestCompleted(null, null)
            return
        }

        val adapter = resolveAdapter() ?: return
        if (!checkUnitId(adapter.config)) return
        val adapter_ = adapter
        // While a BaseAdLoader is still waiting for the main adapter to initialize, the load is
        // handed back to the loader as a job instead of starting here.
        if (adapter_ is MainAdAdapter && listener is BaseAdLoader && listener.waitingForInit) {
            com.bumptech.glide.c.d(listener, "Restart load process after Main adapter initialized", 2)
            MainThreadRunner.runAsync(ActionRunnable(listener, adapter, this, 4))
            return
        }

        val initJob = RevenueRefreshTask(this, 13)
        // The thread choice comes from the adapter config's "in_ui_load" mask, shown below.
        if (adapter.config.loadOnMainThread(format)) {
            MainThreadRunner.runOnUi(initJob)
        } else MainThreadRunner.runInBackground(initJob)
    }

    // The "in_ui_load" value is a mask of format values loaded on the UI thread
    private fun InitializingAdContent.loadOnMainThread(format: AdFormat): Boolean {
        // Builds a default mask per adapter type: adapter types 0 and 28 include every format
        // except NATIVE, types 2 and 26 only non-banner formats, and type 10 all formats.
        val uiFormats = when (adapterType) {
            0 -> if (format != AdFormat.NATIVE) format.value else 0
            2, 26 -> if (!format.isBanner) format.value else 0
            10 -> format.value
            28 -> if (format != AdFormat.NATIVE) format.value else 0
            else -> 0
        }
        // Every bit of format.value must be set. For example, with format value 4 and a mask of 6,
        // 6 and 4 equals 4, so the load runs on the UI thread; with a mask of 2 it runs in the
        // background.
        return (getInt(uiFormats, "in_ui_load") and format.value) == format.value
    }

    /**
     * Called when a request finishes or is abandoned. target is the loader to drop from the queue,
     * and error, when given for a non-banner format, cancels everything still pending.
     */
    fun onRequestCompleted(target: BaseAdLoader?, error: AdError?) {
        // Start next AdRequest in queue
        val adapter = MainRegistry.findAdapter(casId)
        if (adapter != null) {
            // Each format ordinal has its own queue, created with capacity 4 the first time it is
            // needed.
            val queue = adapter.queues[format.ordinal] ?: kotlin.run {
                val new = LoadQueue(4)
                adapter.queues[format.ordinal] = new
                new
            }
            if (error != null && !format.isBanner) {
                // Error reset queue
                val pending: ArrayDeque<AdLoadRequest>
                val waiting: ArrayList<BaseAdLoader>
                // The pending list and the loaders are swapped out under the lock, so requests
                // queued afterwards start a fresh queue and are not failed by this error.
                synchronized(queue.lock) {
                    pending = queue.pending
                    queue.pending = ArrayDeque()
                    waiting = queue.loaders
                    queue.loaders = ArrayList()
                    queue.current = null
                }
                // Pending requests are failed outside the lock, so their listeners' callbacks run
                // without holding queue.lock.
                pending.forEach { request -> request.fail(error) }
                waiting.clear()
                return
            }
            synchronized(queue.lock) {
                if (target != null) {
                    queue.loaders.remove(target)
                }
                val current = queue.current
                // The queue advances only when this request is the active one or nothing is
                // active; a finishing request that is not active is simply removed from pending.
                if (current == null || this === current) {
                    queue.current = null
                    var nextLoadTarget: BaseAdLoader? = null
                    var next: AdLoadRequest? = null
                    // Skip requests whose loader is already lost
                    while (queue.pending.isNotEmpty() && nextLoadTarget == null) {
                        // Requests whose listener is gone or is not a BaseAdLoader are dropped.
                        // For example, if pending holds [lost, live], the lost one is discarded
                        // and live becomes current.
                        next = queue.pending.removeFirst()
                        nextLoadTarget = next.getLoadListener() as? BaseAdLoader
                    }
                    if (nextLoadTarget != null) {
                        queue.current = next
                        com.bumptech.glide.c.d(nextLoadTarget, "Load queue continue, left " + queue.pending.size, 2)
                        // The next load starts asynchronously, so it does not run inside the
                        // synchronized block or on the caller's stack.
                        MainThreadRunner.runAsync {
                            nextLoadTarget?.startLoadRequest(queue)
                        }
                        return
                    }
                    com.bumptech.glide.c.d(this, "Load queue done", 2)
                    // With nothing left to run, the queue forgets every waiting loader.
                    queue.loaders.clear()
                    return
                }
                com.bumptech.glide.c.d(this, "Load queue completed not active request", 2)
                queue.pending.remove(this)
            }
        }
    }

    final override fun fail(error: AdError) {
        // A live bid request means this was a signal collection, so the error goes to
        // onSignalError and no load listener is told.
        val signalCallback = bidCallbacks.ref?.get() as BidRequestBase?
        if (signalCallback != null) {
            super.fail(error)
            // The bid callback is cleared before notifying, so a second fail or a late
            // onSignalsCollected finds no target.
            setBidCallback(null)
            try {
                signalCallback.onSignalError(error)
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "Signal failure ${Log.getStackTraceString(e)}", 6)
            }
            return
        }
        super.fail(error)
        val listener = getLoadListener()
        // With no listener left, the failure still completes the queue step so that later requests
        // are not blocked.
        if (listener == null) {
            com.bumptech.glide.c.d(this, "Ad load failure after request completed", 6)
            onRequestCompleted(null, null)
            return
        }
        // Only errors with code 8 keep the listener attached; every other error detaches it, so
        // later results are not delivered.
        if (error.code != 8) {
            setLoadCallback(null)
        }
        // Send loss notification
        val lossURL = synchronized(lock) {
            extras?.remove("cas_loss_url")
        }?.toString()
        // A URL still holding the literal "${AUCTION_LOSS}" placeholder is not sent.
        if (lossURL != null && !lossURL.contains("\${AUCTION_LOSS}")) {
            com.bumptech.glide.c.d(this, "Loss notice on load content failed", 2)
            val builder = Request.Builder().url(lossURL)
            HttpRequestCallback(com.facebook.appevents.i.Y(builder), this).run()
        }
        // Send loading failure
        try {
            var reportError = error
            val unit = mediationUnit
            if (unit != null) {
                val source = unit.source
                // Code 10 errors from any source other than id 33, on units whose label does not
                // start with "Core", are replaced with a message naming the source and asking for
                // support.
                if (error.code == 10
                    && source.id != 33
                    && !unit.label.startsWith("Core")
                ) {
                    reportError = AdError(
                        10,
                        "Invalid configuration ${source.name}: ${error.message} Please contact support with CAS ID for assistance."
                    )
                }
            }
            // Listener exceptions are caught here, so a faulty listener cannot break the failure
            // path.
            listener.onAdLoadFailed(this, reportError)
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "Load failure " + Log.getStackTraceString(e), 6)
        }
    }

    /**
     * Fills in missing data before an ad goes out. An empty ad unit id takes this request's
     * unitId, and a source id of 33 is replaced with the unit's source id, or failing that with
     * the adapter type.
     */
    fun applyUnitAndSource(ad: Ad2) {
        // Prepare for deliver
        if (ad.unitId.isEmpty()) {
            ad.unitId = unitId
        }
        // Set Ad Source
        if (ad.sourceId == 33) {
            val unit = mediationUnit
            if (unit != null) {
                ad.sourceId = unit.source.id
                return
            }
            val adapter = adapter
            if (adapter != null) {
                ad.sourceId = adapter.config.adapterType
            }
        }
    }

    fun notifyLoaded(ad: MediationNativeAd) {
        deliverAd(ad, null)
    }

    /**
     * Returns true once unitId is set. Adapter types 2, 7, 13, 26, 31 and 33 need no key and take
     * the label as their unit id. Other types try their own key and then "id"; for example, type 5
     * tries "zoneID" and then "id", and fails with code 10 if neither is present.
     */
    fun checkUnitId(configuration: InitializingAdContent): Boolean {
        if (unitId.isEmpty()) {
            // If unit Id not Set try find it in network configuration
            val idKey = when (configuration.adapterType) {
                0 -> "AdUnit"
                1, 4 -> "PlacementID"
                5 -> "zoneID"
                10 -> "PlacementID"
                else -> null
            }
            val generalKey = if (configuration.adapterType != 2
                && configuration.adapterType != 7
                && configuration.adapterType != 13
                && configuration.adapterType != 26
                && configuration.adapterType != 31
                && configuration.adapterType != 33
            ) "id" else null

            if (generalKey == null) {
                // Unit Id not necessary for current adapter
                unitId = label
                return true
            } else if (idKey != null && resolveUnitId(configuration, idKey)
                || resolveUnitId(configuration, generalKey)
            ) {
                // Unit Id found by idKey or generalKey and resolved
                return true
            } else {
                // Fail request. Unable to load adapter without required Unit Id Key
                val errorText = if (label.endsWith("Bid")) {
                    "${format.displayName} Unit for Bidding Ad not supported"
                } else {
                    "Required ${format.displayName} Unit Id not set for key '${idKey ?: generalKey}'"
                }
                fail(AdError(10, errorText))
                return false
            }
        }
        return true
    }

    /**
     * Looks for a unit id under format-based extra keys and stores the first match in unitId, so
     * later checkUnitId calls skip the lookup.
     */
    fun resolveUnitId(sourceConfig: InitializingAdContent, key: String): Boolean {
        var unitKey: Any? = null
        if (format != AdFormat.NATIVE) {
            // For a format key F and native key N, the lookup tries "F_N_<key>" first; finding a
            // value there switches this request's format to NATIVE.
            val nativeKey = "${format.keyName}_${AdFormat.NATIVE.keyName}"
            unitKey = getExtra("${nativeKey}_$key")
            if (unitKey == null && format.isBanner && key == "id") {
                unitKey = getExtra(nativeKey + key)
            }
            if (unitKey != null) {
                // This switch changes what startAdapterLoad dispatches and which class copy()
                // creates.
                format = AdFormat.NATIVE
            }
        }
        if (unitKey == null) {
            // Medium rectangles append "mrec" to the key only while MRECs are enabled and the
            // config's "uniq_mrec" is 1; the default is 1 for the listed adapter types and 0 for
            // all others.
            val mrecKey = if (!MainRegistry.mrecDisabled && format == AdFormat.MEDIUM_RECTANGLE) {
                val source = sourceConfig.adapterType
                val showUnique = source == 1
                        || source == 5
                        || source == 11
                        || source == 14
                        || source == 16
                        || source == 22
                        || source == 24
                        || source == 73
                        || source == 19
                        || source == 20
                        || source == 27
                        || source == 28
                        || source == 29
                if (sourceConfig.getInt(if (showUnique) 1 else 0, "uniq_mrec") == 1) "mrec" else ""
            } else ""
            // For example, format key F with key "id" and the mrec suffix becomes "F_idmrec";
            // without the suffix it is "F_id".
            unitKey = getExtra(format.keyName + "_" + key + mrecKey)
        }

        if (unitKey != null) {
            unitId = unitKey.toString()
            return true
        }
        return false
    }

    /**
     * An empty unitId ends the call silently, so checkUnitId must have succeeded first.
     */
    fun startAdLoad() {
        if (unitId.isEmpty()) return

        if (getLoadListener() == null) {
            com.bumptech.glide.c.d(this, "Callback lost due loading process", 6)
            onRequestCompleted(null, null)
            return
        }

        val adapter = resolveAdapter() ?: return

        if (com.bumptech.glide.c.f(this, 3)) {
            // Only the first 40 characters of the payload, with newlines removed, go into the
            // message.
            val payloadText = payload?.let { it.take(40).replace("\n", "") + "..." } ?: ""
            com.bumptech.glide.c.d(
                this,
                "Load Ad [$unitId; \$${AppServices.currencyFormat.format(costPerMille)}; ${
                    if (MainThreadRunner.isUiThread()) "UI" else "BG"
                }; $payloadText]",
                3
            )
        }
        // Records the start time before the adapter is called, so the adapter's own work counts
        // toward the elapsed time in later messages.
        startTimeMillis = System.currentTimeMillis()
        // An ActivityNotFoundException becomes error code 0, and any other exception becomes a
        // cause error; both end the load.
        val request: MediationAdRequest? = try {
            startAdapterLoad(adapter)
        } catch (e: ActivityNotFoundException) {
            fail(AdError(0, "Required context (Activity) not found"))
            return
        } catch (e: Throwable) {
            fail(CauseAdError("Adapter loader exception", e))
            return
        }
        // The listener hears about the created request even when it is null, for example after
        // failNotImplemented.
        getLoadListener()?.onRequestCreated(this, request)
        if (request == null) return

        // Ads returned directly get the unit id and source fixed up before any loading work runs.
        if (request is Ad2) {
            applyUnitAndSource(request)
        }

        if (request is WorkLoadable) {
            try {
                // loadWork runs on the calling thread, with the same exception mapping as
                // startAdapterLoad.
                request.loadWork(this)
            } catch (e: ActivityNotFoundException) {
                fail(AdError(0, "Required context (Activity) not found"))
                return
            } catch (e: Throwable) {
                fail(CauseAdError("Loader Work exception", e))
                return
            }
        }

        if (request is AdLoadable) {
            // AdLoadable loads are always posted to the UI thread, whatever thread the earlier
            // steps ran on.
            MainThreadRunner.runOnUi {
                request.load(this)
            }
        }
    }

    /**
     * Success counterpart of the signal path: it stops the timeout, detaches the bid request and
     * passes the signals on. If the bid request is already gone, the signals are dropped.
     */
    fun onSignalsCollected(signalsData: String) {
        cancelTimeout()
        val target = bidCallbacks.ref?.get() as BidRequestBase? ?: kotlin.run {
            com.bumptech.glide.c.d(this, "Collect signals success but callback is lost", 5)
            return
        }
        setBidCallback(null)
        if (com.bumptech.glide.c.f(this, 3)) {
            com.bumptech.glide.c.d(this, "Signals [$elapsedTime ms]: " + signalsData.replace('\n', ' '), 3)
        }
        try {
            // Exceptions thrown by the bid request are caught so that they do not reach the
            // adapter.
            target.applySignal(signalsData)
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "Signal success " + Log.getStackTraceString(e), 6)
        }
    }

    /**
     * Hands a loaded ad to the listener. loadRequest, when non-null, is reported as the source
     * request instead of this one.
     */
    fun deliverAd(ad: Ad2, loadRequest: AdLoadRequest?) {
        cancelTimeout()
        applyUnitAndSource(ad)

        val loader = getLoadListener()
        // If the loader is gone, the ad is destroyed rather than leaked, and the queue is still
        // advanced.
        if (loader == null) {
            val logText: String
            val logLevel: Int
            // An empty unitId selects the milder message at level 3; otherwise the message at
            // level 6 warns about ad instances that were never destroyed.
            if (unitId == "") {
                logText = "The request was successful, but the loader has already been destroyed."
                logLevel = 3
            } else {
                logText = "The ad content has been loaded, but the ad instance has been lost. Please make sure that destroy() is called for each created ad instance."
                logLevel = 6
            }
            if (com.bumptech.glide.c.f(this, logLevel)) {
                com.bumptech.glide.c.d(this, ad.sourceName + ": " + logText, logLevel)
            }
            try {
                ad.destroy()
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "On Destroy ad " + Log.getStackTraceString(e), 6)
            }
            // Request is completed by success
            onRequestCompleted(null, null)
            return
        }

        // Creative id provided with the bid
        val bidId =
            synchronized(lock) {
                // The bid creative id is removed from extras, so it is applied once and never
                // copied into the ad's extras below.
                extras?.remove("cas_bid_crid")
            } as? String
        if (bidId != null && ad.creativeId == null) {
            ad.creativeId = bidId
        }
        synchronized(lock) {
            val requestExtras = extras
            if (!requestExtras.isNullOrEmpty()) {
                val adExtras = ad.extras
                if (adExtras != null) {
                    // Copies every request extra into ad extras that already exist; ads without
                    // extras are handled next.
                    for ((key, value) in requestExtras) {
                        (adExtras as AbstractExtras).putExtra(value, key)
                    }
                }
            }
            val unit = mediationUnit
            if (unit != null && ad.extras == null && ad !is BidAd) {
                // A new HashMap copy keeps later changes to the request extras from reaching the
                // ad; empty extras become null.
                val extrasCopy = extras?.let { if (it.isNotEmpty()) HashMap(it) else null }
                // A source id that differs from the unit's source is labelled "Lost", with the
                // source looked up from the ad's own source id.
                if (unit.source.id == ad.sourceId) {
                    ad.extras = LabeledMediationData(extrasCopy, unit.label, "cas", unit.source)
                } else {
                    // Loaded not from the request unit
                    ad.extras = LabeledMediationData(extrasCopy, "Lost", "cas", MiscUtils.obtainById(ad.sourceId))
                }
            }
        }

        // Non-bid ads with no CPM of their own take this request's costPerMille. Precision is set
        // to 2 when there is no payload and to 1 when there is one.
        if (ad.costPerMille == 0.0 && ad.revenuePrecision != 0 && ad !is BidAd) {
            ad.costPerMille = this.costPerMille
            ad.revenuePrecision = if (payload == null) 2 else 1
        }

        if (com.bumptech.glide.c.f(this, 3)) {
            val builder = StringBuilder().append(ad.sourceName).append(": ")
            val elapsed = elapsedTime
            // A negative elapsed time is shown as "After timeout" instead of a number of
            // milliseconds.
            val timeText = if (elapsed < 0L) "After timeout" else "$elapsed ms"
            val status = androidx.collection.a_2.y(if (ad is BidAd) "Bid " else "Content loaded ")
            val cpm = AppServices.currencyFormat.format(ad.costPerMille)
            com.bumptech.glide.c.d(
                this,
                builder.append(status.append("\$" + cpm).append(" [").append(timeText).append(']').toString())
                    .toString(),
                3
            )
        }

        // The listener is detached before delivery, so a fail() arriving after this finds no
        // listener and only advances the queue.
        setLoadCallback(null)

        // Deliver Loaded Ad
        loader.onAdLoaded(loadRequest ?: this, ad)
    }

    /**
     * Source id 33 points this request at the main adapter for this casId with unit id "Core". Any
     * other id drops the mediation unit and takes a fresh adapter, unless the current adapter
     * already has that type.
     */
    fun selectAdapter(value: Int) {
        if (value == 33) {
            mediationUnit = MainRegistry.mainAdapter
            adapter = MainRegistry.findAdapter(casId)
            unitId = "Core"
        } else {
            if (adapter?.config?.adapterType == value) return
            mediationUnit = null
            adapter = MiscUtils.obtainById(value).obtainAdapter(true)
        }
    }

    /**
     * Extras on the mediation unit take priority; the request's own extras are used only when the
     * unit lacks the key.
     */
    final override fun getExtra(key: String): Any? {
        val unit = mediationUnit
        if (unit != null) {
            unit.getExtra(key)?.let {
                return it
            }
        }
        return super.getExtra(key)
    }

    open fun startAdapterLoad(adapter: MediationAdapter): MediationAdRequest? {
        // Dispatches on the format ordinal. Ordinals 0, 5 and 6 load as banners, and 1 to 4 as
        // interstitial, rewarded, app-open and native. Any other ordinal fails with code 10 and
        // returns null.
        return when (format.ordinal) {
            0, 5, 6 -> adapter.loadAd(this as MediationBannerAdRequest)
            1 -> adapter.loadAd(this as MediationInterstitialAdRequest)
            2 -> adapter.loadAd(this as MediationRewardedAdRequest)
            3 -> adapter.loadAd(this as MediationAppOpenAdRequest)
            4 -> adapter.loadAd(this as MediationNativeAdRequest)
            else -> {
                failNotImplemented()
                null
            }
        }
    }

    final fun finalize() {}
}
