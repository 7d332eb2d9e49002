/*
 * Describes a loaded ad: its ad unit id and the returned size.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvBannerAdInfo(
    val adUnitId: String,
    val responseAdSize: CoreCtvBannerResponseAdSize,
)
