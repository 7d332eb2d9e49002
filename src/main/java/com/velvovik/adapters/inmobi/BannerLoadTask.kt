/*
 * The kind is fixed at construction, so one task always performs the same load; only 0 selects the
 * preload path.
 */
package com.velvovik.adapters.inmobi

import com.inmobi.ads.InMobiBanner

/**
 * Runs a banner's load on the main thread: kind 0 finishes the load of the banner preloaded for a
 * bid that won, any other kind loads it anew.
 */
internal class BannerLoadTask(
    private val banner: InMobiBanner,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            banner.preloadManager.load()
        } else {
            banner.load()
        }
    }
}
