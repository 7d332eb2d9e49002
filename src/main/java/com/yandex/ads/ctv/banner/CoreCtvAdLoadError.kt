/*
 * Describes a failed load: code, description, display text and an optional ad unit id.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvAdLoadError(
    val code: Int,
    val description: String,
    val displayMessage: String,
    val adUnitId: String? = null,
)
