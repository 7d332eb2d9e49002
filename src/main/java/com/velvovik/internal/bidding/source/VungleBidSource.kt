/*
 * Extends OpenRtbRequest for an exchange reached through the config's "endpoint" extra, or else a
 * fixed URL whose last segment is the "EndPointID" extra. Each fill hook appends fields to a
 * shared JsonWriter and closes whatever it opens. The init block records a mediation version on
 * the request before anything is written. fillImp sends the signal data as a bid token, fillUser
 * and fillApp add consent and publisher data, and the native request is a fixed JSON string.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.NativeAdRequest

internal class VungleBidSource(
    data: MediationUnit,
    request: AdLoadRequest,
    config: InitializingAdContent
) : OpenRtbRequest(
    data,
    request,
    config.getExtra("endpoint")?.toString() ?:
            "https://rtb.ads.vungle.com/bid/t/" +
                    (config.getExtra("EndPointID")?.toString() ?: "ENDPOINT_ID"),
    5
) {
    val appId: String? = config.appId
    /**
     * Empty when the AccountID extra is missing, and fillApp then writes no publisher object at
     * all.
     */
    val accountId: String = config.getExtra("AccountID")?.toString() ?: ""

    init {
        request.putExtra("16.0.0", "cas_mediation_ver")
    }

    override fun fillImp(imp: JsonWriter) {
        super.fillImp(imp)
        imp.key("displaymanager"); imp.string("Vungle")
        imp.key("displaymanagerver")
        imp.string(AdapterSource.getAdapterById(1).getAdapter(true).getSDKVersion())
        imp.key("ext"); imp.open(3, "{")
            imp.key("vungle"); imp.open(3, "{")
                // signalData from the base class is sent as bid_token inside a nested object under
                // imp.ext.
                imp.key("bid_token"); imp.string(signalData)
            imp.close(3, 5, "}")
        imp.close(3, 5, "}")

        if (request.format.isAdView()) {
            imp.key("video"); imp.open(3, "{")
            imp.close(3, 5, "}")
        }
    }

    override fun fillUser(user: JsonWriter) {
        super.fillUser(user)

        // When GDPR applies, consent can be written twice: the TC string as user.consent if
        // present, and the boolean flag as "1" or "0" in user.ext.consent if it is known; user.ext
        // is written even when it stays empty.
        val gdpr = AppServices.privacyInfo
        val isGDPR = gdpr.isGdprApplicable
        if (isGDPR) {
            val consent = AppServices.privacy.tcString
            if (consent != null) {
                user.key("consent"); user.string(consent)
            }
        }
        user.key("ext"); user.open(3, "{")
        if (isGDPR) {
            val consent = gdpr.consent
            if (consent != null) {
                user.key("consent"); user.string(if (consent) "1" else "0")
            }
        }
        user.close(3, 5, "}")
    }

    override fun fillApp(app: JsonWriter) {
        super.fillApp(app)
        // app.id is skipped when appId is null.
        appId?.let { id ->
            app.key("id"); app.string(id)
        }
        if (accountId.isNotEmpty()) {
            app.key("publisher"); app.open(3, "{")
            app.key("id"); app.string(accountId)
            AppServices.appInfo.appName?.let { name ->
                app.key("name"); app.string(name)
            }
            app.close(3, 5, "}")
        }
    }

    override fun fillNativeImp(request: NativeAdRequest, imp: JsonWriter) {
        imp.key("native")
        imp.open(3, "{")
        imp.key("request")
        // A fixed native request wrapped in a top-level native object, with eleven assets (ids 1
        // to 11) covering title, icon, main image, data fields and one video, passed in already as
        // JSON text.
        imp.string("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        imp.key("ver"); imp.string("1.2")
        imp.key("api"); imp.open(1, "[")
        imp.number(5)
        imp.close(1, 2, "]")
        imp.key("battr"); imp.open(1, "[")
        imp.number(5)
        imp.close(1, 2, "]")
        imp.close(3, 5, "}")
    }
}
