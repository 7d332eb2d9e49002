/*
 * Every code other than NO_FILL collapses to AdError code 0. Callers can then tell such errors
 * apart only by the message; for example, code 3 becomes the message followed by (Talmevex code
 * 3).
 */
package converters

import com.cleversolutions.ads.AdError

/** Talmevex's errors as the SDK reports them: no fill is no fill, anything else keeps its message. */
object MonetrixErrors {
    @JvmStatic
    fun toAdError(error: com.talmevex.adsdk.api.AdError): AdError =
        if (error.code == com.talmevex.adsdk.api.AdError.NO_FILL) AdError.NO_FILL
        else AdError(0, "${error.message} (Talmevex code ${error.code})")
}
