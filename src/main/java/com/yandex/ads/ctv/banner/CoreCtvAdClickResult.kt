/*
 * Click outcome: the stateless singleton Success, or a Failure pairing a
 * CoreCtvAdClickFailureReason with a free-text message.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class CoreCtvAdClickResult {

    object Success : CoreCtvAdClickResult()

    class Failure(
        val reason: CoreCtvAdClickFailureReason,
        val message: String,
    ) : CoreCtvAdClickResult()
}
