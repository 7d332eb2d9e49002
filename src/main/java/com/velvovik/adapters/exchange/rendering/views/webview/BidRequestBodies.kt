package com.velvovik.adapters.exchange.rendering.views.webview

import com.velvovik.internal.bidding.BidRequestBase

/**
 * The content type of a bid request's body: the OpenRTB request that buildRequestBody writes is
 * JSON.
 */
internal fun BidRequestBase.contentType(): String = "application/json"
