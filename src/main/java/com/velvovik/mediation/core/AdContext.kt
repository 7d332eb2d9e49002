package com.velvovik.mediation.core

import com.cleversolutions.ads.AdError

/** The request a load result is reported for. */
interface AdContext {
    /** The load failed with the error: its listener is told. */
    fun fail(error: AdError)
}
