/*
 * Shared helpers for the Yango adapters. They build banner sizes and ad requests from mediation
 * requests, read creative ids, parse impression revenue, and translate Yandex load errors into
 * mediation errors. createAdRequest combines the unit id, an optional bidding payload, an optional
 * theme and targeting read from CAS.targetingOptions. preferredTheme is process-wide state and
 * applies to every request built after it is set.
 */
package com.velvovik.adapters.yango

import android.content.res.Configuration
import android.util.Log
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationUnitInfo
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.AdTargeting
import com.yandex.mobile.ads.common.AdTheme
import com.yandex.mobile.ads.common.ImpressionData
import org.json.JSONObject

internal object YangoHelper {

    fun createBannerSize(request: BannerRequest): BannerAdSize {
        request as BannerAdContent
        // Adaptive or inline requests get the inline size built from the requested width and
        // height. All others get the fixed size of the same dimensions.
        if (request.adSize.isAdaptive || request.adSize.isInline) {
            return BannerAdSize.a.inline(AppServices.getApplication(), request.adSize.width,
                request.adSize.height)
        }

        return BannerAdSize.a.fixed(AppServices.getApplication(), request.adSize.width,
            request.adSize.height)
    }

    var preferredTheme: AdTheme? = null

    fun createAdRequest(request: AdContext): AdRequest {
        val builder = AdRequest.Builder((request as AdLoadRequest).unitId)
        request.payload?.let {
            builder.setBiddingData(it)
        }
        preferredTheme?.let {
            builder.setPreferredTheme(it)
        }

        val targeting = AdTargeting.Builder()
        val cas = CAS.targetingOptions
        // Age is sent as a string only when positive. Gender 1 and 2 map to male and female, and
        // any other value sends no gender.
        if (cas.getAge() > 0) targeting.setAge(cas.getAge().toString())
        when (cas.getGender()) {
            1 -> targeting.setGender("male")
            2 -> targeting.setGender("female")
        }
        cas.getLocation()?.let(targeting::setLocation)
        cas.getKeywords()?.let {
            // An empty keyword collection adds no context tags.
            if (it.isNotEmpty()) targeting.setContextTags(it.toList())
        }
        builder.setTargeting(targeting.build())
        return builder.build()
    }

    fun getCreativeId(info: AdInfo): String? {
        // This returns the first non-null creative id in list order, or null when none has one.
        info.creatives.forEach {
            it.creativeId?.let { id -> return id }
        }
        return null
    }

    fun reportImpression(ad: BaseAd2, data: ImpressionData?) {
        val listener = ad.listener ?: return
        try {
            // Raw data such as {"revenueUSD":0.002,"precision":"estimated"} gives costPerMille 2.0
            // and revenuePrecision 3. Any other precision gives 2. A missing revenueUSD reads as
            // NaN and leaves both fields unchanged.
            if (data != null && data.rawData.isNotEmpty()) {
                val root = JSONObject(data.rawData)
                val revenueUSD = root.optDouble("revenueUSD")
                if (!revenueUSD.isNaN()) {
                    ad.costPerMille = revenueUSD * 1000
                    ad.revenuePrecision =
                        if (root.optString("precision") == "estimated") 3
                        else 2
                }
            }
        } catch (t: Throwable) {
            if (com.bumptech.glide.c.f(listener, Log.ERROR))
                com.bumptech.glide.c.d(
                    listener,
                    "${ad.sourceName}: Impression data error ${Log.getStackTraceString(t)}",
                    Log.ERROR
                )
        }
        // This is reached whether parsing succeeded or threw, because parse errors are only logged
        // above.
        listener.onAdImpression(ad)
    }

    fun reportLoadError(unitInfo: AdContext, error: AdRequestError) {
        // Yandex code 3 maps to NO_CONNECTION and 4 to NO_FILL. Code 2 becomes mediation code 10
        // and any other code becomes code 0, both keeping the description.
        val resultError = when (error.code) {
            2 -> AdError(10, error.description)
            3 -> AdError.NO_CONNECTION
            4 -> AdError.NO_FILL
            else -> AdError(0, error.description)
        }
        unitInfo.fail(resultError)
    }

    fun checkOrientation(request: AdContext): Boolean {
        request as BaseAdContent
        // In landscape the request is failed and false returned, and callers must then not start a
        // load.
        if (AppServices.getApplication().resources.configuration.orientation
            == Configuration.ORIENTATION_LANDSCAPE
        ) {
            (request as AdLoadRequest).fail(AdError(2, "Yandex Ads support Portrait orientation only"))
            return false
        }
        return true
    }
}
