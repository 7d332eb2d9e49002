/*
 * One place where the SDK's code chooses a thread. post and the delayed calls go through one
 * lazily created handler on the main looper. runOnMain runs at once when the caller is already on
 * the main thread, and runAsync queues work on one background thread. The many other names are
 * aliases for these few methods, so a change to post, runOnMain, runAsync or postDelayed affects
 * every alias.
 */
package com.velvovik.sdk.base

import android.os.Looper
import com.velvovik.internal.threads.CASThreadFactory
import com.velvovik.internal.threads.CallbackHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the SDK's work on the main thread (posted, delayed or at once when already there) or on
 * its background thread. The SDK calls the same operations under several names.
 */
object MainThreadRunner {

    /**
     * Created on first use and bound to the main looper, so any thread may be the first to touch
     * it.
     */
    @Suppress("EXPOSED_PROPERTY_TYPE")
    @JvmStatic
    val handler: CallbackHandler by lazy { CallbackHandler(Looper.getMainLooper()) }

    /**
     * A single thread: background jobs run one at a time, in the order submitted.
     */
    private val background: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(CASThreadFactory())
    }

    /**
     * Renamed on the JVM so that this getter does not clash with the isMainThread() function
     * below.
     */
    @get:JvmName("getIsMainThread")
    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun isUiThread(): Boolean = isMainThread()

    /** Posts to the main thread, also when called there. */
    @JvmStatic
    fun post(action: Runnable) {
        // Even on the main thread, the action waits until the current message finishes, unlike
        // with runOnMain.
        handler.post(action)
    }

    /**
     * Posts to the main thread, not to the background thread.
     */
    @JvmStatic
    fun execute(action: Runnable) = post(action)

    /**
     * Schedules on the handler: a job (AdLifecycle, e.g. a request's timeout) is told the handler,
     * so cancelTimeout removes it, and runs again with the same delay while it stays pending (the
     * banner refresher counts its seconds this way).
     */
    @JvmStatic
    fun postDelayed(delayMillis: Int, action: Runnable) {
        postDelayed(delayMillis.toLong(), action)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, action: Runnable) {
        // Delays of 50 ms or more go to handler.schedule; shorter delays are posted directly.
        if (delayMillis >= 50) {
            handler.schedule(delayMillis.toInt(), action)
            return
        }
        // A job is given the handler first, so its cancelTimeout can reach the handler it is
        // waiting on.
        if (action is AdLifecycle) action.attach(handler)
        handler.postDelayed(action, delayMillis)
    }

    /** postDelayed with the delay first, as the AppLovin native bridge calls it. */
    @JvmStatic
    fun post(delayMillis: Int, action: Runnable) = postDelayed(delayMillis, action)

    @JvmStatic
    fun scheduleDelayed(delayMillis: Int, action: Runnable) = postDelayed(delayMillis, action)

    /** Runs at once on the main thread, or posts there from another thread. */
    @JvmStatic
    fun runOnMain(action: Runnable) {
        // When called on the main thread, the action has already run by the time this returns.
        if (isMainThread()) action.run() else handler.post(action)
    }

    @JvmStatic
    fun runOnUi(action: Runnable) = runOnMain(action)

    @JvmStatic
    fun runOnMainThread(action: Runnable) = runOnMain(action)

    @JvmStatic
    fun runInMain(action: Runnable) = runOnMain(action)

    @JvmStatic
    fun postOnMain(action: Runnable) = runOnMain(action)

    @JvmStatic
    fun onMain(action: Runnable) = runOnMain(action)

    /** Runs on the SDK's background thread. */
    @JvmStatic
    fun runAsync(action: Runnable) {
        // The action never runs on the main thread, so it must not touch views.
        background.execute(action)
    }

    @JvmStatic
    fun runInBackground(action: Runnable) = runAsync(action)

    @JvmStatic
    fun executeBackground(action: Runnable) = runAsync(action)

    @JvmStatic
    fun enqueue(action: Runnable) = runAsync(action)

    @JvmStatic
    fun submit(action: Runnable) = runAsync(action)

    @JvmStatic
    fun onBackground(action: Runnable) = runAsync(action)

    /**
     * Schedules on the main thread after the delay; the returned job cancels it (null for delays
     * under 50 ms, which cannot be cancelled).
     */
    @JvmStatic
    fun scheduleTask(delayMillis: Int, action: Runnable): AdLifecycle? =
        handler.schedule(delayMillis, action)

    @JvmStatic
    fun scheduleCallback(delayMillis: Int, action: Runnable): AdLifecycle? =
        handler.schedule(delayMillis, action)

    @JvmStatic
    fun runDelayed(delayMillis: Int, action: Runnable): AdLifecycle? =
        handler.schedule(delayMillis, action)

    @JvmStatic
    fun runDelayed(delayMillis: Long, action: Runnable): AdLifecycle? =
        handler.schedule(delayMillis.toInt(), action)

    @JvmStatic
    fun invokeDelay(delayMillis: Int, action: Runnable): AdLifecycle? =
        handler.schedule(delayMillis, action)
}
