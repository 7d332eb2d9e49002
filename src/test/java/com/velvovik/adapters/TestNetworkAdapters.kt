/*
 * Provides fake mediation networks for tests. TestNetworks is a global script of answers keyed by
 * network name, plus a log of loads. TestNetworkAdapter reads the script on every load and answers
 * through the request, while LoadResult captures how a request ended. Tests reset TestNetworks,
 * set answers, run the code under test and then read the recorded loads. The three small
 * subclasses only fix the network name; a fill delivers a TestBannerAd for banners and a
 * TestScreenAd for every other format.
 */
package com.velvovik.adapters

import android.view.View
import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.MediationViewProvider

/**
 * What the test networks answer, by network name: "nofill" (the default), "fill", or "silent"
 * (never answers). Every load is recorded in order as "network:format".
 */
object TestNetworks {
    /**
     * Keyed by the name each adapter passes to TestNetworkAdapter; a missing key counts as
     * "nofill".
     */
    val answers = HashMap<String, String>()
    val loads = ArrayList<String>()

    /**
     * Both collections live for the whole JVM, so each test calls reset first to drop earlier
     * answers and loads.
     */
    fun reset() {
        answers.clear()
        loads.clear()
    }
}

/** Records how a load request ends: the loaded ad or the error (set from any thread). */
class LoadResult : AdListener2 {
    /**
     * Volatile so a test thread polling ad or error sees a value set on a callback thread.
     */
    @Volatile
    var ad: Ad2? = null
    @Volatile
    var error: AdError? = null
    override val logTag = "Test"
    override fun onAdLoaded(request: AdContext, ad: Ad2) {
        this.ad = ad
    }

    override fun onAdLoadFailed(request: AdContext, error: AdError) {
        this.error = error
    }

    // AdListener2's loader callbacks lead to each other; this one ends them.
    override fun setLoadedAd(request: AdLoadRequest, content: BindableRequest?) {}
}

/** A network adapter answering as TestNetworks says; loaded by class name like a real one. */
abstract class TestNetworkAdapter(private val network: String) : MediationAdapter() {
    override fun getAdapterVersion() = "1.0"
    override fun getSDKVersion() = "1.0"
    override fun isInitialized() = true
    /**
     * Init succeeds at once, and isInitialized is always true, so tests never wait for these
     * networks to start.
     */
    override fun initAds(request: InitializingAdContent) = request.handleInitSuccess()

    /**
     * Each overload records its own format tag, which tests match on, such as the ":banner"
     * suffix.
     */
    override fun loadAd(request: MediationInterstitialAdRequest) = answer(request, "inter")
    override fun loadAd(request: MediationRewardedAdRequest) = answer(request, "reward")
    override fun loadAd(request: MediationBannerAdRequest) = answer(request, "banner")
    override fun loadAd(request: MediationNativeAdRequest) = answer(request, "native")

    /**
     * Records the load before answering, so silent and failed loads also appear. "fill" delivers
     * an ad through the request and returns null. "silent" returns a TestScreenAd, even for a
     * banner, without delivering or failing, which leaves the request open. Anything else fails
     * with NO_FILL. For example, with answers["N"] = "fill", a banner load adds "N:banner" and
     * delivers a TestBannerAd.
     */
    private fun answer(request: Any, format: String): BindableRequest? {
        val loadRequest = request as AdLoadRequest
        TestNetworks.loads.add("$network:$format")
        when (TestNetworks.answers[network] ?: "nofill") {
            "fill" -> loadRequest.deliverAd(if (format == "banner") TestBannerAd(network) else TestScreenAd(network), null)
            "silent" -> return TestScreenAd(network)
            else -> loadRequest.fail(AdError.NO_FILL)
        }
        return null
    }
}

/**
 * showScreen reports shown and then closed at once, with no completion in between.
 */
class TestScreenAd(private val network: String) : BaseAd2(), FullScreenAd, BindableRequest {
    override fun getSourceName() = network
    override fun showScreen(listener: AdEventListener) {
        listener.onAdShown(this)
        listener.onAdClosed(this)
    }
}

/**
 * The banner view is an empty View sized by the request's layout params; the cast means the
 * request must be a BannerAdContent.
 */
class TestBannerAd(private val network: String) : BaseAd2(), MediationViewProvider, BindableRequest {
    override fun getSourceName() = network
    override fun createView(request: BannerRequest, listener: AdEventListener): View =
        View(AppServices.contextService.getContext()).also {
            it.layoutParams = (request as BannerAdContent).createLayoutParams()
        }
}

/**
 * The name passed up is the key into TestNetworks.answers and the prefix of every load this
 * adapter records.
 */
class MyTargetAdapter : TestNetworkAdapter("MyTarget")

class ChartboostAdapter : TestNetworkAdapter("Chartboost")

class SmaatoAdapter : TestNetworkAdapter("Smaato")
