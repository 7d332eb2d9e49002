package com.velvovik.adapters.google.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** The bid a request loads the content of (its payload), null for a waterfall load. */
internal val AdLoadRequest.bid: String?
    get() = payload
