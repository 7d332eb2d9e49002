/*
 * Makes ad loads run one at a time: enqueue records the loader, then either makes its request
 * current and starts it, or parks it in pending. lock guards pending, loaders and current. The
 * adapter sits in a volatile field, so a start on any thread sees the latest one.
 */
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers

import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.MainAdAdapter

/**
 * The loads of one format of a main adapter: one request loads at a time (current), the others
 * wait in pending in the order they came, and the loaders of the queued requests are kept in
 * loaders. When the current request completes, the next one whose loader is still there starts
 * (AdLoadRequest.onRequestCompleted).
 *
 * kind is the kind of queue: 4, a queue of ad load requests, is the only one.
 */
class LoadQueue(@JvmField val kind: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    var pending = ArrayDeque<AdLoadRequest>()

    @JvmField
    var loaders = ArrayList<BaseAdLoader>()

    @JvmField
    var current: AdLoadRequest? = null

    @Volatile
    private var adapter: MainAdAdapter? = null

    /** Queues the loader's request, and starts it at once when no other is loading. */
    fun enqueue(loader: BaseAdLoader, adapter: MainAdAdapter) {
        // Stored before the check, so a request started later from the queue uses the latest
        // adapter.
        this.adapter = adapter
        val request = loader.request
        // The callback is set before queuing, so the loader is wired up whether its request starts
        // now or later.
        request.setLoadCallback(loader)
        var queued = false
        synchronized(lock) {
            if (!loaders.contains(loader)) loaders.add(loader)
            val active = current
            if (active == null) {
                current = request
            } else if (active !== request) {
                if (!pending.contains(request)) pending.add(request)
                queued = true
            } else {
                queued = true
            }
        }
        // Logging and starting run outside the lock, so a slow start never blocks other enqueue
        // calls.
        if (queued) {
            com.bumptech.glide.c.d(
                request,
                "Another ad is already in the process of loading. The next loading will continue " +
                    "after the current one is completed. In queue " + pending.size,
                3
            )
            return
        }
        start(loader)
    }

    /** Starts the loader's request, which the queue made current. */
    fun start(loader: BaseAdLoader) {
        // With no adapter yet the dispatch is skipped, but initAdapter still runs.
        adapter?.let { loader.dispatchLoad(it) }
        loader.request.initAdapter()
    }
}
