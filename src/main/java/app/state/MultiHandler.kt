/*
 * Serves many callback interfaces from one object, using its untyped target and fixed kind to
 * decide what each call does. The secondary constructors build a target and set its kind, for
 * example an InstallReferrerClient for 26, a CharsetStreamReader for 0 or an Activity for 28. Each
 * callback then casts target to the type its kind implies. Callbacks shared by several sources,
 * such as the Pangle ad events, g and a, branch on kind to choose the cast. Most methods check
 * nothing first, so calling one on a handler built for a different kind throws ClassCastException.
 */
package app.state

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.animation.AccelerateInterpolator
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidResizeTask
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidResize
import com.velvovik.adapters.exchange.rendering.video.zb
import com.velvovik.adapters.exchange.rendering.views.webview.zt
import com.facebook.internal.Y_2
import com.facebook.internal.g0_2
import com.facebook.o_2
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd
import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd
import com.google.android.gms.ads.AdError
import com.vungle.ads.nativead.NativeVideoListener
import com.yalantis.ucrop.UCropFragment
import core.FragmentRecord
import core.HandlerCallback
import core.UrlLoader
import crash.ErrorReporter
import events.EventQueue
import imaging.ImageStateListener
import org.json.JSONException
import org.json.JSONObject
import referrer.ReferrerCallback
import text.SplitIterator
import text.SplitPattern
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Collections
import java.util.Hashtable

/** Shared callback implementation; [kind] selects which target and behaviour apply. */
open class MultiHandler(@JvmField var target: Any?, @JvmField val kind: Int) :
    HandlerCallback,
    PAGAppOpenAdInteractionListener,
    PAGInterstitialAdInteractionListener,
    PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener,
    NativeVideoListener,
    com.bytedance.zmn.g,
    ImageStateListener,
    com.velvovik.adapters.exchange.rendering.utils.url.UrlHandlerResultListener,
    InstallReferrerStateListener,
    com.facebook.login.K_2 {

    /**
     * The flag is not stored, so the result is a handler of the given kind with a null target.
     * Methods that cast target fail until target is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 24 gets the reflected SystemProperties.get method, or null if the lookup failed, for
     * getSystemProperty to use. Every other kind gets an empty Hashtable.
     */
    constructor(kind: Int) : this(if (kind == 24) systemPropertyGetter() else Hashtable<Any, Any>(), kind)

    /**
     * Wraps a read-only copy of the builder's map, so later changes to builder.a are not seen
     * through target.
     */
    constructor(builder: com.bumptech.glide.g) : this(Collections.unmodifiableMap(HashMap(builder.a)), 11)

    /**
     * Stores the Uri built by dialogUri under kind 25; a null parameters bundle is replaced there
     * by an empty one.
     */
    constructor(action: String, parameters: Bundle?) : this(dialogUri(action, parameters), 25)

    /**
     * The callback is not kept; only the client is stored, so that onInstallReferrerSetupFinished
     * can read it and close it.
     */
    constructor(client: InstallReferrerClient, callback: ReferrerCallback) : this(client, 26)

    /**
     * Kind 0 wraps the stream in a UTF-8 CharsetStreamReader, and recycleBuffer later hands that
     * reader's byte array to the shared pool.
     */
    constructor(stream: InputStream) : this(CharsetStreamReader(stream, Charsets.UTF_8), 0)

    constructor(activity: Activity) : this(activity, 28)

    private fun init() {
    }

    /**
     * Only response code 0 (OK) reads the referrer. Code 2 (FEATURE_NOT_SUPPORTED) only sets
     * is_referrer_updated to true, and any other non-zero code writes no preference before
     * endConnection is called.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // When ErrorReporter.isBlocked(this) is true, the callback returns at once without writing
        // preferences or calling endConnection.
        if (ErrorReporter.isBlocked(this)) {
            return
        }
        // This cast sits outside both try blocks, so a target that is not an InstallReferrerClient
        // throws to the caller instead of reaching ErrorReporter.
        val client = target as InstallReferrerClient
        try {
            if (responseCode != 0) {
                if (responseCode == 2) {
                    o_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val details = try {
                    client.installReferrer
                } catch (ex: RemoteException) {
                    // A RemoteException returns at once, so no preference is written and
                    // endConnection is skipped.
                    return
                }
                val referrer = details.installReferrer
                // Only referrers containing fb or facebook are stored: "utm_source=facebook" is
                // saved, while "utm_source=other" and a null referrer are not.
                if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                    o_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                        .putString("install_referrer", referrer).apply()
                }
                // The updated flag is set whether or not a referrer was stored above.
                o_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            // Both response branches reach this close, and a failure to close is swallowed so that
            // it never reaches ErrorReporter.
            try {
                client.endConnection()
            } catch (ex: Exception) {
            }
        } catch (th: Throwable) {
            // Any other throwable, including a preference write failure, goes to ErrorReporter
            // instead of the caller.
            ErrorReporter.report(this, th)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun reportError(exception: Exception?) {
        // The crop screen has no result callback here to take the error intent.
        Intent().putExtra("com.yalantis.ucrop.Error", exception)
    }

    /**
     * This method and k both require the Activity target from the kind-28 constructor.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (target as Activity).startActivityForResult(intent, requestCode)
    }

    override fun k(): Activity = target as Activity

    override fun onAnimationProgress(progress: Float) {
    }

    override fun onAnimationUpdate(progress: Float) {
    }

    /**
     * Kinds 2, 3 and 4 select the app-open, interstitial and native renderers, and every other
     * kind is cast as rewarded. When the renderer's f is null, nothing is reported.
     */
    override fun onAdClicked() {
        when (kind) {
            2 -> (target as PangleAppOpenAd).f?.reportAdClicked()
            3 -> (target as PangleInterstitialAd).f?.reportAdClicked()
            4 -> (target as PangleNativeAd).f?.reportAdClicked()
            else -> (target as PangleRewardedAd).f?.reportAdClicked()
        }
    }

    /**
     * Native ads (kind 4) report no close; the other three kinds forward onAdClosed.
     */
    override fun onAdDismissed() {
        when (kind) {
            2 -> (target as PangleAppOpenAd).f?.onAdClosed()
            3 -> (target as PangleInterstitialAd).f?.onAdClosed()
            4 -> {}
            else -> (target as PangleRewardedAd).f?.onAdClosed()
        }
    }

    /**
     * The full-screen kinds report opened and then impression, in that order, while native kind 4
     * reports only the impression.
     */
    override fun onAdShowed() {
        when (kind) {
            2 -> {
                (target as PangleAppOpenAd).f?.let { adCallback ->
                    adCallback.onAdOpened()
                    adCallback.reportAdImpression()
                }
            }

            3 -> {
                (target as PangleInterstitialAd).f?.let { adCallback ->
                    adCallback.onAdOpened()
                    adCallback.reportAdImpression()
                }
            }

            4 -> (target as PangleNativeAd).f?.reportAdImpression()
            else -> {
                (target as PangleRewardedAd).f?.let { adCallback ->
                    adCallback.onAdOpened()
                    adCallback.reportAdImpression()
                }
            }
        }
    }

    /**
     * The 300 ms fade to alpha 1.0 starts from whatever alpha e_3 has when the editor closes.
     */
    override fun onEditorClosed() {
        (target as UCropFragment).e_3.animate().alpha(1.0f).setDuration(300L)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * Only a successful result removes the items from pending, and on failure they stay queued.
     * The lock on pending serialises this removal with other code that synchronises on the same
     * list. removeAll drops every element equal to an item in the list, duplicates included.
     */
    override fun c(list: ArrayList<*>, succeeded: Boolean) {
        val queue = target as EventQueue
        if (succeeded) {
            synchronized(queue.pending) {
                queue.pending.removeAll(list)
            }
        }
    }

    /**
     * Kinds 13 and 20 only clear their flag. Any other kind is cast to BrowserController, which
     * has b cleared and a.finish() called when a is set.
     */
    override fun g() {
        if (kind == 13) {
            (target as UrlLoader).loading = false

        } else if (kind == 20) {
            (target as zb).g_3 = false

        } else {
            val browserController = target as com.velvovik.adapters.exchange.rendering.views.browser.BrowserController
            browserController.b = false

            browserController.a?.finish()
        }
    }

    /**
     * The string is not always a URL. Kinds 13, 20 and 22 log it as a failed URL, kind 16 and the
     * default branch parse it as a JSON object, and kind 12 ignores it.
     */
    override fun a(url: String) {
        when (kind) {
            13 -> {
                (target as UrlLoader).loading = false
                com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zd", "Failed to handleUrl: $url")
            }

            (20) -> {
                (target as zb).g_3 = false
                com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zb", "Failed to handleUrl: $url. Handling fallback")
            }

            (12) -> {
                (target as com.velvovik.adapters.exchange.rendering.interstitial.g).let { base ->
                    when {
                        // Kind 12 goes on only when f and its mraidInterface both exist: f is
                        // copied into i_2 and p is set before d() is called. Otherwise the branch
                        // only logs.
                        base.f != null && base.f.mraidInterface != null -> {
                            base.i_2 = base.f
                            base.p = true
                            base.d()
                        }

                        else -> {
                            com.velvovik.adapters.exchange.ExchangeLogger.log(
                                2,
                                "zz",
                                "handleExpandPropertiesResult: WebViewBase or MraidInterface is null. Skipping."
                            )
                        }
                    }
                }
            }

            (16) -> {
                (target as MraidResize).let { mraidInteractor ->
                    var width = 0
                    var height = 0
                    var offsetX = 0
                    var offsetY = 0
                    var allowOffscreen = true

                    try {
                        JSONObject(url).apply {
                            // For example, {"width":320,"height":50} gives width 320 and height
                            // 50, offsets 0 and allowOffscreen true from the defaults.
                            width = optInt("width", 0)
                            height = optInt("height", 0)
                            offsetX = optInt("offsetX", 0)
                            offsetY = optInt("offsetY", 0)
                            allowOffscreen = optBoolean("allowOffscreen", true)
                        }
                    } catch (ex: JSONException) {
                        // After a parse failure every value keeps its default (0, 0, 0, 0,
                        // offscreen allowed), and the resize task is still posted below.
                        com.velvovik.adapters.exchange.ExchangeLogger.error(
                            "Resize",
                            "Failed to get resize values from JSON for MRAID: " + Log.getStackTraceString(ex)
                        )
                    }

                    com.velvovik.adapters.exchange.ExchangeLogger.log(
                        2,
                        "Resize",
                        "resize: x, y, width, height: $offsetX $offsetY $width $height"
                    )
                    // g is assigned before the task is posted, so it already holds d_3.i_2 when
                    // the posted task runs.
                    mraidInteractor.g = mraidInteractor.d_3.i_2
                    // The resize runs later through c.post, not inside this callback.
                    mraidInteractor.c.post(
                        MraidResizeTask(
                            mraidInteractor,
                            width,
                            height,
                            offsetX,
                            offsetY,
                            allowOffscreen
                        )
                    )
                }
            }

            (22) -> {
                com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zz", "Failed to handleUrl: $url")
                (target as com.velvovik.adapters.exchange.rendering.views.browser.BrowserController).b = false
            }

            else -> {

                (target as zt).apply {
                    // h is preferred, and i_2 is used only when h is null.
                    val webViewBase = h ?: i_2
                    val mraid = webViewBase.mraidInterface
                    try {
                        val properties = JSONObject(url)
                        properties.optInt("width", 0)
                        properties.optInt("height", 0)
                    } catch (ex: Exception) {
                        com.applovin.impl.E_2.v(
                            ex,
                            StringBuilder("handleExpandPropertiesResult: Failed. Reason: "),
                            "zt"
                        )
                    }
                }
            }
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem) {
        (target as PangleRewardedAd).f?.onUserEarnedReward()
    }

    /**
     * A failed reward is only logged under the adapter tag; the ad callback is not notified.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String) {
        val error: AdError = PangleConstants.createSdkError(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Each Vungle video event is forwarded one-to-one to the method of the same name on c.
     */
    override fun onVideoEnd() {
        (target as VungleRtbNativeAd).c.onVideoComplete()
    }

    override fun onVideoMute() {
        (target as VungleRtbNativeAd).c.onVideoMute()
    }

    override fun onVideoPause() {
        (target as VungleRtbNativeAd).c.onVideoPause()
    }

    override fun onVideoPlay() {
        (target as VungleRtbNativeAd).c.onVideoPlay()
    }

    override fun onVideoUnmute() {
        (target as VungleRtbNativeAd).c.onVideoUnmute()
    }

    override fun toString(): String {
        return when (kind) {
            // The as cast binds before the concatenation, so a kind-1 handler whose target is not
            // a FragmentRecord throws here.
            1 -> super.toString() + "{fragment=" + target as FragmentRecord + "}"

            else -> super.toString()
        }
    }

    /**
     * Works only with the reflected Method target from kind 24; any other target, such as the
     * Hashtable, yields null through the safe cast. A blank result or a lone "." counts as unset:
     * " 8 " returns "8", while " . " returns null. Any throwable during invocation or logging also
     * returns null.
     */
    fun getSystemProperty(key: String?): String? {
        try {
            val value = (target as? Method)?.invoke(null, key)
                ?.toString()
                ?.trim()
                .orEmpty()
                .takeIf { it.isNotEmpty() && it != "." } ?: return null
            com.bumptech.glide.c.d(
                com.velvovik.internal.services.AppServices.logUnit,
                "Apply system property: $key $value",
                5
            )
            return value
        } catch (ignored: Throwable) {
        }
        return null
    }

    /**
     * Requires the kind-0 reader. The array is pooled only while its length plus the current pool
     * size stays below PoolLimits.MAX_TOTAL_SIZE. An accepted array adds half its length to size:
     * with size 1000 and an 8192-byte array, size becomes 5096. A rejected array is not pooled.
     */
    fun recycleBuffer() {
        val reader = target as CharsetStreamReader
        val pool = BufferPools.bytes
        val array = reader.byteBuffer.array()
        // The limit check and the update share one lock, so two callers cannot both pass the check
        // against the same size.
        synchronized(pool) {
            val size = pool.size
            if (array.size + size < PoolLimits.MAX_TOTAL_SIZE) {
                pool.size = size + (array.size / 2)
                pool.arrays.addLast(array)
            }
        }
    }

    fun closeMraid(): Boolean {
        val mraidMethods = target as com.velvovik.adapters.exchange.rendering.mraid.methods.MraidMethods
        // With no f the method changes nothing and returns false; every later path ends by
        // clearing f and returning true.
        val expanded = mraidMethods.f ?: return false
        if (expanded.f) {
            // mraidMethods.a.c_3 must be models.g, or the cast throws before f is cleared.
            val adModel = mraidMethods.a.c_3 as com.velvovik.adapters.exchange.rendering.models.g
            com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zx", "MRAID ad collapsed")
            val adView = adModel.d
            if (adView != null) {
                val listener = adView.g_3
                // Only a listener whose a_5 is 2 logs onAdClosed; other values do nothing.
                when (listener.a_5) {
                    2 -> com.velvovik.adapters.exchange.ExchangeLogger.log(2, "DisplayView", "onAdClosed")
                    else -> {}
                }
            }
        }
        val current = mraidMethods.f
        // A pending e_3 is cancelled, has c() called and is dropped before f is cleared, so no e_3
        // is left behind after closing.
        if (current.e_3 != null) {
            current.e_3.cancel()
            current.e_3.c()
            current.e_3 = null
        }
        mraidMethods.f = null
        return true
    }

    fun iterateMatches(pattern: SplitPattern, input: CharSequence): Iterator<*> {
        // Each call builds a new SplitIterator that receives this handler, the pattern and the
        // input.
        return SplitIterator(this, pattern, input)
    }

    /**
     * A null target makes this a no-op, and cancel(true) allows a task that is already running to
     * be interrupted.
     */
    fun cancelTask() {
        (target as AsyncTask<*, *, *>?)?.cancel(true)
    }

    private companion object {
        /**
         * Reflects the hidden android.os.SystemProperties.get(String). Any failure, such as a
         * missing class or method, yields null, so a kind-24 handler then has a null target and
         * getSystemProperty returns null.
         */
        fun systemPropertyGetter(): Method? {
            return try {
                Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
            } catch (ex: Throwable) {
                null
            }
        }

        /**
         * When action equals the b of any entry of N, the Uri uses host "fb.gg" and path
         * /dialog/<action>. Any other action uses Y_2.h() as host and o_2.e() as the path prefix,
         * so "share" gives <prefix>/dialog/share.
         */
        fun dialogUri(action: String, parameters: Bundle?): Uri {
            val bundle = parameters ?: Bundle()
            val actionNames = com.facebook.internal.N.values().map { it.b }
            return if (actionNames.contains(action)) {
                g0_2.a(bundle, String.format("%s", "fb.gg"), "/dialog/$action")
            } else {
                g0_2.a(bundle, Y_2.h(), o_2.e() + "/dialog/" + action)
            }
        }
    }
}
