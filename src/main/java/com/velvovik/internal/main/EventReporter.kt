/*
 * Builds analytics events bound to one CAS ID. The overload with a format also sets the event's
 * format through e, then returns the event unsent.
 */
package com.velvovik.internal.main

import com.google.common.util.concurrent.N
import com.velvovik.sdk.AdFormat

/**
 * Makes the SDK's analytics events of a CAS ID (kinds: 0 load, 1 load failure, 2 loaded, 3
 * revenue, 4 click, 5 reward, 17..20 bid request, response, win, loss); a caller fills an event
 * and runs it to send it.
 */
class EventReporter(@JvmField val casId: String) {
    fun createEvent(kind: Int): N? = N(kind, casId)

    fun createEvent(kind: Int, format: AdFormat): N? = createEvent(kind)?.also { it.e(format) }
}
