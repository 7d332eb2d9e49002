/*
 * Wraps one EventReporter per instance and passes every request for an event straight to it.
 * Nothing is cached, so each get asks createEvent again.
 */
package com.velvovik.internal.services

import com.google.common.util.concurrent.N
import com.velvovik.internal.main.EventReporter

/**
 * The event services of a CAS ID: get(kind) gives a new analytics event of the kind (see
 * EventReporter), which the caller fills and runs. Read as StatisticsCollector too.
 */
class ServiceRegistry(casId: String) {
    private val reporter = EventReporter(casId)

    /** The registry of a configuration not tied to a CAS ID. */
    constructor() : this("")

    fun get(kind: Int): N? = reporter.createEvent(kind)

    fun getStatistics(kind: Int): N? = get(kind)
}
