/*
 * A single-method contract taking the request the loader reports to.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** A loader started on the main thread with the request it loads for. */
interface AdLoadable : BindableRequest {
    fun load(request: AdLoadRequest)
}
