/*
 * Stores each request's blocked-until time in a synchronized weak map, so an entry disappears
 * along with its request.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.content.nativead.AdLoadRequest
import java.util.Collections
import java.util.WeakHashMap

private val blockedUntil = Collections.synchronizedMap(WeakHashMap<AdLoadRequest, Long>())

/** Until when (ms) a unit's request may not load after an error; 0 when it may. */
var AdLoadRequest.rtbTime: Long
    get() = blockedUntil[this] ?: 0L
    set(value) {
        // Writing 0 deletes the entry, so an unblocked request and an unknown one both read 0.
        if (value == 0L) blockedUntil.remove(this) else blockedUntil[this] = value
    }
