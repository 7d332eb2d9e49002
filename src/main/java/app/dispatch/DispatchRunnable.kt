/*
 * Runs one deferred call from a fixed table, chosen by an integer opcode, after casting the four
 * stored arguments to the types that call expects. Each arm reads the fields, casts them and hands
 * them to a static or instance method, sometimes in a different order than they were stored.
 * Opcodes 9, 13, 27, 28 and the default arm have their own control flow, catch their own
 * exceptions and report failures through callbacks or logging. All other arms pass through any
 * exception from their target. The runnable keeps no state besides its five constructor values,
 * and run never changes them.
 */
package app.dispatch

import I0.h
import K4.j3_2
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import c0.f
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.E_2
import com.applovin.impl.g1_2
import com.applovin.impl.h2_2
import com.applovin.impl.i
import com.applovin.impl.i2
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2_2
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdkUtils
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewBase as zy
import com.velvovik.mediation.core.MediationViewProvider as MediationBannerAd
import com.velvovik.mediation.core.BannerRequest as n_2
import com.facebook.internal.g0_2
import com.facebook.o_2
import com.google.android.ump.FormError
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.internal.downloader.k
import com.vungle.ads.internal.load.g
import com.vungle.ads.internal.w2_2
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import yads.cv4
import yads.ea
import yads.h14
import yads.h75
import yads.ji1
import yads.k14
import yads.l14
import yads.qi1
import yads.r04

/**
 * Runs one of several deferred calls, chosen by [opcode], with up to four
 * captured arguments. Any opcode not listed runs the MRAID expand handler.
 */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?
) : Runnable {

    /**
     * The when picks exactly one arm per run. Any argument of the wrong runtime type for the
     * chosen opcode throws ClassCastException from run, unless the cast sits inside that arm's own
     * try block.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The opcode is read once, so the arm cannot change while run executes.
        val op = this.opcode
        // Any value outside 0 through 28, negatives included, falls to the else arm.
        when (op) {

            0 -> {
                // These four casts sit outside any try, so a wrong argument type for opcode 0
                // leaves run with an exception before the applier is called.
                val applier = this.firstArg as com.vallania.sdk.flow.components.video.template.style.d
                val view = this.secondArg as android.view.View
                val style = this.thirdArg as com.vallania.sdk.flow.components.video.template.style.model.b_2
                val anim = this.fourthArg as com.vallania.sdk.flow.components.video.template.style.model.c
                applier.a(view, style, anim)
            }

            1 -> {
                val ctx = this.firstArg as android.content.Context
                val accountId = this.secondArg as String
                val adapter = this.thirdArg as com.ironsource.adapters.inmobi.InMobiAdapter
                val listener = this.fourthArg as InMobiInitListener
                // The arguments are passed to the static InMobiAdapter.e in the order they were
                // stored.
                InMobiAdapter.e(ctx, accountId, adapter, listener)
            }

            2 -> {
                val host = this.firstArg as w2_2
                val ctx = this.secondArg as android.content.Context
                val appId = this.thirdArg as String
                val factory = this.fourthArg as kotlin.Lazy<*>
                // The Lazy is handed over as it is, and this arm never reads its value, so nothing
                // is initialized here.
                w2_2.a(host, ctx, appId, factory)
            }

            3 -> {
                val adapter = this.firstArg as com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
                val adData = this.secondArg as org.json.JSONObject
                val listener = this.thirdArg as NativeAdSmashListener
                val message = this.fourthArg as String
                IronSourceNativeAdAdapter.a(adapter, adData, listener, message)
            }

            4 -> {
                val engine = this.firstArg as cv4
                val ctx = this.secondArg as String
                val headers = this.thirdArg as Map<*, *>
                val callback = this.fourthArg as h75
                ea.a(engine, ctx, headers, callback)
            }

            5 -> {
                val pipeline = this.firstArg as k14
                val ctx = this.secondArg as l14
                val next = this.thirdArg as h14
                val input = this.fourthArg as r04
                // The first argument is the receiver of the call, so only the other three become
                // parameters.
                pipeline.a(ctx, next, input)
            }

            6 -> {
                val state = this.firstArg as Ref.ObjectRef<*>
                val callback = this.secondArg as qi1
                val message = this.thirdArg as String
                val continuation = this.fourthArg as ji1
                // Ref.ObjectRef is Kotlin's mutable box for a captured variable, so the callee can
                // read or replace a value that the code which built this runnable also holds.
                qi1.a(state, callback, message, continuation)
            }

            7 -> {
                val receiver = this.firstArg as k
                val downloader = this.secondArg as g
                val request = this.thirdArg as com.vungle.ads.internal.load.c
                val callback = this.fourthArg as com.vungle.ads.internal.downloader.b_2
                // Opcodes 7 and 8 call two overloads with the same name that take the same types
                // in different orders. The static types of these casts decide which overload runs,
                // so changing a cast changes the target.
                com.vungle.ads.internal.load.c.a(receiver, downloader, request, callback)
            }

            8 -> {
                val cacheDir = this.firstArg as File
                val request = this.secondArg as com.vungle.ads.internal.load.c
                val formatter = this.thirdArg as k
                val adData = this.fourthArg as g
                // In this overload the File comes first and the request second, the reverse of how
                // opcode 7 orders its types.
                com.vungle.ads.internal.load.c.a(cacheDir, request, formatter, adData)
            }

            9 -> {
                val transport = this.firstArg as Q0.a_2
                // The casts and this read of the backend name happen before the try. A failure
                // here escapes run and never reaches the callback.
                val transportContext = this.secondArg as L0.k
                val backendName = transportContext.a
                val callbackHolder = this.thirdArg as h
                val event = this.fourthArg as L0.j
                val log = Q0.a_2.f
                try {
                    // The backend is looked up by the name taken from the transport context, and a
                    // null result means none is registered under that name.
                    val backend = transport.c.a(backendName)
                    if (backend == null) {
                        // The name is quoted in the message so that an empty or padded name is
                        // visible in the log.
                        val msg = "Transport backend \'$backendName\' is not registered"
                        log.warning(msg)
                        // When there is no backend, the event is not scheduled and the callback
                        // gets the IllegalArgumentException instead.
                        callbackHolder.a(IllegalArgumentException(msg))
                    } else {
                        // The backend is cast and turns the event into the object that the queued
                        // task later receives.
                        val sender = (backend as J0.c).a(event)
                        val schedulerExecutor = transport.e
                        // The task captures the transport, the context and the sender, and is
                        // queued on transport.e rather than run inline.
                        val persistTask = j3_2(transport, transportContext, sender, 1)
                        (schedulerExecutor as S0.g).i(persistTask)
                        // Null is reported only after the task is queued. A failure inside the
                        // task itself happens later and does not reach this callback.
                        callbackHolder.a(null)
                    }
                } catch (error: Exception) {
                    // Any Exception thrown by the lookup, the send or the queueing is logged with
                    // its message and then given to the callback.
                    log.warning("Error scheduling event ${error.message}")
                    callbackHolder.a(error)
                }
            }

            10 -> {
                val nativeAd = this.firstArg as LevelPlayNativeAd
                val adData = this.secondArg as AdapterNativeAdData
                val viewBinder = this.thirdArg as AdapterNativeAdViewBinder
                val adInfo = this.fourthArg as AdInfo
                LevelPlayNativeAd.b(nativeAd, adData, viewBinder, adInfo)
            }

            11 -> {
                val dispatcher = this.firstArg as MediaSourceEventListener.EventDispatcher
                val listener = this.secondArg as MediaSourceEventListener
                val mediaPeriodId = this.thirdArg as MediaSource.MediaPeriodId
                val loadData = this.fourthArg as MediaLoadData
                // The dispatcher instance is passed as the first parameter of the static helper,
                // together with the listener, period id and load data.
                MediaSourceEventListener.EventDispatcher.b(dispatcher, listener, mediaPeriodId, loadData)
            }

            12 -> {
                val works = this.firstArg as List<*>
                val generationalId = this.secondArg as WorkGenerationalId
                val config = this.thirdArg as Configuration
                val workDatabase = this.fourthArg as WorkDatabase
                // The list is cast with a star projection, so its element type is not checked
                // here.
                Schedulers.b(works, generationalId, config, workDatabase)
            }

            13 -> {
                // Predicts the app event for the clicked button and records it unless it is "other".
                val viewData = this.firstArg as JSONObject
                val buttonText = this.secondArg as String
                val feature = this.thirdArg as f
                val pathId = this.fourthArg as String

                // When this guard returns true, the arm ends before any lookup or prediction.
                if (i0.a_2.b(f::class.java)) {
                    return
                }
                // There are two layers. The inner catch silently drops any Exception from the
                // prediction path. The outer catch only sees throwables that are not Exceptions,
                // and passes them on together with f's class.
                try {
                    try {
                        val ctx = o_2.a()
                        val appId = g0_2.n(ctx)
                        // Lowercasing uses the default locale, so the result can depend on the
                        // device language setting.
                        val lowerId = appId.lowercase(java.util.Locale.getDefault())

                        // A null view content ends the arm quietly, and then nothing is passed on
                        // for pathId either.
                        val viewContent = c0.a_2.c(lowerId, viewData)

                        val buttonContent = c0.a_2.e(
                            buttonText,
                            feature.e,
                            lowerId
                        )

                        if (viewContent != null) {
                            // The view content and the button content are each wrapped in a
                            // one-element array for the prediction call.
                            val results = Z.f.f(Z.d.MTML_APP_EVENT_PREDICTION, arrayOf(viewContent), arrayOf(buttonContent))
                            if (results != null) {
                                // Only the first result is used. An empty array throws here and is
                                // swallowed by the inner catch.
                                val prediction = results[0]
                                // This call is made with pathId for every prediction, "other"
                                // included, before the filter below.
                                c0.b_2.a(pathId, prediction)
                                if (prediction != "other") {
                                    // Only a prediction other than "other" goes on to the second
                                    // call, together with the button text and the view content.
                                    c0.a_2.j(prediction, buttonText, viewContent)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (t: Throwable) {
                    i0.a_2.a(f::class.java, t)
                }
            }

            14 -> {
                val factory = this.firstArg as g1_2
                val nativeAdImpl = this.secondArg as AppLovinNativeAdImpl
                val activity = this.thirdArg as android.app.Activity
                val clickUri = this.fourthArg as android.net.Uri
                // Opcodes 14 and 15 use the same factory type but different methods, c for a
                // native ad and d for an ad view. Both also take the activity and the click Uri.
                g1_2.c(factory, nativeAdImpl, activity, clickUri)
            }

            15 -> {
                val factory = this.firstArg as g1_2
                val adView = this.secondArg as com.applovin.impl.adview.a_2
                val activity = this.thirdArg as android.app.Activity
                val clickUri = this.fourthArg as android.net.Uri
                g1_2.d(factory, adView, activity, clickUri)
            }

            16 -> {
                val facade = this.firstArg as i2
                val ctx = this.secondArg as String
                val adToken = this.thirdArg as h2_2
                val options = this.fourthArg as JSONObject
                i2.a(facade, ctx, adToken, options)
            }

            17 -> {
                val context = this.firstArg as com.applovin.impl.j
                val adLoaderContext = this.secondArg as com.applovin.impl.j.b_2
                val prebid = this.thirdArg as String
                val bid = this.fourthArg as String
                com.applovin.impl.j.a(context, adLoaderContext, prebid, bid)
            }

            18 -> {
                val ad = this.firstArg as MaxFullscreenAdImpl
                val adUnit = this.secondArg as Activity
                val placement = this.thirdArg as Context
                val extras = this.fourthArg as i
                // The locals named adUnit and placement hold an Activity and a Context, and they
                // are passed in stored order.
                MaxFullscreenAdImpl.r(ad, adUnit, placement, extras)
            }

            19 -> {
                val ad = this.firstArg as MaxFullscreenAdImpl
                // The third argument is read before the second, but the call passes the second
                // argument first. The callee therefore receives the stored order, whatever the
                // local names suggest.
                val placement = this.thirdArg as String
                val renderedAd = this.secondArg as String
                val activity = this.fourthArg as Activity
                MaxFullscreenAdImpl.m(ad, renderedAd, placement, activity)
            }

            20 -> {
                val ads = this.firstArg as com.applovin.impl.privacy.cmp.a_2
                val error = this.secondArg as FormError
                val isConsentFormLoaded = this.thirdArg as m0_2
                val impressionRecordedListener = this.fourthArg as com.applovin.impl.privacy.cmp.a_2.a_3
                // The order is changed: the third and fourth stored arguments come first, followed
                // by the first and second.
                com.applovin.impl.privacy.cmp.a_2.f(isConsentFormLoaded, impressionRecordedListener, ads, error)
            }

            21 -> {
                val state = this.firstArg as r2_2
                val parent = this.secondArg as ViewGroup
                val activity = this.thirdArg as Activity
                val eventListener = this.fourthArg as AppLovinFullscreenAdViewObserver
                // The order is changed: state, then the activity (third), then the observer
                // (fourth), and the parent view (second) comes last.
                r2_2.c(state, activity, eventListener, parent)
            }

            22 -> {
                val state = this.firstArg as s1_2
                val factory = this.secondArg as String
                val rewardedAdUnit = this.thirdArg as String
                val error = this.fourthArg as Throwable
                // The stored order is kept, with the Throwable last.
                s1_2.e(state, factory, rewardedAdUnit, error)
            }

            23 -> {
                val eventService = this.firstArg as EventServiceImpl
                val eventName = this.secondArg as String
                val commonEventLogger = this.thirdArg as Map<*, *>
                val postBackUrls = this.fourthArg as Map<*, *>
                // Both maps are cast with star projections, so their key and value types are not
                // checked here.
                EventServiceImpl.b(eventService, eventName, commonEventLogger, postBackUrls)
            }

            24 -> {
                val cacheManager = this.firstArg as com.applovin.impl.sdk.d
                val target = this.secondArg as File
                val callback = this.thirdArg as com.applovin.impl.sdk.d.c
                val response = this.fourthArg as com.applovin.impl.sdk.d.a_2
                // The cache manager instance is passed as the first parameter of the static b.
                com.applovin.impl.sdk.d.b(cacheManager, target, callback, response)
            }

            25 -> {
                val uri = this.firstArg as String
                val imageView = this.secondArg as l_2
                val attachedTo = this.thirdArg as ImageView
                val listener = this.fourthArg as Uri
                // The stored order is kept: the string, the l_2 value, the ImageView and the Uri.
                ImageViewUtils.b(uri, imageView, attachedTo, listener)
            }

            26 -> {
                val app = this.firstArg as AppLovinAdViewEventListener
                val typeName = this.secondArg as AppLovinAd
                val adView = this.thirdArg as AppLovinAdView
                val errorCode = this.fourthArg as AppLovinAdViewDisplayErrorCode
                // The listener, ad, view and error code are passed in stored order to x2_2.q.
                x2_2.q(app, typeName, adView, errorCode)
            }

            27 -> {
                val maxAd = this.firstArg as com.velvovik.mediation.core.MediationAd
                val request = this.secondArg as n_2
                val factory = this.thirdArg as com.velvovik.adapters.applovin.core.AdBridge
                val adapterListener = this.fourthArg as MaxAdViewAdapterListener
                try {
                    // The cast to MediationBannerAd and createView both sit inside the try. If the
                    // ad is not that type, the failure branch runs and the ad is destroyed.
                    val view = (maxAd as MediationBannerAd).createView(
                        request,
                        factory
                    )
                    val params = view.layoutParams
                    val widthPx: Int
                    val heightPx: Int
                    // Both sides must be positive to use the layout params. MATCH_PARENT and
                    // WRAP_CONTENT are negative and fall back to the request size. For example,
                    // 600 by 500 px at a density of 2 gives about 300 by 250 dp.
                    if (params != null && params.width > 0 && params.height > 0) {
                        val context = view.context
                        widthPx = AppLovinSdkUtils.pxToDp(context, params.width)
                        val context2 = view.context
                        heightPx = AppLovinSdkUtils.pxToDp(context2, params.height)
                    } else {
                        // The fallback casts the request to BannerAdContent. A request of any
                        // other type throws and ends in the failure branch.
                        widthPx = (request as com.velvovik.internal.content.banner.BannerAdContent).adSize.width
                        heightPx = (request as com.velvovik.internal.content.banner.BannerAdContent).adSize.height
                    }
                    // A hidden view is made visible before it is handed to the listener.
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }
                    // The capacity of 3 matches the most keys this bundle can get.
                    val extra = Bundle(3)
                    extra.putInt("ad_width", widthPx)
                    extra.putInt("ad_height", heightPx)
                    val creativeId = maxAd.creativeId
                    // The creative_id key is added only when the ad has a non-null creative id.
                    if (creativeId != null) {
                        extra.putString("creative_id", creativeId)
                    }
                    // A throw from the listener itself also lands in the catch below. The same
                    // listener would then also get onAdViewAdLoadFailed, and the ad would be
                    // destroyed.
                    adapterListener.onAdViewAdLoaded(view, extra)
                } catch (t: Throwable) {
                    // The same level value is given to the check and to the log call, so the stack
                    // trace is only built when that level is enabled.
                    if (com.bumptech.glide.c.f(factory, 6)) {
                        com.bumptech.glide.c.d(
                            factory,
                            "${maxAd.sourceName}: Create ad view failed ${Log.getStackTraceString(t)}",
                            6
                        )
                    }
                    // Failure is reported as INTERNAL_ERROR whatever the throwable was, and the ad
                    // is destroyed only after the listener hears of it.
                    adapterListener.onAdViewAdLoadFailed(MaxAdapterError.INTERNAL_ERROR)
                    maxAd.destroy()
                }
            }

            28 -> {
                val expander = this.firstArg as com.velvovik.adapters.exchange.rendering.mraid.methods.g
                val urlHolder = this.secondArg as View
                val listener = this.thirdArg as com.velvovik.adapters.exchange.rendering.models.internal.a_2
                val methodSet = this.fourthArg as com.velvovik.adapters.exchange.rendering.mraid.methods.f
                try {
                    com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zu", "mraidExpand")
                    // A view that is not a WebViewBase throws here, and the catch only logs it, so
                    // no expand happens.
                    val vendorView = urlHolder as zy
                    val url = listener.b
                    // The URL load is posted to the view's message queue and so runs on the UI
                    // thread after this arm returns. The expand call below is made before the load
                    // actually happens.
                    vendorView.post(
                        com.velvovik.adapters.exchange.rendering.views.webview.LoadUrlTask(vendorView, url)
                    )
                    val expandHandler = expander.f
                    val onExpanded = androidx.media3.exoplayer.analytics.g(18, expander, methodSet)
                    // The same listener.b value is used for both the posted load and this call.
                    // The callback built from expander and methodSet is wrapped together with
                    // expander.f.
                    expandHandler.b.e(listener.b, A.d(expandHandler, onExpanded, false, 7))
                } catch (e: Exception) {
                    // Failures are only logged, with a prefix that names the step, and no callback
                    // hears of them.
                    E_2.v(
                        e,
                        StringBuilder("mraidExpand failed at displayViewInInterstitial: "),
                        "zu"
                    )
                }
            }

            else -> {
                // This is the default arm, reached for every opcode other than 0 through 28.
                val adapter = this.firstArg as com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand
                // The second argument may be null. In that case contentBridge.a keeps its earlier
                // value.
                val errorMessage = this.secondArg as String?
                val vendorView = this.thirdArg as Context
                val url = this.fourthArg as androidx.media3.exoplayer.analytics.g
                val mraidView = adapter.b
                try {
                    val contentBridge = mraidView.g
                    // The state is cast to String? inside the try, so a value of another type is
                    // caught and logged as an expand failure.
                    val state = contentBridge.c as String?
                    if (TextUtils.isEmpty(state) || state == "loading" || state == "hidden" || state == "expanded") {
                        com.velvovik.adapters.exchange.ExchangeLogger.log(
                            2, "zw",
                            "handleExpand: Skipping. Wrong container state: $state"
                        )
                        // A skipped expand leaves both the saved layout params and contentBridge.a
                        // unchanged.
                        return
                    }
                    // The current layout params are saved before the expand call, so they are in
                    // place before adapter.a runs.
                    mraidView.l = adapter.a.layoutParams
                    if (errorMessage != null) {
                        contentBridge.a = errorMessage
                    }
                    // The Context and the analytics g value are passed to adapter.a in stored
                    // order.
                    adapter.a(vendorView, url)
                } catch (e: Exception) {
                    // Failures are logged with an "Expand failed: " prefix and are not passed on
                    // to any caller.
                    E_2.v(e, StringBuilder("Expand failed: "), "zw")
                }
            }
        }
    }
}
