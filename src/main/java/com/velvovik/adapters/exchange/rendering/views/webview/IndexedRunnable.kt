package com.velvovik.adapters.exchange.rendering.views.webview

/** The deferred steps of the SDK (kind 9: fetch a bid) under the name some classes use. */
typealias IndexedRunnable = RevenueRefreshTask
