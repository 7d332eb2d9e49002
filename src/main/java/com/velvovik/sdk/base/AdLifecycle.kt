/*
 * Lets a scheduled job be cancelled, queried and bound to a handler under whichever alias name a
 * caller uses.
 */
package com.velvovik.sdk.base

import com.velvovik.internal.threads.CallbackHandler
import com.velvovik.internal.threads.TaskHandler

/**
 * A job the SDK schedules on a handler: it can be cancelled, asked whether it still waits, and
 * told which handler holds it.
 *
 * The SDK's jobs name these three operations differently (cancel, pause or cancelTimeout;
 * isPending, isRunning or isTimeoutScheduled; attach, attachTimeoutHandler or setHandler). Each
 * job overrides one name of each trio and the other two names lead to it.
 */
interface AdLifecycle : Runnable {

    /**
     * cancel, pause and cancelTimeout call each other in a ring, and the ring stops only at the
     * one the job overrides, so a job must override one of them.
     */
    fun cancel() {
        pause()
    }

    fun pause() {
        cancelTimeout()
    }

    fun cancelTimeout() {
        cancel()
    }

    /**
     * The pending check uses the same kind of ring.
     */
    val isPending: Boolean
        get() = isRunning()

    fun isRunning(): Boolean = isTimeoutScheduled()

    fun isTimeoutScheduled(): Boolean = isPending

    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun attach(handler: CallbackHandler?) {
        attachTimeoutHandler(handler)
    }

    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun attachTimeoutHandler(handler: CallbackHandler?) {
        setHandler(handler)
    }

    fun setHandler(value: TaskHandler?) {
        // A TaskHandler that is not a CallbackHandler reaches attach as null.
        attach(value as? CallbackHandler)
    }
}
