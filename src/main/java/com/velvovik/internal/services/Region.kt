package com.velvovik.internal.services

import java.util.Locale

/** The user's country as an ISO code, from the device locale when nothing better is known. */
class Region {
    @Volatile
    @JvmField
    var countryCode: String? = Locale.getDefault().country.ifEmpty { null }
}
