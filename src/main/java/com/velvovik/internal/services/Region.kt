/*
 * Holds a country code that any thread may replace, which is why it is volatile. The code becomes
 * alpha-3 only inside writeTo, so each write uses the latest value.
 */
package com.velvovik.internal.services

import com.velvovik.internal.JsonWriter
import java.util.Locale
import java.util.MissingResourceException

/** The user's country as an ISO code, from the device locale when nothing better is known. */
class Region {
    @Volatile
    @JvmField
    var countryCode: String? = Locale.getDefault().country.ifEmpty { null }

    /** Writes the fields of an OpenRTB geo object: the country as ISO-3166-1 alpha-3. */
    fun writeTo(writer: JsonWriter) {
        val code = countryCode ?: return
        val alpha3 = try {
            // isO3Country throws MissingResourceException for a code with no three-letter form,
            // and then no country key is written.
            Locale("", code).isO3Country
        } catch (e: MissingResourceException) {
            return
        }
        if (alpha3.isNotEmpty()) writer.key("country").string(alpha3)
    }
}
