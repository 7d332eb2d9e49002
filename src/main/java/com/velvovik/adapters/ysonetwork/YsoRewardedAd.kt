/*
 * Reports a completed show as onAdCompleted before the inherited close, so the listener hears
 * completion first; a close without complete only reports the close.
 */
package com.velvovik.adapters.ysonetwork

import com.velvovik.mediation.core.MediationScreenAdRequest

/**
 * A YSO Network rewarded ad: an interstitial whose completed show earns the reward.
 */
class YsoRewardedAd(request: MediationScreenAdRequest) : YsoInterstitialAd(request) {
    override fun onClose(display: Boolean, complete: Boolean) {
        if (complete) listener?.onAdCompleted(this)
        super.onClose(display, complete)
    }
}
