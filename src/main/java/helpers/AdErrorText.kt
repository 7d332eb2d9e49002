package helpers

import com.cleversolutions.ads.AdError

/** A network's error text as the SDK's error (MiscUtils.toAdError), as the Mintegral adapters call it. */
fun String?.toAdError(): AdError = MiscUtils.toAdError(this)
