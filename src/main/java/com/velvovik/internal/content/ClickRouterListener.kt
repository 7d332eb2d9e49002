/*
 * Runs one deferred initialization step chosen by kind: 1 calls startInit, and every other kind, 0
 * and 2 alike, calls initAdapter.
 */
package com.velvovik.internal.content

/**
 * A deferred step of an adapter's initialization: kind 0 initializes the adapter, kind 1 starts
 * the initialization again after a failure, kind 2 initializes once an activity is in front.
 */
class ClickRouterListener(private val content: InitializingAdContent, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> content.startInit()
            else -> content.initAdapter()
        }
    }
}
