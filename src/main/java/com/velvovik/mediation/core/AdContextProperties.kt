/*
 * Extension members that reach the concrete request classes by casting, so each throws
 * ClassCastException on a receiver of another class. None of them keeps state of its own.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest

// The request's members the network adapters read on the request interfaces they are handed
// (every request is an AdLoadRequest, banners a BannerAdContent).

val AdContext.unitId: String
    get() = (this as AdLoadRequest).unitId

val AdContext.payload: String?
    get() = (this as AdLoadRequest).payload

val BannerRequest.sizeIndex: Int
    get() = (this as BannerAdContent).sizeIndex

/**
 * Forwards the collected signals unchanged to the request.
 */
fun MediationQueryRequest.onSignalsCollected(signalsData: String) {
    (this as AdLoadRequest).onSignalsCollected(signalsData)
}

val AdContext.placement: String?
    get() = (this as AdLoadRequest).getPlacement()
