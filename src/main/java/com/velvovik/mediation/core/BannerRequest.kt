package com.velvovik.mediation.core

import com.cleversolutions.ads.AdError

/** A request that carries an ad size (banner and native formats). */
interface BannerRequest : AdContext {
    /** Fails the load (the request's own fail, which BannerAdContent inherits). */
    override fun fail(error: AdError)
}
