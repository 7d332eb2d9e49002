package com.yandex.ads.ctv.banner

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

/**
 * All members are main-thread only. bind receives a container backed by an Android ViewGroup.
 */
@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CoreCtvBannerAd {
    val adInfo: CoreCtvBannerAdInfo

    /**
     * Binds this banner ad to the provided container.
     *
     * @return one of [CoreCtvAdBindingResult] instances.
     */
    fun bind(container: CoreCtvBannerAdContainer): CoreCtvAdBindingResult

    fun setAdEventListener(listener: CoreCtvBannerAdEventListener?)
}
