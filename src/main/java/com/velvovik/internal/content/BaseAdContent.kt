/*
 * Base for an ad load that tracks elapsed time and merges its extra keys with those of the
 * attached mediation unit. It also serves as its own timeout Runnable. cancelTimeout removes it
 * from the attached handler, and run turns a fired timeout into fail(AdError.TIMEOUT).
 */
package com.velvovik.internal.content

import android.app.Activity
import android.util.Log
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppInfo
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.threads.CallbackHandler
import com.velvovik.mediation.core.MediationUnitInfo
import com.velvovik.sdk.base.AdLifecycle
import com.cleversolutions.ads.AdError

abstract class BaseAdContent(var casId: String) : AdLifecycle, AbstractExtras(null), MediationUnitInfo {

    var startTimeMillis: Long = 0
    private var timeoutHandler: CallbackHandler? = null
    var mediationUnit: MediationUnit? = null

    /**
     * Every read, not only through requireActivity, calls fail with code 13 when no activity is
     * current, which also cancels any timeout.
     */
    protected val activity: Activity?
        get() = AppServices.activityHolder.currentActivity() ?: let {
            fail(AdError(13))
            null
        }

    /** The activity in front, which a load needs; without one the load fails (code 13) and null comes back. */
    fun requireActivity(): Activity? = activity

    val elapsedTime: Long
        get() {
            // Zero until startTimeMillis is set. For example, a start of 1000 and a current time
            // of 1500 give 500.
            return if (startTimeMillis > 0) {
                System.currentTimeMillis() - startTimeMillis
            } else {
                0
            }
        }

    final override fun getKeys(): Set<String> {
        val current = super.getKeys()
        val innerMediation = mediationUnit?.getKeys() ?: return current

        // Copies into a new set so the set from super is not changed by the merge.
        val result = HashSet(current)
        result.addAll(innerMediation)
        return result
    }

    override fun getAppInfo(): AppInfo {
        return AppServices.appInfo
    }

    final override val label: String
        get() = mediationUnit?.label ?: ""

    final override fun cancelTimeout() {
        // Removes this object's own pending run, since the timeout is this Runnable.
        timeoutHandler?.removeCallbacks(this)
        timeoutHandler = null
    }

    final override fun isTimeoutScheduled(): Boolean {
        return timeoutHandler != null
    }

    final override fun attachTimeoutHandler(handler: CallbackHandler?) {
        timeoutHandler = handler
    }

    open fun fail(error: AdError) {
        // Codes 10 and 8 and any CauseAdError get WARN; everything else gets VERBOSE.
        val logMode = when (error.code) {
            10 -> Log.WARN
            8 -> Log.WARN
            else -> if (error is CauseAdError) Log.WARN else Log.VERBOSE
        }

        if (com.bumptech.glide.c.f(this, logMode)) {
            com.bumptech.glide.c.d(this, "Failed: $error [$elapsedTime ms]", logMode)
        }

        cancelTimeout()
    }

    final override fun run() {
        // Cleared first so the cancelTimeout inside fail finds no handler.
        timeoutHandler = null
        fail(AdError.TIMEOUT)
    }

}
