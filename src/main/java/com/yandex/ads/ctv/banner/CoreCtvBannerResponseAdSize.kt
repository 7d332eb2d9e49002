package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Size reported by the ad response and exposed through CoreCtvBannerAdInfo; it is kept apart from
 * the requested size type.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvBannerResponseAdSize(
    val width: Int,
    val height: Int,
    val sizeType: SizeType,
) {
    enum class SizeType {
        FIXED,
        FLEXIBLE,
    }
}
