package maxinternal

import com.applovin.impl.h3
import com.applovin.impl.sdk.l_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk

/** The SDK's own ad object behind a MaxAd, when the ad is one. */
fun MaxAd.asInternalAd(): h3? = this as? h3

/** Sets a value on the SDK's ad object. */
fun h3.setValue(key: String, value: Any?) {
    putValue(key, value)
}

/** The internal core of the SDK instance, which the SDK's ad objects are made with. */
val AppLovinSdk.sdkInternal: l_2
    get() = l_2(this)
