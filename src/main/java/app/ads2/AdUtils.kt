/*
 * Wraps the sdkInternal extension property in a JvmStatic method, so Java callers can call it
 * statically.
 */
package app.ads2

import com.applovin.impl.sdk.l_2
import com.applovin.sdk.AppLovinSdk
import maxinternal.sdkInternal

/** The AppLovin SDK's internal core, under the call the native and rewarded loaders use. */
object AdUtils {
    @JvmStatic
    fun getSdkInternal(sdk: AppLovinSdk): l_2 = sdk.sdkInternal
}
