/*
 * Starts the adapter with a fixed app id and waits for its init state to reach 2. It then loads
 * banner, interstitial, rewarded and native requests, each under its own unit id, and expects
 * NO_FILL for each. The loadAd overload is chosen by casting the request to its format's
 * interface. Finally, RequestQueue's record of requests sent to the ad load URL shows that every
 * format reached the server, four in all.
 */
package com.velvovik.adapters

import com.cleversolutions.ads.AdError
import com.vallania.sdk.base.common.CommonConstants
import com.vallania.sdk.base.common.VallaniaSdkTest
import com.vallania.sdk.base.common.VallaniaSdkTest.waitFor
import com.vallania.sdk.base.network.volley.RequestQueue
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Through MaticooAdapter: the vallania SDK starts, and a load of each format reaches its server, which has no ad. */
@RunWith(RobolectricTestRunner::class)
class MaticooAdapterTest {

    @Before
    fun freshSdk() {
        // Resetting before each test gives an uninitialized SDK; the context is attached after the
        // reset.
        VallaniaSdkTest.resetSdk()
        AppServices.attachContext(RuntimeEnvironment.getApplication())
    }

    /**
     * Sets the unit id and callback, runs the given load and waits until the result is set; a
     * loaded ad fails the NO_FILL assertion.
     */
    private fun noFill(request: AdLoadRequest, unitId: String, load: () -> Unit) {
        val result = LoadResult()
        request.unitId = unitId
        request.setLoadCallback(result)
        load()
        waitFor { result.error != null || result.ad != null }
        assertEquals(AdError.NO_FILL, result.error)
    }

    @Test
    fun initThenEachFormatLoadsToTheServerAndReportsNoFill() {
        val adapter = MaticooAdapter()
        adapter.config.appId = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef"
        adapter.initAds(adapter.config)
        // Init finishes asynchronously; the test treats initState 2 as done and then also requires
        // isInitialized.
        waitFor { adapter.config.initState == 2 }
        assertTrue(adapter.isInitialized())

        val banner = BannerAdContent(AdFormat.BANNER, "maticoo.test")
        // Each cast picks a different overload: BannerRequest for the banner, MediationAdCallback2
        // for the interstitial, LoadFailureListener for the rewarded and NativeAdRequest for the
        // native.
        noFill(banner, "101") { adapter.loadAd(banner as BannerRequest) }
        val inter = ScreenAdRequest(AdFormat.INTERSTITIAL, "maticoo.test")
        noFill(inter, "102") { adapter.loadAd(inter as MediationAdCallback2) }
        val rewarded = ScreenAdRequest(AdFormat.REWARDED, "maticoo.test")
        noFill(rewarded, "103") { adapter.loadAd(rewarded as LoadFailureListener) }
        val native = BannerAdContent(AdFormat.NATIVE, "maticoo.test")
        noFill(native, "104") { adapter.loadAd(native as NativeAdRequest) }

        // Four sends to the ad load URL, one per format.
        assertEquals(4, RequestQueue.sentTo(CommonConstants.getAdLoadUrl(CommonConstants.getHost())).size)
    }
}
