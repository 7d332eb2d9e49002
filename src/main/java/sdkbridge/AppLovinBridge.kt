package sdkbridge

import com.applovin.impl.mediation.MaxAdImpl
import com.applovin.impl.sdk.CoreSdk
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import sdkaccess.AppLovinInternals

/** The internal core behind the AppLovin SDK's public instance. */
fun AppLovinSdk.coreSdk(): CoreSdk = AppLovinInternals.coreOf(this)

/** The SDK's own ad behind a MAX ad; null for an ad the SDK did not load. */
fun MaxAd.toAdSpec(): MaxAdImpl? = this as? MaxAdImpl
