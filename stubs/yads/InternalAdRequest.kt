// Stand-in for the Yandex Mobile Ads internal CTV ad request (R8-internal): the fields of one request.
package yads

import android.location.Location
import com.yandex.mobile.ads.common.AdTheme

class InternalAdRequest(
    val adUnitId: String,
    val contextQuery: String?,
    val contextTags: List<String>?,
    val age: String?,
    val gender: String?,
    val location: Location?,
    val parameters: Map<String, String?>?,
    val biddingData: String?,
    val preferredTheme: AdTheme?,
)
