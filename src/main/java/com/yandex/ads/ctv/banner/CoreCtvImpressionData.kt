package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Impression payload passed to onImpression, kept as a single raw string.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvImpressionData(
    val rawData: String,
)
