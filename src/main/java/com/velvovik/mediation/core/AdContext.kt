package com.velvovik.mediation.core

import com.cleversolutions.ads.AdError

/** The request a load result is reported for. */
interface AdContext {
    /** Fails the load (AdLoadRequest's fail). */
    fun fail(error: AdError)
}
