/*
 * Keeps a weakly held set of the loaded ads and a running count of paid impressions. Ads enter
 * through observeAd and leave through unregister, onAdFinished or onAdPaid. An ad that nothing
 * else references also drops out on its own, because the set is backed by a WeakHashMap.
 */
package com.velvovik.internal.services

import com.velvovik.mediation.core.Ad2
import java.util.Collections
import java.util.WeakHashMap

/** Follows the ads the managers loaded and counts the ones that were paid. */
class AdTracker {
    /**
     * WeakHashMap has no locking of its own, so every access locks the set itself.
     */
    private val ads = Collections.newSetFromMap(WeakHashMap<Ad2, Boolean>())

    @Volatile
    @JvmField
    var paidCount = 0

    fun observeAd(ad: Ad2) {
        synchronized(ads) { ads.add(ad) }
    }

    /** The ad is gone (destroyed or closed) and no longer followed. */
    fun unregister(ad: Ad2) {
        synchronized(ads) { ads.remove(ad) }
    }

    /** The ad's content is over (destroyed, or it failed to show) and no longer followed. */
    fun onAdFinished(ad: Ad2) {
        unregister(ad)
    }

    /**
     * Counts every call, whether or not the ad was still followed.
     */
    fun onAdPaid(ad: Ad2) {
        paidCount++
        synchronized(ads) { ads.remove(ad) }
    }
}
