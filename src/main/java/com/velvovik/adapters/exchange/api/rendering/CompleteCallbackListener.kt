/*
 * Each callback branches on kind: 2 treats the target as a NativeAdLayout, and every other kind
 * treats it as an InterstitialAdView. A layout with no bridge, or an interstitial whose listener
 * is not an InterstitialAdBridge, drops the result without a word.
 */
package com.velvovik.adapters.exchange.api.rendering

import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.bridge.InterstitialAdBridge
import com.velvovik.adapters.exchange.rendering.views.RenderView
import errors.LoadErrors

/**
 * Hands a render view's load result to the request of the bridge that rendered it; the kind says
 * what the target is. Kind 2: a banner's NativeAdLayout. Kind 3: an InterstitialAdView, whose
 * listener is its InterstitialAdBridge. The request hears once: it is cleared after the result.
 */
class CompleteCallbackListener(val target: Any, val kind: Int) : RenderView.EventListener {

    override fun onLoaded(view: RenderView) {
        if (kind == 2) {
            val bridge = (target as NativeAdLayout).adBridge ?: return
            bridge.request?.onBannerLoaded(bridge)
        } else {
            val bridge = (target as InterstitialAdView).interstitialViewListener as? InterstitialAdBridge ?: return
            bridge.adRequest?.onLoadSuccess(bridge)
            // The request is nulled after the call, so a later onLoaded or onError on the same
            // bridge finds nothing to tell.
            bridge.adRequest = null
        }
    }

    override fun onError(error: AdRenderException) {
        if (kind == 2) {
            (target as NativeAdLayout).reportError(error)
        } else {
            val bridge = (target as InterstitialAdView).interstitialViewListener as? InterstitialAdBridge ?: return
            bridge.adRequest?.let { LoadErrors.notifyError(it, error) }
            bridge.adRequest = null
        }
    }
}
