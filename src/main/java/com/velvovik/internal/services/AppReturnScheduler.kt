/*
 * Shows the chosen full-screen content when the app comes back from the background. setContent
 * stores the content and registers the lifecycle callbacks on the application once. The started
 * and stopped callbacks count visible activities and mark the moment the count drops to zero. On
 * the next first start they show the content, unless skipNext is set, in which case the flag is
 * cleared instead.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velvovik.internal.content.screen.BaseAdContent
import com.velvovik.mediation.Loggable

/**
 * App return ads: once enabled for a full-screen content, its ad is shown each time the app
 * comes back to the foreground from the background, unless the next return is to be skipped.
 */
class AppReturnScheduler : Loggable, Application.ActivityLifecycleCallbacks {

    override val logTag: String
        get() = "App return ads"

    /** The next return shows no ad. */
    @Volatile
    @JvmField
    var skipNext = false

    @Volatile
    private var content: BaseAdContent? = null

    private var registered = false

    private var started = 0

    /**
     * Only activities seen starting are counted down when they stop, so activities started before
     * registration cannot pull the count below the real number.
     */
    private val counted = HashSet<Activity>()

    private var wasInBackground = false

    fun setContent(content: BaseAdContent, enabled: Boolean) {
        if (enabled) {
            this.content = content
            // Without an application the content is stored but nothing is registered, so no return
            // ad runs until a later enabled call finds one.
            val application = AppServices.contextService.getApplication() ?: return
            synchronized(this) {
                if (registered) return
                registered = true
                application.registerActivityLifecycleCallbacks(this)
            }
        } else if (this.content === content) {
            // Disabling clears the content only when it is the one stored, so a late call for an
            // old content leaves a newer one in place.
            this.content = null
        }
    }

    override fun onActivityStarted(activity: Activity) {
        counted.add(activity)
        started++
        if (started != 1 || !wasInBackground) return
        // The ad shows only on the start that lifts the count from 0 to 1 after it had dropped to
        // 0. For example, A starts (1), B starts (2), A stops (1), B stops (0, background), then A
        // starting again (1) shows it; the first launch after registration never does.
        wasInBackground = false
        val target = content ?: return
        if (skipNext) {
            skipNext = false
            com.bumptech.glide.c.d(this, "Skipped once", 3)
            return
        }
        target.show(activity, true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (!counted.remove(activity)) return
        if (started > 0) started--
        if (started == 0) wasInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
