package maxads

import com.applovin.impl.h3
import com.applovin.mediation.MaxAd

/** The SDK's own ad object behind a MaxAd, when the ad is one (as maxinternal.asInternalAd). */
fun MaxAd.asInternalAd(): h3? = this as? h3
