/*
 * Works once per view: the listener unregisters itself and counts the view down, and when the
 * count reaches zero it runs the completion and then clears it, so the completion never runs
 * twice.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.n_2

/**
 * Waits for one view of the metrics that task holds to be laid out: on its first draw the view
 * counts as measured, and the last one runs the metrics' completion.
 */
class MraidPreDrawListener(private val task: n_2, private val view: View) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed first so that this view is counted only once, even if it draws again.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        val metrics = task.c as MraidMetrics
        metrics.pendingCount--
        if (metrics.pendingCount == 0) {
            metrics.completion?.run()
            metrics.completion = null
        }
        // Returning true lets the current draw proceed.
        return true
    }
}
