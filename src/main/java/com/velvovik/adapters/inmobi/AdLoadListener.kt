package com.velvovik.adapters.inmobi

/**
 * The Talmevex load callback (InMobiAdWrapper's second kind: it waits for a Talmevex ad for the
 * request) under the name the Talmevex adapter creates it by.
 */
internal typealias AdLoadListener = InMobiAdWrapper
