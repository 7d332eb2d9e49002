/*
 * Builds the JSON body of an OpenRTB bid request for one ad unit and adds a version header to the
 * HTTP request that the base class builds. The bidPayload getter drives a single JsonWriter
 * through the top-level fields. It passes that same writer to the open fill methods for imp, app,
 * user, regs ext and block lists. Each of those methods writes into whichever object is currently
 * open and must leave it balanced. Device, consent and targeting values are read from AppServices
 * and CAS on every build. Subclasses change the output by overriding the fill hooks, while
 * buildRequestBody itself stays final.
 */
package com.velvovik.internal.bidding

import android.os.Build
import android.util.Log
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.android.CAS
import okhttp3.Request
import java.util.Calendar
import java.util.Locale

/**
 * openRtbVersion feeds the X-OpenRTB-Version header below; the other constructor arguments go to
 * BidRequestBase.
 */
abstract class OpenRtbRequest(
    data: MediationUnit,
    request: AdLoadRequest,
    endpoint: String,
    val openRtbVersion: Int
) : BidRequestBase(data, request, endpoint) {

    /**
     * Final, so every subclass sends the payload assembled below; customise through the fill hooks
     * instead.
     */
    final override fun buildRequestBody(): String = bidPayload

    /**
     * Rebuilt from scratch on each read with a fresh JsonWriter, so nothing is cached and each
     * body reflects consent, network and display state at the moment of access.
     */
    val bidPayload: String
        get() {
            val json = JsonWriter()
            json.beginObject()

            // Unique ID of the bid request, provided by the exchange.
            json.writeField("id").writeString(auctionId)

            // Auction type.
            json.writeField("at").writeInt(1)

            // how long the publisher is willing to wait for bid.
            json.writeField("tmax").writeInt(4000)

            // Array of allowed currencies for bids on this bid request using ISO-4217 alpha codes.
            json.writeField("cur").beginArray()
            json.writeString("USD")
            json.endArray()

            // The test flag is emitted only in test mode; otherwise the field is absent rather
            // than 0.
            if (AppServices.isTestMode()) json.writeField("test").writeInt(1)
            // Imp object
            json.writeField("imp").beginArray()
            // The imp array holds exactly one impression object, filled by fillImp.
            json.beginObject()
            fillImp(json)
            json.endObject()
            json.endArray()
            // App object
            json.writeField("app").beginObject()
            fillApp(json)
            json.endObject()
            // User object
            json.writeField("user").beginObject()
            fillUser(json)
            json.endObject()

            // Regs object
            json.writeField("regs").beginObject()
            val consent = AppServices.privacyConsent
            val ccpa = consent.ccpaConsent
            // coppa is written only when ccpaConsent is non-null; a null value leaves the field
            // out entirely.
            if (ccpa != null) {
                json.writeField("coppa").writeInt(if (ccpa) 1 else 0)
            }
            val gdpr = if (consent.isGdprApplicable) 1 else 0
            json.writeField("gdpr").writeInt(gdpr)

            val gppInfo = AppServices.consentInfo
            // gpp_sid is nested under the gpp check, so it is written only when a gpp string
            // exists and the sid list is non-empty; an empty list writes nothing.
            gppInfo.gpp?.let {
                json.writeField("gpp").writeString(it)
                gppInfo.gppSid?.let { gppSid ->
                    if (gppSid.isNotEmpty()) {
                        json.writeField("gpp_sid").beginArray()
                        for (sid in gppSid) {
                            json.writeInt(sid)
                        }
                        json.endArray()
                    }
                }
            }
            var usPrivacy: String? = null
            if (consent.isCcpaApplicable) {
                // Falls back in order: the stored usPrivacy string, then a value derived from
                // childConsent, then "1---". For example, no stored string and childConsent false
                // gives "1YN-". When CCPA does not apply, usPrivacy stays null and neither
                // us_privacy field is written.
                usPrivacy = gppInfo.usPrivacy ?: when (consent.childConsent) {
                    true -> "1YY-"
                    false -> "1YN-"
                    else -> null
                } ?: "1---"
            }
            if (usPrivacy != null) {
                json.writeField("us_privacy").writeString(usPrivacy)
            }

            // ext repeats gdpr and us_privacy from the regs object; fillRegsExt runs last, so
            // subclasses append their fields after these inside the same ext object.
            json.writeField("ext").beginObject()
            json.writeField("gdpr").writeInt(gdpr)
            if (usPrivacy != null) {
                json.writeField("us_privacy").writeString(usPrivacy)
            }
            fillRegsExt(json)
            json.endObject()

            json.endObject()

            // Information and specifications of the device the ad will be displayed.
            json.writeField("device").beginObject()
            // Geo object
            json.writeField("geo").beginObject()
            // The same geo data is written again under user.geo by fillUser.
            AppServices.geo.writeTo(json)
            json.endObject()

            val appInfo = AppServices.appInfo
            // User agent.
            json.writeField("ua").writeValue(appInfo.userAgent)

            // Flag indicating if Do Not Track is enabled. 1 - Yes, 0 - No
            json.writeField("dnt").writeInt(0)
            // Only a trackingLimit of exactly 3 produces lmt 0; every other value, including 0,
            // produces 1.
            json.writeField("lmt").writeInt(
                if (appInfo.trackingLimit == 3) 0 else 1
            )
            json.writeField("js").writeInt(1)

            appInfo.ip?.let { ip ->
                json.writeField("ip").writeString(ip)
            }

            appInfo.ipv6?.let { ip ->
                json.writeField("ipv6").writeString(ip)
            }

            val privacy = AppServices.privacyConsent
            // This block runs only when isConsentGiven is false. The default comes from GDPR
            // applicability, and the first character of ccpaString overrides it: '1' allows, '0'
            // forbids, and any other character or a missing string keeps the default. For example,
            // GDPR applicable with ccpaString starting '1' still writes ifa when one exists.
            if (!privacy.isConsentGiven) {
                var canWriteAdId = !privacy.isGdprApplicable
                AppServices.consentInfo.ccpaString?.getOrNull(0)?.let { ccpa ->
                    when (ccpa) {
                        '1' -> canWriteAdId = true
                        '0' -> canWriteAdId = false
                    }
                }
                if (canWriteAdId) {
                    appInfo.ifa?.let { ifa ->
                        json.writeField("ifa").writeString(ifa)
                    }
                }
            }

            json.writeField("devicetype").writeInt(appInfo.deviceType)
            json.writeField("make").writeString(Build.MANUFACTURER)
            json.writeField("model").writeString(Build.MODEL)
            json.writeField("os").writeString("Android")
            json.writeField("osv").writeString(Build.VERSION.RELEASE)
            json.writeField("language").writeString(Locale.getDefault().language)
            json.writeField("carrier").writeString(appInfo.carrier)
            appInfo.mccmnc?.let { mccmnc ->
                json.writeField("mccmnc").writeString(mccmnc)
            }
            val connection = AppServices.connectionInfo.connectionType
            json.writeField("connectiontype").writeInt(connection)
            json.writeField("hwv").writeString(Build.DEVICE)

            val context = AppServices.contextHolder.context
            // Screen fields come from the application context's display metrics at build time;
            // pxratio is written as the float density and ppi as the integer densityDpi.
            val displayMetrics = context.resources.displayMetrics
            json.writeField("w").writeInt(displayMetrics.widthPixels)
            json.writeField("h").writeInt(displayMetrics.heightPixels)
            json.writeField("pxratio").writeValue(displayMetrics.density)
            json.writeField("ppi").writeInt(displayMetrics.densityDpi)
            // Device extension
            json.writeField("ext").beginObject()
            // All three device.ext fields appear together or not at all, depending on whether an
            // app set ID is known, and the same ID fills both ifv and appsetid.
            appInfo.appSetId?.let { appSetId ->
                json.writeField("ifv").writeString(appSetId)
                json.writeField("appsetid").writeString(appSetId)
                json.writeField("appsetidscope").writeInt(appInfo.appSetIdScope)
            }
            json.endObject()

            json.endObject()
            // Called after the device object is closed and before the root closes, so bcat, badv
            // and bapp land at the top level of the request; moving this call would nest them
            // inside device.
            fillBlockLists(json)
            json.endObject()
            return json.toString()
        }

    /**
     * Writes the fields common to every impression, then picks one media object by format. Banner
     * formats get a banner object, NATIVE gets a native object, and every other format, including
     * REWARDED, takes the video path. Each branch writes its own instl value: 0 for banner and
     * native, 1 for video.
     */
    open fun fillImp(imp: JsonWriter) {
        // imp.id reuses the auction ID and is skipped when that ID is null, as tagid is when the
        // unit ID is null.
        auctionId?.let {
            imp.writeField("id").writeString(it)
        }
        request.unitId?.let {
            imp.writeField("tagid").writeString(it)
        }
        val bidFloor = bidFloor
        imp.writeField("bidfloor").writeFloat(bidFloor)
        imp.writeField("bidfloorcur").writeString("USD")
        imp.writeField("secure").writeInt(AppServices.appInfo.secure)
        imp.writeField("exp").writeInt(14400)

        // Flag to indicate if the impression requires a user to perform some
        // action in order to qualify the opportunity to the advertiser
        val rewarded = if (request.format == AdFormat.REWARDED) 1 else 0
        // rwdd is 1 only for AdFormat.REWARDED; a rewarded request also takes the video branch
        // below.
        imp.writeField("rwdd").writeInt(rewarded)
        if (request.format.isBanner) {
            imp.writeField("instl").writeInt(0)
            // Banner object
            imp.writeField("banner").beginObject()
            // The cast assumes every banner-format request is a BannerRequest; any other type
            // throws ClassCastException here, as the NativeAdRequest cast does for NATIVE.
            fillBannerSize(request as BannerRequest, imp)
            imp.endObject()
        } else if (request.format == AdFormat.NATIVE) {
            imp.writeField("instl").writeInt(0)
            fillNativeImp(request as NativeAdRequest, imp)
        } else {
            fillVideoImp(imp)
        }
    }

    /**
     * Opens and closes its own video object inside the current impression, with MP4 listed before
     * 3GPP in mimes; overrides must keep the object balanced in the same way.
     */
    open fun fillVideoImp(imp: JsonWriter) {
        imp.writeField("instl").writeInt(1)
        // Video object
        imp.writeField("video").beginObject()

        imp.writeField("mimes").beginArray()
        for (mime in arrayOf(VIDEO_MP4, MEDIA_3GPP)) {
            imp.writeString(mime)
        }
        imp.endArray()

        // Defines the position of the ad.
        imp.writeField("pos").writeInt(7)
        imp.writeField("placement").writeInt(5)
        imp.writeField("plcmt").writeInt(3)

        // Minimum video ad duration in seconds.
        imp.writeField("minduration").writeInt(5)

        // Maximum video ad duration in seconds.
        imp.writeField("maxduration").writeInt(61)

        // Video Linearity.
        imp.writeField("linearity").writeInt(1) // 1 – Linear/In-Stream

        // Rewarded video without given consent is sent as non-skippable with no skipafter; every
        // other case is skippable after 5 seconds.
        if (request.format == AdFormat.REWARDED && !AppServices.privacyConsent.isConsentGiven) {
            imp.writeField("skip").writeInt(0)
        } else {
            // Skippable video.
            imp.writeField("skip").writeInt(1)

            // Seconds after which the video may be skipped.
            imp.writeField("skipafter").writeInt(5)
        }
        imp.endObject()

    }

    /**
     * Empty hook called inside regs.ext after gdpr and us_privacy; overrides add fields to that
     * object and must not close it.
     */
    open fun fillRegsExt(regsExt: JsonWriter) {
    }

    /**
     * Each list is optional and is written as a string array only when present; a non-null empty
     * list still produces an empty array.
     */
    open fun fillBlockLists(body: JsonWriter) {
        // Blocked advertiser categories.
        AppServices.appInfo.bcat?.let { bcat ->
            body.writeField("bcat").beginArray()
            for (item in bcat) {
                body.writeString(item)
            }
            body.endArray()
        }

        // Blocked advertiser domains.
        AppServices.appInfo.badv?.let { badv ->
            body.writeField("badv").beginArray()
            for (item in badv) {
                body.writeString(item)
            }
            body.endArray()
        }

        // Blocked app bundles or package names.
        AppServices.appInfo.bapp?.let { bapp ->
            body.writeField("bapp").beginArray()
            for (item in bapp) {
                body.writeString(item)
            }
            body.endArray()
        }
    }

    /**
     * user.id uses the CAS targeting user ID, falls back to AppServices.fallbackUserId, and is
     * omitted when both are null.
     */
    open fun fillUser(user: JsonWriter) {
        val targeting = CAS.targetingOptions
        (targeting.userID ?: AppServices.fallbackUserId)?.let {
            user.writeField("id").writeString(it)
        }
        user.writeField("geo").beginObject()
        AppServices.geo.writeTo(user)
        user.endObject()

        // 1 - male, 2 - female
        when (targeting.gender) {
            1 -> user.writeField("gender").writeString("M")
            2 -> user.writeField("gender").writeString("F")
        }

        // Year of birth is the current calendar year minus the age, so year Y and age 30 gives Y -
        // 30; an age of 0 or below skips the field.
        if (targeting.age > 0) {
            // A failure while computing or writing yob is caught and logged with its stack trace,
            // so building the request continues.
            try {
                user.writeField("yob").writeInt(
                    Calendar.getInstance()[Calendar.YEAR] - targeting.age
                )
            } catch (t: Throwable) {
                com.bumptech.glide.c.d(this, "Calculate User year of birth failed ${Log.getStackTraceString(t)}", 6)
            }
        }
    }

    /**
     * Adds the X-OpenRTB-Version header on top of the base builder; openRtbVersion supplies the
     * minor number, so 5 gives "2.5".
     */
    override fun newRequestBuilder(url: String): Request.Builder {
        // openRTB - An HTTP header X-OpenRTB-Version: 2.x which indicates the version of OpenRTB used
        return super.newRequestBuilder(url)
            .addHeader("X-OpenRTB-Version", "2.$openRtbVersion")
    }

    /**
     * bundle is always the application's package name and ver is always written, while storeurl,
     * name, keywords and cat are omitted when their source values are null.
     */
    open fun fillApp(app: JsonWriter) {
        val context = AppServices.contextHolder.context
        val packageName = context.applicationContext.packageName
        app.writeField("bundle").writeString(packageName)
        val appInfo = AppServices.appInfo
        // A URL, which ensures unambiguous specification of the application.
        appInfo.storeUrl?.let { storeUrl ->
            app.writeField("storeurl").writeString(storeUrl)
        }
        app.writeField("privacypolicy").writeInt(1)

        appInfo.appName?.let { name ->
            app.writeField("name").writeString(name)
        }
        app.writeField("ver").writeString(appInfo.appVersion)

        CAS.targetingOptions.keywords?.let {
            // Keywords are joined with Kotlin's default ", " separator, so ["a","b"] becomes "a,
            // b".
            app.writeField("keywords").writeString(it.joinToString())
        }

        appInfo.categories?.let {
            app.writeField("cat").beginArray()
            for (category in it) {
                app.writeString(category)
            }
            app.endArray()
        }
    }

    /**
     * The request must be a BannerAdContent, or the cast throws. sizeIndex 0, 1 and 2 map to fixed
     * sizes, and any other index writes the width and height from the content's layout params
     * instead.
     */
    open fun fillBannerSize(request: BannerRequest, banner: JsonWriter) {
        val content = request as BannerAdContent
        when (content.sizeIndex) {
            0 -> {
                /** Size: 320 x 50. Phone. */
                com.bumptech.glide.d.m(banner, 320, 50)
            }
            1 -> {
                /** Size: 728 x 90. Image and HTML banners. Tablet. */
                com.bumptech.glide.d.m(banner, 728, 90)
            }
            2 -> {
                /** Size: 300x250. Image and HTML banners. Medium Rectangle in IAB. */
                com.bumptech.glide.d.m(banner, 300, 250)
            }
            else -> {
                val adView = content.createLayoutParams()
                banner.writeField("w").writeInt(adView.width)
                banner.writeField("h").writeInt(adView.height)
            }
        }
    }


    /**
     * The native request is sent as a single JSON string field, not as a nested object. The outer
     * ver matches the "1.2" inside that string, which asks for title, image, data and MP4 video
     * assets.
     */
    open fun fillNativeImp(request: NativeAdRequest, imp: JsonWriter) {
        // Native object
        imp.writeField("native").beginObject()
        imp.writeField("request").writeString(
            """{"native":{"ver":"1.2","context":1,"privacy":1,"eventtrackers":[{"event":1,"methods":[1,2]}],"assets":[{"id":1,"title":{"len":140}},{"id":2,"img":{"type":1,"hmin":50,"wmin":50}},{"id":3,"img":{"type":3,"hmin":200,"wmin":200}},{"id":4,"data":{"type":1,"len":25}},{"id":5,"data":{"type":2,"len":140}},{"id":6,"data":{"type":3}},{"id":7,"data":{"type":4}},{"id":8,"data":{"type":6}},{"id":9,"data":{"type":11,"len":25}},{"id":10,"data":{"type":12,"len":25}},{"id":11,"video":{"mimes":["video\/mp4"],"minduration":0,"maxduration":60,"protocols":[2,3]}}]}}"""
        )
        imp.writeField("ver").writeString("1.2")
        imp.endObject()
    }

    companion object {
        const val MEDIA_3GPP = "video/3gpp"
        const val VIDEO_MP4 = "video/mp4"

        @JvmStatic
        val isPortrait: Boolean
            get() {
                // Compares raw pixel dimensions, so a square screen counts as not portrait.
                val context = AppServices.contextHolder.context
                val displayMetrics = context.resources.displayMetrics
                return displayMetrics.widthPixels < displayMetrics.heightPixels
            }

        // Device types 1 and 4 get the phone screen size, others the tablet one.
        @JvmStatic
        fun applyScreenSize(isPortrait: Boolean, body: JsonWriter) {
            val deviceType = AppServices.appInfo.deviceType
            var width: Int
            var height: Int
            when (deviceType) {
                1, 4 -> {
                    width = 320
                    height = 480
                }
                else -> {
                    width = 768
                    height = 1024
                }
            }
            // Width and height are passed in that order when portrait and swapped otherwise, so
            // device type 1 with isPortrait false passes 480, then 320.
            if (isPortrait) com.bumptech.glide.d.m(body, width, height)
            else com.bumptech.glide.d.m(body, height, width)
        }
    }
}
