/*
 * Turns Google query info generation into a mediation result. A failure message becomes an AdError
 * with code 0, and on success the query string goes to the request, which must be an
 * AdLoadRequest.
 */
package com.velvovik.adapters.google

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationQueryRequest
import com.cleversolutions.ads.AdError
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.query.QueryInfoGenerationCallback

internal class QueryInfoCallback(
    private val request: MediationQueryRequest
) : QueryInfoGenerationCallback() {
    override fun onFailure(errorMessage: String) {
        request.fail(AdError(0, errorMessage))
    }

    override fun onSuccess(queryInfo: QueryInfo) {
        (request as AdLoadRequest).onSignalsCollected(queryInfo.query)
    }
}
