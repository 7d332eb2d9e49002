/*
 * Runs one of nine unrelated deferred tasks on the single object c, chosen by the integer b given
 * at construction. run() switches on b and casts c to the type that branch expects, so a
 * mismatched pair of c and b fails with a ClassCastException. The secondary constructors fix the
 * kind for four argument types (2, 3, 5, 6); every other kind must be built through the primary
 * constructor. Several branches schedule more work: kind 3 reposts this same runnable, kind 4
 * reposts the tracker's settle runnable, kind 8 reposts the slider view, and the default kind
 * blocks in a loop. The companion function a formats integration statuses for kind 5.
 */
package com.bumptech.glide

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.core.view.ViewCompat
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.AdContentManager
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView
import com.velvovik.adapters.exchange.rendering.views.webview.MraidView
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidMetrics
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidPreDrawListener
import com.velvovik.internal.consent.SheetSettleRunnable
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.integration.IntegrationEntry
import com.velvovik.internal.integration.IntegrationStatus
import com.velvovik.internal.services.AppInfo
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.InitRequest
import com.cleversolutions.ads.AdError
import com.velvovik.sdk.base.MainThreadRunner
import com.facebook.internal.P_2
import com.facebook.internal.Q_2
import com.smarteist.autoimageslider.SliderPager
import com.smarteist.autoimageslider.SliderView
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus
import instrument.ErrorReporter
import references.TrackedReference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Runnable that performs one of several tasks on [c], selected by [b].
 */
class n_2(
    @JvmField val c: Any?,
    @JvmField val b: Int
) : Runnable {

    /** helper secondary constructors mapped to fixed kinds */
    constructor(webView: CreativeWebView?) : this(WeakReference(webView), 2)
    constructor(activity: Activity) : this(activity, 5)
    constructor(request: InitRequest) : this(request, 3)
    constructor(key: P_2) : this(key, 6)

    override fun run() {
        when (b) {

            0 -> {
                // c must be a p_2; kind 0 only forwards it to its own d member through a(task),
                // and changes no state in this runnable.
                val task = c as p_2
                task.d.a(task)
            }

            // MraidMetrics
            1 -> {
                // Each view lowers metrics.pendingCount once it is sized or exempt. A view that is
                // neither gets a pre-draw listener holding this runnable and is skipped, leaving
                // the count unchanged.
                val metrics = c as MraidMetrics
                for (view in metrics.views) {
                    // A view without a size waits for its layout, unless it can be measured now
                    val twoPart = view is MraidView && view.getMraidWebView()?.jsName == "twopart"
                    // A view counts as ready if either dimension is positive, if the metrics skip
                    // layout waiting, or if its MRAID web view's jsName is "twopart". For example,
                    // a 0x0 plain view with skipLayoutWait false goes to the listener branch.
                    if (view.height > 0 || view.width > 0 || metrics.skipLayoutWait || twoPart) {
                        metrics.pendingCount--
                    } else {
                        // Create layout listener
                        ExchangeLogger.log(
                            2,
                            "zx",
                            "Create listener for: " + view.javaClass.simpleName
                        )
                        view.viewTreeObserver.addOnPreDrawListener(MraidPreDrawListener(this, view))

                        // Waiting for layout dispatch
                        continue
                    }
                    // The completion fires only when the count is exactly zero. It is then nulled,
                    // so it runs once even if this runnable runs again.
                    if (metrics.pendingCount == 0) {
                        metrics.completion?.run()
                        metrics.completion = null
                    }

                    // Debug
                    ExchangeLogger.log(
                        2,
                        "zx",
                        "Get known metrics for: " + view.javaClass.simpleName +
                                ", h: " + view.height + ", w: " + view.width
                    )
                }
            }

            // WeakReference<WebView>
            2 -> {
                // The web view is held weakly, so a queued destroy does not keep it alive. If it
                // has already been collected, only a log line is written.
                val webView = (c as WeakReference<WebView>).get()
                if (webView != null) {
                    webView.destroy()
                } else {
                    ExchangeLogger.log(2, "zu\$zz", "Unable to execute destroy on WebView. WebView is null.")
                }
            }

            // InitRequest
            3 -> {
                // While the SDK is still initializing, this same runnable polls again after 500
                // ms. Any status other than Initializing or Initialized fails the request with
                // NOT_INITIALIZED.
                when (YsoNetwork.initializationStatus()) {
                    YNEnumInitializationStatus.Initializing -> {
                        MainThreadRunner.runDelayed(500, this)
                    }
                    YNEnumInitializationStatus.Initialized -> {
                        val initReq = c as InitRequest
                        (initReq as InitializingAdContent).handleInitSuccess()
                    }
                    else -> {
                        val initReq = c as InitRequest
                        (initReq as InitializingAdContent).fail(AdError.NOT_INITIALIZED)
                    }
                }
            }

            // SheetSettleRunnable
            4 -> {
                val tracker = c as SheetSettleRunnable
                // isPosted is cleared first so that the check below can post the settle runnable
                // again for the next animation frame.
                tracker.isPosted = false
                val behavior = tracker.behavior

                // continueSettling(true) reports whether the drag helper still has motion left.
                // While it does and the view is still reachable, the settle runnable is posted on
                // animation again.
                if (behavior.viewDragHelper != null && behavior.viewDragHelper!!.continueSettling(true)) {
                    val viewRef = behavior.viewRef
                    if (viewRef != null && viewRef.get() != null) {
                        tracker.targetState = tracker.targetState
                        if (!tracker.isPosted) {
                            val view = behavior.viewRef!!.get() as View
                            ViewCompat.postOnAnimation(view, tracker.settleRunnable)
                            tracker.isPosted = true
                        }
                    }
                } else if (behavior.state == 2) {
                    // Reached only when settling has stopped or there is no drag helper. The
                    // stored target state is applied only while the behavior's state is 2.
                    behavior.setStateInternal(tracker.targetState)
                }
            }

            // Activity (integration helper)
            5 -> {
                val activity = c as Activity
                Log.i(LOG_TAG, "--- Verifying Integration ---")
                Log.i(LOG_TAG, "Core version: 4.8.0")
                // App services are initialized from the activity before appInfo is read. The test
                // device hint is printed only when an id is known.
                AppServices.initialize(activity)
                val appInfo: AppInfo = AppServices.appInfo
                if (appInfo.testDeviceId != null) {
                    Log.i(LOG_TAG, "To get test ads on this device, set \nCAS.settings.testDeviceIDs = setOf(\"${appInfo.testDeviceId}\")")
                }
                // The loader is built with a fixed placeholder id and kind 1. Only its statusText
                // and responses are read here.
                val integrationTester = ContentLoader(activity.applicationContext, "Invalid", 1)
                Log.i(LOG_TAG, "--- Mediation integration ---")

                val statusText = integrationTester.statusText as IntegrationStatus
                a(statusText, " ", "Mediation adapters ")

                val list = integrationTester.responses as List<*>
                // Each entry writes up to three log lines, for adapter, SDK and configuration, all
                // tagged with the entry's network name.
                for (e in list) {
                    val info = e as IntegrationEntry
                    val status = info.adapter
                    val network = info.name
                    a(status, network, "Adapter")
                    a(info.sdk, network, "SDK")
                    a(info.configuration, network, "Configuration")
                }
            }

            // P_2 (key), called under crash protection
            6 -> {
                // The crash check is repeated before each nested try. A throwable at any level
                // goes to ErrorReporter.handle instead of escaping run().
                if (!ErrorReporter.isCrashing(this)) {
                    try {
                        if (ErrorReporter.isCrashing(this)) return
                        try {
                            if (ErrorReporter.isCrashing(this)) return
                            try {
                                Q_2.a(c as P_2)
                            } catch (th: Throwable) {
                                ErrorReporter.handle(this, th)
                            }
                        } catch (th: Throwable) {
                            ErrorReporter.handle(this, th)
                        }
                    } catch (th: Throwable) {
                        ErrorReporter.handle(this, th)
                    }
                }
            }

            // SliderPager
            7 -> {
                val pager = c as SliderPager
                // The scroll state is reset to 0 before p() is called on the pager.
                pager.setScrollState(0)
                pager.p()
            }

            // SliderView
            8 -> {
                val view = c as SliderView
                val handler: Handler = view.b
                // Pending posts of the view are removed first, so repeated runs do not stack
                // copies on this handler. The view runs again after view.f milliseconds.
                handler.removeCallbacks(view)
                handler.postDelayed(view, view.f)
            }

            // Default: AdContentManager (other cases)
            else -> {
                val manager = c as AdContentManager
                // remove() blocks until a tracked reference is enqueued after its referent is
                // collected, and onEntryReleased then handles that reference. The loop ends only
                // on interruption, after the interrupt flag is restored for the caller.
                while (true) {
                    try {
                        val reference = (manager.pending as ReferenceQueue<*>).remove() as TrackedReference
                        manager.onEntryReleased(reference)
                    } catch (unused: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "CASIntegrationHelper"

        @JvmStatic
        fun a(status: IntegrationStatus, platform: String, name: String) {
            // States 5 and 7 log at WARN, 6 and 8 at ERROR, and any other nonzero state at INFO.
            // State 0 logs nothing at all.
            val level = when (status.state) {
                5.toByte(), 7.toByte() -> Log.WARN
                6.toByte(), 8.toByte() -> Log.ERROR
                0.toByte() -> return
                else -> Log.INFO
            }
            // For example, a(status, "X", "SDK") builds "> [ X SDK ]: " before the message.
            val prefix = "> [ $platform $name ]: "
            Log.println(level, LOG_TAG, prefix + status.message)
            // Details are printed only for states 6, 7 and 8. For example, state 5 with details
            // prints just the message line at WARN, while state 8 prints both lines at ERROR.
            if (status.details.isNotEmpty()) {
                val levelParams = when (status.state) {
                    6.toByte(), 8.toByte() -> Log.ERROR
                    7.toByte() -> Log.WARN
                    else -> return
                }
                Log.println(levelParams, LOG_TAG, prefix + status.details)
            }
        }
    }
}
