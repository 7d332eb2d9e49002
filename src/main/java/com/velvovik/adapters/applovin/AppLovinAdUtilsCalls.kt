package com.velvovik.adapters.applovin

import com.velvovik.mediation.core.NativeAdRequest

/** The extensions of AppLovinAdUtils.kt under the object name the AppLovin ads call them by. */
object AppLovinAdUtils {
    @JvmStatic
    fun getExtraKeysTrue(request: NativeAdRequest): List<String>? = request.getExtraKeysTrue()

    @JvmStatic
    fun getExtraKeysFalse(request: NativeAdRequest): List<String>? = request.getExtraKeysFalse()
}

/** The id of the network that served the MAX ad (getNetworkId), under the name the MAX helper uses. */
fun com.applovin.mediation.MaxAd.resolveSourceId(): Int = getNetworkId()
