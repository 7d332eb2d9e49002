/*
 * Wraps each OkHttp call in an interceptor that sends the same request a second time when the
 * first attempt throws one of a few connection-level errors. These are an EOF (direct or as the
 * cause), a connection reset, a refused HTTP/2 stream or a shut-down connection. Any other error
 * is rethrown unchanged.
 */
package com.velvovik.internal.http

import java.io.EOFException
import java.net.SocketException
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

internal class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: Throwable) {
            if (e is EOFException || e.cause is EOFException ||
                e is SocketException && e.message?.contains("Connection reset") == true ||
                e is StreamResetException && e.message?.contains("REFUSED_STREAM") == true ||
                e is ConnectionShutdownException ||
                e is SSLException && e.message?.contains("Connection reset by peer") == true
            ) {
                // The second attempt is not guarded, so a request is retried at most once and its
                // error propagates.
                return chain.proceed(request)
            }
            throw e
        }
    }
}
