/*
 * Callbacks for the listener-based loadAd: success delivers the wrapped ad, and failure delivers
 * the converted error.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CoreCtvBannerAdLoadListener {

    fun onAdLoaded(ad: CoreCtvBannerAd)

    fun onAdFailedToLoad(error: CoreCtvAdLoadError)
}
