/*
 * Holds a job only through a weak reference, so this handle never keeps the job alive. run
 * executes the job if it is still reachable and then clears both the reference and the handler,
 * which makes isPending false. cancel removes the job's queued callbacks from the handler and
 * clears the same state. attach lets the handle be bound to a handler again.
 */
package com.velvovik.internal.threads

import com.velvovik.adapters.exchange.rendering.loading.LoadingState
import com.velvovik.sdk.base.AdLifecycle
import java.lang.ref.WeakReference

internal class WeakJob(work: Runnable, private var handler: CallbackHandler?) : AdLifecycle {

    private val workRef = LoadingState(WeakReference(work))

    override fun run() {
        // Null once the reference has been cleared or the job has been garbage collected.
        val work = workRef.reference?.get() as Runnable?
        if (work != null) {
            work.run()
        }
        workRef.reference = null
        handler = null
    }

    override fun cancel() {
        val work = workRef.reference?.get() as Runnable?
        if (work != null) {
            // Removes every queued copy of this job from the handler, not only the one this handle
            // was created for.
            handler?.removeCallbacks(work)
            workRef.reference = null
        }
        handler = null
    }

    override val isPending: Boolean
        get() {
            val work = workRef.reference?.get() as Runnable?
            return work != null && handler != null
        }

    override fun attach(handler: CallbackHandler?) {
        this.handler = handler
    }
}
