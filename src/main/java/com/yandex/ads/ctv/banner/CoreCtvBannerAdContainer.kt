/*
 * Supplies the ViewGroup that a banner ad is bound into, on the main thread.
 */
package com.yandex.ads.ctv.banner

import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CoreCtvBannerAdContainer {
    val viewGroup: ViewGroup
}
