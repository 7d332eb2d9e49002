/*
 * A stateless, field-by-field mapping between core and internal types. A request and a size go to
 * the internal loader, and a load error comes back as the core error.
 */
package com.yandex.ads.ctv.banner.converter

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize
import yads.InternalAdRequest
import yads.InternalAdSize
import yads.InternalLoadError

/**
 * Maps the core request, size and load error to and from the internal loader's types.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CtvBannerTypesConverter {

    /**
     * Every request field is passed through as is, nulls included. Nothing is validated or
     * defaulted here.
     */
    fun toInternalRequest(request: CoreCtvBannerAdRequestData) =
        InternalAdRequest(
            adUnitId = request.adUnitId,
            contextQuery = request.contextQuery,
            contextTags = request.contextTags,
            age = request.age,
            gender = request.gender,
            location = request.location,
            parameters = request.parameters,
            biddingData = request.biddingData,
            preferredTheme = request.preferredTheme,
        )

    /** No requested size stays none: the internal loader then picks it. */
    fun toInternalSize(size: CoreCtvBannerAdSize?): InternalAdSize? =
        size?.let {
            // Only the size type changes form: FLEXIBLE becomes true and any other type becomes
            // false. Width and height are copied unchanged.
            InternalAdSize(it.width, it.height, it.sizeType == CoreCtvBannerAdSize.SizeType.FLEXIBLE)
        }

    fun toCoreLoadError(error: InternalLoadError) =
        CoreCtvAdLoadError(
            code = error.code,
            description = error.description,
            displayMessage = error.displayMessage,
            adUnitId = error.adUnitId,
        )
}
