/*
 * Creates CASThread instances in one thread group chosen at construction. Each is named
 * CASHandler-1, CASHandler-2 and so on from an atomic counter, so concurrent calls on one factory
 * never reuse a number. Every thread is made non-daemon and set to minimum priority.
 */
package com.velvovik.internal.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class CASThreadFactory : ThreadFactory {

    private val group: ThreadGroup
    private val threadCounter = AtomicInteger(0)

    init {
        val securityManager = System.getSecurityManager()
        group = if (securityManager != null) {
            securityManager.threadGroup
        } else {
            Thread.currentThread().threadGroup
        }
    }

    override fun newThread(r: Runnable): Thread {
        val name = "CASHandler-" + threadCounter.incrementAndGet()
        val thread = CASThread(group, r, name)
        // A new thread inherits its daemon status and priority from the thread that creates it, so
        // both are forced here.
        if (thread.isDaemon) {
            thread.isDaemon = false
        }
        if (thread.priority != Thread.MIN_PRIORITY) {
            thread.priority = Thread.MIN_PRIORITY
        }
        return thread
    }
}
