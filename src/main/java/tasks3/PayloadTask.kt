/*
 * Packs five untyped arguments and an integer selector into a Runnable, so that a call can be made
 * later on whichever thread runs it. run() switches on taskType and casts each slot back to the
 * type its branch expects. Most branches forward the slots straight to one static method. A few
 * carry inline logic for banner creation, reloading after a unit failure, future cancellation and
 * a blocking key fetch. The two secondary constructors fix the slot order and the selector for
 * types 12 and 13.
 */
package tasks3

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import com.applovin.impl.H_2
import com.applovin.impl.c3_2
import com.applovin.impl.f1_2
import com.applovin.impl.g3
import com.applovin.impl.l6
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.r2_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.velvovik.adapters.ironsource.core.PickerValueChangeListener
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.mediation.core.BannerRequest
import com.cleversolutions.ads.AdError
import com.google.common.util.concurrent.G_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.f0_2
import com.google.common.util.concurrent.h0_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ironsource.e5
import com.ironsource.le
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.`rb$a`
import com.ironsource.re
import com.ironsource.te
import com.ironsource.ze
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.view.o_2
import com.vungle.ads.internal.ui.z
import com.ysocorp.ysonetwork.YNManager
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType
import webui.WebPayload
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.Function0
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs one of several deferred calls, selected by [taskType]. */
class PayloadTask(
    @JvmField val first: Any?, @JvmField val fifth: Any?,
    @JvmField val second: Any?, @JvmField val third: Any?,
    @JvmField val fourth: Any?, @JvmField val taskType: Int
) : Runnable {

    /**
     * The arguments land as manager→first, name→fifth, request→second, activity→third,
     * placementType→fourth, with selector 12, matching the casts in branch 12.
     */
    constructor(
        manager: YNManager, request: YNManager.YNRequest, activity: Activity,
        placementType: YNEnumPlacementType, name: String
    ) : this(manager, name, request, activity, placementType, 12)

    /**
     * The arguments land as url→first, keyName→fifth, result→second, lock→third, signal→fourth,
     * with selector 13. No branch names 13, so it reaches else.
     */
    constructor(
        url: URL, result: Ref.ObjectRef<String>, keyName: String,
        lock: ReentrantLock, signal: Condition
    ) : this(url, keyName, result, lock, signal, 13)

    /**
     * Casts happen only here, so a slot holding the wrong class throws ClassCastException when run
     * executes, not when the task is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Values 0 through 12 have their own branches. Any other value, including 13 from the URL
        // constructor, falls to else.
        when (taskType) {
            // The single-call branches pass the slots in constructor order (first, fifth, second,
            // third, fourth), and each cast must match what the creator stored in that position.
            0 -> com.vungle.ads.internal.ui.z.a(
                first as com.vungle.ads.internal.ui.view.o_2,
                fifth as String, second as WebPayload, third as com.vungle.ads.internal.ui.z, fourth as WebView
            )

            1 -> DefaultAudioSink.a(
                first as AudioTrack,
                fifth as AudioSink.Listener,
                second as Handler,
                third as AudioSink.AudioTrackConfig,
                fourth as ConditionVariable
            )

            2 -> androidx.work.impl.WorkerUpdater.a(
                first as WorkManagerImpl,
                fifth as String,
                second as OperationImpl,
                third as Function0<*>,
                fourth as WorkRequest
            )

            3 -> com.applovin.impl.f1_2.a(
                first as f1_2,
                fifth as View,
                second as FrameLayout,
                third as android.view.ViewTreeObserver,
                fourth as H_2
            )

            4 -> com.applovin.impl.l6.e(
                first as l6,
                fifth as String,
                second as c3_2,
                third as Activity,
                fourth as MaxAdFormat
            )

            5 -> com.applovin.impl.mediation.MediationServiceImpl.c(
                first as com.applovin.impl.mediation.MediationServiceImpl,
                fifth as com.applovin.impl.g3,
                second as Map<*, *>,
                third as Map<*, *>,
                fourth as Activity
            )

            6 -> com.applovin.impl.r2_2.f(
                first as r2_2,
                fifth as Lifecycle,
                second as AppLovinAd,
                third as ViewGroup,
                fourth as Activity
            )

            // Builds a banner view, forces it visible and hands it to the listener with
            // FrameLayout params. adapter.listener is set before creation and cleared again if
            // anything throws.
            7 -> {
                val adapter = first as com.velvovik.mediation.core.MediationAd
                val logger = fifth as PickerValueChangeListener
                val viewProvider = second as MediationViewProvider
                val request = third as BannerRequest
                val listener = fourth as BannerAdListener
                try {
                    adapter.listener = logger
                    var adView = viewProvider.createView(request, logger)
                    if (adView.visibility != View.VISIBLE) {
                        adView.visibility = View.VISIBLE
                    }
                    // Uses the view's own layout params when present. Otherwise it asks the
                    // request for defaults, which needs the request to be a BannerAdContent; a
                    // failed cast is caught below and reported as a load failure.
                    val layoutParams = adView.layoutParams
                        ?: (request as com.velvovik.internal.content.banner.BannerAdContent).createLayoutParams()
                    listener.onAdLoadSuccess(adView, FrameLayout.LayoutParams(layoutParams))
                } catch (e: Throwable) {
                    if (com.bumptech.glide.c.f(logger, Log.ERROR)) {
                        val message = adapter.sourceName + ": Create ad view failed"
                        com.bumptech.glide.c.d(logger, message + " " + Log.getStackTraceString(e), Log.ERROR)
                    }
                    // Failure is reported as an internal adapter error with code 0 and the
                    // exception message, which may be null.
                    listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 0, e.message)
                    adapter.listener = null
                }
            }

            // Handles a failed unit, then reloads the format.
            8 -> {
                val adUnit = first as com.velvovik.internal.mediation.MediationUnit
                val coreCall = adUnit.label.startsWith("Core")
                // A null adapter skips both exclusion and penalizing, but the reload at the end
                // still runs.
                val adapter = fifth as MainAdAdapter?
                val format = second as com.velvovik.sdk.AdFormat

                // Units whose label starts with "Core" are removed from the units manager for this
                // format. Others are penalized by source id in both the bidding and waterfall
                // lists of the format's controller.
                if (coreCall) {
                    adapter?.unitsManager?.excludeUnit(format, adUnit)
                } else adapter?.waterfallControllers?.get(format.index)?.let { wc ->
                    val profileId = adUnit.source.id
                    val error = third as AdError
                    // A source id of 0 skips penalizing in both lists.
                    if (profileId != 0) {
                        wc.penalizeUnits(wc.bidding, profileId, error)
                        wc.penalizeUnits(wc.waterfall, profileId, error)
                    }
                }
                val loader = fourth as com.velvovik.internal.content.BaseAdLoader
                // The reload runs on every path through this branch, after loadMode is set to 3.
                loader.loadMode = 3
                loader.loadAd(format)
            }

            // If the task is already done, the target future is set from the future in second.
            // Otherwise, if the future in third was cancelled, the state moves from NOT_RUN to
            // CANCELLED, and only the caller that wins that compare-and-set cancels the task,
            // without interrupting it.
            9 -> {
                val task = first as h0_2<*>
                if (task.isDone) {
                    (fifth as f0_2<Any?>).setFuture(second as ListenableFuture<Any?>)
                } else if ((third as ListenableFuture<*>).isCancelled) {
                    if ((fourth as com.google.common.util.concurrent.H_2).compareAndSet(G_2.NOT_RUN, G_2.CANCELLED)) {
                        task.cancel(false)
                    }
                }
            }

            10 -> `rb$a`.b(
                first as le,
                fifth as LevelPlayInitRequest,
                second as android.content.Context,
                third as e5,
                fourth as LevelPlayInitListener
            )

            11 -> com.ironsource.ze.b(
                first as ze,
                fifth as re,
                second as android.content.Context,
                third as te,
                fourth as android.content.Context
            )

            // This call takes the name from fifth last, unlike the slot order the other
            // single-call branches use.
            12 -> com.ysocorp.ysonetwork.YNManager.c(
                first as com.ysocorp.ysonetwork.YNManager,
                second as com.ysocorp.ysonetwork.YNManager.YNRequest,
                third as Activity,
                fourth as com.ysocorp.ysonetwork.enums.YNEnumPlacementType,
                fifth as String
            )

            else -> {
                // Reads the key set from the URL, stores the entry for keyName and wakes the waiting thread
                val innerSignal = fourth as Condition
                val url = first as URL
                val result = second as Ref.ObjectRef<String>
                val keyName = fifth as String
                val lock = third as ReentrantLock
                // The connection is wrapped by the performance-monitoring library before use, then
                // treated as HTTP.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    // The whole body is read as text and parsed as one JSON object.
                    val response = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // optString does not throw on a missing key. On a read or parse exception,
                    // result is left as it was.
                    result.element = JSONObject(response).optString(keyName)
                } catch (e: Exception) {
                    // The log tag is the ImageUtils class name, and a fixed message is used when
                    // the exception carries none.
                    val divider = imageutil.ImageUtils::class.java.name
                    val log = e.message ?: "Error getting public key"
                    Log.d(divider, log)
                } finally {
                    // Disconnecting and signalling both sit in finally, so a waiting thread is
                    // woken on success and failure alike.
                    connection.disconnect()
                    // signal() must be called while holding the lock the Condition belongs to;
                    // ReentrantLock throws IllegalMonitorStateException otherwise, hence withLock.
                    lock.withLock {
                        innerSignal.signal()
                    }
                }
            }
        }
    }
}
