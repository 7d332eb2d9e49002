/*
 * Loads a banner and then an interstitial through one mediation unit with fixed settings, polling
 * the main looper until each request fails. After each load, the test counts log lines under the
 * adapter's log tag that carry the 20001 failure. This shows that each no fill came through that
 * network error and not from some other path.
 */
package com.velvovik.adapters

import android.os.Looper
import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.banner.BannerAdContent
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** LevelPlay banner and interstitial loads go through ironSource's Pangle adapter, whose listeners turn Pangle's 20001
 * into no fill. A configuration of its own gives the test its own sandbox: PangleLoadTest fills Pangle's request window. */
@Config(instrumentedPackages = ["com.ironsource.adapters.pangle"])
@RunWith(RobolectricTestRunner::class)
class IronSourceLoadTest {
    /**
     * Builds the unit from entry 14 of AdapterSource.i_2, with JSON settings holding the app key
     * and one unit id per format, then starts the load.
     */
    private fun load(request: AdLoadRequest): AdError {
        val result = LoadResult()
        val settings = "{\"appid\":\"app-key\",\"banner_id\":\"b1\",\"inter_id\":\"i1\"}"
        request.mediationUnit = MediationUnit(AdapterSource.i_2[14]!!, "levelplay.unit", settings)
        request.setLoadCallback(result)
        request.startLoad()
        // Waits at most 5 s of wall time, idling the main looper between 5 ms sleeps; only an
        // error ends the wait early, so a success also ends in "Timed out".
        val end = System.currentTimeMillis() + 5000
        while (result.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.error ?: throw AssertionError("Timed out")
    }
    /**
     * Log lines under the tag accumulate during the test, so the count grows by one with each load
     * that hits the 20001 path.
     */
    private fun pangleNoFills() = ShadowLog.getLogsForTag("IronSource").count { it.msg.contains("Failed to load - error code = 20001") }
    @Test
    fun bannerAndInterstitialEndInPangleNoFill() {
        AppServices.attachContext(RuntimeEnvironment.getApplication())
        assertEquals(AdError.NO_FILL_CODE, load(BannerAdContent(AdFormat.BANNER, "ironsource.test")).code)
        // One line after the banner load shows it reached the network exactly once.
        assertEquals(1, pangleNoFills())
        assertEquals(AdError.NO_FILL_CODE, load(ScreenAdRequest(AdFormat.INTERSTITIAL, "ironsource.test")).code)
        // A count of 2 shows the interstitial took the same path.
        assertEquals(2, pangleNoFills())
    }
}
