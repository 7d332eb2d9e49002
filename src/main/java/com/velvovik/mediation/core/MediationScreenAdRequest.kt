/*
 * Gives adapters two more names for reporting a loaded full-screen ad; both pass the ad unchanged
 * to onLoadSuccess.
 */
package com.velvovik.mediation.core

/**
 * A request for a full-screen ad, as an adapter receives it. The loaded ad goes to the request
 * through AdContext (onLoadSuccess and its other names); these are two more names for it.
 */
interface MediationScreenAdRequest : AdContext {
    fun notifyLoaded(ad: MediationAd) {
        onLoadSuccess(ad)
    }

    fun setAd(ad: MediationAd) {
        onLoadSuccess(ad)
    }
}
