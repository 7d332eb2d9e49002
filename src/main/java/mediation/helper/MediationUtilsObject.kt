package mediation.helper

import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.velvovik.mediation.core.AdContext
import org.json.JSONObject

/** The helpers of MediationUtils.kt under the object name the network adapters call them by. */
object MediationUtils {
    /** A BIGO error as the SDK reports it. */
    @JvmStatic
    fun toCASError(error: sg.bigo.ads.api.AdError): AdError = error.convertBigoError()

    /** What a network is told about the mediation that loads its ad: its name and version. */
    @JvmStatic
    fun getMediationExt(request: AdContext): String =
        JSONObject().put("mediationName", "CAS").put("mediationVersion", CAS.getSDKVersion()).toString()
}
