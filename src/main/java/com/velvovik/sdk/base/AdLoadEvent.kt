/*
 * Passes a manager's load results to its listeners, in the order they were added, on the caller's
 * thread.
 */
package com.velvovik.sdk.base

import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of a manager's load results (MediationManager.onAdLoadEvent).
 */
class AdLoadEvent {
    /**
     * The list is copy-on-write, so adding or removing a listener during a notify does not disturb
     * the loop in progress.
     */
    private val listeners = CopyOnWriteArrayList<AdLoadCallback>()

    fun add(listener: AdLoadCallback) {
        // Adding the same listener twice keeps one entry, so it hears each result once.
        listeners.addIfAbsent(listener)
    }

    fun remove(listener: AdLoadCallback) {
        listeners.remove(listener)
    }

    fun notifyLoaded(type: AdType) {
        for (listener in listeners) listener.onAdLoaded(type)
    }

    fun notifyFailed(type: AdType, error: String?) {
        for (listener in listeners) listener.onAdFailedToLoad(type, error)
    }
}
