/*
 * Extends OpenRtbRequest with exchange-specific fields, where each overridden fill hook appends
 * keys to the JsonWriter it is given and closes every object and array it opens so the surrounding
 * nesting stays balanced. The endpoint comes from the config's "endpoint" extra, with a fixed
 * fallback. profileId and publisherId are resolved once at construction and read later by
 * fillBlockLists and fillApp. Bid markup is the response body unchanged. Video, banner and native
 * impressions each have their own hook, and fillImp layers format-specific extensions on top of
 * the base impression.
 */
package com.velvovik.internal.bidding.source

import android.os.SystemClock
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.MediationSettings
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat

class OpenWrapBidSource(
    data: MediationUnit,
    request: AdLoadRequest,
    config: InitializingAdContent
) : OpenRtbRequest(
    data,
    request,
    config.getExtra("endpoint")?.toString() ?: "https://ow.pubmatic.com/openrtb/2.5",
    5
) {
    /**
     * Resolved in init; 0 means no source had a value, and it is still written as-is into
     * ext.wrapper.profileid.
     */
    val profileId: Int
    /**
     * Taken from the config's appId; when null, fillApp writes an empty publisher object.
     */
    val publisherId: String?

    init {
        // Lookup order is the format-prefixed key on the request, then plain "profileid" on the
        // request, then "profileid" on the config, and each fallback runs only while the value is
        // still 0, so a real id of 0 looks the same as a missing one; e.g. a request holding only
        // profileid=42 gives 0, then 42, and the config is never read.
        var profileId = request.getInt(0, request.format.keyPrefix() + "_profileid")
        if (profileId == 0) profileId = request.getInt(0, "profileid")
        if (profileId == 0) profileId = config.getInt(0, "profileid")

        this.profileId = profileId
        publisherId = config.appId
    }

    /**
     * The markup is the whole raw response body, not a field taken from the bid.
     */
    override fun resolveMarkup(bid: BidResponse, body: String) = body

    override fun fillImp(imp: JsonWriter) {
        // Base impression fields are written first, and the keys below are appended to the same
        // impression object.
        super.fillImp(imp)
        imp.key("clickbrowser"); imp.number(1)
        imp.key("displaymanager"); imp.string("PubMatic_OpenWrap_SDK")

        // Version reported by the adapter with id 28; when it reports none, displaymanagerver is
        // left out instead of being written as null.
        val version = MediationSettings.instance.getAdapterById(28)
            .getAdapter(true).getSDKVersion()
        if (version != null) {
            imp.key("displaymanagerver"); imp.string(version)
        }

        // ext is always opened and closed here, so it is written even when it ends up empty, e.g.
        // with no unitId and an ad-view format.
        imp.key("ext"); imp.open(3, "{")
        request.unitId?.let { unitId ->
            imp.key("gpid"); imp.string(unitId)
        }

        val format = request.format
        // Only formats that are neither ad views nor NATIVE get owsdk.ctaoverlay, and REWARDED
        // additionally gets reward=1 as a sibling of owsdk inside ext.
        if (!format.isAdView() && format != AdFormat.NATIVE) {
            imp.key("owsdk"); imp.open(3, "{")
            imp.key("ctaoverlay"); imp.number(1)
            imp.close(3, 5, "}")

            if (format == AdFormat.REWARDED) {
                imp.key("reward"); imp.number(1)
            }
        }
        imp.close(3, 5, "}")

        // Only MEDIUM_RECTANGLE gets this video object, which mirrors the one in fillVideoImp but
        // with a fixed 300x250 size, its own placement and plcmt values, and a companion without
        // pos or api; shared video fields have to be changed in both places.
        if (format == AdFormat.MEDIUM_RECTANGLE) {
            imp.key("video"); imp.open(3, "{")
            imp.key("w"); imp.number(300)
            imp.key("h"); imp.number(250)
            imp.key("protocols"); imp.open(1, "[")
            imp.number(2); imp.number(3); imp.number(5); imp.number(6)
            imp.number(7); imp.number(8); imp.number(11); imp.number(12)
            imp.number(13); imp.number(14)
            imp.close(1, 2, "]")
            imp.key("mimes"); imp.open(1, "[")
            imp.string("video/3gpp"); imp.string("video/mp4"); imp.string("video/webm")
            imp.close(1, 2, "]")
            imp.key("linearity"); imp.number(1)
            imp.key("boxingallowed"); imp.number(1) // 0 is Do-Not-Allowed
            imp.key("delivery"); imp.open(1, "[")
            imp.number(2)
            imp.close(1, 2, "]")
            imp.key("companiontype"); imp.open(1, "[")
            imp.number(1); imp.number(2); imp.number(3)
            imp.close(1, 2, "]")
            imp.key("placement"); imp.number(2)
            imp.key("plcmt"); imp.number(4)
            imp.key("minbitrate"); imp.number(250)
            imp.key("maxbitrate"); imp.number(5000)
            imp.key("playbackend"); imp.number(1)
            imp.key("startdelay"); imp.number(0)
            imp.key("api"); imp.open(1, "[")
            imp.number(7)
            imp.close(1, 2, "]")
            imp.key("companionad"); imp.open(1, "[")
            imp.open(3, "{")
            imp.key("format"); imp.open(1, "[")
            imp.open(3, "{")
            imp.key("w"); imp.number(300)
            imp.key("h"); imp.number(250)
            imp.close(3, 5, "}")
            imp.close(1, 2, "]")
            imp.key("vcm"); imp.number(1)
            imp.close(3, 5, "}")
            imp.close(1, 2, "]")
            imp.close(3, 5, "}")
        }
    }

    /**
     * Marks the impression as interstitial and writes a video object sized for the current
     * orientation; for INTERSTITIAL it also adds a banner of the same size ahead of the video.
     */
    override fun fillVideoImp(imp: JsonWriter) {
        imp.key("instl"); imp.number(1)

        // Orientation is read once, so the banner, video and companion sizes below all come from
        // the same value.
        val inPortrait = isPortrait
        if (request.format == AdFormat.INTERSTITIAL) {
            imp.key("banner"); imp.open(3, "{")
            imp.key("pos"); imp.number(7)
            imp.key("format"); imp.open(1, "[")
            imp.open(3, "{")
            applyScreenSize(inPortrait, imp)
            imp.close(3, 5, "}")
            imp.close(1, 2, "]")
            imp.key("api"); imp.open(1, "[")
            imp.number(5); imp.number(6); imp.number(7)
            imp.close(1, 2, "]")
            imp.close(3, 5, "}")
        }

        imp.key("video"); imp.open(3, "{")
        applyScreenSize(inPortrait, imp)
        imp.key("pos"); imp.number(7)
        imp.key("protocols"); imp.open(1, "[")
        imp.number(2); imp.number(3); imp.number(5); imp.number(6)
        imp.number(7); imp.number(8); imp.number(11); imp.number(12)
        imp.number(13); imp.number(14)
        imp.close(1, 2, "]")
        imp.key("mimes"); imp.open(1, "[")
        imp.string("video/3gpp"); imp.string("video/mp4"); imp.string("video/webm")
        imp.close(1, 2, "]")
        imp.key("linearity"); imp.number(1)
        imp.key("boxingallowed"); imp.number(1) // 0 is Do-Not-Allowed
        imp.key("delivery"); imp.open(1, "[")
        imp.number(2)
        imp.close(1, 2, "]")
        imp.key("companiontype"); imp.open(1, "[")
        imp.number(1); imp.number(2); imp.number(3)
        imp.close(1, 2, "]")
        imp.key("placement"); imp.number(5)
        imp.key("plcmt"); imp.number(3)
        imp.key("minbitrate"); imp.number(250)
        imp.key("maxbitrate"); imp.number(5000)
        imp.key("playbackend"); imp.number(1)
        imp.key("startdelay"); imp.number(0)
        imp.key("api"); imp.open(1, "[")
        imp.number(7)
        imp.close(1, 2, "]")
        imp.key("companionad"); imp.open(1, "[")
        imp.open(3, "{")
        imp.key("pos"); imp.number(7)
        imp.key("format"); imp.open(1, "[")
        imp.open(3, "{")
        applyScreenSize(inPortrait, imp)
        imp.close(3, 5, "}")
        imp.close(1, 2, "]")
        imp.key("vcm"); imp.number(1)
        imp.key("api"); imp.open(1, "[")
        imp.number(5); imp.number(6)
        imp.close(1, 2, "]")
        imp.close(3, 5, "}")
        imp.close(1, 2, "]")
        imp.close(3, 5, "}")
    }

    override fun fillBlockLists(body: JsonWriter) {
        // Base block lists are written first; source.ext then carries the partner name and
        // version, and the top-level ext.wrapper carries the profile id resolved in init.
        super.fillBlockLists(body)
        body.key("source"); body.open(3, "{")
        body.key("ext")
        body.open(3, "{")
        body.key("omidpn"); body.string("Pubmatic") // OMID partner name
        // Same adapter lookup as in fillImp; omidpv is left out when no version is available.
        val version = MediationSettings.instance.getAdapterById(28)
            .getAdapter(true).getSDKVersion()
        if (version != null) {
            body.key("omidpv"); body.string(version)
        }
        body.close(3, 5, "}")
        body.close(3, 5, "}")

        body.key("ext"); body.open(3, "{")
        body.key("wrapper"); body.open(3, "{")
        body.key("profileid"); body.number(profileId)
        body.key("clientconfig"); body.number(1)
        body.close(3, 5, "}")
        body.close(3, 5, "}")
    }

    override fun fillUser(user: JsonWriter) {
        super.fillUser(user)
        user.key("ext"); user.open(3, "{")
        // impdepth and sessionduration are always written into user.ext, while consent is added
        // only when GDPR applies.
        val impDepth = AppServices.getImpDepth()
        user.key("impdepth"); user.number(impDepth)

        val session = AppServices.getCurrentSession()
        // Whole seconds of session time: the stored accumulated millis plus, while the session is
        // running (startRealtime != 0), the time since it started on the elapsed-realtime clock.
        // E.g. 90000 ms accumulated and a start 30500 ms ago give (90000 + 30500) / 1000 = 120,
        // truncated. With no session the value is 0.
        val sessionDuration = if (session == null) 0L
                else (session.accumulatedMillis +
                if (session.startRealtime != 0L) {
                    SystemClock.elapsedRealtime() - session.startRealtime
                } else 0L) / 1000

        user.key("sessionduration"); user.number(sessionDuration)

        val gdpr = AppServices.getPrivacyConsent()
        if (gdpr.isGdprApplicable) {
            // The stored consent string is preferred; without one, the boolean flag becomes "1"
            // only when it is true, so both false and null give "0".
            val consent = AppServices.getPrivacyPolicy().consentString
                ?: if (gdpr.consent == true) "1" else "0"

            user.key("consent"); user.string(consent)
        }
        user.close(3, 5, "}")
    }

    override fun fillApp(app: JsonWriter) {
        super.fillApp(app)
        // publisher is always written, and it is empty when publisherId is null.
        app.key("publisher"); app.open(3, "{")
        publisherId?.let { id ->
            app.key("id"); app.string(id)
        }
        app.close(3, 5, "}")
    }

    /**
     * Wraps the size fields from the base class in a one-element format array, then adds the api
     * list.
     */
    override fun fillBannerSize(request: BannerRequest, banner: JsonWriter) {
        banner.key("format"); banner.open(1, "[")
        banner.open(3, "{")
        super.fillBannerSize(request, banner)
        banner.close(3, 5, "}")
        banner.close(1, 2, "]")
        banner.key("api"); banner.open(1, "[")
        banner.number(5); banner.number(6); banner.number(7)
        banner.close(1, 2, "]")
    }

    override fun fillNativeImp(request: NativeAdRequest, imp: JsonWriter) {
        // The native object carries ver and api directly, and the asset request goes in as a JSON
        // string under request, which is why it is built in a separate writer below.
        imp.key("native")
        imp.open(3, "{")
        imp.key("ver"); imp.string("1.2")
        imp.key("api"); imp.open(1, "[")
        imp.number(7)
        imp.close(1, 2, "]")

        // A separate writer lets the native request be turned into text and then passed to
        // imp.string as a single value.
        val builder = JsonWriter()
        builder.open(3, "{")
        builder.key("ver"); builder.string("1.2")
        builder.key("assets"); builder.open(1, "[")

        // There are eight assets with ids 0 to 7, and every one has required=0, so a response may
        // omit any of them; the ids are what tie returned assets back to these entries, so they
        // must stay unique.
        builder.open(3, "{")
        builder.key("id"); builder.number(0)
        builder.key("required"); builder.number(0)
        builder.key("data"); builder.open(3, "{")
        builder.key("type"); builder.number(12) // call to action text
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.open(3, "{")
        builder.key("id"); builder.number(1)
        builder.key("required"); builder.number(0)
        builder.key("data"); builder.open(3, "{")
        builder.key("type"); builder.number(1) // sponsored
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.open(3, "{")
        builder.key("id"); builder.number(2)
        builder.key("required"); builder.number(0)
        builder.key("data"); builder.open(3, "{")
        builder.key("type"); builder.number(2) // description
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.open(3, "{")
        builder.key("id"); builder.number(3)
        builder.key("required"); builder.number(0)
        builder.key("data"); builder.open(3, "{")
        builder.key("type"); builder.number(3) // rating
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.open(3, "{")
        builder.key("id"); builder.number(4)
        builder.key("required"); builder.number(0)
        builder.key("data"); builder.open(3, "{")
        builder.key("type"); builder.number(6) // price
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.open(3, "{")
        builder.key("id"); builder.number(5)
        builder.key("required"); builder.number(0) // Ad title
        builder.key("title"); builder.open(3, "{")
        // The title is limited to 25 characters.
        builder.key("len"); builder.number(25)
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.open(3, "{")
        builder.key("id"); builder.number(6)
        builder.key("required"); builder.number(0)
        builder.key("img"); builder.open(3, "{")// Icon
            builder.key("type"); builder.number(1)
            builder.key("wmin"); builder.number(50)
            builder.key("hmin"); builder.number(50)
            builder.key("mimes"); builder.open(1, "[")
            builder.string("image/jpg")
            builder.string("image/jpeg")
            builder.string("image/png")
            builder.close(1, 2, "]")
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        // The main image asks for at least 284x144, while the icon above asks for at least 50x50,
        // and both accept the same three image MIME types.
        builder.open(3, "{")
        builder.key("id"); builder.number(7)
        builder.key("required"); builder.number(0)
        builder.key("img"); builder.open(3, "{")// Main Image
            builder.key("type"); builder.number(3)
            builder.key("wmin"); builder.number(284)
            builder.key("hmin"); builder.number(144)
            builder.key("mimes"); builder.open(1, "[")
            builder.string("image/jpg")
            builder.string("image/jpeg")
            builder.string("image/png")
            builder.close(1, 2, "]")
        builder.close(3, 5, "}")
        builder.close(3, 5, "}")

        builder.close(1, 2, "]")

        builder.key("eventtrackers"); builder.open(1, "[")
        builder.open(3, "{")
        builder.key("event"); builder.number(1)
        builder.key("methods"); builder.open(1, "[")
        builder.number(1); builder.number(2)
        builder.close(1, 2, "]")
        builder.close(3, 5, "}")
        builder.close(1, 2, "]")

        builder.key("privacy"); builder.number(1)

        builder.close(3, 5, "}")
        // The finished native request text becomes the string value of imp.request before the
        // native object is closed.
        val nativeRequest = builder.buffer.toString()
        if (nativeRequest != null) {
            imp.key("request"); imp.string(nativeRequest)
        }
        imp.close(3, 5, "}")
    }
}
