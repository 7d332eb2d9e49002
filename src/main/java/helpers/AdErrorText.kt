package helpers

import com.cleversolutions.ads.AdError

/** MiscUtils' helpers as the Mintegral adapters call them: a network's error text as the SDK's error. */
fun String?.toAdError(): AdError = MiscUtils.toAdError(this)

/** The request's native placement (MiscUtils), as the Mintegral native loader calls it. */
fun com.velvovik.mediation.core.AdContext.getNativePlacement(): String? =
    with(MiscUtils) { this@getNativePlacement.getNativePlacement() }

/** Hands the request's watermark to the network's handler (MiscUtils). */
fun com.velvovik.mediation.core.AdContext.applyWatermark(handler: com.mbridge.msdk.out.BaseExtraInterfaceForHandler) =
    with(MiscUtils) { this@applyWatermark.applyWatermark(handler) }
