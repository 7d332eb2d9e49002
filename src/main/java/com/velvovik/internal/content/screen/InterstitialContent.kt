/*
 * Paces interstitial loads so that a new load waits out a minimum interval since the last show.
 * onAdShown stamps lastShownTime, and onAdapterAttached may lock the interval from remote
 * configuration. getLoadDelay then combines that interval with the service's minimum delay.
 */
package com.velvovik.internal.content.screen

import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad2
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.android.CAS
import kotlin.math.max

class InterstitialContent(
    casId: String
) : BaseAdContent(null, casId, AdFormat.INTERSTITIAL) {

    @JvmField
    var lockedInterval = -1
    @JvmField
    var customInterval = -1

    override fun onAdShown(ad: Ad2) {
        lastShownTime.set(System.currentTimeMillis())
        super.onAdShown(ad)
    }

    /**
     * The interval comes from any locked value of 0 or more, then any custom value other than -1,
     * then the global CAS setting; a resolved interval of 0 or less adds no wait. Example: with a
     * 30 s interval and the last show 10 s ago, remaining is 20000 ms, which is returned unless
     * minDelay is larger.
     */
    override fun getLoadDelay(): Int {
        var waitTime = AppServices.minDelay()
        val interval = when {
            lockedInterval > -1 -> lockedInterval
            customInterval != -1 -> customInterval
            else -> CAS.settings.interstitialInterval
        }
        if (interval > 0) {
            val remaining = interval * 1000L + lastShownTime.get() - System.currentTimeMillis()
            if (remaining > 0L) {
                waitTime = max(waitTime, remaining.toInt())
            }
        }
        return waitTime
    }

    override fun onAdapterAttached(mainAdapter: MainAdAdapter) {
        super.onAdapterAttached(mainAdapter)
        if (mainAdapter.isInitialized) {
            val config = mainAdapter.configHolder.config as MainConfig
            // This is overwritten on every initialized attach, so a config value of 0 also takes
            // precedence and turns off the interval wait.
            lockedInterval = config.interstitialMinInterval
            if (lockedInterval > 0) {
                com.bumptech.glide.c.d(
                    this,
                    "Min interval locked to $lockedInterval by remote configuration",
                    3
                )
            }
        }
    }
}
