/*
 * Polls a view on the main thread every 250 ms and reports an impression once the view has been
 * visible on two polls, after which it clears the ad's reference to the tracker. It holds the view
 * and the ad through weak references, so polling stops without a report if either is collected or
 * if the ad has expired. close cancels any pending poll.
 */
package com.velvovik.internal.content

import android.graphics.Rect
import android.view.View
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.sdk.base.MainThreadRunner
import java.io.Closeable
import java.lang.ref.WeakReference

internal class ImpressionTracker(view: View, adContent: BaseAd2) : Runnable, Closeable {

    private val viewRef = WeakReference(view)
    private val contentRef = WeakReference(adContent)
    /**
     * 500 / 250 gives 2 visible polls. A poll where the view is not visible does not reset the
     * count.
     */
    private var impressionCountdown = MIN_IMPRESSION_SHOW_TIME / IMPRESSION_INTERVAL
    private val visibleRect = Rect()

    init {
        MainThreadRunner.handler.post(this)
    }

    override fun close() {
        // A countdown of zero or less means the tracker has already finished or closed, so
        // repeated calls do nothing.
        if (impressionCountdown <= 0) return

        impressionCountdown = 0
        viewRef.clear()
        MainThreadRunner.handler.removeCallbacks(this)
    }

    override fun run() {
        val targetView = viewRef.get() ?: return
        val adContent = contentRef.get() ?: return
        // Returning without posting again ends tracking for good.
        if (adContent.isExpired) return

        var scheduleNext = true
        if (targetView.getGlobalVisibleRect(visibleRect)) {
            impressionCountdown--
            if (impressionCountdown <= 0) {
                adContent.onViewImpression(targetView)

                // Impression reached, release the tracker reference
                adContent.impressionTracker = null

                scheduleNext = false
            }
        }

        if (scheduleNext) {
            MainThreadRunner.handler.postDelayed(this, IMPRESSION_INTERVAL)
        }
    }

    companion object {
        private const val MIN_IMPRESSION_SHOW_TIME = 500L
        private const val IMPRESSION_INTERVAL = 250L
    }
}
