/*
 * Runs jobs on a Handler bound to a Looper. Short delays run at once or are posted immediately.
 * Longer delays are sent as timed messages and return a cancelable AdLifecycle handle. Every job
 * goes through runJob, which catches and logs any throwable. runJob also sends a still-pending
 * AdLifecycle again after a delay over 40 ms, reading that delay back from the message's arg1.
 */
package com.velvovik.internal.threads

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.base.AdLifecycle
import com.velvovik.sdk.base.MainThreadRunner

class CallbackHandler(looper: Looper) : Handler(looper) {

    fun schedule(delayMillis: Int, action: Runnable): AdLifecycle? {
        // A delay of 0 or less on this handler's own looper runs inline; a delay from 1 to 49, or
        // a call from another thread, is posted with no delay at all. Neither path returns a
        // handle.
        return if (delayMillis < 50) {
            if (delayMillis >= 1 || looper != Looper.myLooper()) {
                this.post(action)
            } else runJob(0, action)
            null
        } else {
            // An AdLifecycle is its own handle and is bound to this handler; any other action is
            // wrapped in a WeakJob, while the message still carries the original action.
            val job = if (action is AdLifecycle) action.also { it.attach(this) } else WeakJob(action, this)
            val message = Message.obtain(this, action)!!
            // For example, a 200 ms delay stored here means a still-pending AdLifecycle is sent
            // again 200 ms after each run.
            message.arg1 = delayMillis
            try {
                // A false result, usually because the looper is exiting, is logged and gives no
                // handle.
                if (this.sendMessageAtTime(message, SystemClock.uptimeMillis() + delayMillis))
                    job
                else {
                    com.bumptech.glide.c.d(
                        AppServices,
                        "Send job failed. See warnings for information",
                        Log.ERROR
                    )
                    null
                }
            } catch (e: IllegalStateException) {
                com.bumptech.glide.c.d(
                    AppServices,
                    "Send job failed ${Log.getStackTraceString(e)}",
                    Log.ERROR
                )
                null
            }
        }
    }

    private fun runJob(delayMillis: Int, action: Runnable) {
        try {
            action.run()
            // Inline runs and posts both reach this point with a delay of 0, so in practice only
            // jobs sent with 50 ms or more ever repeat.
            if (delayMillis > 40 && action is AdLifecycle && action.isPending) {
                schedule(delayMillis, action)
            }
        } catch (e: Throwable) {
            AppServices.logError(if (MainThreadRunner.isMainThread) "UI" else "BG", e)
        }
    }

    override fun dispatchMessage(message: Message) {
        // Messages without a callback are dropped instead of reaching handleMessage.
        val callback = message.callback ?: return
        runJob(message.arg1, callback)
    }
}
