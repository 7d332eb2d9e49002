/*
 * Keeps the native ad and context it was given and sets creativeId from the ad's info in init, so
 * the id is set as soon as the object exists.
 */
package com.velvovik.adapters.yango

import android.content.Context
import android.view.View
import com.velvovik.mediation.MediationNativeAd
import com.yandex.mobile.ads.nativeads.NativeAd

/**
 * Native content of a loaded Yandex native ad; the creative id is read once, at construction.
 */
internal class YangoNativeAdapter(
    val nativeAd: NativeAd,
    val context: Context
) : MediationNativeAd() {

    init {
        creativeId = YangoHelper.getCreativeId(nativeAd.adInfo)
    }

    // The SDK handles the clicks on the views the ad is bound to.
    override fun onClick(v: View?) {
    }
}
