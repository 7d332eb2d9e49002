/*
 * Routes loadWork straight into prepareRequest with the same request, so an implementer only has
 * to prepare the round.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** Loads for a request by preparing its round of units (the waterfall controller). */
interface RequestListener : WorkLoadable {
    fun prepareRequest(request: AdLoadRequest)

    override fun loadWork(request: AdLoadRequest) {
        prepareRequest(request)
    }
}
