/*
 * Feeds interstitial bid markup to DSPExchangeAdapter and checks three outcomes. Well-formed VAST
 * yields an InterstitialAdBridge, a bare VAST element gives a render error, and a null payload
 * gives no fill. The load helper puts the markup in the request payload and runs whatever
 * AdLoadable the adapter returns. It then polls the main looper until the LoadResult callback
 * holds an ad or an error.
 */
package com.velvovik.adapters

import android.os.Looper
import com.cleversolutions.ads.AdError
import com.velvovik.adapters.exchange.bridge.InterstitialAdBridge
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Through DSPExchangeAdapter: a won bid's markup reaches the exchange's interstitial bridge. */
@RunWith(RobolectricTestRunner::class)
class DSPExchangeAdapterTest {

    /**
     * The cast to MediationAdCallback2 selects that loadAd overload; the AdLoadable it returns is
     * told to load the same request, and a null return skips that call.
     */
    private fun load(adapter: DSPExchangeAdapter, markup: String?): LoadResult {
        val result = LoadResult()
        val request = ScreenAdRequest(AdFormat.INTERSTITIAL, "dsp.test")
        request.payload = markup
        request.setLoadCallback(result)
        (adapter.loadAd(request as MediationAdCallback2) as AdLoadable?)?.load(request)
        // Up to 300 rounds of 10 ms, about 3 s, idling the main looper each round so posted
        // callbacks run; on timeout the result comes back with both fields null.
        for (i in 0 until 300) {
            if (result.error != null || result.ad != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun bidMarkupLoadsThroughTheInterstitialBridge() {
        AppServices.attachContext(RuntimeEnvironment.getApplication())
        val adapter = DSPExchangeAdapter()
        // The adapter is initialized with its own config and must report ready at once, with no
        // waiting.
        adapter.initAds(adapter.config)
        assertTrue(adapter.isInitialized())

        // A minimal VAST 3.0 inline ad with one 5-second progressive MP4 media file.
        val vast = "<VAST version=\"3.0\"><Ad id=\"1\"><InLine><AdSystem>dsp</AdSystem><AdTitle>t</AdTitle>" +
            "<Creatives><Creative><Linear><Duration>00:00:05</Duration><MediaFiles>" +
            "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"320\" height=\"480\">" +
            "<![CDATA[https://dsp.test/v.mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives>" +
            "</InLine></Ad></VAST>"
        val loaded = load(adapter, vast)
        assertNull(loaded.error)
        assertTrue(loaded.ad is InterstitialAdBridge)

        // A bare VAST element holds no ad and ends in "Ad render error 2", while a null payload
        // ends in NO_FILL.
        assertEquals("Ad render error 2", load(adapter, "<VAST>").error?.message)
        assertEquals(AdError.NO_FILL, load(adapter, null).error)
    }
}
