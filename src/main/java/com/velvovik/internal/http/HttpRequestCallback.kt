/*
 * Sends one HTTP request and, after a failure, retries it on a main-thread timer with a delay that
 * grows each time. The request is kept as a builder: run() takes it out and passes it on with this
 * object as the OkHttp Callback. onFailure puts it back and reschedules run(). The optional
 * listener is told once the chain ends, either on the first response or when no retry is left.
 */
package com.velvovik.internal.http

import android.util.Log
import com.bumptech.glide.c
import com.velvovik.adapters.exchange.bridge.NativeAdBridge
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.Loggable
import com.velvovik.sdk.base.MainThreadRunner
import com.facebook.appevents.i
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import text.StringUtils
import java.io.IOException

internal class HttpRequestCallback : Runnable, Callback {

    val logger: Loggable
    /**
     * Holds the request for the next run(). Null means nothing is pending.
     */
    var requestBuilder: Request.Builder?
    var retryDelay: Int
    /**
     * Only the URL constructor sets this. onResponse calls it, and so does onFailure when it does
     * not retry.
     */
    val completionListener: NativeAdBridge?

    constructor(requestBuilder: Request.Builder?, logger: BidRequestBase) {
        this.requestBuilder = requestBuilder
        this.logger = logger
        // A starting delay of 2000 lets onFailure retry. The existing comment in onFailure lists
        // the steps.
        retryDelay = 2000
        completionListener = null
    }

    constructor(requestBuilder: Request.Builder?, logger: Loggable) {
        this.requestBuilder = requestBuilder
        this.logger = logger
        // A delay of 0 fails the 1..150000 check on the first error, so this variant never
        // retries. With no listener, a failure then ends with nothing more done.
        retryDelay = 0
        completionListener = null
    }

    constructor(url: String, completionListener: NativeAdBridge?) {
        requestBuilder = i.Y(Request.Builder().url(url))
        logger = AppServices
        retryDelay = 2000
        this.completionListener = completionListener
    }

    override fun onFailure(call: Call, e: IOException) {
        val url = call.request().url()
        c.d(
            logger,
            StringUtils.appendWithSeparator("Http response error from " + url.host(), ' ')
                .append(Log.getStackTraceString(e)).toString(),
            Log.VERBOSE
        )

        // Retry with a growing delay until the limit is reached
        if (retryDelay in 1..150000) {
            // The builder comes from the failed call's request, so the retry sends the same
            // request. It is needed because run() cleared the field before it sent.
            requestBuilder = call.request().newBuilder()
            MainThreadRunner.scheduleDelayed(retryDelay, this)
            // The delay grows fourfold after each retry, from either thread: 2000, 8000, 32000,
            // 128000 ms, then 512000 ends the retries.
            retryDelay *= 4
        } else {
            // Reached when retries are off (delay 0) or the delay has grown past 150000.
            completionListener?.sendNextImpression()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val url = call.request().url()
        c.d(logger, "Http response ${response.code()} from ${url.host()}", Log.VERBOSE)

        // The body content is not read. Closing it frees the connection, as OkHttp requires for
        // every response.
        response.body()?.close()
        completionListener?.sendNextImpression()
    }

    override fun run() {
        val builder = requestBuilder ?: return
        // The builder is cleared before dispatch, so a second run() without a new failure sends
        // nothing.
        requestBuilder = null
        i.b0(builder, this, logger)
    }
}
