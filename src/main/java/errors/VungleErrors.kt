package errors

import com.cleversolutions.ads.AdError
import com.vungle.ads.VungleError
import util.asAdError

/** Vungle's error as the SDK reports it, under the name the Vungle banner calls it. */
fun VungleError.toAdError(): AdError = asAdError()
