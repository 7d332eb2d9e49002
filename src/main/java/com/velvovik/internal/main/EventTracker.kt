/*
 * Reads AdapterRegistry.casId at each call, so events go under whichever manager was built last,
 * or under an empty CAS ID before any.
 */
package com.velvovik.internal.main

import com.google.common.util.concurrent.N
import com.velvovik.sdk.AdFormat

/** The analytics events of the last CAS ID built, for classes that do not know their own. */
object EventTracker {
    @JvmStatic
    fun createEvent(kind: Int, format: AdFormat): N? =
        EventReporter(AdapterRegistry.casId).createEvent(kind, format)
}
