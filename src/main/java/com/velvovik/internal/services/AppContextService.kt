/*
 * Tracks the application and, through its activity lifecycle callbacks, the most recently resumed
 * activity, which it holds only weakly. attach picks up the application and registers the
 * callbacks once per application. From then on onActivityResumed records the front activity and
 * runs the tasks queued by waitForActivity, while started and stopped events feed session.
 * getContext prefers the live front activity and falls back to the application.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.velvovik.mediation.ContextService
import java.lang.ref.WeakReference

/**
 * Keeps the application and follows its activities, so the SDK knows the one in front; tasks can
 * wait for the next activity to resume.
 */
class AppContextService : ContextService, Application.ActivityLifecycleCallbacks {

    @Volatile
    private var app: Application? = null

    @Volatile
    private var resumed: WeakReference<Activity>? = null

    private val waiting = ArrayList<Runnable>()

    /** The time the app has spent in front, counted from the activities started and stopped. */
    @JvmField
    val session = AppSession()

    /**
     * Takes the application of the context (the one the SDK already has is kept unless the
     * context belongs to another, as when the process's application is created anew) and, from
     * an activity, that activity as the one in front.
     */
    fun attach(context: Context) {
        // applicationContext is tried first; a context whose applicationContext is not an
        // Application may still be one itself.
        val application = context.applicationContext as? Application ?: context as? Application
        if (context is Activity && !context.isFinishing) {
            resumed = WeakReference(context)
        }
        // An activity is taken as the front one above even when no application could be found.
        application ?: return
        // Under the lock the callbacks move from the old application to the new one, so they are
        // never registered twice; attaching the same application again changes nothing.
        synchronized(this) {
            if (app === application) return
            app?.unregisterActivityLifecycleCallbacks(this)
            app = application
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun getApplication(): Application? = app

    override fun findActivity(): Activity? {
        val activity = resumed?.get() ?: return null
        // A weakly held activity that is finishing or destroyed is not handed out, and getContext
        // then falls back to the application.
        return if (activity.isFinishing || activity.isDestroyed) null else activity
    }

    fun currentActivity(): Activity? = findActivity()

    /** The activity in front, else the application. */
    fun currentContext(): Context = getContext()

    /** Takes the activity as the one in front until another resumes. */
    fun prepareActivity(activity: Activity) {
        attach(activity)
        if (!activity.isFinishing) resumed = WeakReference(activity)
    }

    override fun getContext(): Context {
        return findActivity() ?: app
            ?: throw IllegalStateException("The SDK has no context: build a manager first")
    }

    fun waitForActivity(task: Runnable): Boolean {
        // Without an application no callbacks are registered and no resume will ever arrive, so
        // the task is refused instead of queued.
        if (app == null) return false
        synchronized(waiting) { waiting.add(task) }
        return true
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
        val tasks: List<Runnable>
        synchronized(waiting) {
            // The queue is copied and cleared under the lock and the tasks run outside it, so a
            // task that calls waitForActivity again is queued for the next resume rather than run
            // now.
            tasks = ArrayList(waiting)
            waiting.clear()
        }
        tasks.forEach { it.run() }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        session.onActivityStarted()
    }

    override fun onActivityStopped(activity: Activity) {
        session.onActivityStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
