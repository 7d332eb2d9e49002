/*
 * Renames the load entry point: implementers write loadAd, and the default load forwards the same
 * request to it.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** An ad that loads itself for the request it is handed (on the UI thread, as AdLoadable). */
interface AdLoader : AdLoadable {
    fun loadAd(request: AdLoadRequest)

    override fun load(request: AdLoadRequest) {
        loadAd(request)
    }
}
