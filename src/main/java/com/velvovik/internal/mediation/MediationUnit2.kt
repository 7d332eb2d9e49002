/*
 * Tracks one mediation source's load attempt within a waterfall. It holds the loaded Ad2 or the
 * last AdError, a numeric state, and a postpone timestamp kept in request.rtbTime. The request
 * calls it back as AdListener2, and both onAdLoaded and onAdLoadFailed go through applyError,
 * which sets the state and the block time. They then report to a ResponseHandler that is reached
 * through a weak reference. Callers check shouldSkip and getKeys before loading or using the unit,
 * call takeAd to hand its ad out, and call releaseAd or destroy to discard it, which also cancels
 * the request timeout.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.velvovik.adapters.exchange.rendering.loading.WeakReferenceHolder
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.services.ServicesTask
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.SingleAd
import com.cleversolutions.ads.AdError
import com.velvovik.sdk.base.MainThreadRunner
import java.lang.ref.WeakReference

open class MediationUnit2(
    val data: MediationUnit,
    val request: AdLoadRequest
) : AdListener2 {

    var ad: Ad2? = null
    var error: AdError? = null

    /**
     * Only a weak reference to the handler is kept, so the unit does not keep it alive; once the
     * handler is collected, the getter yields null and the callbacks take their elvis branch.
     */
    val responseHandlerRef = WeakReferenceHolder(null)
    var responseHandler: ResponseHandler?
        get() = responseHandlerRef.reference?.get() as ResponseHandler?
        set(value) {
            responseHandlerRef.reference = WeakReference(value)
        }

    /**
     * -1 means no penalty is running; applyError seeds it from getPenaltySeconds on the first
     * non-critical failure, and both applyError and onAdLoaded reset it on success.
     */
    var penaltySec = -1

    // Unit state, 10 and above means busy
    var state: Int = 1

    fun applyError(error: AdError?, critical: Boolean) {
        this.error = error

        // State 16 survives any result; every other state becomes 2, which is below 10, so isBusy
        // turns false.
        if (state != 16) {
            state = 2
        }

        if (error == null) {
            // success wipe all penalties
            request.rtbTime = 0
            penaltySec = -1
        } else {
            // Postpone next requests depending on the error code
            var blockTimestamp = when(error.code) {
                1 -> 0L

                2,
                6 -> {
                    System.currentTimeMillis() + 10 * 60 * 1000
                }

                8 -> {
                    // This code blocks for 600000 ms while the network is connected and for only
                    // 10000 ms when it is not.
                    System.currentTimeMillis() + if (AppServices.network.isConnected()) 10 * 60 * 1000 else 10 * 1000
                }

                9 -> {
                    System.currentTimeMillis() + 10 * 1000
                }

                10 -> {
                    // Besides the 10-minute block, this code posts a ServicesTask carrying the
                    // unit and the error to the main thread.
                    MainThreadRunner.execute(
                        ServicesTask(4, request.casId, request.format, data, error)
                    )
                    System.currentTimeMillis() + 10 * 60 * 1000
                }

                else -> {
                    if (critical || error is CauseAdError) {
                        // Disable adapter for 10 minutes on error
                        System.currentTimeMillis() + 10 * 60 * 1000
                    } else {
                        // Update penalty and apply postpone time
                        if (penaltySec == -1) {
                            penaltySec = getPenaltySeconds()
                        }
                        if (penaltySec == 0) {
                            0L
                        } else {
                            // The penalty grows by a third each time, using integer division. With
                            // the default 30, the first failure blocks for 40 s, then 53 s, 70 s
                            // and 93 s, and so on until it is capped at 500 s.
                            penaltySec += penaltySec / 3
                            if(penaltySec > 500) {
                                penaltySec = 500
                            }
                            System.currentTimeMillis() + penaltySec * 1000L
                        }
                    }
                }
            }

            request.rtbTime = blockTimestamp
        }
    }

    override fun onAdLoaded(request: AdContext, ad: Ad2) {
        applyError(null, false)
        // An Ad2 that is this unit itself is not stored, so ad stays null for such subclasses.
        this.ad = if (ad === this) null else ad
        penaltySec = -1

        responseHandler?.onUnitResult(this, true)
            ?: com.bumptech.glide.c.d(this, "Response Handler not set", 5)
    }

    final override fun onAdLoadFailed(request: AdContext, error: AdError) {
        // Code 8 keeps any previously loaded ad; every other failure destroys it before the block
        // time is applied.
        if (error.code != 8) {
            releaseAd()
        }
        applyError(error, false)

        responseHandler?.onUnitResult(this, false)
            ?: com.bumptech.glide.c.d(this, "Response Handler not set", 5)
    }

    fun destroy() {
        releaseAd()
    }

    /**
     * Any SingleAd bound here is marked unreleased again. While the unit is loading (state 10),
     * the request's timeout is restarted at floor_timeout seconds, default 10, which gives 10000
     * ms.
     */
    final override fun onAdBound(request: AdLoadRequest, controller: BindableRequest?) {
        if (controller is SingleAd) {
            controller.isReleased = false
        }
        if (state == 10) {
            val timeoutMillis = data.source.getConfig().getInt(
                10,
                "floor_timeout"
            ) * 1000

            this.request.cancelTimeout()
            MainThreadRunner.postDelayed(timeoutMillis, this.request)
        }
    }

    open fun getPenaltySeconds(): Int {
        return data.source.getConfig().getInt(
            30,
            "floor_penalty_sec"
        )
    }

    val isBusy: Boolean
        get() = state >= 10

    open fun getKeys(): Boolean {
        // Returns false whenever the unit is busy or holds no ad, because a null ad makes the
        // comparison false.
        return !isBusy && ad?.isExpired == false
    }

    var costPerMille: Double
        get() = request.costPerMille
        set(value) {
            request.costPerMille = value
        }

    /**
     * A SingleAd stays in the unit with state 11, so shouldSkip treats it as in use; any other ad
     * is handed over and the unit returns to state 2, empty. Error and payload are cleared in both
     * cases.
     */
    open fun takeAd(): Ad2? {
        val ad = ad
        if (ad != null && com.bumptech.glide.c.f(this, 2)) {
            com.bumptech.glide.c.d(this, "${ad.sourceName}: Prepare Ad to present", 2)
        }
        if (ad is SingleAd) {
            state = 11
        } else {
            this.ad = null
            state = 2
        }
        error = null
        request.payload = null
        return ad
    }

    open fun releaseAd() {
        val ad = ad
        if (ad != null) {
            val adType = (if (ad is BidAd) "Bid" else "Ad")
            if (com.bumptech.glide.c.f(this, 2)) {
                com.bumptech.glide.c.d(this, "${ad.sourceName}: Destroy $adType", 2)
            }
            // The field is cleared before destroy so that a throwing destroy, which is caught,
            // still leaves the unit empty.
            this.ad = null
            try {
                ad.destroy()
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "On Destroy ad " + Log.getStackTraceString(e), 6)
            }
        }
        error = null
        state = 2
        // Cancelling here keeps a pending timeout from firing for an ad the unit no longer holds.
        request.cancelTimeout()
    }

    final override val logTag: String get() {
        return (responseHandler?.logTag ?: "Unlinked") + " > " + data.getFullName()
    }

    fun getSourceId(): Int {
        return ad?.sourceId ?: data.source.id
    }

    fun setSourceId(value: Int) {
        ad?.sourceId = value
    }

    fun getSourceName(): String? {
        val name = ad?.sourceName
        if (name != null) return name
        val source = data.source

        return source.displayName ?: source.name
    }

    fun shouldSkip(): Boolean {
        // A taken SingleAd blocks the unit until it reports itself released; the unit is then
        // released and may load again.
        if (state == 11) {
            val ad = ad as? SingleAd

            if (ad == null || ad.isReleased) {
                releaseAd()
                return false
            }
            if (com.bumptech.glide.c.f(this, 2)) {
                com.bumptech.glide.c.d(this, "${ad.sourceName}: Skipped as Single Ad in use", 2)
            }
            return true
        }
        if (isBusy) return true
        // Example: after a 40 s penalty set at time T, a check at T+15000 gives timeUntil 25000,
        // and the unit is skipped.
        val allowTime = request.rtbTime
        if (allowTime != 0L) {
            val timeUntil = allowTime - System.currentTimeMillis()
            if (timeUntil > 0) {
                com.bumptech.glide.c.d(this, "Skipped with penalty $timeUntil ms", 2)
                return true
            }
        }
        return false
    }
}
