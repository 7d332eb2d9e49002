/*
 * Packs a deferred call into one Runnable: three untyped values plus an integer kind, which run()
 * casts to the types that kind expects before acting on them. Kinds 0 to 7 hold this SDK's adapter
 * logic: building a MAX native ad, answering an IronSource load request from a shared per-unit
 * loader, showing a full-screen ad, enabling a promo view, starting a load, collecting bid
 * signals, forwarding a failure and applying builder settings at startup. Kinds 8 to 28 and the
 * fallback branch forward the three values to one static library method. A mismatched kind and
 * values fail with ClassCastException only when run() executes.
 */
package com.velvovik.adapters.applovin.core

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.velvovik.adapters.ironsource.core.IronSourceAdapters
import com.velvovik.adapters.ironsource.core.IronSourceBridge
import com.velvovik.adapters.ironsource.core.PickerValueChangeListener
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.ManagedAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.nativead.AppPromoNativeAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.CASManagerBuilder
import com.velvovik.internal.mediation.MediationManagerImpl
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Bo
import com.inmobi.media.G3
import com.inmobi.media.Ha
import com.inmobi.media.Sj
import com.inmobi.media.Uo
import com.inmobi.media.Vj
import com.inmobi.media.cl
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.m1
import com.inmobi.media.nl
import com.inmobi.media.va
import com.inmobi.media.xa
import com.inmobi.media.xi
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.sdk.controller.v_2
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import java.util.concurrent.CountDownLatch
import kotlin.Pair
import kotlin.Function0
import kotlin.Function1
import org.json.JSONObject

/**
 * Deferred action; [kind] selects which action runs with the three stored values.
 */
class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind to 1, the IronSource load path, keeping the order that branch 1 casts back:
     * target is the AdData, argument the adapter, extra the listener.
     */
    constructor(
        adData: AdData, adapter: IronSourceBridge, adListener: AdapterAdListener
    ) : this(adData, adapter, adListener, 1)

    /**
     * Each branch returns right after its work, so no branch falls through to the final else; the
     * unchecked casts are needed where generic types such as Map, Pair or function types are cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 copies the mediation ad's text, star rating, aspect ratio and two views
                // onto a MAX builder; both views are created with the Application held in extra.
                val adapter = target as AppLovinNativeAdAdapter
                val mediationAd = argument as MediationNativeAd
                val application = extra as Application

                val nativeAdBuilder = MaxNativeAd.Builder()
                    .setTitle(mediationAd.headline)
                    .setBody(mediationAd.body)
                    .setAdvertiser(mediationAd.advertiser)
                    .setCallToAction(mediationAd.callToAction)
                    .setMediaContentAspectRatio(mediationAd.mediaContentAspectRatio)
                    .setStarRating(mediationAd.starRating)
                    .setMediaView(mediationAd.createMediaContentView(application))
                    .setOptionsView(mediationAd.createAdChoicesContentView(application))

                // An in-memory icon wins over its URI; when both are null the builder gets no icon
                // at all.
                if (mediationAd.icon != null)
                    nativeAdBuilder.setIcon(MaxNativeAd.MaxNativeAdImage(mediationAd.icon!!))
                else if (mediationAd.iconUri != null)
                    nativeAdBuilder.setIcon(MaxNativeAd.MaxNativeAdImage(mediationAd.iconUri!!))

                // Same choice for the main image: drawable first, then URI, else no main image.
                if (mediationAd.mediaImage != null)
                    nativeAdBuilder.setMainImage(MaxNativeAd.MaxNativeAdImage(mediationAd.mediaImage!!))
                else if (mediationAd.mediaImageUri != null)
                    nativeAdBuilder.setMainImage(MaxNativeAd.MaxNativeAdImage(mediationAd.mediaImageUri!!))

                // The wrapper keeps the source mediation ad next to the builder, so the MAX-facing
                // object still refers to it.
                val maxNativeAd = CasNativeMaxAd(mediationAd, nativeAdBuilder)

                // With no native listener set, the ad is built but never delivered; otherwise it
                // goes out with the creative bundle from AdBridge.
                adapter.nativeAdListener
                    ?.onNativeAdLoaded(
                        maxNativeAd,
                        AdBridge.createCreativeBundle(mediationAd)
                    )
                return
            }
            1 -> {
                // Kind 1 answers one load request by finding the loader shared by all requests for
                // the same ad unit, keyed by the adUnitId string.
                val adData = target as AdData
                val adapter = argument as BaseAdAdapter
                val adListener = extra as AdapterAdListener

                val adUnitData = adData.adUnitData
                // When adUnitData or its adUnitId entry is null, toString() on null yields the
                // text "null", and that text is used as the lookup key.
                val adLoader = IronSourceAdapters.bridges[adUnitData?.get("adUnitId").toString()]
                if (adLoader != null) {
                    // The lock guards pending, coreApplied, lastError, bidAd and coreAd; every
                    // branch below must unlock before calling the listener or returning, because
                    // the callbacks run outside the lock.
                    adLoader.lock.lock()
                    // Drop the oldest waiting translators above the format's limit
                    val adapterLimit = if (adLoader.adFormat.isBanner()) 1 else 2
                    // Trims until one slot is free for the translator added below: a banner (limit
                    // 1) with 1 waiting drops to 0; another format with 3 waiting drops to 1, so
                    // after the add at most 2 wait.
                    while (adLoader.pending.size >= adapterLimit) {
                        val removed = adLoader.pending.removeFirst()
                        // Clearing listener detaches the dropped translator so a later core ad
                        // result is not routed to it.
                        removed.listener = null
                        if (AppServices.isLogEnabled())
                            com.bumptech.glide.c.d(removed, "(D) Removed with timeout", Log.VERBOSE)
                    }
                    // Once a core ad has been applied, each later request is refused with NO_FILL
                    // code 3 without touching pending or bidAd.
                    if (adLoader.coreApplied) {
                        adLoader.lock.unlock()
                        com.bumptech.glide.c.d(
                            adLoader,
                            "Invalid load state. Skip load with ad already applied",
                            Log.ERROR
                        )
                        adListener.onAdLoadFailed(
                            AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                            3, AdError.NO_FILL.message
                        )
                        return
                    }
                    // A failure stored from an earlier core load is replayed to every later
                    // request with that failure's own code and message.
                    val error = adLoader.lastError
                    if (error != null) {
                        adLoader.lock.unlock()
                        adListener.onAdLoadFailed(
                            AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                            error.code, error.message
                        )
                        return
                    }
                    // The instance name carries the floor price, with '.' or ',' as decimal separator
                    val instanceName = adData.getString("instanceName")
                    // Tries the raw name first, then with commas turned into dots: "1.5" and "1,5"
                    // both give 1.5, while a null name or text such as "abc" gives null.
                    val floor = instanceName?.let {
                        kotlin.runCatching { instanceName.toDouble() }.getOrElse {
                            kotlin.runCatching { instanceName.replace(',', '.').toDouble() }
                                .getOrNull()
                        }
                    }
                    // An unreadable floor fails only this request with code 10; the loader keeps
                    // its state apart from the queue trimmed above.
                    if (floor == null) {
                        adLoader.lock.unlock()
                        com.bumptech.glide.c.d(
                            adLoader,
                            "Skip load with invalid floor: $instanceName",
                            Log.WARN
                        )
                        adListener.onAdLoadFailed(
                            AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                            10, "Invalid floor: $instanceName"
                        )
                        return
                    }
                    // The translator binds format, floor and the IronSource listener; it is
                    // attached to the adapter and queued on the loader so a core result can reach
                    // it.
                    val newTranslator =
                        PickerValueChangeListener(adLoader.adFormat, floor, adListener)
                    (adapter as IronSourceBridge).setTranslator(newTranslator)
                    adLoader.pending.add(newTranslator)
                    // When a core ad already exists, this request joins it instead of starting a
                    // second load.
                    val coreAd = adLoader.bidAd
                    if (coreAd != null) {
                        val response = adLoader.coreAd
                        adLoader.lock.unlock()
                        // A response already stored is delivered at once through onCoreAdLoaded;
                        // otherwise the queued translator waits for the running load to report to
                        // the loader.
                        if (response != null) {
                            adLoader.onCoreAdLoaded(coreAd, response)
                        } else {
                            if (AppServices.isLogEnabled()) {
                                com.bumptech.glide.c.d(
                                    newTranslator,
                                    "(D) Wait to load response",
                                    Log.VERBOSE
                                )
                            }
                        }
                        return
                    }
                    val newCore = try {
                        // Banner formats and NATIVE get banner content, every other format gets
                        // screen content, both built with the registry's casId.
                        if (adLoader.adFormat.isBanner()
                            || adLoader.adFormat == AdFormat.NATIVE
                        ) {
                            BannerAdContent(adLoader.adFormat, AdapterRegistry.casId)
                        } else {
                            ScreenAdContent(adLoader.adFormat, AdapterRegistry.casId)
                        }
                    } catch (error: Throwable) {
                        // If creating the content throws, the lock is released and the failure is
                        // reported with code 0 and the throwable message, leaving bidAd unset so
                        // the next request tries again.
                        adLoader.lock.unlock()
                        adListener.onAdLoadFailed(
                            AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                            0,
                            error.message
                        )
                        return
                    }
                    // bidAd is published before unlocking so concurrent requests take the reuse
                    // path instead of creating a second core ad.
                    adLoader.bidAd = newCore
                    adLoader.lock.unlock()
                    // The size is applied only when the loader has one, and after unlocking, so
                    // the lock is not held during content setup.
                    adLoader.adSize?.let { newCore.setSize(it) }
                    if (AppServices.isLogEnabled()) com.bumptech.glide.c.d(
                        newTranslator,
                        "(D) Init and load core ad (size ${adLoader.adSize})",
                        Log.DEBUG
                    )
                    // Adapter selection with 33 and the loader as load callback are set before
                    // initAdapter, so the load starts with its result routed to the loader.
                    newCore.selectAdapter(33)
                    newCore.setLoadCallback(adLoader)
                    newCore.initAdapter()
                } else {
                    // No loader is registered for this unit: the request fails with code 0 and
                    // "Invalid state", and no lock is taken on this path.
                    if (AppServices.isLogEnabled()) {
                        val instanceName = adData.getString("instanceName")
                        Log.v(
                            "CAS.AI_C",
                            "(D) ${adData.adUnitData["adUnit"]} load floor $instanceName but adapter not found"
                        )
                    }
                    adListener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                        0, "Invalid state"
                    )
                }
                return
            }
            2 -> {
                // Kind 2 sets the translator as the content's listener before calling showScreen
                // with it.
                val content = target as FullScreenAd
                val listener = argument as PickerValueChangeListener
                try {
                    content.listener = listener
                    content.showScreen(listener)
                } catch (error: Throwable) {
                    // A throw from showScreen is logged with its stack trace only when ERROR
                    // logging is on for the listener, and is always reported through extra as a
                    // show failure with code 0.
                    if (com.bumptech.glide.c.f(listener, Log.ERROR)) {
                        val message = "${content.sourceName}: Show screen failed"
                        com.bumptech.glide.c.d(
                            listener,
                            message + " " + Log.getStackTraceString(error),
                            Log.ERROR
                        )
                    }
                    (extra as AdapterAdInteractionListener)
                        .onAdShowFailed(0, error.message)
                }
                return
            }
            3 -> {
                val content = target as AppPromoNativeAd
                // Kind 3 enables the image view and makes the layout clickable with the content as
                // handler only while the content is showing; otherwise both views stay as they
                // are.
                if (content.isShowing()) {
                    (argument as ImageView).isEnabled = true
                    (extra as LinearLayout).setOnClickListener(content)
                }
                return
            }
            4 -> {
                // Kind 4 needs target to be both an AdListener2 and a BaseAdLoader; the adapter is
                // selected and the load dispatched before the request in extra gets the callback
                // and is initialized.
                val callback = target as AdListener2
                val adLoader = callback as BaseAdLoader
                val mediationAdapter = argument as MainAdAdapter
                adLoader.selectAdapter(mediationAdapter)
                adLoader.dispatchLoad(mediationAdapter)
                (extra as AdLoadRequest).apply {
                    setLoadCallback(callback)
                    initAdapter()
                }
                return
            }
            5 -> {
                // Kind 5 starts signal collection for a bid; the callback is attached and the
                // start time stamped before the adapter is asked for signals.
                val adapter = argument as MediationAdapter
                val callback = extra as BidRequestBase
                val request = target as AdLoadRequest
                request.setBidCallback(callback)
                request.startTimeMillis = System.currentTimeMillis()
                // The log line records whether collection was started on the UI thread or a
                // background thread.
                if (com.bumptech.glide.c.f(request, Log.DEBUG)) com.bumptech.glide.c.d(
                    request,
                    "Collect signals [${request.unitId}; ${if (MainThreadRunner.isMainThread()) "UI" else "BG"}]",
                    Log.DEBUG
                )
                try {
                    adapter.collectSignals(request)
                    // The timeout is armed only if the bid callback reference still resolves to a
                    // callback after collectSignals returns.
                    val callbackRef = request.bidCallbacks.ref
                    if ((callbackRef?.get() as BidRequestBase?) != null) {
                        // The configured signal_timeout is multiplied by 1000 for postDelayed, so
                        // a value of 3 gives 3000.
                        val timeout = adapter.config.getInt(3, "signal_timeout") * 1000
                        // Any earlier timer is cancelled before posting, leaving the request with
                        // one pending timeout, where the request itself is the posted Runnable.
                        request.cancelTimeout()
                        MainThreadRunner.postDelayed(timeout, request)
                    }
                } catch (error: ActivityNotFoundException) {
                    // A missing Activity fails the request with code 0; any other throwable is
                    // wrapped in a CauseAdError that keeps it as the cause.
                    request.fail(AdError(0, "Required context (Activity) not found"))
                } catch (error: Throwable) {
                    request.fail(CauseAdError("Collect signals exception", error))
                }
                return
            }
            // Kind 6 reports the AdError in extra for the ad in argument to the managed content.
            6 -> {
                (target as ManagedAdContent)
                    .onAdFailed(
                        argument as Ad2,
                        extra as AdError
                    )
                return
            }
            7 -> {
                // Kind 7 applies a builder's settings to the shared services and registers the
                // manager before config loading begins.
                val mainBuilder = target as CASManagerBuilder
                val adapter = argument as MediationManagerImpl
                val context = extra as Context
                // Builder extras are merged into the shared custom params, replacing any values
                // already stored under the same keys.
                if (mainBuilder.mediationExtras.isNotEmpty())
                    AppServices.customParams.putAll(mainBuilder.mediationExtras)
                // The session tag joins framework name and version with an underscore, so name
                // "fw" and version "2.0" give "fw_2.0"; without a version the name alone is used.
                mainBuilder.frameworkName?.let { primaryId ->
                    val tagA = mainBuilder.frameworkVersion
                    val tag = if (tagA != null) "${primaryId}_$tagA" else primaryId
                    AppServices.sessionTag = tag
                    // Only the first 25 characters are kept, so a 30-character tag loses its last
                    // 5.
                    AppServices.sessionTag = tag.take(25)
                }
                AppServices.attachContext(context)
                // Apply the builder's consent flow settings to the pending consent flow
                val consent = AppServices.consent
                val currentFlow = consent.currentFlow
                // Builder consent settings apply only when a flow is pending and the builder has
                // one; a disabled builder flow clears the pending flow, otherwise non-null
                // listener, context and URL are copied and both flags always are.
                if (currentFlow != null) {
                    val builderFlow = mainBuilder.consentFlow
                    if (builderFlow != null) {
                        if (!builderFlow.isEnabled) {
                            com.bumptech.glide.c.d(consent, "Auto present disabled", Log.DEBUG)
                            consent.currentFlow = null
                        } else {
                            builderFlow.dismissListener?.let { currentFlow.setDismissListener(it) }
                            builderFlow.uiContext?.let { currentFlow.setUiContext(it) }
                            builderFlow.privacyPolicyUrl?.let { currentFlow.setPrivacyPolicyUrl(it) }
                            currentFlow.setDebugGeography(builderFlow.debugGeography)
                            currentFlow.setForceTesting(builderFlow.forceTesting)
                        }
                    }
                }
                // Test mode turns on either through the builder flag or when the manager ID is
                // "demo".
                AppServices.setTestMode(mainBuilder.testAdMode || adapter.managerID == "demo")
                // The per-ID registry record receives the manager, and the builder's init listener
                // is appended to a list created on first use.
                val internal = AdapterRegistry.getInternal(adapter.managerID)
                internal.manager = adapter
                mainBuilder.initializationListener?.let { listener ->
                    if (internal.initListeners == null) {
                        internal.initListeners = ArrayList()
                    }
                    internal.initListeners?.add(listener)
                }
                // Config loading runs last, after context, consent, test mode and listeners are in
                // place; if loadWithCasId returns null, startInit is not called.
                internal.config.loadWithCasId(adapter.managerID, null)?.startInit()
                return
            }
            8 -> {
                // Kind 8 calls j and then o with the bundle; a FacebookException from either call
                // leads to o with a null bundle and that exception.
                val nativeLogin = target as CustomTabLoginMethodHandler
                val request = argument as LoginClient.Request
                val extras = extra as Bundle
                try {
                    nativeLogin.j(request, extras)
                    nativeLogin.o(request, extras, null)
                } catch (ex: FacebookException) {
                    nativeLogin.o(request, null, ex)
                }
                return
            }
            9 -> {
                // Kind 9 catches FacebookServiceException before the broader FacebookException,
                // because only the service case passes the request error's fields to o; the
                // general case passes just the message.
                val nativeLogin = target as NativeAppLoginMethodHandler
                val request = argument as LoginClient.Request
                val extras = extra as Bundle
                try {
                    nativeLogin.j(request, extras)
                    nativeLogin.p(request, extras)
                } catch (ex: FacebookServiceException) {
                    val requestError = ex.c
                    nativeLogin.o(
                        request,
                        requestError.e,
                        requestError.c(),
                        requestError.c.toString()
                    )
                } catch (ex: FacebookException) {
                    nativeLogin.o(request, null, ex.message, null)
                }
                return
            }
            10 -> {
                // Kinds 10 to 28 cast the three values to the parameter types of one library
                // static method and pass them on unchanged, in that method's parameter order.
                CrashlyticsCore.i(
                    target as CrashlyticsCore,
                    argument as Throwable,
                    extra as Map<String, String>
                )
                return
            }
            11 -> {
                SessionManager.b(
                    target as SessionManager,
                    argument as Context,
                    extra as PerfSession
                )
                return
            }
            12 -> {
                // Kinds 12, 13 and 14 share the TransportManager target and process state,
                // differing only in whether a gauge, trace or network metric is passed.
                TransportManager.f(
                    target as TransportManager,
                    argument as GaugeMetric,
                    extra as ApplicationProcessState
                )
                return
            }
            13 -> {
                TransportManager.c(
                    target as TransportManager,
                    argument as TraceMetric,
                    extra as ApplicationProcessState
                )
                return
            }
            14 -> {
                TransportManager.d(
                    target as TransportManager,
                    argument as NetworkRequestMetric,
                    extra as ApplicationProcessState
                )
                return
            }
            15 -> {
                // Kind 15 hands the consumer, a parameter key and its config container to
                // ConfigGetParameterHandler.
                ConfigGetParameterHandler.a(
                    target as BiConsumer<String, ConfigContainer>,
                    argument as String,
                    extra as ConfigContainer
                )
                return
            }
            16 -> {
                // Kinds 16 to 25 forward to InMobi library methods; a value of the wrong type for
                // any position fails the cast before the call.
                Bo.a(
                    target as AdConfig.WebAssetCacheConfig,
                    argument as Bo,
                    extra as Context
                )
                return
            }
            17 -> {
                G3.a(
                    target as G3,
                    argument as ViewGroup,
                    extra as Uo
                )
                return
            }
            18 -> {
                Ha.a(
                    target as xi,
                    argument as Ha,
                    extra as String
                )
                return
            }
            19 -> {
                Sj.a(
                    target as Vj,
                    argument as ImageView,
                    extra as Pair<BitmapDrawable?, BitmapDrawable?>
                )
                return
            }
            20 -> {
                cl.a(
                    target as m1,
                    argument as cl,
                    extra as InMobiAdRequestStatus
                )
                return
            }
            21 -> {
                m1.a(
                    target as m1,
                    argument as xi,
                    extra as String
                )
                return
            }
            22 -> {
                m1.a(
                    target as m1,
                    argument as Function0<Unit>,
                    extra as Function1<Boolean, Unit>
                )
                return
            }
            23 -> {
                nl.b(
                    target as InMobiUnifiedIdInterface,
                    argument as JSONObject,
                    extra as Error
                )
                return
            }
            24 -> {
                va.a(
                    target as va,
                    argument as xi,
                    extra as Context
                )
                return
            }
            25 -> {
                va.a(
                    target as va,
                    argument as xa,
                    extra as Activity
                )
                return
            }
            26 -> {
                // Kind 26 passes the context and Pangle config together with the adapter instance
                // that receives them.
                PangleAdapter.a(
                    target as Context,
                    argument as PAGConfig,
                    extra as PangleAdapter
                )
                return
            }
            27 -> {
                // Kind 27 forwards a context and a CountDownLatch to v_2.b with the v_2 instance.
                v_2.b(
                    target as v_2,
                    argument as Context,
                    extra as CountDownLatch
                )
                return
            }
            28 -> {
                com.mbridge.msdk.config.manager.a_2.a(
                    target as com.mbridge.msdk.config.manager.a_2,
                    argument as Context,
                    extra as String
                )
                return
            }
            else -> {
                // Any kind not matched above, including negative values and those over 28, lands
                // here and passes a show listener, a string and a throwable to UnityAds.
                UnityAds.a(
                    target as IUnityAdsShowListener,
                    argument as String,
                    extra as Throwable
                )
            }
        }
    }
}
