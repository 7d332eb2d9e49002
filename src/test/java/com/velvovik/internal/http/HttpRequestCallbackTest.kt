/*
 * Sends a request to a local port with no listener and counts logged sends and failures to check
 * the retry timing. The HTTP calls fail on their own thread while main-looper time is advanced by
 * hand. Each step therefore waits in real time for the failure log before the looper is moved on.
 * A short real-time sleep after each step catches any send that came too early.
 */
package com.velvovik.internal.http

import android.os.Looper
import android.util.Log
import com.velvovik.internal.services.AppServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.ServerSocket
import java.time.Duration

/** A request that fails is sent again after a delay that grows, not at once. */
@RunWith(RobolectricTestRunner::class)
class HttpRequestCallbackTest {

    @Test
    fun aFailedRequestIsSentAgainOnlyAfterAGrowingDelay() {
        AppServices.attachContext(RuntimeEnvironment.getApplication())
        // Without VERBOSE logging, sends and failures would leave no lines to count.
        ShadowLog.setLoggable("CAS.AI", Log.VERBOSE) // requests and failures are logged at VERBOSE
        // Nothing listens on the port, so every send fails.
        val port = ServerSocket(0).use { it.localPort }
        // run() sends once right away.
        HttpRequestCallback("http://127.0.0.1:$port/notice", null).run()
        runUntil { failures() >= 1 }
        // OkHttp reports the failure on its own thread; the retry waits 2 s.
        Thread.sleep(500)
        // Still one send after the failure, because the retry waits on the main looper, which has
        // not been advanced.
        assertEquals(1, sends())

        // Two seconds of looper time run the first retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        runUntil { failures() >= 2 }
        assertEquals(2, sends())

        // The next retry waits four times as long: 8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds into the 8 s wait, half a second of real time gives an early send a chance
        // to show; the count must stay at 2.
        Thread.sleep(500)
        assertEquals(2, sends())
        // Six more seconds complete the 8 s, and the third send follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        runUntil { failures() >= 3 }
        assertEquals(3, sends())
    }

    private fun sends() = logs("Http request to 127.0.0.1")

    private fun failures() = logs("Http response error from 127.0.0.1")

    /**
     * Sends and failures share the tag and differ only in the message text.
     */
    private fun logs(text: String) = ShadowLog.getLogsForTag("CAS.AI").count { it.msg.contains(text) }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out; sends ${sends()}")
            Thread.sleep(5)
        }
    }
}
