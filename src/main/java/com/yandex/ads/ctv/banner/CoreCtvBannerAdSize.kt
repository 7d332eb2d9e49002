package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Requested banner size: width and height, plus whether the size is FIXED or FLEXIBLE.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvBannerAdSize(
    val width: Int,
    val height: Int,
    val sizeType: SizeType,
) {
    enum class SizeType {
        FIXED,
        FLEXIBLE,
    }
}
