/*
 * Builds interstitial waterfalls of TestNetworks adapters chosen by network id, then checks which
 * networks WaterfallController asks, in what order, and which one answers. TestNetworks holds
 * shared state: answers tells a network, keyed by source name, how to reply, and loads records
 * every load as source and format. Each test resets that state, builds a controller, then polls
 * the main looper until the LoadResult callback holds an ad or an error.
 */
package com.velvovik.internal.mediation

import android.os.Looper
import com.cleversolutions.ads.AdError
import com.velvovik.adapters.LoadResult
import com.velvovik.adapters.TestNetworks
import com.velvovik.internal.bidding.BidAuction
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The waterfall's own rules, with test networks loaded by class name as real adapters are. */
@RunWith(RobolectricTestRunner::class)
class WaterfallRulesTest {

    @Before
    fun setUp() {
        // The assertions on TestNetworks.loads count from empty, so every test must start from
        // this reset.
        TestNetworks.reset()
        AppServices.attachContext(RuntimeEnvironment.getApplication())
    }

    /** Units of the networks in this order, each priced by its place (the first the highest). */
    private fun controller(vararg networkIds: Int): WaterfallController {
        // Each id becomes one unit, u0, u1 and so on, with its own request. costPerMille counts
        // down from the unit count, so controller(3, 18, 12) prices its units 3.0, 2.0 and 1.0.
        val units = networkIds.mapIndexed { index, id ->
            val unit = MediationUnit(AdapterSource.i_2[id]!!, "u$index", "{\"inter_id\":\"unit-$index\"}")
            val request = ScreenAdRequest(AdFormat.INTERSTITIAL, "waterfall.test")
            request.mediationUnit = unit
            request.costPerMille = (networkIds.size - index).toDouble()
            MediationUnit2(unit, request)
        }
        return WaterfallController(
            AdFormat.INTERSTITIAL, BidAuction(emptyArray(), 0),
            Waterfall(units.toTypedArray(), true), 0, false
        )
    }

    private fun load(controller: WaterfallController): LoadResult {
        val result = LoadResult()
        val request: AdLoadRequest = ScreenAdRequest(AdFormat.INTERSTITIAL, "waterfall.test")
        request.setLoadCallback(result)
        controller.prepareRequest(request)
        runUntil { result.ad != null || result.error != null }
        return result
    }

    @Test
    fun unitsLoadInOrderAndAFailurePassesToTheNextUnit() {
        TestNetworks.answers["MyTarget"] = "fill"
        // Chartboost and Smaato get no answer and are expected to fail, so the load walks on to
        // MyTarget, the third and cheapest unit.
        val result = load(controller(3, 18, 12))

        assertEquals(listOf("Chartboost:inter", "Smaato:inter", "MyTarget:inter"), TestNetworks.loads)
        assertEquals("MyTarget", result.ad?.sourceName)
    }

    @Test
    fun aUnitThatDoesNotAnswerTimesOutAndTheNextOneLoads() {
        TestNetworks.answers["Chartboost"] = "silent"
        TestNetworks.answers["MyTarget"] = "fill"
        val result = LoadResult()
        val request: AdLoadRequest = ScreenAdRequest(AdFormat.INTERSTITIAL, "waterfall.test")
        request.setLoadCallback(result)
        controller(3, 12).prepareRequest(request)
        runUntil { TestNetworks.loads.isNotEmpty() }
        assertEquals(listOf("Chartboost:inter"), TestNetworks.loads)

        // floor_timeout: 10 s by default
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        runUntil { result.ad != null }
        assertEquals(listOf("Chartboost:inter", "MyTarget:inter"), TestNetworks.loads)
        assertEquals("MyTarget", result.ad?.sourceName)
    }

    @Test
    fun aUnitThatFailedIsSkippedUntilItsPenaltyHasPassed() {
        val controller = controller(3)
        assertEquals(AdError.NO_FILL_CODE, load(controller).error?.code)

        // The next request comes before floor_penalty_sec (30 s, +1/3: 40 s) has passed.
        val second = load(controller)
        // loads still holds one entry, so the penalized unit was not asked again and the request
        // failed without a network call.
        assertEquals(listOf("Chartboost:inter"), TestNetworks.loads)
        assertEquals(AdError.NO_FILL_CODE, second.error?.code)
    }

    private fun runUntil(condition: () -> Boolean) {
        // The deadline is wall-clock time. idle() runs only the main looper's tasks that are
        // already due and never moves its clock, so a timeout fires only through idleFor, as in
        // the second test.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
            Thread.sleep(5)
        }
    }
}
