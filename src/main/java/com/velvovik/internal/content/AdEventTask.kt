/*
 * Runs one event for a managed content's ad, chosen by kind. A click is skipped when the content
 * has no adTracker, and any kind other than 0 or 1 does nothing.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.core.MediationAd

/**
 * An event of a managed content's shown ad, run on the main thread: kind 1 a click (counted once
 * on the content's tracker), kind 0 the ad was closed.
 */
class AdEventTask(
    private val content: ManagedAdContent,
    private val ad: MediationAd,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> content.adTracker?.handleClick(ad, content)
            0 -> com.bumptech.glide.c.d(content, "${ad.sourceName}: Closed", 3)
        }
    }
}
