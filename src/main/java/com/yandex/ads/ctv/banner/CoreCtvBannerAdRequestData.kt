package com.yandex.ads.ctv.banner

import android.location.Location
import androidx.annotation.RestrictTo
import com.yandex.mobile.ads.common.AdTheme

/**
 * Request parameters for a load: only adUnitId is required, every other field defaults to null,
 * and the loader converts the object before use.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvBannerAdRequestData(
    val adUnitId: String,
    val contextQuery: String? = null,
    val contextTags: List<String>? = null,
    val age: String? = null,
    val gender: String? = null,
    val location: Location? = null,
    val parameters: Map<String, String?>? = null,
    val biddingData: String? = null,
    val preferredTheme: AdTheme? = null,
)
