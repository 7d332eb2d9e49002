/*
 * Delivers one callback for a native content, chosen by kind, passing its impression. Kind 0 is
 * skipped when renderer is null, and any other kind does nothing.
 */
package com.velvovik.internal.content.nativead

/**
 * Tells the app, on the main thread, about one native content: kind 0 its revenue was paid (the
 * app's impression listener), kind 1 it was clicked (the loader's callback).
 */
internal class NativeContentTask(private val content: NativeAdContent, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> content.renderer?.onAdImpression(content.impression)
            1 -> content.callback.onNativeAdClicked(content, content.impression)
        }
    }
}
