/*
 * Holds why a bind failed: a reason string and a detail message.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreCtvAdBindingFailure(
    val reason: String,
    val detailedMessage: String,
)
