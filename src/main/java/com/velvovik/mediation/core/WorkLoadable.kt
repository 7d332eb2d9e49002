/*
 * Something an adapter returns that loads once it is given the request on the loading thread.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** A loader started on the thread that loads, with the request it loads for. */
interface WorkLoadable : BindableRequest {
    fun loadWork(request: AdLoadRequest)
}
