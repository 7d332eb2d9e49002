/*
 * Runs the SDK's own mediation for a single CAS ID. Until initAds runs, holder and unitsManager
 * wrap an empty configuration, so any waterfall built then has no units. initAds swaps in the
 * configuration it reads, clears the cached waterfalls and marks the adapter initialized. Each
 * loadAd overload then returns its format's cached WaterfallController, built on the first request
 * from that format's weighted units.
 */
package com.velvovik.internal.main

import casid.casSuffixOf
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.LoadQueue
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.bidding.BidAuction
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.MediationUnit2
import com.velvovik.internal.mediation.Waterfall
import com.velvovik.internal.mediation.WaterfallController
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.services.ServiceHolder
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner

/**
 * The SDK's own mediation for a CAS ID. Its initialization reads the CAS ID's configuration (the
 * one cached in the SDK's preferences, else res/raw/cas_settings<suffix>.json, else none), applies
 * its privacy settings and tells the manager's listeners (RevenueRefreshTask kind 16). A request for an ad is answered by the waterfall of the format:
 * the configured units, the highest weight first, each loading from its own network.
 */
class MainAdAdapter(@JvmField val casId: String) : MediationAdapter() {

    /**
     * Only initAds sets this and nothing resets it, so isInitialized stays true after the first
     * initialization.
     */
    @Volatile
    private var initialized = false

    /** The initialization once it has started. */
    @Volatile
    @JvmField
    var initializer: InitializingAdContent? = null

    /** The manager built for the CAS ID. */
    @Volatile
    @JvmField
    var manager: MediationManager? = null

    /** Told once when the initialization ends. */
    @JvmField
    var initListeners: ArrayList<InitializationListener>? = null

    /** One load at a time per format, the others wait in its queue. */
    @JvmField
    val loadQueues = arrayOfNulls<LoadQueue>(7)

    /**
     * Starts on an empty configuration so loads before initAds still have a holder; initAds
     * replaces it.
     */
    @Volatile
    @JvmField
    var holder = ServiceHolder(MainConfig("{}", casId))

    /**
     * initAds replaces this together with holder, so both read the same configuration.
     */
    @Volatile
    @JvmField
    var unitsManager = UnitsManager(holder.config)

    /**
     * Indexed by format.index and guarded by its own monitor; initAds empties it so the next load
     * of each format rebuilds from the new configuration.
     */
    private val controllers = arrayOfNulls<WaterfallController>(7)

    /**
     * Tags this adapter's settings with type 33, the id AdapterSource gives the SDK's own
     * mediation, and with the CAS ID.
     */
    init {
        config.adapterType = 33
        config.casId = casId
    }

    val queues: Array<LoadQueue?>
        get() = loadQueues

    val configHolder: ServiceHolder
        get() = holder

    /** The waterfall of each format, by format index, once one has been built. */
    val waterfallControllers: Array<WaterfallController?>
        get() = controllers
    /** The services of the CAS ID, read as the holder of its configuration (mainConfig). */
    val renderContext: ServiceHolder
        get() = holder

    override fun getAdapterVersion(): String = CAS.getSDKVersion()

    override fun getSDKVersion(): String = CAS.getSDKVersion()

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitializingAdContent) {
        initializer = request
        // The configuration is read first, so the holder, the units manager and both privacy
        // services below all see the same one.
        val mainConfig = readConfig()
        holder = ServiceHolder(mainConfig)
        unitsManager = UnitsManager(mainConfig)
        // Drops waterfalls built from the previous configuration; the next load of each format
        // builds a new one.
        synchronized(controllers) { controllers.fill(null) }
        initialized = true
        AppServices.initState = 2
        // Both privacy services read the holder assigned above, so they must run after it.
        AppServices.userPrivacy.applyServerPolicy(holder)
        AppServices.consentFlowDispatcher.applyRemoteConfig(holder)
        request.handleInitSuccess()
        // The manager's initialization listeners are told on the main thread.
        MainThreadRunner.post(RevenueRefreshTask(this, 16))
    }

    /**
     * Prefers the cached remote text stored under adsremote plus the suffix, then the bundled raw
     * resource, then an empty object. Only the cached copy gets cacheKey and cacheTime.
     */
    private fun readConfig(): MainConfig {
        val suffix = casSuffixOf(casId)
        val preferences = AppServices.getPreferences()
        preferences.getString("adsremote$suffix", null)?.let { text ->
            return MainConfig(text, casId).also {
                it.cacheKey = suffix
                // A missing timestamp reads as 0, so such a cached copy carries cacheTime 0 rather
                // than null.
                it.cacheTime = preferences.getLong("adsremotelasttime$suffix", 0L)
            }
        }
        val context = AppServices.contextService.getContext()
        val resourceId = context.resources.getIdentifier(
            "cas_settings$suffix", "raw", context.packageName
        )
        // getIdentifier returns 0 when no such resource exists, so that case falls through to the
        // empty configuration.
        if (resourceId != 0) {
            try {
                val text = context.resources.openRawResource(resourceId)
                    .bufferedReader().use { it.readText() }
                return MainConfig(text, casId)
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "Read res/raw/cas_settings$suffix.json failed: $e", 5)
            }
        }
        com.bumptech.glide.c.d(this, "No configuration for CAS ID $casId", 5)
        return MainConfig("{}", casId)
    }

    override fun loadAd(request: MediationBannerAdRequest): BindableRequest = controllerFor(request)

    override fun loadAd(request: MediationInterstitialAdRequest): BindableRequest = controllerFor(request)

    override fun loadAd(request: MediationRewardedAdRequest): BindableRequest = controllerFor(request)

    override fun loadAd(request: MediationAppOpenAdRequest): BindableRequest = controllerFor(request)

    override fun loadAd(request: MediationNativeAdRequest): BindableRequest = controllerFor(request)

    /** The waterfall of the request's format, made from the configuration on first use. */
    private fun controllerFor(request: Any): BindableRequest {
        // Each loadAd request is cast to AdLoadRequest to read its format, and the format's index
        // picks the cached waterfall.
        val format = (request as AdLoadRequest).format
        synchronized(controllers) {
            // A waterfall already built is returned as is, so every later request of the format
            // shares it until initAds clears the cache.
            controllers[format.index]?.let { return it }
            // Each unit gets a request of its own, priced at its configured weight. With weights A
            // 2.0 and C 5.0, the waterfall holds C at 5.0, then A at 2.0.
            val units = unitsManager.config.unitsFor(format).map { unit ->
                val unitRequest = newRequest(format)
                unitRequest.mediationUnit = unit
                unitRequest.costPerMille = unitsManager.config.weightOf(format, unit).toDouble()
                MediationUnit2(unit, unitRequest)
            }
            // The controller gets an empty bidding auction, so only the weighted waterfall
            // answers.
            val controller = WaterfallController(
                format,
                BidAuction(emptyArray(), 0),
                Waterfall(units.toTypedArray(), true),
                0,
                false
            )
            controllers[format.index] = controller
            return controller
        }
    }

    /**
     * Each request is made for this adapter's CAS ID and the given format.
     */
    private fun newRequest(format: AdFormat): AdLoadRequest {
        return AdLoadRequest(format, casId).copy()
    }
}
