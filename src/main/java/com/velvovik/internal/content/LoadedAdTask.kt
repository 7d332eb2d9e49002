/*
 * Holds the loader weakly, so a collected loader skips it; loadTask is cleared before loadContent,
 * since this task was that pending one.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.core.Ad
import java.lang.ref.WeakReference

/** Hands the loaded ad to the loader once the wait after the load has passed. */
class LoadedAdTask(private val loader: WeakReference<BaseAdLoader>, private val ad: Ad) : Runnable {
    override fun run() {
        val target = loader.get() ?: return
        target.loadTask = null
        target.loadContent(ad)
    }
}
