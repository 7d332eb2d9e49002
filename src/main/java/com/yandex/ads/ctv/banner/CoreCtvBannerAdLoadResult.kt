/*
 * Return type of the suspending loadAd: Success holds the wrapped ad, and Failure holds the
 * converted error.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class CoreCtvBannerAdLoadResult {

    class Success(val value: CoreCtvBannerAd) : CoreCtvBannerAdLoadResult()

    class Failure(val error: CoreCtvAdLoadError) : CoreCtvBannerAdLoadResult()
}
