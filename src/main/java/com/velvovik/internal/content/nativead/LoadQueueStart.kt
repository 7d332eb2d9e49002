/*
 * Lets a loader be started through LoadQueue.start with the loader as receiver.
 */
package com.velvovik.internal.content.nativead

import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.LoadQueue
import com.velvovik.internal.content.BaseAdLoader

/** Starts the loader's request, which the queue made its current one. */
internal fun BaseAdLoader.startLoadRequest(queue: LoadQueue) {
    queue.start(this)
}
