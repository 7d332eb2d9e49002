/*
 * Runs ten interstitial loads on one mediation unit, alternating with and without a bid payload,
 * and expects each to end in no fill. An eleventh load then goes past the request limiter and must
 * fail with code 0 and its frequency-limit message. The load helper builds a fresh request, starts
 * it and idles the main looper until an error arrives, failing after 5 s.
 */
package com.velvovik.adapters

import android.os.Looper
import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A Pangle unit loads through PangleAdapter, the Pangle SDK (its request limiter: at most 10
 * requests a minute) and the load listener of its format, which gives the request Pangle's error
 * as the SDK's.
 */
@RunWith(RobolectricTestRunner::class)
class PangleLoadTest {

    /**
     * Each call builds a new request on entry 24 of AdapterSource.i_2; only the payload differs
     * between calls.
     */
    private fun load(payload: String? = null): AdError {
        val result = LoadResult()
        val request: AdLoadRequest = ScreenAdRequest(AdFormat.INTERSTITIAL, "pangle.test")
        request.mediationUnit = MediationUnit(AdapterSource.i_2[24]!!, "p", "{\"appid\":\"8000000\",\"inter_id\":\"980000000\"}")
        request.payload = payload
        request.setLoadCallback(result)
        request.startLoad()
        val end = System.currentTimeMillis() + 5000
        // Only an error ends the loop, so a load that succeeded would run until the 5 s timeout.
        while (result.error == null) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
            Thread.sleep(5)
        }
        return result.error!!
    }

    @Test
    fun pangleNoFillIsNoFillAndALoadTheLimiterHoldsBackIsAnError() {
        AppServices.attachContext(RuntimeEnvironment.getApplication())
        // A load with a bid response goes to a PangleAdLoader, one without to the load listener.
        repeat(5) {
            assertEquals(AdError.NO_FILL_CODE, load().code)
            assertEquals(AdError.NO_FILL_CODE, load("bid response").code)
        }

        // The eleventh load within the minute is refused, so it fails with code 0 and the
        // limiter's message instead of no fill.
        val limited = load()
        assertEquals(0, limited.code)
        assertEquals("Request frequency limit reached Code: -8", limited.message)
    }
}
