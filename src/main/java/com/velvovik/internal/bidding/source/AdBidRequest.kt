/*
 * Builds an OpenRTB bid request for one mediation unit by overriding the base class's fill hooks
 * for the imp, user, app, banner, native and video sections. The endpoint URL is resolved once in
 * the constructor call and handed to the base. Each hook writes into the JsonWriter it is given
 * and opens and closes its own nested scopes, so every beginScope must be matched by an endScope
 * before the hook returns. The configured app id is read once at construction and reused by the
 * imp and app sections. Loss notices are forwarded to the base with one code remapped.
 */
package com.velvovik.internal.bidding.source

import com.applovin.impl.E_2
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.MediationEntry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat

// Without a configured endpoint, the host is picked by privacy rules and the user's country.
internal class AdBidRequest(data: MediationUnit, request: AdLoadRequest, config: InitializingAdContent) :
    OpenRtbRequest(data, request, config.getExtra("endpoint")?.toString()
        ?: (if (AppServices.privacyInfo.isGdprApplicable) "https://api.gov-static.tech/" else {
            /**
             * Only a non-null country code from the listed set selects the first non-GDPR host,
             * and a null or unlisted code selects the other. The path from the endpointid extra is
             * appended to whichever host was chosen, with a fixed default path when that extra is
             * absent.
             */
            val country = AppServices.region.countryCode
            if (country != null && country in listOf("AR","BR","CA","CL","CO","MX","PE","US"))
                "https://api.img-static.tech/"
            else "https://api.gov-img.site/"
        }) + (config.getExtra("endpointid")?.toString() ?: "Ad/GetUniAdS2s?id=PARTNER_ID"), 5) {

    // Read from config at construction and may be null, in which case neither networkids.appid nor
    // app.id is written.
    val appId = config.appId

    // Adds to the base imp fields a fixed displaymanager name, the SDK version of the adapter with
    // id 19 when it reports one, and an ext object holding adtype and networkids.
    override fun fillImp(imp: JsonWriter) {
        super.fillImp(imp)
        imp.name("displaymanager")
        imp.stringValue("bigo.sg")
        val displayInfo = MediationEntry.getAdapterById(19).getAdapter(true)
        val displayManagerVer = displayInfo.getSDKVersion()
        if (displayManagerVer != null) {
            imp.name("displaymanagerver")
            imp.stringValue(displayManagerVer)
        }
        imp.name("ext")
        imp.beginScope(3, "{")
        // The native check runs before the numeric value is looked at, so any native format gives
        // 2. Otherwise value 1 gives 3, 2 gives 4, 3 gives 12, 4 gives 1, and any other value
        // gives 0.
        val adType = if (request.format.isNative()) 2 else when (request.format.value) {
            1 -> 3
            2 -> 4
            3 -> 12
            4 -> 1
            else -> 0
        }
        imp.name("adtype")
        imp.intValue(adType)
        imp.name("networkids")
        imp.beginScope(3, "{")
        val appId = appId
        if (appId != null) {
            imp.name("appid")
            imp.stringValue(appId)
        }
        // A null unit id omits placementid, and with a null appId as well networkids is written as
        // an empty object.
        val placementId = request.unitId
        if (placementId != null) {
            imp.name("placementid")
            imp.stringValue(placementId)
        }
        // The first close ends networkids and the second ends ext, matching the two opens above.
        imp.endScope(3, 5, "}")
        imp.endScope(3, 5, "}")
    }

    // signalData, when present, is sent as buyeruid. ext is always written, but consent is added
    // only when GDPR applies: "1" only for an explicit true, and "0" for false or unknown.
    override fun fillUser(user: JsonWriter) {
        super.fillUser(user)
        val userId = signalData
        if (userId != null) {
            user.name("buyeruid")
            user.stringValue(userId)
        }
        user.name("ext")
        user.beginScope(3, "{")
        val privacy = AppServices.privacyInfo
        if (privacy.isGdprApplicable) {
            val consent = if (privacy.consent == true) "1" else "0"
            user.name("consent")
            user.stringValue(consent)
        }
        user.endScope(3, 5, "}")
    }

    // The publisher object is always written, and each of its fields appears only when non-null.
    override fun fillApp(app: JsonWriter) {
        super.fillApp(app)
        val appId = appId
        if (appId != null) {
            app.name("id")
            app.stringValue(appId)
        }
        app.name("publisher")
        app.beginScope(3, "{")
        AppServices.appInfo.let {
            val publisherId = it.publisherId
            if (publisherId != null) {
                app.name("id")
                app.stringValue(publisherId)
            }
            val publisherName = it.publisherName
            if (publisherName != null) {
                app.name("name")
                app.stringValue(publisherName)
            }
        }
        app.endScope(3, 5, "}")
    }

    // The base size is written twice, once at banner level and again as the first entry of the
    // format array. Adaptive or inline sizes append two more entries: one closed after writing h
    // 50, then one with the ad size's own width and height. Every other size keeps a single entry.
    override fun fillBannerSize(request: BannerRequest, banner: JsonWriter) {
        super.fillBannerSize(request, banner)
        banner.name("format")
        banner.beginScope(1, "[")
        banner.beginScope(3, "{")
        super.fillBannerSize(request, banner)
        banner.endScope(3, 5, "}")
        // Assumes every BannerRequest reaching this hook is a BannerAdContent; any other type
        // throws ClassCastException.
        val data = request as BannerAdContent
        if (data.adSize.isAdaptive || data.adSize.isInline) {
            E_2.s(banner, 3, "{", "w", 300)
            banner.name("h")
            banner.intValue(50)
            banner.endScope(3, 5, "}")
            banner.beginScope(3, "{")
            val bannerW = data.adSize.getWidth()
            banner.name("w")
            banner.intValue(bannerW)
            val bannerH = data.adSize.getHeight()
            banner.name("h")
            banner.intValue(bannerH)
            banner.endScope(3, 5, "}")
        }
        banner.endScope(1, 2, "]")
        // pos, api and battr come after the format array and use fixed values.
        banner.name("pos")
        banner.intValue(5)
        val api = intArrayOf(3, 5, 7)
        banner.name("api")
        banner.beginScope(1, "[")
        for (value in api) banner.intValue(value)
        banner.endScope(1, 2, "]")
        val battr = intArrayOf(1, 2, 5, 8, 9, 14, 17)
        banner.name("battr")
        banner.beginScope(1, "[")
        for (value in battr) banner.intValue(value)
        banner.endScope(1, 2, "]")
    }

    // Writes the whole native object itself without calling the base hook. The asset request goes
    // in as a JSON document serialized into one string value, not as nested JSON.
    override fun fillNativeImp(request: NativeAdRequest, imp: JsonWriter) {
        imp.name("native")
        imp.beginScope(3, "{")
        imp.name("ver")
        imp.stringValue("1.2")
        imp.name("request")
        imp.stringValue("""{"native":{"ver":"1.2","context":1,"privacy":1,"eventtrackers":[{"event":1,"methods":[1,2]}],"assets":[{"id":1,"title":{"len":140}},{"id":2,"img":{"type":1,"hmin":50,"wmin":50}},{"id":3,"img":{"type":3,"hmin":200,"wmin":200}},{"id":4,"data":{"type":1,"len":25}},{"id":5,"data":{"type":2,"len":140}},{"id":6,"data":{"type":3}},{"id":7,"data":{"type":4}},{"id":8,"data":{"type":6}},{"id":9,"data":{"type":11,"len":25}},{"id":10,"data":{"type":12,"len":25}},{"id":11,"video":{"mimes":["video\/mp4"],"minduration":0,"maxduration":60,"protocols":[2,3]}}]}}""")
        val battr = intArrayOf(8, 9, 10, 14)
        imp.name("battr")
        imp.beginScope(1, "[")
        for (value in battr) imp.intValue(value)
        imp.endScope(1, 2, "]")
        imp.endScope(3, 5, "}")
    }

    // Example: code 0x67 reaches the base as 0x66, while value, extra and every other code pass
    // unchanged.
    override fun sendLossNotice(value: Double, code: Int, extra: Int) {
        super.sendLossNotice(value, if (code == 0x67) 0x66 else code, extra)
    }

    // instl is 1 only when the format value is 1. Orientation is read once into portrait, so all
    // three applyScreenSize calls size the banner, its format entry and the video consistently.
    override fun fillVideoImp(imp: JsonWriter) {
        val instl = if (request.format.value == 1) 1 else 0
        imp.name("instl")
        imp.intValue(instl)
        val portrait = isPortrait
        imp.name("banner")
        imp.beginScope(3, "{")
        val battr = intArrayOf(1, 2, 5, 8, 9, 14, 17)
        imp.name("battr")
        imp.beginScope(1, "[")
        for (value in battr) imp.intValue(value)
        imp.endScope(1, 2, "]")
        imp.name("btype")
        // btype is written as an empty array.
        imp.beginScope(1, "[")
        imp.endScope(1, 2, "]")
        imp.name("pos")
        imp.intValue(7)
        applyScreenSize(portrait, imp)
        imp.name("format")
        imp.beginScope(1, "[")
        imp.beginScope(3, "{")
        applyScreenSize(portrait, imp)
        imp.endScope(3, 5, "}")
        imp.endScope(1, 2, "]")
        imp.endScope(3, 5, "}")
        imp.name("video")
        imp.beginScope(3, "{")
        val mimes = arrayOf("video/mp4", "video/3gpp", "video/3gpp2", "video/x-m4v")
        imp.name("mimes")
        imp.beginScope(1, "[")
        for (value in mimes) imp.stringValue(value)
        imp.endScope(1, 2, "]")
        E_2.t(imp, "minduration", 5, "maxduration", 60)
        applyScreenSize(portrait, imp)
        val companionTypes = intArrayOf(1)
        imp.name("companiontype")
        imp.beginScope(1, "[")
        for (value in companionTypes) imp.intValue(value)
        imp.endScope(1, 2, "]")
        val videoBattr = intArrayOf(1, 2, 5, 8, 9, 14, 17)
        imp.name("battr")
        imp.beginScope(1, "[")
        for (value in videoBattr) imp.intValue(value)
        imp.endScope(1, 2, "]")
        E_2.t(imp, "pos", 7, "placement", 5)
        E_2.t(imp, "plcmt", 3, "linearity", 1)
        imp.name("startdelay")
        imp.intValue(0)
        val playbackmethod = intArrayOf(1)
        imp.name("playbackmethod")
        imp.beginScope(1, "[")
        for (value in playbackmethod) imp.intValue(value)
        imp.endScope(1, 2, "]")
        // Every format except rewarded gets the skip fields, and rewarded video omits them.
        if (request.format != AdFormat.REWARDED) {
            E_2.t(imp, "skipmin", 1, "skipafter", 5)
        }
        imp.endScope(3, 5, "}")
    }
}
