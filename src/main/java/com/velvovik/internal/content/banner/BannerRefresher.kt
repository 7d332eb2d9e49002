/*
 * Counts refresh ticks for a BannerAdView2 and asks it to load a new ad when the interval is
 * reached. resume posts a single run through CASHandler, and run counts only while the banner
 * container is mostly on screen. pause stops the count and drops the handler given through
 * setHandler.
 */
package com.velvovik.internal.content.banner

import android.graphics.Rect
import android.util.Log
import android.view.View
import com.velvovik.adapters.exchange.rendering.loading.LoadingState
import com.velvovik.internal.threads.TaskHandler
import com.velvovik.sdk.base.AdLifecycle
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.android.CAS
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class BannerRefresher(renderer: BannerAdView2) : AdLifecycle {

    @Volatile
    var elapsedSeconds = 0

    private var handler: TaskHandler? = null

    /**
     * The renderer is held through a WeakReference, so a pending tick does not keep the banner
     * view alive.
     */
    val loader = LoadingState(WeakReference(renderer))

    val running = AtomicBoolean(false)

    fun resume(renderer: BannerAdView2) {
        if (renderer.currentAd == null || renderer.loading || renderer.request.isTimeoutScheduled()) return

        val refreshInterval = if (renderer.refreshInterval < 0) {
            CAS.settings.bannerRefreshInterval
        } else renderer.refreshInterval

        // Refresh needs an interval of at least 1 that is not already behind the count.
        // getAndSet(true) ensures that only one run is posted while running.
        if (refreshInterval >= 1 && refreshInterval >= elapsedSeconds) {
            if (!running.getAndSet(true)) {
                com.bumptech.glide.c.d(renderer, "Refresh ad resumed from $elapsedSeconds sec", Log.VERBOSE)
                CASHandler.postDelayed(1000, this)
            }
        }
    }

    override fun run() {
        if (!running.get()) return

        val renderer = loader.reference?.get() as BannerAdView2?
        val container = renderer?.bannerView
        if (renderer == null || container == null || renderer.request.isTimeoutScheduled()) {
            running.set(false)
            return
        }
        if (container.visibility != View.VISIBLE) {
            return
        }
        val windowArea = Rect()
        // A tick counts only if more than half of the width and of the height is visible. For
        // example, with a 320 px wide container, exactly 160 visible px does not count.
        if (!container.getLocalVisibleRect(windowArea)
            || windowArea.width() <= container.width / 2 || windowArea.height() <= container.height / 2
        ) {
            return
        }

        elapsedSeconds++
        val refreshInterval = if (renderer.refreshInterval < 0) {
            CAS.settings.bannerRefreshInterval
        } else renderer.refreshInterval
        // With an interval of 30, the thirtieth counted tick stops the refresher, resets the count
        // and reloads with mode 2.
        if (refreshInterval in 1..elapsedSeconds) {
            running.set(false)
            com.bumptech.glide.c.d(renderer, "Refresh ad after $elapsedSeconds sec", Log.VERBOSE)
            elapsedSeconds = 0
            renderer.loadWithMode(2, null)
        }
    }

    override fun pause() {
        if (!running.getAndSet(false)) return

        val renderer = loader.reference?.get() as BannerAdView2?
        if (renderer != null) {
            com.bumptech.glide.c.d(renderer, "Refresh ad paused after $elapsedSeconds sec", Log.VERBOSE)
        }
        // The handler given by setHandler, if any, has this task removed and is then forgotten.
        handler?.removeCallbacks(this)
        handler = null
    }

    override fun isRunning(): Boolean = running.get()

    override fun setHandler(value: TaskHandler?) {
        handler = value
    }
}
