/*
 * Runs one of several unrelated callbacks chosen by an integer kind, each given the stored target
 * and boolean flag; kind 7 runs the full-screen show sequence kept in this class. That sequence
 * passes through its gates in order: a lock and foreground check with one delayed retry, a
 * connection check, a conflict check against the ad that is currently visible, an optional bounded
 * wait for a cached ad on the main handler, and finally the show itself. Each failing gate reports
 * through failShow or onAdFailedToShow and returns, so later steps run only once every earlier
 * gate has passed.
 */
package app.ads

import app.dispatch2.ActionCallable
import registry.AdapterRegistry
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import com.airbnb.lottie.LottieCompositionFactory
import com.applovin.impl.q4_2
import com.applovin.impl.s8
import com.velvovik.internal.content.CauseAdError as g
import com.velvovik.internal.content.screen.BaseAdContent as c
import com.velvovik.internal.content.screen.ScreenAdRequest as d
import com.velvovik.internal.main.AdapterRegistry as e
import com.velvovik.internal.services.AppServices as k
import com.velvovik.mediation.core.FullScreenAd as u_2
import com.velvovik.sdk.base.MainThreadRunner as b_2
import com.cleversolutions.ads.AdError
import com.inmobi.media.kh
import com.vallania.sdk.video.exo.audio.v_2
import io.appmetrica.analytics.impl.wc
import java.io.InputStream
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.text.startsWith
import yads.nm
import yads.wf6

/**
 * Immutable bundle of kind, target and flag, so the same instance can be posted to a handler and
 * run later.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val flag: Boolean
) : Runnable {

    /**
     * Builds kind 4, with the stream as the target.
     */
    constructor(flag: Boolean, stream: InputStream) : this(4, stream, flag)

    override fun run() {
        val f = flag
        // Any kind outside 0 to 9 falls to the else branch; a target of the wrong type throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> (target as v_2).a(f)
            1 -> (target as nm).a(f)
            2 -> wf6.b(target as ViewGroup, f)
            3 -> AudioRendererEventListener.EventDispatcher.a(target as AudioRendererEventListener.EventDispatcher, f)
            4 -> LottieCompositionFactory.g(f, target as InputStream)
            5 -> q4_2.k(target as q4_2, f)
            6 -> s8.d(target as WebView, f)
            7 -> dispatchFullScreen(target as c, f)
            8 -> kh.a(target as Context, f)
            9 -> com.mbridge.msdk.system.a_2.d(target as com.mbridge.msdk.system.a_2, f)
            else -> wc.a(target as wc, f)
        }
    }

    /**
     * okayToRetry allows one delayed retry while the screen is locked; the retry is posted with
     * false, so a second locked check fails instead of looping.
     */
    private fun dispatchFullScreen(adContent: c, okayToRetry: Boolean) {
        val currentInfo = adContent.request as d
        val adapter = e.find(currentInfo.casId)
        val config = adapter?.config

        // Check if screen is locked before showing
        val session = k.getCurrentSession()
        // The lock check runs only with a live session whose startRealtime is nonzero; a missing
        // config or a missing key counts as enabled, because only an explicit false disables it.
        val isAppActive = session != null && session.startRealtime != 0L && config?.getBoolean("screenad_check_app_pause") != false
        if (isAppActive) {
            val context = k.contextService.getContext()
            // A missing service, a missing process list, our pid absent from it, or any thrown
            // exception all give null, which the elvis treats as not locked.
            val locked = runCatching {
                val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return@runCatching null
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return@runCatching null
                val appProcesses = activityManager.runningAppProcesses ?: return@runCatching null
                val myPid = android.os.Process.myPid()

                for (processInfo in appProcesses) {
                    if (myPid == processInfo.pid) {
                        // Counts as locked when the process is not foreground, the keyguard is
                        // locked, or the screen is not interactive; a null PowerManager does not
                        // count as locked.
                        return@runCatching processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || keyguard.isKeyguardLocked || (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive == false
                    }
                }
                null
            }.getOrNull() ?: false

            if (locked) {
                if (okayToRetry) {
                    com.bumptech.glide.c.d(adContent, "Trying to wait a little longer since the screen is still locked", 3)
                    // Re-posts kind 7 after 500 ms; for example, if the screen is still locked on
                    // that run, it fails with AdError(13).
                    b_2.postDelayed(500, DispatchRunnable(7, adContent, false))
                    return
                }
                adContent.failShow(AdError(13))
                return
            }
        }

        // Labels starting with "Core" skip the connectivity gate; otherwise a null config means
        // the check runs.
        if (!currentInfo.label.startsWith("Core")) {
            val checkNetwork = config == null || config.getBoolean("screenad_check_connection") != false
            if (checkNetwork && !k.network.isConnected()) {
                adContent.failShow(AdError.NO_CONNECTION)
                return
            }
        }

        // A visible ad blocks this show unless its timeout has expired; showing a different format
        // is refused outright when screenad_break_impr_samef is true.
        c.visible?.let { visibleAd ->
            visibleAd.showingAd?.let { ad ->
                val sameFormat = visibleAd === adContent || (visibleAd.request as d).format === currentInfo.format
                val newAdNotAllowed = !sameFormat && config?.getBoolean("screenad_break_impr_samef") == true

                if (!newAdNotAllowed) {
                    // Defaults to 50 seconds, and a negative value disables expiry; with showTime
                    // 10000 and 50 s, the timeout expires once now reaches 60000.
                    val timeoutSeconds = AdapterRegistry.getAdapter(ad.getSourceId()).getConfig().getInt(50, "screen_fail_after_sec")
                    val now = System.currentTimeMillis()
                    val timeoutExpired = timeoutSeconds >= 0 && now >= visibleAd.showTime + timeoutSeconds * 1000

                    // After a timeout, a different visible ad is failed and this show continues;
                    // the same instance only logs and is shown again.
                    if (timeoutExpired) {
                        val message = "Visible ads skipped after timeout: " + (now - visibleAd.showTime)
                        if (visibleAd === adContent) com.bumptech.glide.c.d(adContent, message, 5)
                        else visibleAd.onAdFailedToShow(ad, AdError(0, message))
                    } else {
                        // A repeat request for the ad already on screen returns silently, without
                        // reporting failure.
                        if (visibleAd === adContent) {
                            com.bumptech.glide.c.d(adContent, "Ad show requested, but a screen ad is still being displayed", 5)
                            return
                        }
                        adContent.failShow(AdError(12))
                        return
                    }
                } else {
                    adContent.failShow(AdError(12))
                    return
                }
            }
        }

        // Try to pick up a ready ad from the global cache on the main thread
        if (adContent.readyAd == null && adContent.cacheLookup && config != null) {
            // adapter is not null here, because config is only non-null when adapter is.
            val waterfall = adapter!!.waterfallControllers[currentInfo.format.index]
            if (waterfall != null) {
                // The default is 500 ms; a negative value skips the lookup, and zero waits with no
                // limit.
                val waitMillis = config.getInt(500, "screenad_show_mct")
                if (waitMillis >= 0) {
                    try {
                        val action = ActionCallable(waterfall, 5)
                        val handler: Handler = b_2.handler
                        // On the main looper the action is called directly, since posting it and
                        // then blocking on get would wait on our own queue.
                        val found = if (handler.looper == Looper.myLooper()) {
                            action.call()
                        } else {
                            val task = FutureTask(action)
                            handler.post(task)
                            // A timeout or execution error is caught below and only logged, so the
                            // flow goes on to the readyAd check.
                            if (waitMillis <= 0) task.get() else task.get(waitMillis.toLong(), TimeUnit.MILLISECONDS)
                        }
                        (found as u_2?)?.let { adContent.loadContent(it) }
                    } catch (error: Throwable) {
                        com.bumptech.glide.c.d(adContent, "Find ad in global cache " + Log.getStackTraceString(error), 6)
                    }
                }
            }
        }

        val targetAd = adContent.readyAd
        if (targetAd == null) {
            // Reports NOT_READY when connected and NO_CONNECTION otherwise, so callers can tell a
            // missing ad from a lost network.
            val error = if (k.network.isConnected()) AdError.NOT_READY else AdError.NO_CONNECTION
            adContent.failShow(error)
            return
        }

        adContent.beginShow(targetAd)

        // From here on, failures are reported through onAdFailedToShow, because beginShow has
        // already run.
        if (targetAd !is u_2) {
            adContent.onAdFailedToShow(targetAd, AdError(0, "${targetAd::class} must implement ${u_2::class.simpleName}"))
            return
        }

        // currentAd is read after beginShow; null is reported as an invalid state.
        val impression = adContent.currentAd
        if (impression == null) {
            adContent.onAdFailedToShow(targetAd, AdError(0, "Invalid state, impression not created"))
            return
        }

        // This timestamp is what the visible-ad timeout check above compares against on later
        // calls.
        adContent.showTime = System.currentTimeMillis()
        if (com.bumptech.glide.c.f(adContent, 2)) {
            com.bumptech.glide.c.d(adContent, "${targetAd.getSourceName()}: Try show", 2)
        }

        adContent.shownActivity = k.contextService.findActivity()?.javaClass
        adContent.adActivity = null

        try {
            // The listener is set before showScreen, so callbacks raised during the show reach
            // adContent.
            targetAd.listener = adContent
            targetAd.showScreen(adContent)
        } catch (error: Throwable) {
            adContent.onAdFailedToShow(targetAd, g("Show exception", error))
            return
        }

        // Runs only when bit 0 of impression.flags is clear, passing screenad_break_dfs, which
        // defaults to 4000.
        if ((impression.flags and 1) != 1) {
            com.facebook.appevents.g.P(impression.source.requireProfile().getInt(4000, "screenad_break_dfs"), 3, adContent)
        }
    }
}
