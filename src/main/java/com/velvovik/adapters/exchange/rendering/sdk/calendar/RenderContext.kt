/*
 * Holds seven untyped fields whose meaning depends on which constructor filled them: one loads an
 * ad configuration from a cache or a bundled raw resource and sets up defaults, one parses a
 * calendar event from JSON, and one sets up interstitial render settings with a view stack. The
 * methods cast these fields to the types they expect, so a method works only on an instance whose
 * fields hold those types. Any other content fails with a ClassCastException. The interstitial
 * methods work as a group: showInterstitial stores the dialog in location, and
 * onInterstitialClosed and release later close it and notify the delegate kept in summary.
 */
package com.velvovik.adapters.exchange.rendering.sdk.calendar

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.state.JsonPath
import app.state.MultiHandler
import com.applovin.impl.E_2
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.api.rendering.InterstitialAdView
import com.velvovik.adapters.exchange.rendering.interstitial.CloseCancelListener
import com.velvovik.adapters.exchange.rendering.interstitial.InterstitialDialog
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidCloseTask
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidMethods
import com.velvovik.adapters.exchange.rendering.models.InterstitialDelegate
import com.velvovik.adapters.exchange.rendering.models.RenderSettings
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds
import com.velvovik.adapters.exchange.rendering.video.AdContainer
import com.velvovik.adapters.exchange.rendering.views.RenderView
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView
import com.velvovik.adapters.exchange.rendering.views.webview.ExpandedWebView
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewHolder
import com.velvovik.internal.content.AdInfo2
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.main.RevenueTask
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.services.ServiceConfig
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.internal.services.ViewStyle
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.android.RawResources
import com.velvovik.sdk.base.MainThreadRunner
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.o0
import imageutil.ImageUtils
import logging.ErrorLog
import casid.casSuffixOf
import text.StringUtils
import java.io.InputStreamReader
import java.text.ParseException
import java.util.ArrayList
import java.util.Stack
import kotlin.text.Charsets
import kotlin.math.roundToLong
import org.json.JSONObject

class RenderContext {
    /**
     * JvmField exposes each field as a plain public Java field with no getter or setter, so Java
     * callers read and write these slots directly.
     */
    @JvmField
    var start: Any? = null
    @JvmField
    var summary: Any? = null
    @JvmField
    var description: Any? = null
    @JvmField
    var location: Any? = null
    @JvmField
    var end: Any? = null
    @JvmField
    var recurrence: Any? = null
    @JvmField
    var reminder: Any? = null

    /**
     * Skips a null list and null entries, and adds one new SharePhoto per remaining entry. The
     * list in recurrence must be an ArrayList when this runs, or the cast throws.
     */
    fun addPhotos(photos: List<SharePhoto?>?) {
        if (photos != null) {
            for (photo in photos) {
                if (photo != null) {
                    val photoList = recurrence as ArrayList<SharePhoto>
                    val builder = o0.c(1)
                    builder.e(photo)
                    photoList.add(SharePhoto(builder))
                }
            }
        }
    }

    /**
     * Keeps the content in description and prefers the application context. It falls back to the
     * given Application only when applicationContext returns null.
     */
    constructor(config: InitializingAdContent, context: Application) {
        this.description = config
        val applicationContext = context.applicationContext
        var context2 = if (applicationContext != null) {
            applicationContext
        } else {
            context
        }
        // The suffix from casId selects both the cached entry and the raw resource name.
        val configID = casSuffixOf(config.casId)
        this.end = ImageUtils.readCachedData(context2, configID, config.casId)
        // A null result means nothing cached was found, so the bundled settings are tried next.
        if (this.end == null) {
            // No saved config: read the settings bundled in res/raw
            try {
                val resourceName = "cas_settings" + configID
                var resourceId = ImageUtils.getRawResourceId(context2, resourceName, context2.packageName)
                // A zero id means the app package has no such resource, so the lookup is retried
                // in the package that owns RawResources.cas_keep.
                if (resourceId == 0) {
                    resourceId = ImageUtils.getRawResourceId(
                        context2,
                        resourceName,
                        context2.resources.getResourcePackageName(RawResources.cas_keep)
                    )
                }
                // If both lookups fail, the dedicated catch below logs the not-found message
                // rather than the generic read failure.
                if (resourceId == 0) {
                    throw Resources.NotFoundException()
                }
                // Reads the whole resource as UTF-8, and use closes the reader even when reading
                // throws.
                val mainConfig = MainConfig(
                    InputStreamReader(
                        context2.resources.openRawResource(resourceId),
                        Charsets.UTF_8
                    ).use { str ->
                        str.readText()
                    },
                    config.casId
                )
                this.end = mainConfig
                // The bundled copy carries no cache key or cache time, and the five listed keys
                // are removed from its JSON, so the bundled file never supplies those values.
                mainConfig.cacheKey = null
                mainConfig.cacheTime = null
                mainConfig.json?.let { jSONObject ->
                    jSONObject.remove("waterfallName")
                    jSONObject.remove("privacy")
                    jSONObject.remove("collectIssues")
                    jSONObject.remove("userCountry")
                    jSONObject.remove("userGeo")
                }
            } catch (exc: Resources.NotFoundException) {
                com.bumptech.glide.c.d(
                    AppServices.instance,
                    "Settings res/raw/cas_settings" + configID + ".json" +
                            " not found! In package " + context2.packageName, 5
                )
                this.end = null
            } catch (th: Throwable) {
                ErrorLog.log(
                    th,
                    StringUtils.appendWithSeparator("Failed to read res/raw/cas_settings" + configID + ".json", ' '),
                    AppServices.instance, 5
                )
                this.end = null
            }
            // Any failure above leaves end null, so an empty MainConfig with an empty id is used,
            // and end is never null once this constructor finishes.
            if (this.end == null) {
                this.end = MainConfig(JSONObject(), "")
            }
        }
        // Default view style: limit 8 and ratio 0.9 go in location, a ServiceConfig goes in
        // summary, and a ServiceRegistry goes in start.
        ViewStyle().apply {
            this.limit = 8
            ratio = 0.9f
            this@RenderContext.location = this
        }
        ServiceConfig().apply {
            apiKey = "YOUR_API_KEY"
            apiSecret = ""
            this@RenderContext.summary = this
        }
        ServiceRegistry().apply {
            this@RenderContext.start = this
        }
        // reminder gets seven null slots, indexed later by format.index in disableConfig, and the
        // plain object in recurrence serves as that method's lock.
        this.reminder = arrayOfNulls<ArrayList<*>>(7)
        this.recurrence = Any()
    }

    /**
     * optString with a null fallback yields null for absent keys. Each date is parsed on its own,
     * so a ParseException only logs and leaves that one field unset while the rest still parse.
     */
    constructor(jSONObject: JSONObject) {
        jSONObject.optString("id", null as String?)
        this.description = jSONObject.optString("description", null as String?)
        this.location = jSONObject.optString("location", null as String?)
        this.summary = jSONObject.optString("summary", null as String?)
        try {
            this.start = CalendarDate(jSONObject.optString("start", null as String?))
        } catch (e: ParseException) {
            ExchangeLogger.error("zz", "Failed to parse start date:" + e.message)
        }
        try {
            this.end = CalendarDate(jSONObject.optString("end", null as String?))
        } catch (e2: ParseException) {
            ExchangeLogger.error("zz", "Failed to parse end date:" + e2.message)
        }
        val optString =
            jSONObject.optString("status", null as String?)
        if (!(optString == null || optString == "" || optString.equals(
                "pending",
                ignoreCase = true
            ) || optString.equals("tentative", ignoreCase = true) || optString.equals(
                "confirmed",
                ignoreCase = true
            ))
        ) {
            optString.equals("cancelled", ignoreCase = true)
        }
        val optString2 = jSONObject.optString("transparency", null as String?)
        if (!(optString2 == null || optString2 == "" || optString2.equals(
                "transparent",
                ignoreCase = true
            ))
        ) {
            optString2.equals("opaque", ignoreCase = true)
        }
        val optString3 =
            jSONObject.optString("recurrence", null as String?)
        // The recurrence value is a JSON string nested inside the event. An empty or absent value
        // is skipped, and malformed JSON is caught and logged, leaving recurrence null.
        if (!(optString3 == null || optString3 == "")) {
            try {
                this.recurrence = RecurrenceRule(JSONObject(optString3))
            } catch (e3: Exception) {
                ExchangeLogger.error("zz", "Failed to set calendar recurrence:" + e3.message)
            }
        }
        try {
            this.reminder = CalendarDate(jSONObject.optString("reminder", null as String?))
        } catch (e4: ParseException) {
            ExchangeLogger.error("zz", "Failed to parse reminder date:" + e4.message)
        }
    }

    /**
     * Value 3 gives an empty list in recurrence, the shape addPhotos needs. Any other value gives
     * render settings plus an empty view stack, the shape onInterstitialClosed needs.
     */
    constructor(i: Int) {
        when (i) {
            3 -> this.recurrence = ArrayList<Any>()
            else -> {
                this.description = RenderSettings()
                val renderSettings = this.description as RenderSettings
                // An alpha of 153 out of 255 is about 60 percent opaque black.
                renderSettings.backgroundColor = Color.argb(153, 0, 0, 0)
                renderSettings.isSoundButtonVisible = false
                renderSettings.isMuted = false
                this.recurrence = Stack<View?>()
            }
        }
    }

    /**
     * Each step is skipped when its field is null. If start holds a container with a video
     * controller, the player is stopped and the shared pool's two lists and third slot are
     * cleared, then the container listener is notified. The delegate in summary is closed last.
     */
    fun release() {
        (this.start as AdContainer?)?.let {
            it.videoController?.let { videoController ->
                videoController.player.stop()
                val temp = ActivityContext.getPoolInstance()
                (temp.first as ArrayList<*>).clear()
                (temp.second as ArrayList<*>).clear()
                temp.third = null
            }
            it.creativeViewListener?.let { adView ->
                adView.onContainerReleased(it)
            }
        }
        (this.summary as InterstitialDelegate?)?.handleClose()
    }

    /**
     * Only creatives that are a WebViewHolder with a non-null web view are shown. Anything else
     * goes straight to release so the delegate still gets its close call.
     */
    fun showInterstitial(activity: Activity, adView: InterstitialAdView) {
        (this.reminder as RenderView?)?.prepare()
        val creativeView = adView.getCreativeView()
        if (creativeView !is WebViewHolder) {
            release()
            return
        }
        val webView = creativeView.getWebView()
        if (webView == null) {
            release()
            return
        }
        webView.id = 123456789
        // The dialog receives this object, so its background comes from the RenderSettings in
        // description. It is kept in location so onInterstitialClosed can cancel and destroy it
        // later.
        InterstitialDialog(activity, this, adView, 1).let {
            it.attachWebView(webView)
            (it.renderContext.description as RenderSettings?)?.let { renderSettings ->
                it.adContainerView.setBackgroundColor(
                    renderSettings.backgroundColor
                )
            }
            it.setOnCancelListener(CloseCancelListener(it, 1))
            this.location = it
            it.show()
        }
    }

    /**
     * Steps run in order. A stacked view is popped and shown again, and the method returns with
     * the dialog still open. Otherwise the dialog is torn down unless closeMraid handles the
     * close, a close task is posted for the web view, and the delegate is closed. Any exception
     * stops the remaining steps and is only logged.
     */
    fun onInterstitialClosed(view: View?) {
        ExchangeLogger.log(2, "zz", "interstitialClosed")
        val stack = this.recurrence as Stack<View?>
        try {
            // Return to the previously shown view while one is stacked
            if (!stack.isEmpty() && this.end != null) {
                val previousView = stack.pop()
                ((this.end as MultiHandler).target as MraidMethods).let {
                    it.showView(
                        previousView,
                        false,
                        null,
                        null
                    )
                }
                return
            }
            val multiHandler = this.end as MultiHandler?
            if ((multiHandler == null || !multiHandler.closeMraid()) && this.location != null) {
                (this.location as InterstitialDialog).let {
                    it.cancel()
                    it.destroy()
                    this.location = null
                }
            }
            if (this.end != null) {
                (view as CreativeWebView).let {
                    val it2: Context? = it.context
                    (ActivityContext(
                        it2,
                        it.getMRAIDInterface(),
                        it, false, 8
                    ))
                        .let { activityContext ->
                            if (it2 == null) {
                                ExchangeLogger.error("zt", "Context is null")
                            } else {
                                // Posting to the main looper runs the close task on the UI thread
                                // after this call returns, not inside it.
                                Handler(Looper.getMainLooper()).post(MraidCloseTask(activityContext, 0))
                            }
                        }
                }
            }
            (this.summary as InterstitialDelegate?)?.let {
                // Closing an expanded web view leaves the delegate open, and only other views end
                // the interstitial through handleClose.
                if (view !is ExpandedWebView) {
                    it.handleClose()
                }
            }
        } catch (e: Exception) {
            E_2.v(
                e,
                StringBuilder("InterstitialClosed failed: "),
                "zz"
            )
        }
    }

    /**
     * The delegate, its listener and the layout are each checked in turn, and a missing one is
     * logged and the method returns. Otherwise two obstructions are registered: the interstitial
     * view with kind 1 and no label, and the navigation bar background with kind 2.
     */
    fun onDialogShown(ratioLayout2: FrameLayout?) {
        val interstitialDelegate = this.summary as InterstitialDelegate?
        if (interstitialDelegate == null) {
            ExchangeLogger.log(
                2,
                "zz",
                "interstitialDialogShown(): Failed. interstitialDelegate == null"
            )
            return
        }
        val obstructionListener = interstitialDelegate.creativeViewListener
        if (obstructionListener == null) {
            ExchangeLogger.log(
                2,
                "zx",
                "interstitialDialogShown(): Failed to notify creativeViewListener. creativeViewListener is null."
            )
            return
        }
        if (ratioLayout2 == null) {
            ExchangeLogger.log(
                2,
                "zz",
                "addHtmlInterstitialObstructions(): rootViewGroup is null."
            )
            return
        }
        val view = ratioLayout2.findViewById<View>(ViewIds.interstitialViewId)
        // The navigation bar background lives in the window's decor view, not inside the layout,
        // so it is looked up from the root view.
        val rootView = view.rootView
        obstructionListener.addObstructions(
            arrayOf(
                JsonPath(view, 1, null),
                JsonPath(
                    rootView.findViewById<View>(android.R.id.navigationBarBackground),
                    2,
                    "Bottom navigation bar"
                )
            )
        )
    }

    /**
     * Every call adds one impression. Only a positive cpm adds revenue, scaled by 1000 and
     * rounded: cpm 2.5 adds 2500, and a zero cpm adds nothing. The RevenueTask is then posted
     * through MainThreadRunner.
     */
    fun reportRevenue(data: AdInfo2, d: Double) {
        AppServices.impressionCount++
        val cpm = data.cpm
        if (cpm > 0.0) {
            AppServices.revenueTotal += (cpm * 1000.0).roundToLong()
        }
        MainThreadRunner.post(RevenueTask(this, data, d))
    }

    fun disableConfig(format: AdFormat, data: MediationUnit) {
        // The lock object in recurrence must be non-null or the non-null assertion throws.
        // format.index must fall within the seven slots built by the configuration constructor. A
        // null slot is skipped, and remove drops only the first entry equal to data.
        synchronized(this.recurrence!!) {
            val pool = (this.reminder as Array<ArrayList<Any?>?>)[format.index]
            pool?.let {
                it.remove(data)
            }
        }
        // The log call casts description to InitializingAdContent, so it succeeds only on an
        // instance built by the configuration constructor.
        com.bumptech.glide.c.d(
            this.description as InitializingAdContent,
            data.getFullName() + " configuration disabled as invalid",
            5
        )
    }
}
