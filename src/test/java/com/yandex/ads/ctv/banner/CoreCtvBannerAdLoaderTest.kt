/*
 * Runs CoreCtvBannerAdLoader with no ad server to reach, in both its listener form and its suspend
 * form. It also checks how CoreInternalCtvConverter wraps an InternalAd as a CoreCtvBannerAd.
 * FakeAd implements InternalAd so the test decides whether bind adds a view and what error it
 * returns, and it fires ad events through the listener the wrapper gave it.
 */
package com.yandex.ads.ctv.banner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import yads.InternalAd
import yads.InternalAdEventListener
import yads.InternalAdSize
import yads.InternalBindError

@RunWith(RobolectricTestRunner::class)
class CoreCtvBannerAdLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val request = CoreCtvBannerAdRequestData(adUnitId = "R-M-1-2")

    @Test
    fun noFillReachesTheListenerAndTheSuspendFormAsACoreError() {
        val errors = mutableListOf<CoreCtvAdLoadError>()
        // onAdLoaded throws, so any fill fails the test, and exactly one failure is expected.
        CoreCtvBannerAdLoader(context).loadAd(request, CoreCtvBannerAdSize(960, 540, CoreCtvBannerAdSize.SizeType.FIXED),
            object : CoreCtvBannerAdLoadListener {
                override fun onAdLoaded(ad: CoreCtvBannerAd) = throw AssertionError("no ad server here")
                override fun onAdFailedToLoad(error: CoreCtvAdLoadError) { errors.add(error) }
            })
        // Lets any answer posted to the main looper arrive before the errors are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, errors.size)
        assertEquals(4, errors[0].code)
        assertEquals("R-M-1-2", errors[0].adUnitId)

        // The suspend form gives its failure back as a result value and keeps the ad unit id.
        val result = runBlocking { CoreCtvBannerAdLoader(context).loadAd(request, null) }
        assertTrue(result is CoreCtvBannerAdLoadResult.Failure)
        assertEquals("R-M-1-2", (result as CoreCtvBannerAdLoadResult.Failure).error.adUnitId)
    }

    @Test
    fun cancelledLoadNeverAnswers() {
        val loader = CoreCtvBannerAdLoader(context)
        var answered = false
        loader.loadAd(request, null, object : CoreCtvBannerAdLoadListener {
            override fun onAdLoaded(ad: CoreCtvBannerAd) { answered = true }
            override fun onAdFailedToLoad(error: CoreCtvAdLoadError) { answered = true }
        })
        // Cancelled before the main looper runs, so after idling neither callback may have fired.
        loader.cancelLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!answered)
    }

    @Test
    fun wrappedAdMapsSizeBindingAndEvents() {
        val ad = FakeAd()
        val core = CoreInternalCtvConverter().wrapAd(ad)
        assertEquals("R-M-1-2", core.adInfo.adUnitId)
        // InternalAdSize's third argument is true here, and the wrapper is expected to report that
        // as a flexible size, with the height kept.
        assertEquals(CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE, core.adInfo.responseAdSize.sizeType)
        assertEquals(540, core.adInfo.responseAdSize.height)

        val container = object : CoreCtvBannerAdContainer {
            override val viewGroup: ViewGroup = FrameLayout(context)
        }
        // Rendering nothing leaves the container empty.
        assertEquals("EMPTY_CONTAINER", (core.bind(container) as CoreCtvAdBindingResult.Failure).error.reason)
        // The container is still empty, yet the ad's own error is reported instead of
        // EMPTY_CONTAINER.
        ad.bindError = InternalBindError("DIVKIT_RENDER_FAILED", null)
        val failure = (core.bind(container) as CoreCtvAdBindingResult.Failure).error
        assertEquals("DIVKIT_RENDER_FAILED", failure.reason)
        // The InternalBindError carries no message, so this text comes from the wrapper for that
        // reason.
        assertEquals("Failed to render DivKit ad", failure.detailedMessage)
        ad.bindError = null
        ad.renders = true
        assertSame(CoreCtvAdBindingResult.Success, core.bind(container))

        val impressions = mutableListOf<CoreCtvImpressionData?>()
        val clicks = mutableListOf<CoreCtvAdClickResult>()
        core.setAdEventListener(object : CoreCtvBannerAdEventListener {
            override fun onImpression(impressionData: CoreCtvImpressionData?) { impressions.add(impressionData) }
            override fun onAdClicked(result: CoreCtvAdClickResult) { clicks.add(result) }
        })
        // Raw impression JSON passes through, and a null impression gives null data. A click with
        // no reason is Success, and a reason string maps to the enum entry of that name.
        ad.events!!.onImpression("{\"a\":1}")
        ad.events!!.onImpression(null)
        ad.events!!.onClick(null, null)
        ad.events!!.onClick("URL_OPEN_FAILED", "no browser")
        assertEquals("{\"a\":1}", impressions[0]!!.rawData)
        assertNull(impressions[1])
        assertSame(CoreCtvAdClickResult.Success, clicks[0])
        assertEquals(CoreCtvAdClickFailureReason.URL_OPEN_FAILED, (clicks[1] as CoreCtvAdClickResult.Failure).reason)

        // Clearing the core listener also clears the one set on the internal ad.
        core.setAdEventListener(null)
        assertNull(ad.events)
    }

    /**
     * bind adds a plain View only when renders is set, then returns bindError. The listener is
     * kept so the test can fire events by hand.
     */
    private inner class FakeAd : InternalAd {
        var bindError: InternalBindError? = null
        var renders = false
        var events: InternalAdEventListener? = null
        override val adUnitId = "R-M-1-2"
        override val adSize = InternalAdSize(960, 540, true)

        override fun bind(viewGroup: ViewGroup): InternalBindError? {
            if (renders) viewGroup.addView(View(context))
            return bindError
        }

        override fun setEventListener(listener: InternalAdEventListener?) { events = listener }
    }
}
