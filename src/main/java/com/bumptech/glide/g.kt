/*
 * Keeps one event-state object per access-token/app key and merges persisted events into them,
 * with every method synchronized on this instance. d looks a key's state up and creates it when
 * needed, a replays a persisted batch through d, c counts buffered events across all states, and b
 * and e read the map without creating anything.
 */
package com.bumptech.glide

import com.facebook.appevents.b_2
import com.facebook.appevents.e
import com.facebook.appevents.u_2
import com.facebook.appevents.v_2
import com.facebook.o_2

import reporting.ErrorReporter

class g(kind: Int) {

    @JvmField
    val a: HashMap<b_2, v_2> = when (kind) {
        1 -> HashMap()
        2 -> HashMap()
        3 -> HashMap()
        else -> HashMap()
    }

    @Synchronized
    fun d(accessTokenAppId: b_2): v_2? {
        var session = a[accessTokenAppId]
        // A missing state is built only when attribution identifiers are available; otherwise null
        // is returned and nothing is stored, so a later call tries again.
        if (session == null) {
            val context = o_2.a()
            val attributionIdentifiers = com.facebook.internal.b_2.a(context)
            if (attributionIdentifiers != null) {
                val anonymousAppDeviceGUID =
                    com.facebook.appevents.j.a(context)
                session = v_2(attributionIdentifiers, anonymousAppDeviceGUID)
            }
        }
        if (session == null) {
            return null
        } else {
            a[accessTokenAppId] = session
            return session
        }
    }

    @Synchronized
    fun a(eventsToPersist: u_2) {
        var events: Set<Map.Entry<*, *>>? = null
        // When reporting is disabled for the batch or reading its entries throws, events stays
        // null and the method returns without changing anything.
        if (!ErrorReporter.isDisabled(eventsToPersist)) {
            try {
                events = eventsToPersist.b.entries
            } catch (throwable: Throwable) {
                ErrorReporter.handleThrowable(eventsToPersist, throwable)
            }
        }
        for (entry in events ?: return) {
            val session = d(entry.key as b_2)
            // Events for a key whose state cannot be created are dropped.
            if (session != null) {
                val events = entry.value as List<e>
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    session.a(event)
                }
            }
        }
    }

    @Synchronized
    fun b(accessTokenAppIdPair: b_2): v_2? {
        return a[accessTokenAppIdPair]
    }

    @Synchronized
    fun c(): Int {
        var numEvents = 0
        for (sessionEventsState in a.values) {
            // Each state is also locked while its size is read; a disabled state adds nothing, and
            // a failing read is reported and skipped.
            synchronized(sessionEventsState) {
                if (ErrorReporter.isDisabled(sessionEventsState)) {
                    return@synchronized
                }
                try {
                    numEvents += sessionEventsState.c.size
                } catch (throwable: Throwable) {
                    ErrorReporter.handleThrowable(sessionEventsState, throwable)
                }
            }
        }
        return numEvents
    }

    @Synchronized
    fun e(): Set<b_2> {
        // The returned set is the map's live key view rather than a copy, so reading it later
        // happens outside this lock.
        return a.keys
    }
}
