/*
 * Outcome of binding: the singleton Success, or a Failure carrying a CoreCtvAdBindingFailure.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class CoreCtvAdBindingResult {

    object Success : CoreCtvAdBindingResult()

    class Failure(val error: CoreCtvAdBindingFailure) : CoreCtvAdBindingResult()
}
