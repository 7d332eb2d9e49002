/*
 * The wrapper's ad, weak listener and callback are read when the task runs, not when it is built,
 * so a later change on the wrapper is seen.
 */
package com.velvovik.adapters.google.wrapper

/**
 * Tells the host listener and Google's callback of a wrapper an event of its ad on the main
 * thread: kind 0 the ad was shown, 1 it opened its landing page, 2 it was dismissed.
 */
class AdEventTask(
    private val wrapper: GoogleAdWrapper,
    private val kind: Int
) : Runnable {

    override fun run() {
        val ad = wrapper.contentAd
        // The listener is held weakly and may be gone; each call is skipped when its target is
        // null.
        val listener = wrapper.listenerRef?.get()
        val callback = wrapper.adCallback
        when (kind) {
            0 -> {
                listener?.onAdShown(ad)
                callback?.onAdOpened()
            }

            1 -> {
                listener?.onAdOpened(ad)
                // Only a banner opens an overlay of its own; a full-screen ad is already open.
                if (wrapper.getFormat().isAdView()) callback?.onAdOpened()
            }

            else -> {
                listener?.onAdClosed(ad)
                callback?.onAdClosed()
            }
        }
    }
}
