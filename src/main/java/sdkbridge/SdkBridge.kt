package sdkbridge

import com.applovin.impl.h3
import com.applovin.impl.sdk.l_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import maxinternal.asInternalAd
import maxinternal.sdkInternal

/** The SDK's own ad object behind a MaxAd, as its mediation tracker knows it. */
fun MaxAd.toAdSpec(): h3? = asInternalAd()

/** The internal core of the SDK instance. */
fun AppLovinSdk.coreSdk(): l_2 = sdkInternal
