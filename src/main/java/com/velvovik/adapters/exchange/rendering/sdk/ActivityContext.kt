/*
 * Packs many unrelated roles into one class: the kind code picks the role, and three untyped
 * slots, first, second and third, hold its state. Each constructor fills the slots in its own
 * order, and each method casts them back to the types it expects. Depending on kind, an instance
 * handles MRAID expand, resize and close commands, opens URLs, answers login callbacks, builds a
 * random code verifier, detects image types and decodes bitmaps, converts drawables to bytes,
 * looks up activities, pools ad views, downloads scripts, and collects the visible screen
 * rectangles around an ad. The companion holds a lazily built script-download instance and a view
 * pool, and provides coordinate conversion and rectangle splitting for the visibility code. The
 * slot casts are unchecked, so pairing a method with a constructor built for another kind ends in
 * a cast exception.
 */
package com.velvovik.adapters.exchange.rendering.sdk

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.ImageHeaderParser
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.R
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.api.rendering.CallbackRouter
import com.velvovik.adapters.exchange.rendering.loading.ActivityReference
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader
import com.velvovik.adapters.exchange.rendering.models.AdTypeMapping
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidCloseTask
import com.velvovik.adapters.exchange.rendering.mraid.methods.network.UrlRedirectListener
import com.velvovik.adapters.exchange.rendering.sdk.calendar.CreativeEventHandler
import com.velvovik.adapters.exchange.rendering.sdk.scripts.ScriptsStorage
import com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds
import com.velvovik.adapters.exchange.rendering.utils.url.action.UrlAction
import com.velvovik.adapters.exchange.rendering.video.VideoCreative
import com.velvovik.adapters.exchange.rendering.video.VideoCreativeView
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.webview.BannerWebView
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView
import com.velvovik.adapters.exchange.rendering.views.webview.InterstitialWebView
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewHolder
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidController
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.InternalMediationManager
import com.velvovik.sdk.base.AdLoadEvent
import com.velvovik.sdk.base.TaskRunner
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.MediationManager
import com.facebook.FacebookException
import com.facebook.internal.f0_2
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.s_2
import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView
import common.AnimatedGifDrawable
import common.ValueNode
import converters.BitmapConverter
import decoding.RecycledBitmapResource
import decoding.RewindableStream
import headers.HeaderParsers
import imageload.DecodeOptions
import imageload.HeaderParser
import indicator.IndicatorValue
import network.URLConnectionHolder
import org.json.JSONException
import org.json.JSONObject
import pools.BitmapCache
import pools.BytePool
import resources.ResourceHolder
import state.StateHolder
import transcoding.GifConverter
import transcoding.ResourceConverter
import utils.ByteBufferStream
import utils.ByteBuffers
import utils.Checks
import utils.MarkedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.random.asKotlinRandom

/**
 * The kind field records which constructor layout filled the slots, and methods such as
 * handleCommand, decodeBitmap, getImageType and toString branch on it. The Boolean parameter is
 * ignored and only gives the primary constructor a signature distinct from the secondary ones.
 */
class ActivityContext(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") unused: Boolean
) : ResourceConverter<Drawable, ByteArray>, UrlRedirectListener, MediationManager, InternalMediationManager, f0_2, ContextService {

    /**
     * Untyped slot whose meaning depends on kind. For example, it holds the manager ID string for
     * the two-argument constructor, the Context for kind 10, the stream-backed object for kind 25
     * and the byte pool for kind 26.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot. Among other uses, it holds the MraidController (kinds 8 and 10), the
     * clip rectangle for the visibility walk, the unoccupied view list for the pool, or the
     * primary ActivityReference (kind 12).
     */
    @JvmField
    var second: Any? = null

    /**
     * Third untyped slot. Among other uses, it holds the UrlAction, the collected rectangle list,
     * the script downloader, the last-page content, or the fallback ActivityReference.
     */
    @JvmField
    var third: Any? = null

    /** Kind 6: the configuration of the ad whose VAST tag its loader reads. */
    @JvmField
    var adConfiguration: AdConfiguration? = null

    /**
     * Valid only when first holds a String, as it does after the two-argument constructor; a null
     * or non-String first throws on access.
     */
    override val managerID: String get() = first as String

    /**
     * Kind 12 gets two ActivityReference holders with no activity yet: findActivity treats second
     * as the primary reference and third as the fallback. Every other kind gets a lock, a map and
     * a counter in the three slots.
     */
    constructor(type: Int) : this(type, false) {
        when (type) {
            12 -> {
                second = ActivityReference(null as WeakReference<*>?)
                third = ActivityReference(null as WeakReference<*>?)
            }

            else -> {
                first = ReentrantReadWriteLock(false)
                second = HashMap<Any, Any>()
                third = AtomicInteger()
                ArrayList<Any>()
            }
        }
    }

    /**
     * For kind 17, second and third both start at the same ValueNode head, and toString prints the
     * chain that follows second. Any other kind stores the ID in first and a fresh AdLoadEvent in
     * second, which onAdLoadEvent returns.
     */
    constructor(
        managerID: String,
        i1: Int
    ) : this(i1, false) {
        when (i1) {
            17 -> {
                second = ValueNode(16, false)
                third = second
                first = managerID
            }

            else -> {
                first = managerID
                second = AdLoadEvent()
            }
        }
    }

    /**
     * Positional constructor: the slots take the three values in the order given, and i1 becomes
     * kind.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, i1: Int) : this(i1, false) {
        first = o
        second = o1
        third = o2
    }

    /**
     * The slot order differs from the four-argument constructor: o goes to third, o1 to second and
     * o2 to first.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, @Suppress("UNUSED_PARAMETER") z: Boolean, i1: Int) : this(i1, false) {
        third = o
        first = o2
        second = o1
    }

    /**
     * Kind 6: the given loader goes to first, and second gets a new ContentLoader whose
     * CallbackRouter points back at this instance with code 2.
     */
    constructor(c: ContentLoader?) : this(6, false) {
        second = ContentLoader(CallbackRouter(this, 2))
        first = c
    }

    /**
     * Kind 10 layout read by openUrl: the Context is in first, the MraidController in second and
     * the UrlAction in third.
     */
    constructor(
        e: UrlAction?,
        context: Context?,
        d1: MraidController?
    ) : this(10, false) {
        third = e
        first = context
        second = d1
    }

    /**
     * Kind 15: first gets a random UUID and second a code verifier of 43 to 128 characters, both
     * bounds included, drawn with SecureRandom from 66 symbols (letters, digits and - . _ ~). For
     * example, a drawn length of 43 gives a 43-character string. The require call throws
     * IllegalArgumentException if the UUID is empty, if it contains a space, or if the check
     * applied to the verifier returns false.
     */
    constructor(permissions: Collection<*>?) : this(15, false) {
        val uuid = UUID.randomUUID().toString()
        val random = SecureRandom().asKotlinRandom()
        val codeLength = (43..128).random(random)
        val allowedSymbols = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifier = (0 until codeLength)
            .map { allowedSymbols.random(random) }
            .joinToString("")
        require(
            uuid.isNotEmpty() && uuid.indexOf(' ') < 0
                    && com.google.common.util.concurrent.E_2.i(codeVerifier)
        )
        // Null permissions yield a set holding only "openid", and duplicates collapse in the
        // HashSet. Third stores an unmodifiable view of the set, so later callers cannot add to
        // it.
        val permissionSet = if (permissions != null) HashSet<Any?>(permissions) else HashSet<Any?>()
        permissionSet.add("openid")
        third = Collections.unmodifiableSet(permissionSet)
        first = uuid
        second = codeVerifier
    }

    /**
     * Kind 25: the pool and the parser list are null-checked before they are stored. First holds
     * the object built from the stream and the pool, and decodeBitmap and getImageType take their
     * RewindableStream from it.
     */
    constructor(stream: MarkedInputStream?, parsers: ArrayList<*>?, byteArrayPool: BytePool?) : this(25, false) {
        Checks.checkNotNull(byteArrayPool, "Argument must not be null")
        second = byteArrayPool
        Checks.checkNotNull(parsers, "Argument must not be null")
        third = parsers
        first = com.bumptech.glide.load.data.i(stream, byteArrayPool)
    }

    /**
     * Kind 26 uses a different slot order from kind 25: the pool goes in first, the parsers in
     * second and the descriptor-backed object in third. The else branches of getImageType and
     * decodeBitmap depend on this order.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, byteArrayPool: BytePool?) : this(26, false) {
        Checks.checkNotNull(byteArrayPool, "Argument must not be null")
        first = byteArrayPool
        Checks.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = com.bumptech.glide.load.data.i(descriptor)
    }

    /**
     * Kind 3 stores the string in first, the URL in second and the connection holder in third.
     */
    constructor(
        d1: URL?,
        e: URLConnectionHolder?,
        c: String?
    ) : this(3, false) {
        second = d1
        third = e
        first = c
    }

    /**
     * Valid only after the two-argument constructor took its non-17 branch; any other layout fails
     * the cast.
     */
    override val onAdLoadEvent: AdLoadEvent get() = second as AdLoadEvent

    /**
     * For kind 8, only "expanded", "resized" and "default" are acted on: the first two restore the
     * creative to its default state and the last one closes it to hidden. Other commands return
     * with no effect. For every other kind, a non-empty command is opened as an ACTION_VIEW URI,
     * and an empty one does nothing.
     */
    fun handleCommand(command: String) {
        if (kind == 8) {
            val mraidController = second as MraidController
            when (command) {
                "expanded",
                "resized" -> {
                    // If the expanded content is hosted in AdBrowserActivity, finishing that
                    // activity is the whole restore; otherwise the web view is moved back into its
                    // holder.
                    val context = third as Context?
                    if (context is AdBrowserActivity) {
                        context.finish()
                    } else {
                        // The web view leaves either its dialog, which is cleaned up and cleared,
                        // or its parent FrameLayout, before it is put back into its holder.
                        val creativeWebView = first as CreativeWebView
                        val vOnBackLayout = creativeWebView.dialog
                        if (vOnBackLayout != null) {
                            vOnBackLayout.cleanup()
                            creativeWebView.dialog = null
                        } else {
                            val vParent = creativeWebView.parent as FrameLayout?
                            if (vParent != null) {
                                vParent.removeView(creativeWebView)
                            } else {
                                com.facebook.appevents.i.V(creativeWebView)
                            }

                            val vPreloadedListener = creativeWebView.preloadedListener as WebViewHolder?
                            if (vPreloadedListener != null) {
                                // Index 0 puts the web view under any other children of the
                                // holder. The holder is then made visible, because it may have
                                // been hidden while the creative was expanded.
                                vPreloadedListener.addView(creativeWebView, 0)
                                vPreloadedListener.visibility = View.VISIBLE
                            }
                            // The emptied parent that hosted the expanded view is taken out of the
                            // container, if the controller finds one.
                            mraidController.findContainer()?.removeView(vParent)
                        }
                    }
                    // The state becomes "default" only after the view has been restored in either
                    // branch.
                    mraidController.changeState("default")
                }

                "default" -> {
                    // The close task is posted to the main looper, so it runs on the UI thread
                    // after this call returns. The state is set to "hidden" right away, before
                    // that task runs.
                    Handler(Looper.getMainLooper()).post(
                        MraidCloseTask(
                            this,
                            1
                        )
                    )
                    mraidController.changeState("hidden")
                }

                else -> return
            }
            return
        }
        if (command.length != 0) {
            val services = AppServices.instance
            try {
                // A live activity from findActivity is preferred, with first as an Application as
                // the fallback. If neither exists, the method returns without opening anything.
                // This path reads second as an ActivityReference, so it needs the kind 12 layout.
                val wrapper: ContextWrapper = findActivity() ?: (first as Application?) ?: return
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(command))
                // Starting from a non-activity context requires a new task
                if (wrapper !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                wrapper.startActivity(intent, null)
            } catch (e: Throwable) {
                // Any failure, including a missing handler activity, is logged and not rethrown.
                com.applovin.impl.E_2.w("Open url failed ", e, services, 6)
            }
        }
    }

    /**
     * A URL that starts with one of the deep-link prefixes opens externally when a Context exists.
     * Any URL starting with "http", which includes "https", goes to the controller, either as
     * video playback or as a redirect through the action's listener. A null URL, an empty URL, or
     * any other scheme is ignored.
     */
    override fun openUrl(url: String?, contentType: String?) {
        var isDeepLink = false
        if (!url.isNullOrEmpty()) {
            val prefixes = ViewIds.deepLinkPrefixes
            // Exactly the first 7 entries of deepLinkPrefixes are checked, so that array must hold
            // at least 7 prefixes or the loop throws.
            for (i in 0 until 7) {
                if (url.startsWith(prefixes[i])) {
                    isDeepLink = true
                    break
                }
            }
        }
        val context = first as Context?
        if (isDeepLink && context != null) {
            ExchangeLogger.log(2, "zt", "Redirection succeeded")
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The application context is not an Activity, which is why FLAG_ACTIVITY_NEW_TASK
                // is added above.
                context.applicationContext.startActivity(intent)
            } catch (e: Exception) {
                // Every exception is caught here, not only ActivityNotFoundException, and the
                // failure is only logged.
                ExchangeLogger.error("zt", "Unable to open url " + url + ". Activity was not found")
            }
        } else if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
            val vOnVideoUrl = ViewIds.isVideoContent(contentType)
            val mraidController = second as MraidController
            if (vOnVideoUrl) {
                mraidController.playVideo(url)
            } else {
                val urlAction = third as UrlAction
                // The URL is recorded on the controller's redirect before context, url and the
                // action's listener are passed on.
                mraidController.redirect.url = url
                com.bumptech.glide.c.n(context, url, urlAction.listener)
            }
        }
    }

    /**
     * A failed redirect is only logged; no state changes.
     */
    override fun onRedirectFailed() {
        ExchangeLogger.log(2, "zt", "Open: redirection failed")
    }

    /**
     * These MediationManager members are fixed stubs: every ad type reports disabled, and
     * setEnabled ignores its arguments.
     */
    override fun isEnabled(type: AdType): Boolean = false

    override fun setEnabled(type: AdType, enabled: Boolean) {}

    /**
     * Success path of the login callback: first must be a Bundle, second a
     * GetTokenLoginMethodHandler and third a LoginClient.Request. With a null object, putString
     * stores a null user ID. A JSONException, such as a missing "id" key, turns into an error
     * result instead.
     */
    override fun c(`object`: JSONObject?) {
        val params = first as Bundle
        val facebookLoginHandler = second as GetTokenLoginMethodHandler
        try {
            params.putString(
                "com.facebook.platform.extra.USER_ID",
                `object`?.getString("id")
            )
            facebookLoginHandler.m(third as LoginClient.Request, params)
        } catch (e: JSONException) {
            val client = facebookLoginHandler.e()
            val outcome = facebookLoginHandler.e().h
            val error = e.message
            // The error text joins its parts with ": ". For example, a message "No value for id"
            // gives "Caught exception: No value for id", and a null message gives just "Caught
            // exception".
            client.d(
                LoginClient.Result(
                    outcome,
                    s_2.ERROR,
                    null,
                    TextUtils.join(
                        ": ", ArrayList<String>().apply {
                            add("Caught exception")
                            if (error != null) {
                                add(error)
                            }
                        }),
                    null
                )
            )
        }
    }

    /**
     * Failure path of the login callback: it builds the same error result as the JSON failure in
     * c. A null exception or message leaves only "Caught exception" as the text.
     */
    override fun d(e: FacebookException?) {
        val facebookLoginHandler: LoginMethodHandler = second as GetTokenLoginMethodHandler
        val client = facebookLoginHandler.e()
        val outcome = facebookLoginHandler.e().h
        val error = e?.message
        client.d(
            LoginClient.Result(
                outcome,
                s_2.ERROR,
                null,
                TextUtils.join(
                    ": ", ArrayList<String>().apply {
                        add("Caught exception")
                        if (error != null) {
                            add(error)
                        }
                    }),
                null
            )
        )
    }

    /**
     * The source is chosen by kind: 24 decodes from the ByteBuffer in first, 25 from the stream
     * object in first, and anything else from the file descriptor object in third.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (kind) {
            24 -> {
                // Rewinding makes the decode start at byte 0 even after getImageType has read the
                // buffer's header.
                val byteBuffer = ByteBuffers.rewind(first as ByteBuffer)
                BitmapFactory.decodeStream(
                    ByteBufferStream(byteBuffer),
                    null,
                    options
                )
            }

            25 -> {
                val `is` = (first as com.bumptech.glide.load.data.i).c as RewindableStream
                // The reset returns the stream to its mark, so bytes consumed by an earlier
                // getImageType call are read again rather than lost.
                `is`.reset()
                BitmapFactory.decodeStream(`is`, null, options)
            }

            else ->
                BitmapFactory.decodeFileDescriptor(
                    (third as com.bumptech.glide.load.data.i).d().fileDescriptor, null, options
                )
        }
    }

    /**
     * Parsers are tried in list order, and the first result other than UNKNOWN wins. An empty
     * parser list or no match gives UNKNOWN.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            25 -> {
                val `is` = (first as com.bumptech.glide.load.data.i).c as RewindableStream
                `is`.reset()

                return HeaderParsers.getTypeFromStream(
                    third as ArrayList<HeaderParser>,
                    `is`,
                    second as BytePool
                )
            }

            24 -> {
                val byteBuffer = ByteBuffers.rewind(first as ByteBuffer)

                return HeaderParsers.getTypeFromBuffer(second as ArrayList<HeaderParser>, byteBuffer)
            }

            else -> {
                val rewinder = third as com.bumptech.glide.load.data.i
                val byteArrayPool = first as BytePool
                val parsers = second as ArrayList<HeaderParser>

                // Each parser gets a fresh stream over the descriptor, so each one reads from the
                // start of the file instead of where the previous parser stopped.
                for (i in 0 until parsers.size) {
                    val parser = parsers[i]
                    var `is`: RewindableStream? = null
                    val type: ImageHeaderParser.ImageType
                    try {
                        `is` = RewindableStream(
                            FileInputStream(rewinder.d().fileDescriptor),
                            byteArrayPool
                        )
                        type = parser.getType(`is`)
                    } finally {
                        // The finally block releases the stream even when a parser throws, and the
                        // IOException then propagates to the caller.
                        `is`?.release()
                        rewinder.d()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Third holds the last-page content; the setter below overwrites it with no other effect.
     */
    override fun getLastPageAdContent(): LastPageAdContent? = third as LastPageAdContent?

    override fun setLastPageAdContent(vView: LastPageAdContent?) {
        third = vView
    }

    private fun resetState() {}

    private fun clearState() {}

    /**
     * These MediationManager members are fixed stubs: nothing loads or shows, readiness checks
     * return false, no fullscreen ad is ever visible, and app-return settings are ignored.
     */
    override fun skipNextAppReturnAds() {}

    override fun disableAppReturnAds() {}

    override fun enableAppReturnAds(callback: AdCallback) {}

    override val isFullscreenAdVisible: Boolean get() {
        return false
    }

    override fun isInterstitialReady(): Boolean {
        return false
    }

    override fun loadInterstitial() {}

    override fun showInterstitial(activity: Activity, callback: AdCallback?) {}

    override fun isRewardedAdReady(): Boolean {
        return false
    }

    /**
     * Always reports demo mode, unlike the other stubs, which report false.
     */
    override fun isDemoAdMode(): Boolean {
        return true
    }

    override fun loadRewardedAd() {}

    override fun showRewardedAd(activity: Activity, callback: AdCallback?) {}

    /**
     * Expects the cache in first, the bitmap converter in second and the GIF converter in third. A
     * BitmapDrawable is wrapped with that cache and converted to bytes, and an AnimatedGifDrawable
     * goes to the GIF converter. Any other drawable type returns null.
     */
    override fun convert(resource: ResourceHolder<Drawable>, options: DecodeOptions): ResourceHolder<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmapResource = RecycledBitmapResource.obtain(
                drawable.bitmap,
                first as BitmapCache
            )
            return (second as BitmapConverter).convert(
                bitmapResource,
                options
            )
        }
        if (drawable is AnimatedGifDrawable) {
            @Suppress("UNCHECKED_CAST")
            return (third as GifConverter).convert(
                resource as ResourceHolder<AnimatedGifDrawable>,
                options
            )
        }
        return null
    }

    /**
     * The primary reference wins only if its activity is neither finishing nor destroyed. The
     * fallback in third is returned without those checks, and it may be null.
     */
    override fun findActivity(): Activity? {
        val reference = (second as ActivityReference).reference
        val activity = reference?.get() as Activity?
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            return activity
        }
        val fallback = (third as ActivityReference).reference
        return fallback?.get() as Activity?
    }

    /**
     * Creates the StateHolder on first use and returns the same one afterwards. A non-null first
     * of another type makes the cast throw.
     */
    fun getOrCreateState(): StateHolder {
        if (first as StateHolder? == null) {
            first = StateHolder()
        }
        return first as StateHolder
    }

    /**
     * Writes the value two levels down, into the first slot of the second slot of the instance in
     * first, then invalidates the indicator in third so it redraws.
     */
    fun onValueUpdated(value: IndicatorValue?) {
        ((first as ActivityContext).second as ActivityContext).first = value
        (third as PageIndicatorView).invalidate()
    }

    /**
     * Reads the pool layout from getPoolInstance: first is the occupied list and second the
     * unoccupied list. An unoccupied view is reused before any new view is built. When the list is
     * empty, the mapped ad type picks a banner web view, an interstitial web view or a video view.
     */
    @Throws(AdRenderException::class)
    fun getUnoccupiedView(
        context: Context?,
        videoCreative: VideoCreative?,
        adType: Int,
        eventHandler: CreativeEventHandler?
    ): View? {
        // A null context throws before the pool is touched, even when a reusable view exists.
        if (context == null) {
            throw AdRenderException("Context is null")
        }
        @Suppress("UNCHECKED_CAST")
        val unoccupied = second as ArrayList<View>?
        @Suppress("UNCHECKED_CAST")
        val occupied = first as ArrayList<View>
        // Reuse moves the head of the unoccupied list into the occupied list, skipping the add if
        // it is already there, and returns the last occupied entry.
        if (unoccupied != null && unoccupied.size > 0) {
            val view = unoccupied[0]
            com.facebook.appevents.i.V(view)
            if (!occupied.contains(view)) {
                occupied.add(view)
            }
            unoccupied.remove(view)
            return occupied[occupied.size - 1]
        }
        // Mapped values other than 1, 2 and 3 leave third unchanged, so the previously built view
        // is returned again.
        when (AdTypeMapping.ordinals[com.bumptech.glide.h.b(adType)]) {
            1 -> third = BannerWebView(context, eventHandler)
            2 -> third = InterstitialWebView(context, eventHandler)
            3 -> third = VideoCreativeView(context, videoCreative)
            else -> {}
        }
        // A new view counts as occupied only if neither list already holds it.
        val view = third as View?
        if (!occupied.contains(view) && !unoccupied!!.contains(view)) {
            occupied.add(view!!)
        }
        return third as FrameLayout?
    }

    /**
     * Returns true only when the downloader reports the files downloaded and both script strings
     * in first and second are non-empty. Files that are downloaded but not yet read schedule a
     * load and return false. Files that are missing start both downloads through a CallbackRouter
     * with code 4 and return false, so callers must ask again later.
     */
    fun downloadScripts(): Boolean {
        val downloader = third as ScriptsDownloadManager
        if (downloader.isDownloaded()) {
            if (!(second as String).isEmpty() && !(first as String).isEmpty()) {
                return true
            }
            requestScripts()
            return false
        }
        val listener = CallbackRouter(this, 4)
        try {
            downloader.download(ScriptsStorage.FIRST_SCRIPT, listener)
            downloader.download(ScriptsStorage.SECOND_SCRIPT, listener)
            return false
        } catch (e: Throwable) {
            // A failure to start the downloads is logged, and the method still returns false.
            ExchangeLogger.error("JsScriptsDownloader", "Can't download scripts", e)
            return false
        }
    }

    /**
     * The shared running flag is claimed with compareAndSet, so while it is set, a second call
     * schedules no second ScriptsLoadTask.
     */
    fun requestScripts() {
        val downloader = third as ScriptsDownloadManager
        if (downloader.isDownloaded()
            && ((second as String).isEmpty() || (first as String).isEmpty())
            && ScriptsLoadTask.running.compareAndSet(false, true)
        ) {
            TaskRunner.execute(ScriptsLoadTask(downloader, this))
        }
    }

    /**
     * Throws ActivityNotFoundException when no Application is stored in first.
     */
    override fun getApplication(): Application {
        return first as Application? ?: throw ActivityNotFoundException()
    }

    /**
     * Walks up from vGroup to the root before doing anything else. An invisible or fully
     * transparent ancestor returns false. Every clipping ancestor shrinks the clip rect in second
     * in place, in the coordinates of the view held weakly in first, and an empty intersection
     * returns false. Once the chain above succeeds, the rects of the children drawn after clipRect
     * are collected, and the method returns true.
     */
    fun collectSiblingRects(vGroup: ViewGroup, clipRect: View?): Boolean {
        if (vGroup.visibility != View.VISIBLE || vGroup.alpha == 0f) {
            return false
        }
        if (vGroup.clipChildren) {
            val rect = Rect()
            vGroup.getDrawingRect(rect)
            val rectCollected = convertRect(rect, vGroup, (first as WeakReference<*>).get() as View?)
            // Rect.intersect changes second in place, so the clip rect stays narrowed across calls
            // and must be reset before a new measurement.
            if (!(second as Rect).intersect(rectCollected)) {
                return false
            }
        }
        val parent = vGroup.parent
        // Ancestors are handled first, so the clip rect is narrowed from the root down before this
        // group's siblings are measured.
        if (parent !is ViewGroup || collectSiblingRects(parent, vGroup)) {
            // Only children after clipRect are scanned, since they draw on top of it. If clipRect
            // is not a child, indexOfChild returns -1 and the scan starts at 0, covering every
            // child.
            var siblingToClipOffset = vGroup.indexOfChild(clipRect) + 1
            val count = vGroup.childCount
            while (siblingToClipOffset < count) {
                val anyChild = vGroup.getChildAt(siblingToClipOffset)
                // Skip the excluded image views, the countdown view and the navigation bar background.
                val isImageView = anyChild is ImageView
                // The close and skip buttons are excluded only when they are ImageViews. The
                // countdown view and the navigation bar background are excluded by ID, whatever
                // their type.
                if ((!isImageView || anyChild.id != ViewIds.closeButtonId)
                    && (!isImageView || anyChild.id != ViewIds.skipButtonId)
                    && anyChild.id != R.id.rl_count_down
                    && anyChild.id != android.R.id.navigationBarBackground
                ) {
                    collectVisibleRects(anyChild)
                }
                siblingToClipOffset++
            }
            return true
        }
        return false
    }

    /**
     * Skips views that are not shown or are fully transparent. A plain view always adds its
     * drawing rect, converted into the coordinates of the view in first and clipped to second, and
     * the rect is kept in third only if it overlaps. Children are visited even when their group
     * added no rect, so parent and child rects may overlap in the list.
     */
    fun collectVisibleRects(vView: View) {
        if (!vView.isShown || vView.alpha == 0f) {
            return
        }
        // A view group without a visible foreground or background adds no rect itself, only its children do.
        var hasVisibleDrawable = true
        if (vView is ViewGroup) {
            val foreground = vView.foreground
            val background = vView.background
            if ((foreground == null || foreground.alpha == 0)
                && (background == null || background.alpha == 0)
            ) {
                hasVisibleDrawable = false
            }
        }
        if (hasVisibleDrawable) {
            val dstRect = Rect()
            vView.getDrawingRect(dstRect)
            val rectCollected = convertRect(dstRect, vView, (first as WeakReference<*>).get() as View?)
            // Clipping a copy keeps the shared clip rect in second unchanged here, unlike in
            // collectSiblingRects.
            val tmpRect = Rect(second as Rect)
            if (tmpRect.intersect(rectCollected)) {
                @Suppress("UNCHECKED_CAST")
                (third as ArrayList<Rect>).add(tmpRect)
            }
        }
        if (vView is ViewGroup) {
            var i = 0
            while (i < vView.childCount) {
                collectVisibleRects(vView.getChildAt(i))
                i++
            }
        }
    }

    /**
     * Only kind 17 has a custom format, name{v1, v2}, built from the nodes after the head in
     * second. A null value prints "null". An array prints its contents: for example, an int array
     * holding 1 and 2 is wrapped as [[1, 2]] and the outer brackets are cut, giving [1, 2].
     */
    override fun toString(): String {
        if (kind != 17) return super.toString()
        val builder = StringBuilder(32)
        builder.append(first as String?)
        builder.append('{')
        var info = (second as ValueNode).next as ValueNode?
        var sep = ""
        while (info != null) {
            val obj = info.value
            builder.append(sep)
            if (obj != null && obj.javaClass.isArray) {
                val text = arrayOf<Any?>(obj).contentDeepToString()
                builder.append(text, 1, text.length - 1)
            } else {
                builder.append(obj)
            }
            info = info.next as ValueNode?
            sep = ", "
        }
        return builder.append('}').toString()
    }

    companion object {

        /**
         * Built lazily by getSharedInstance as kind 0 with two empty script strings and a
         * downloader.
         */
        @JvmField
        var sharedInstance: ActivityContext? = null

        @JvmField
        var poolInstance: ActivityContext? = null

        /**
         * The null check is repeated inside the class lock, so concurrent first callers build one
         * instance. Only the context of the call that builds it reaches ScriptsStorage; later
         * contexts are ignored.
         */
        @JvmStatic
        fun getSharedInstance(context: Context?): ActivityContext {
            if (sharedInstance == null) {
                synchronized(ActivityContext::class.java) {
                    if (sharedInstance == null) {
                        sharedInstance = ActivityContext(0, false).apply {
                            first = ""
                            second = ""
                            val storage = ScriptsStorage(context)
                            third = ScriptsDownloadManager(storage)
                        }
                    }
                }
            }
            return sharedInstance as ActivityContext
        }

        /**
         * Creates the kind 5 pool with an empty occupied list in first and an empty unoccupied
         * list in second; third starts null and later holds the last view built by
         * getUnoccupiedView.
         */
        @JvmStatic
        fun getPoolInstance(): ActivityContext {
            if (poolInstance == null) {
                poolInstance = ActivityContext(5, false).apply {
                    first = ArrayList<Any>()
                    second = ArrayList<Any>()
                }
            }
            return poolInstance as ActivityContext
        }

        // Convert coordinates from sourceView coordinates to destView coordinates.
        @JvmStatic
        fun convertRect(rect: Rect, sourceView: View?, destView: View?): Rect {
            // A missing view gives an empty Rect, which then intersects nothing in the visibility
            // code.
            if (sourceView == null || destView == null) {
                ExchangeLogger.log(
                    2, "zr",
                    "convertRect: Failed. One of the provided param is null. Returning empty rect."
                )
                return Rect()
            }

            val srcLoc = IntArray(2)
            val destLoc = IntArray(2)
            sourceView.getLocationOnScreen(srcLoc)
            destView.getLocationOnScreen(destLoc)

            // Scroll is subtracted because getDrawingRect includes the scroll offset. For example,
            // with the source at (100,200) on screen, the destination at (40,50) and scrollX 10,
            // relX is 100-40-10 = 50 and relY is 150, so (0,0,20,20) becomes (50,150,70,170).
            val relX = srcLoc[0] - destLoc[0] - sourceView.scrollX
            val relY = srcLoc[1] - destLoc[1] - sourceView.scrollY

            return Rect(
                rect.left + relX, rect.top + relY,
                rect.right + relX, rect.bottom + relY
            )
        }

        /**
         * Each rect from startIndex on that does not intersect the clip rect is kept whole;
         * touching edges count as no intersection. A rect fully inside the clip rect is dropped. A
         * partial overlap is replaced by its non-empty pieces outside the clip rect. Entries
         * before startIndex are neither copied nor clipped.
         */
        @JvmStatic
        fun fragmentize(
            clipRectangle: Rect, sourceRects: ArrayList<Rect>,
            fragmentedRects: ArrayList<Rect>, startIndex: Int
        ) {

            val listSize = sourceRects.size
            for (i in startIndex until listSize) {
                val rectToClip = sourceRects[i]
                if (!Rect.intersects(rectToClip, clipRectangle)) {
                    // A rectangle that is not intersecting with the clip rect.
                    fragmentedRects.add(rectToClip)
                } else if (!clipRectangle.contains(rectToClip)) {
                    // A rectangle that was intersecting with the clip rect.
                    val trimmedRect = Rect(clipRectangle)
                    if (!trimmedRect.intersect(rectToClip)) {
                        ExchangeLogger.log(2, "zr", "fragmentize: Error. Rect is not trimmed")
                        continue
                    }
                    // Generate up to 4 fragmentedRects for each visibleRect and add to the list
                    val rectLeft =
                        Rect(
                            rectToClip.left, rectToClip.top,
                            trimmedRect.left, rectToClip.top + rectToClip.height()
                        )
                    // The left and right strips span the full height of the source rect, while the
                    // top and bottom strips span only the width of the overlap, so no piece
                    // overlaps another. For example, clipping (0,0,100,100) by (50,50,150,150)
                    // gives left (0,0,50,100) and top (50,0,100,50); the bottom and right pieces
                    // are empty and are skipped.
                    val rectTop =
                        Rect(
                            trimmedRect.left, rectToClip.top, trimmedRect.right,
                            trimmedRect.top
                        )
                    val rectBottom =
                        Rect(
                            trimmedRect.left, trimmedRect.bottom,
                            trimmedRect.right, rectToClip.bottom
                        )
                    val rectRight =
                        Rect(
                            trimmedRect.right, rectToClip.top, rectToClip.right,
                            rectToClip.top + rectToClip.height()
                        )
                    for (fragment in arrayOf(rectLeft, rectTop, rectBottom, rectRight)) {
                        if (!fragment.isEmpty) {
                            fragmentedRects.add(fragment)
                        }
                    }
                }
            }
        }
    }

}
