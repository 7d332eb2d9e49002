/*
 * Data shared by the pre-draw listeners: pendingCount starts at the number of views and each
 * view's listener decrements it, and completion is cleared after it runs.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.view.View

/**
 * Waits until each of a creative's views has a size (or is laid out), then runs completion once.
 * pendingCount is the number of views still waited for.
 */
class MraidMetrics(
    @JvmField val views: List<View>,
    /** Counts every view as measured at once, without waiting for its layout. */
    @JvmField val skipLayoutWait: Boolean,
    @JvmField var completion: Runnable?
) {
    @JvmField
    var pendingCount = views.size
}
