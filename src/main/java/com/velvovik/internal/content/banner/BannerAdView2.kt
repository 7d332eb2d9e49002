/*
 * Shows mediation banner ads inside a CASBannerView and reports load, fail, click and impression
 * events to its AdViewListener. loadContent swaps the new ad view into the container, starts
 * impression tracking and resumes BannerRefresher once the container is really visible. Failures,
 * errors and destroys clear the ad and may trigger reloadWhenIdle, which loads again only when
 * nothing is pending. In the layout editor, loading is replaced by a sized placeholder text view.
 */
package com.velvovik.internal.content.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.ContentAd
import com.velvovik.internal.content.ManagedAdContent
import com.velvovik.internal.content.addFlags
import com.velvovik.internal.content.start
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.services.AdErrorEvent
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.mediation.core.SingleMediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.android.CASResourceIds
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdViewListener
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import views.ViewUtils

class BannerAdView2(context: Context, view: CASBannerView, casID: String, attrs: AttributeSet?, defStyleAttr: Int)
    : ManagedAdContent(context, BannerAdContent(AdFormat.BANNER, casID)) {

    var listener: AdViewListener? = null
    val bannerView: CASBannerView? = view
    val refresher = BannerRefresher(this)

    /**
     * Last interval read from the main adapter's config, including -1.
     */
    var adapterRefreshInterval = -1

    /**
     * Interval used by BannerRefresher on each tick; -1 means fall back to
     * CAS.settings.bannerRefreshInterval.
     */
    @Volatile
    var refreshInterval = -1

    val adSize: AdSize
        get() = (request as BannerAdContent).adSize

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                CASResourceIds.CASBannerView,
                defStyleAttr, 0
            ).apply {
                // XML bannerSize 0 keeps the default size. 1 is smart, 3 is adaptive in screen, 4
                // is leaderboard, 5 is medium rectangle, and any other value is BANNER.
                val bannerSize = getInt(CASResourceIds.CASBannerView_bannerSize, 0)
                recycle()

                if (bannerSize != 0) {
                    val size = when (bannerSize) {
                        1 -> AdSize.getSmartBanner(context)
                        3 -> AdSize.getAdaptiveBannerInScreen(context)
                        4 -> AdSize.LEADERBOARD
                        5 -> AdSize.MEDIUM_RECTANGLE
                        else -> AdSize.BANNER
                    }
                    com.bumptech.glide.c.d(this@BannerAdView2, "Set ad size: $size", Log.DEBUG)
                    (request as BannerAdContent).setSize(size)
                }
            }
        }

        if (view.isInEditMode) {
            val textView = TextView(context).apply {
                setBackgroundColor(Color.rgb(0, 196, 147))
                setTextColor(0xFF000000.toInt())
                text = "CAS Banner View"
                gravity = Gravity.CENTER
            }
            // Adaptive sizes become BANNER here, so the placeholder gets fixed pixel dimensions
            // from adSize.toPixels.
            if (adSize.isAdaptive()) {
                val size = AdSize.BANNER
                com.bumptech.glide.c.d(this, "Set ad size: $size", Log.DEBUG)
                (request as BannerAdContent).setSize(size)
            }
            val size = adSize.toPixels(context)
            view.addView(textView, size.x, size.y)
        }
    }

    override fun loadContent(ad: Ad2) {
        // The ad leaves the loaded slot for the view, so the refresh can load the next one.
        loaded = false
        val container = bannerView
        // Without a container there is nowhere to show the ad, so it is destroyed and cleared and
        // no listener is told.
        if (container == null) {
            try {
                ad.destroy()
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "On Destroy ad " + Log.getStackTraceString(e), Log.ERROR)
            }
            super.clearAd(false)
            return
        }

        // A new ad restarts the refresh count, so the next refresh waits the full interval.
        refresher.elapsedSeconds = 0

        try {
            // If ad is not a MediationViewProvider, the cast throws and the catch below handles it
            // as a render failure.
            val contentAd = ad as MediationViewProvider
            ad.listener = this
            val adView = contentAd.createView(request as BannerAdContent, this)
            ViewUtils.prepare(adView)

            try {
                // Clearing first leaves the new ad view as the container's only child.
                container.removeAllViews()
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "Remove all child " + Log.getStackTraceString(e), Log.ERROR)
            }
            container.addView(adView)

            if (adView.visibility != View.VISIBLE) {
                adView.visibility = View.VISIBLE
            }

            // Listeners hear onAdViewLoaded before any impression callback.
            notifyViewLoaded()
            val impression = adTracker
            if (impression != null) {
                // Flag 32 must be set before onEventsReady, which returns early without it. If
                // flag 2 is already present, impression events fire at once.
                impression.addFlags(32)
                if ((impression.flags and 2) == 2) {
                    onEventsReady(impression)
                }
            }
            adTracker?.start(ad, this)

            // Refresh and reload start only when the container is attached and visible in a
            // visible window, and its parent is shown or is not a ViewGroup. Otherwise they wait.
            if (container.parent != null && container.visibility == View.VISIBLE
                && container.windowVisibility == View.VISIBLE
            ) {
                val parent = container.parent as? ViewGroup
                if (parent == null || parent.isShown) {
                    refresher.resume(this)
                    reloadWhenIdle()
                } else {
                    com.bumptech.glide.c.d(this, "Loaded but view is invisible", Log.DEBUG)
                }
            } else {
                com.bumptech.glide.c.d(this, "Loaded but view is invisible", Log.DEBUG)
            }

            // Log all view hierarchy
            if (AppServices.isDebugMode() && com.bumptech.glide.c.f(this, Log.VERBOSE)) {
                val builder = StringBuilder("\n")
                appendViewTree(builder, container, "", true, 1)
                com.bumptech.glide.c.d(this, builder.toString(), Log.VERBOSE)
            }
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "Render banner ad failed " + Log.getStackTraceString(e), Log.WARN)
            // An error event is sent only when a tracker exists. The ad is then cleared and a new
            // load starts with mode 3.
            val impression = adTracker
            if (impression != null) {
                val bannerRequest = request as BannerAdContent
                CASHandler.onBackground(
                    AdErrorEvent(
                        16, bannerRequest.casId,
                        CauseAdError("Render banner ad failed", e),
                        bannerRequest.format, impression.source.name, impression.getCreativeId(), 64
                    )
                )
            }
            super.clearAd(false)
            loadWithMode(3, null)
        }
    }

    override fun loadAd(format: AdFormat) {
        // Calls made while a timeout is pending or a load is running are only logged and dropped.
        if (!request.isTimeoutScheduled() && !loading) {
            val current = currentAd
            // A SingleMediationAd is cleared on the main thread, then a fresh loadAd is posted.
            // This call returns without loading.
            if (current != null && current is SingleMediationAd) {
                if (com.bumptech.glide.c.f(this, Log.DEBUG)) {
                    com.bumptech.glide.c.d(this, current.sourceName + ": Single Ad destroy before load new ad", Log.DEBUG)
                }
                CASHandler.onMain {
                    super.clearAd(false)
                    CASHandler.post { loadAd((request as BannerAdContent).format) }
                }
                return
            }
            val bannerRequest = request as BannerAdContent
            // An empty casId is filled from the CAS manager's ID when a manager exists.
            if (bannerRequest.casId.isEmpty()) {
                val manager = CAS.manager
                if (manager != null) {
                    bannerRequest.casId = manager.managerID
                }
            }
            // The format argument is not used; the request's format, which setSize may have
            // changed, is passed on.
            super.loadAd(bannerRequest.format)
            return
        }
        com.bumptech.glide.c.d(this, "Loading Ad in progress, please wait for the load response", Log.DEBUG)
    }

    override fun destroyAd(ad: Ad2) {
        // Refresh stops before the views are removed, so no refresh tick acts on an emptied
        // container.
        refresher.pause()
        try {
            bannerView?.removeAllViews()
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "Remove all child views " + Log.getStackTraceString(e), Log.ERROR)
        }
        super.destroyAd(ad)
    }

    override fun onAdClicked(ad: Ad2) {
        val view = bannerView ?: return
        listener?.onAdViewClicked(view)
    }

    override fun onEventsReady(impression: ContentAd) {
        // Impression callbacks fire only after loadContent has added flag 32. The view's
        // impression listener is called before listener.onAdViewPresented.
        if ((impression.flags and 0x20) != 32) return

        try {
            bannerView?.onImpressionListener?.onAdImpression(impression)
            val view = bannerView ?: return
            listener?.onAdViewPresented(view, impression)
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "On Ad View impression " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    override fun onAdFailed(ad: Ad2, error: AdError) {
        val message = "Failed: $error"
        if (com.bumptech.glide.c.f(this, Log.WARN)) {
            com.bumptech.glide.c.d(this, ad.sourceName + ": " + message, Log.WARN)
        }
        // The failed ad is cleared and reported, then a reload starts if reloadWhenIdle's
        // conditions hold.
        super.clearAd(false)
        notifyViewFailed(error)
        reloadWhenIdle()
    }

    override fun clearAd(keep: Boolean) {
        // A request to keep the ad is ignored entirely; only keep = false clears.
        if (keep) return
        super.clearAd(false)
    }

    fun notifyViewFailed(error: AdError) {
        try {
            val view = bannerView ?: return
            listener?.onAdViewFailed(view, error)
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "Ad View Failed " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    fun notifyViewLoaded() {
        try {
            val view = bannerView ?: return
            listener?.onAdViewLoaded(view)
        } catch (e: Throwable) {
            com.bumptech.glide.c.d(this, "On Ad View Loaded " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    fun reloadWhenIdle() {
        // A reload needs auto reload on, no pending timeout, no running load, no current ad, and a
        // casId or a CAS manager. It then loads with mode 1.
        if (autoReload && !request.isTimeoutScheduled() && !loading && currentAd == null
            && ((request as BannerAdContent).casId.isNotEmpty() || CAS.manager != null)
        ) {
            loadWithMode(1, null)
        }
    }

    override fun selectAdapter(mainAdapter: MainAdAdapter) {
        super.selectAdapter(mainAdapter)
        if (mainAdapter.isInitialized) {
            // The adapter's value replaces refreshInterval only when it is 0 or more, so -1 keeps
            // the interval set before.
            val refreshInterval = (mainAdapter.holder.config as MainConfig).bannerRefreshInterval
            adapterRefreshInterval = refreshInterval
            if (refreshInterval > -1) {
                this.refreshInterval = refreshInterval
            }
        }
    }

    override fun handleError(error: AdError) {
        // Error code 1 drops the current ad. If an ad still remains, it stays shown, its refresh
        // count restarts and listeners get onAdViewLoaded again.
        if (error.code == 1) {
            super.clearAd(false)
        }
        if (currentAd == null) {
            notifyViewFailed(error)
            return
        }
        refresher.elapsedSeconds = 0
        notifyViewLoaded()
    }

    override val logTag: String get() {
        return super.logTag + adSize
    }

    override fun loadWithMode(type: Int, context: Context?) {
        val container = bannerView
        // In edit mode, the placeholder child is resized to adSize and reported as loaded, and no
        // real load happens.
        if (container != null && container.isInEditMode) {
            val layout = container.getChildAt(0)
            if (layout != null) {
                val size = adSize
                layout.layoutParams = layout.layoutParams.apply {
                    width = size.widthPixels(container.context)
                    height = size.heightPixels(container.context)
                }
            }
            notifyViewLoaded()
            return
        }
        super.loadWithMode(type, null)
    }

    companion object {

        @JvmStatic
        fun appendViewTree(
            builder: StringBuilder,
            view: View,
            prefix: String,
            isLast: Boolean,
            depth: Int
        ) {
            // The root is depth 1, and children are visited only below depth 4, so at most four
            // levels are printed. A line looks like "├── FrameLayout (w=-1, h=-2) id=name
            // Visible".
            if (depth > 4) return

            val connector = if (isLast) "└── " else "├── "
            val layoutParams = view.layoutParams
            val w = layoutParams?.width ?: -1
            val h = layoutParams?.height ?: -1
            val visibility = if (view.visibility == View.VISIBLE) " Visible" else " GONE"
            val id = if (view.id != View.NO_ID) {
                try {
                    " id=" + view.resources.getResourceEntryName(view.id)
                } catch (e: Exception) {
                    " id=" + view.id
                }
            } else {
                ""
            }

            builder.append(prefix).append(connector)
                .append("${view.javaClass.simpleName} (w=$w, h=$h)$id$visibility")
                .append("\n")

            if (view is ViewGroup && depth < 4) {
                // Below a last child, the prefix continues with spaces; below any other child, it
                // continues with a vertical bar, so the tree lines join up.
                val newPrefix = prefix + if (isLast) "    " else "│   "
                for (i in 0 until view.childCount) {
                    appendViewTree(
                        builder,
                        view.getChildAt(i),
                        newPrefix,
                        i == view.childCount - 1,
                        depth + 1
                    )
                }
            }
        }
    }
}
