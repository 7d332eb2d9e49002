/*
 * The two constructors decide where content goes. The plain one hosts it in this view; the
 * four-argument one uses a caller's layout, listener and optional interstitial context. setup must
 * run first. It either hands VAST markup to the loader's parser and returns, or it builds a holder
 * with a web view, adds it to the host and starts loading, and onLoaded fires from the
 * page-finished callback. play (reached through prepare) attaches adCreative's view, stop clears
 * the children, and release also destroys the web view and drops the holder.
 */
package com.velvovik.adapters.exchange.rendering.views

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.BidData
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader
import com.velvovik.adapters.exchange.rendering.models.AdCreative
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext
import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewHolder
import java.lang.ref.WeakReference

/**
 * Loads the creative of an exchange bid and shows its view, for the activity it plays in: an HTML
 * bid goes into a web view that is put in the host (this view, or the layout that made it), a
 * video bid's VAST document goes to the parser of its content loader.
 */
class RenderView(context: Context) : FrameLayout(context) {
    /**
     * Set by other code; play does nothing while this is null, and release clears it.
     */
    var adCreative: AdCreative? = null

    /**
     * Held weakly, so keeping it here does not stop the activity from being garbage-collected.
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * setup records this before it checks the markup, so the value is set even when setup throws.
     */
    var adConfiguration: AdConfiguration? = null

    /** Where the creative's view goes. */
    private var host: ViewGroup = this

    /** The interstitial state of the creative: its display settings and the views it stacked. */
    private var interstitialContext: RenderContext? = null

    /** The load of the creative's documents: its parser (activityContext) reads the VAST tags. */
    val renderContext: ContentLoader by lazy {
        // Built on first access with this view's context and this view itself; RenderContext(1) is
        // used when no interstitial context was given. Because lazy caches the first value,
        // interstitialContext must be set before the first read, and the secondary constructor
        // does this right after the primary one runs.
        ContentLoader(context, this, interstitialContext ?: RenderContext(1))
    }

    /** The holder of the loaded HTML creative's web view, null before one loads. */
    private var webViewHolder: WebViewHolder? = null

    /** Told when the creative loads or fails; until one is set, failures are logged. */
    var eventListener: EventListener = EventListener { error ->
        ExchangeLogger.error("RenderView", "Ad failed: " + error.message)
    }

    /**
     * Used when the creative's view must go into another layout; these values replace the defaults
     * the primary constructor has already set.
     */
    constructor(
        context: Context,
        eventListener: EventListener,
        host: ViewGroup,
        interstitialContext: RenderContext?
    ) : this(context) {
        this.eventListener = eventListener
        this.host = host
        this.interstitialContext = interstitialContext
    }

    /** Loads the bid's creative; a bid without markup cannot be rendered. */
    @Throws(AdRenderException::class)
    fun setup(adConfiguration: AdConfiguration, bid: BidData) {
        this.adConfiguration = adConfiguration
        val markup = bid.adMarkup
        // Null, empty or whitespace-only markup fails here, before any view is built or added; for
        // example, a bid whose markup is three spaces throws.
        if (markup.isNullOrBlank()) throw AdRenderException("Missing ad markup")
        // Video bids never create a web view: the VAST markup goes to the parser, and this method
        // fires no onLoaded for them.
        if (bid.isVideo) {
            // Both casts throw ClassCastException if the parser is not an ActivityContext or its
            // second is not a ContentLoader.
            val parser = renderContext.parser as ActivityContext
            (parser.second as ContentLoader).parseVastResponse(markup)
            return
        }
        val webView = CreativeWebView(context)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The identity check ignores a page finish from a web view that is no longer
                // current, for example after release nulled the holder or a later setup replaced
                // it, so stale loads never report onLoaded.
                if (webViewHolder?.getWebView() === webView) eventListener.onLoaded(this@RenderView)
            }
        }
        // The web view fills the holder and the holder fills host; release later removes the
        // holder from whatever parent it has.
        val holder = WebViewHolder(context)
        holder.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Stored before loading starts so that the page-finished check above can match this web
        // view.
        webViewHolder = holder
        host.addView(holder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Uses no base URL and no history URL. onLoaded comes later and asynchronously, through
        // onPageFinished.
        webView.loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null)
    }

    /** Gets the view ready to be shown: the creative's view goes in. */
    fun prepare() {
        // Only delegates to play, so calling both is harmless: play skips a view that is already
        // attached here.
        play()
    }

    /** Puts the creative's view in, once. */
    fun play() {
        val view = adCreative?.view ?: return
        // A view with another parent is detached first, because Android rejects adding a view that
        // already has a parent; calling again on a view already attached here does nothing.
        if (view.parent !== this) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
        }
    }

    /** Takes the creative's view out. */
    fun stop() {
        // Removes every child, including the creative's view; when host is this view, the web view
        // holder goes too, but it is not destroyed here.
        removeAllViews()
    }

    /** Takes out and destroys what the creative loaded. */
    fun release() {
        // Order matters: children come out first, then the web view is detached from its parent
        // and destroyed, and the holder is dropped so that a late page finish cannot match.
        stop()
        adCreative = null
        webViewHolder?.let { holder ->
            (holder.parent as? ViewGroup)?.removeView(holder)
            holder.getWebView()?.destroy()
            webViewHolder = null
        }
    }

    /**
     * A fun interface, so a lambda supplies onError while onLoaded defaults to doing nothing,
     * which the default listener above relies on.
     */
    fun interface EventListener {
        /** The creative loaded and can be shown. */
        fun onLoaded(view: RenderView) {
        }

        /**
         * Receives the render failure; the default listener only logs its message.
         */
        fun onError(error: AdRenderException)
    }
}
