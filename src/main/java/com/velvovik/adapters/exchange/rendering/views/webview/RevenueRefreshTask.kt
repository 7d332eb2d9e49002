/*
 * A Runnable that performs one of many small jobs selected by taskId, casting target to the type
 * that case expects. The cases cover WebView MRAID setup and interstitial tracking, reward
 * callbacks, delayed impressions, teardown of banner and native views from several networks, bid
 * fetching, ad load starts, delivery of SDK initialization results to listeners, file-cache
 * trimming, and forwarding to static helpers. A target of the wrong type for its id throws
 * ClassCastException when run. The secondary constructor fixes taskId to 1 and does not keep
 * label.
 */
package com.velvovik.adapters.exchange.rendering.views.webview

import android.util.Log
import android.view.ViewGroup
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.rendering.models.AdCreative
import com.velvovik.adapters.exchange.rendering.models.InterstitialDelegate
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.adapters.google.BannerViewAd
import com.velvovik.adapters.google.BaseGoogleAdListener
import com.velvovik.adapters.mintegral.MintegralNativeAd
import com.velvovik.adapters.vungle.VungleNativeAd
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.banner.BannerAdView2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad2
import com.velvovik.sdk.nativead.CASNativeView
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.facebook.appevents.h
import com.facebook.appevents.p_2
import com.facebook.f
import com.facebook.internal.K_2
import com.facebook.internal.M
import com.facebook.internal.l_2
import com.facebook.internal.u_2
import com.facebook.internal.y_2
import com.facebook.internal.z
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.B0_2
import com.inmobi.media.Ci
import com.inmobi.media.E2
import com.inmobi.media.L4
import com.inmobi.media.Lo
import com.mbridge.msdk.out.MBBannerView
import com.vungle.ads.VungleBannerView
import core.Utils
import safety.CrashShield
import tasks.DispatchTask
import java.lang.ref.WeakReference
import java.util.PriorityQueue

class RevenueRefreshTask(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {
    constructor(webView: CreativeWebView, label: String) : this(webView, 1)

    override fun run() {
        when (taskId) {
            0 -> {
                // Case 0: a failure from initMraidExpanded is logged with its stack trace and
                // swallowed, so the thread that runs this task carries on.
                val webView = target as WebViewBase
                try {
                    webView.initMraidExpanded()
                } catch (e: Exception) {
                    ExchangeLogger.error(webView.tag, "initMraidExpanded failed: " + Log.getStackTraceString(e))
                }
            }

            1 -> {
                // Case 1 acts only when the controller has a listener. That listener is treated as
                // an interstitial creative: its tracker is updated, then a DispatchTask with id 26
                // is posted to its view.
                val listener = (target as CreativeWebView).controller.listener
                if (listener != null) {
                    val creative: AdCreative = listener as InterstitialDelegate
                    creative.model.tracker.update()
                    (creative.view as WebViewBase).post(DispatchTask(creative, 26))
                }
            }

            2 -> {
                (target as MediationRewardedAdCallback).run {
                    onVideoComplete()
                    onUserEarnedReward()
                }
            }

            3 -> {
                // Case 3 holds the ad weakly, so nothing happens if the ad was collected or has no
                // listener. The log line appears only in debug UI mode.
                val ad = (target as WeakReference<*>).get() as Ad2?
                if (ad != null) {
                    val listener = ad.listener
                    if (listener != null) {
                        if (AppServices.isDebugUI()) {
                            com.bumptech.glide.c.d(listener, "(D) Auto impression after delay", 2)
                        }
                        listener.onAdImpression(ad)
                    }
                }
            }

            4 -> {
                // Case 4 reads the listener before destroying the AdView. If that listener is a
                // BaseGoogleAdListener with a wrapper, the wrapper's content ad is destroyed
                // afterwards.
                val adView = (target as BannerViewAd).view as AdView
                val listener = adView.adListener as? BaseGoogleAdListener
                adView.destroy()
                if (listener != null) {
                    val wrapper = listener.wrapper
                    if (wrapper != null) {
                        wrapper.contentAd.destroy()
                    }
                }
            }

            // Cases 5, 7 and 8 release the Mintegral banner, unregister the Vungle native ad's
            // view, and finish the Vungle banner.
            5 -> (target as MBBannerView).release()

            6 -> {
                // Case 6 clears the pending task, then removes the media view and adds it back to
                // the same parent, which places it last among that parent's children.
                val nativeAd = target as MintegralNativeAd
                nativeAd.pendingTask = null
                val view = nativeAd.mediaView
                if (view != null) {
                    val group = view.parent as? ViewGroup
                    if (group != null) {
                        group.removeView(view)
                        group.addView(view)
                    }
                }
            }

            7 -> (target as VungleNativeAd).nativeAd.unregisterView()
            8 -> (target as VungleBannerView).finishAd()

            9 -> {
                // Case 9 logs "Fetch bid", builds the body and a request builder for the bid's
                // endpoint, passes both with the content type to the i helpers, and gives the
                // result to onResponse.
                val bid = target as BidRequestBase
                try {
                    com.bumptech.glide.c.d(bid, "Fetch bid", 3)
                    val body = bid.buildRequestBody()
                    val builder = bid.newRequestBuilder(bid.endpoint)
                    com.facebook.appevents.i.a0(builder, body, bid.contentType())
                    // A throwable from building the body, sending, or handling the response,
                    // including from onResponse itself, goes to handleFetchError.
                    bid.onResponse(com.facebook.appevents.i.Z(builder, bid))
                } catch (e: Throwable) {
                    bid.handleFetchError(e)
                }
            }

            // Cases 10 to 12 schedule a banner reload, mark the native view selected, and process
            // the screen ad's holder.
            10 -> (target as BannerAdView2).scheduleReload()
            11 -> (target as CASNativeView).isSelected = true

            12 -> {
                val screenAd = target as ScreenAd
                Utils.process(screenAd.holder)
            }

            13 -> {
                // Case 13 turns a throw from startAdLoad into a failure on the same request.
                val request = target as AdLoadRequest
                try {
                    request.startAdLoad()
                } catch (e: Throwable) {
                    request.fail(CauseAdError("Load source ad failed", e))
                }
            }

            14 -> {
                // Case 14 reads size once before the loop, so items appended during the loop are
                // not started. A throw from any startLoad stops the remaining items.
                val requests = target as ArrayList<*>
                val size = requests.size
                var index = 0
                while (index < size) {
                    val item = requests[index]
                    index++
                    (item as AdLoadRequest).startLoad()
                }
            }

            15 -> {
                // Case 15 reloads the loader with the format of its own request.
                val loader = target as BaseAdLoader
                loader.loadAd(loader.request.format)
            }

            16 -> {
                // Case 16 does nothing when no init listeners remain. Every listener receives the
                // same InitialConfiguration, and an exception from one listener is logged without
                // stopping the others.
                val mainAdapter = target as MainAdAdapter
                val callbacks = mainAdapter.initListeners
                if (callbacks != null) {
                    val initError = mainAdapter.config.lastError?.message
                    var manager: MediationManager? = mainAdapter.manager
                    // Without a manager, an ActivityContext built from the CAS id is passed in its
                    // place.
                    if (manager == null) {
                        manager = ActivityContext(mainAdapter.config.casId, 11)
                    }
                    val countryCode = AppServices.region.countryCode

                    val consent = AppServices.consent
                    // Consent counts as required only when the status is none of 0, 1, 4 or 10 and
                    // consent is applicable or was requested. For example, status 3 with consent
                    // applicable gives true.
                    val isConsentRequired = consent.status != 1
                            && AppServices.consent.status.let { it != 0 && it != 4 && it != 10 }
                            && (consent.isApplicable() || consent.isRequested())

                    // When an init error is stored, the reported status is 11 instead of the
                    // consent status.
                    val status = if (mainAdapter.config.lastError == null) AppServices.consent.status else 11

                    val initialConfiguration = InitialConfiguration(
                        initError,
                        manager,
                        countryCode,
                        isConsentRequired,
                        status
                    )
                    for (callback in callbacks) {
                        try {
                            (callback as InitializationListener).onCASInitialized(initialConfiguration)
                        } catch (error: Throwable) {
                            com.bumptech.glide.c.d(mainAdapter, "Init listener " + Log.getStackTraceString(error), 6)
                        }
                    }

                    // Listeners are dropped only on success. After an error they are kept, so a
                    // later run of this case notifies them again.
                    if (initialConfiguration.error == null) {
                        mainAdapter.initListeners = null
                    }
                }
            }

            // Cases 17, 19 and 20 only call methods on the target; case 20 passes z.b of work.b to
            // work.a.c.
            17 -> (target as f).a()

            18 -> {
                val reason = target as p_2
                // Case 18 is skipped while CrashShield marks h as crashing, and a throw from h.d
                // is handed to CrashShield for h.
                if (!CrashShield.isCrashing(h::class.java)) {
                    try {
                        h.d(reason)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(h::class.java, e)
                    }
                }
            }

            19 -> u_2.g(target as u_2)

            20 -> {
                val work = target as y_2
                val readResult = z.b(work.b)
                work.a.c(readResult)
            }

            21 -> {
                // Case 21 clears c under lock d, then trims the files. Its finally block signals
                // condition e under the same lock, so waiters wake even if trimming throws.
                val evicter = target as M
                val cond = evicter.e
                val spinLock = evicter.d
                spinLock.lock()
                try {
                    evicter.c = false
                } finally {
                    spinLock.unlock()
                }
                try {
                    val behavior = com.facebook.y_2.CACHE
                    com.facebook.internal.i.w(behavior, "M", "trim started")
                    // Files are ordered by K_2's comparison, while total bytes and file count are
                    // summed for the limit check.
                    val modTimePriorityQueue = PriorityQueue<K_2>()
                    val files = evicter.b.listFiles(l_2.b)
                    var totalCacheByteCount = 0L
                    var totalCacheFileCount = 0L
                    if (files != null) {
                        for (file in files) {
                            val accessTime = K_2(file)
                            modTimePriorityQueue.add(accessTime)
                            com.facebook.internal.i.w(
                                behavior,
                                "M",
                                "  trim considering time=" + accessTime.c + " name=" + file.name
                            )
                            totalCacheByteCount += file.length()
                            totalCacheFileCount += 1L
                        }
                    }

                    // Cache limits: 1 MiB and 1024 files
                    while (totalCacheByteCount > 1048576 || totalCacheFileCount > 1024) {
                        // Files are removed from the head of the queue until both totals are
                        // within limits. For example, 1030 files of 1 KiB each total 1,054,720
                        // bytes, so 6 are removed to reach 1024 files and 1,048,576 bytes.
                        val file = modTimePriorityQueue.remove().b
                        com.facebook.internal.i.w(behavior, "M", "  trim removing " + file.name)
                        totalCacheByteCount -= file.length()
                        totalCacheFileCount += -1L
                        file.delete()
                    }
                } finally {
                    spinLock.lock()
                    try {
                        cond.signalAll()
                    } finally {
                        spinLock.unlock()
                    }
                }
            }

            // Cases 22 to 28 pass target to a static method of its own class; any id not listed is
            // treated as Lo.
            22 -> DefaultTokenRefresher.b(target as DefaultTokenRefresher)
            23 -> FirebaseInstallations.d(target as FirebaseInstallations)
            24 -> InMobiAudio.a(target as InMobiAudio)
            25 -> B0_2.a(target as B0_2)
            26 -> Ci.a(target as Ci)
            27 -> E2.a(target as E2)
            28 -> L4.a(target as L4)
            else -> Lo.a(target as Lo)
        }
    }
}
