/*
 * Runs a consent flow on the callback handler's looper. When run on any other thread, it readies
 * the activity and posts itself to that handler, so showFlow is only reached from that looper.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.os.Looper
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.threads.CallbackHandler
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.ConsentFlow

internal class ConsentFlowRunnable(
    private val activity: Activity,
    private val flow: ConsentFlow,
    private val cancelable: Boolean,
    private val forced: Boolean
) : Runnable {
    private val callbackHandler: CallbackHandler = MainThreadRunner.handler

    override fun run() {
        // The second run, after the post, matches the looper and takes this branch.
        if (callbackHandler.getLooper() == Looper.myLooper()) {
            AppServices.consentFlowDispatcher.showFlow(flow, cancelable, forced)
        } else {
            AppServices.activityHelper.prepareActivity(activity)
            callbackHandler.post(this)
        }
    }
}
