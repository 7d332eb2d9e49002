/*
 * Builds an OpenRTB bid request for one bidding source whose endpoint, app id, signature and
 * publisher id come from that source's config, with a built-in endpoint as fallback. The fill
 * overrides extend what OpenRtbRequest writes. They add display manager fields to the impression,
 * a banner-plus-video description for full-screen formats, formats and attributes for banner
 * requests, a source block, user buyeruid and consent data, and app content, publisher and ext
 * blocks. Companion helpers write the shared position, MIME, banner type and API lists used by the
 * banner objects and by each video companion. The creative id is read from the bid response rather
 * than stored.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.sdk.AdFormat

/**
 * Passes a fixed priority of 6 to the base. The endpoint comes from a companion function because
 * it must be resolved before the base constructor runs.
 */
internal class ChartboostBiddingSource(
    data: MediationData,
    content: AdLoadRequest,
    config: InitializingAdContent
) : OpenRtbRequest(data, content, endpointOf(config), 6) {

    val appId = config.appId
    /**
     * A missing signature becomes an empty string and a missing publisher id becomes a fixed text.
     * This means app.ext.appsignature and app.publisher.id are written for every request.
     */
    val appSignature = config.getExtra("signature")?.toString() ?: ""
    val publisherId = config.getExtra("publisherid")?.toString() ?: "PUBLISHER_ID_PLACEHOLDER"

    override fun fillImp(imp: JsonWriter) {
        super.fillImp(imp)
        imp.name("displaymanager")
        imp.value("Chartboost-Android-SDK")
        imp.name("displaymanagerver")
        imp.value(AdapterSource.getAdapterById(3).getAdapter(true).sdkVersion)
        imp.name("clickbrowser")
        imp.value(1)
    }

    override fun fillVideoImp(imp: JsonWriter) {
        // The rewarded flag selects the placementtype label, the video skip value (0 for rewarded,
        // 1 otherwise) and one extra video battr entry.
        val rewarded = request.format == AdFormat.REWARDED
        val portrait = isPortrait
        val adType = if (rewarded) "rewarded" else "interstitial"

        imp.name("instl")
        imp.value(1)

        // The full-screen banner carries the current orientation's screen size itself, plus a
        // format array with one landscape entry and one portrait entry.
        imp.name("banner")
        imp.open(3, "{")
        applyScreenSize(portrait, imp)
        imp.name("format")
        imp.open(1, "[")
        imp.open(3, "{")
        applyScreenSize(false, imp)
        imp.close(3, 5, "}")
        imp.open(3, "{")
        applyScreenSize(true, imp)
        imp.close(3, 5, "}")
        imp.close(1, 2, "]")
        imp.name("topframe")
        imp.value(1)
        // Adds pos 7 and the shared mimes, btype and api lists to this banner object before its
        // own battr list.
        writeAdFormat(7, imp)
        imp.name("battr")
        imp.open(1, "[")
        imp.value(1)
        imp.value(2)
        imp.value(3)
        imp.value(4)
        imp.value(5)
        imp.value(8)
        imp.value(9)
        imp.value(10)
        imp.value(12)
        imp.value(14)
        imp.value(17)
        imp.close(1, 2, "]")
        imp.name("ext")
        imp.open(3, "{")
        imp.name("placementtype")
        imp.value(adType)
        imp.name("playableonly")
        imp.value(false)
        imp.close(3, 5, "}")
        imp.close(3, 5, "}")

        // Every field from here to the final close of this method goes inside the video object.
        imp.name("video")
        imp.open(3, "{")
        
        val mimes = arrayOf(
            "video/mp4", "video/3gpp", "video/3gpp2",
            "video/x-m4v"
        )
        imp.name("mimes")
        imp.open(1, "[")
        for (mime in mimes) {
            imp.value(mime)
        }
        imp.close(1, 2, "]")

        imp.name("pos")
        imp.value(7)
        imp.name("placement")
        imp.value(5)
        
        imp.name("plcmt")
        imp.value(3)

        imp.name("skip")
        imp.value(if (rewarded) 0 else 1)
        imp.name("skipmin")
        imp.value(0)
        imp.name("skipafter")
        imp.value(5)
        imp.name("minduration")
        imp.value(5)
        imp.name("maxduration")
        imp.value(61)
        imp.name("maxbitrate")
        imp.value(6000)
        imp.name("linearity")
        imp.value(1)
        imp.name("boxingallowed")
        imp.value(1)
        imp.name("sequence")
        imp.value(1)
        imp.name("startdelay")
        imp.value(1)

        val protocols = arrayOf(
            2, 3, 7, 11, 13, 15, // no wrapper
            5, 6, 8, 12, 14, 16 // wrapper
        )
        imp.name("protocols")
        imp.open(1, "[")
        for (protocol in protocols) {
            imp.value(protocol)
        }
        imp.close(1, 2, "]")

        imp.name("api")
        imp.open(1, "[")
        imp.value(7)
        imp.close(1, 2, "]")

        imp.name("playbackmethod")
        imp.open(1, "[")
        imp.value(1)
        imp.close(1, 2, "]")

        imp.name("delivery")
        imp.open(1, "[")
        imp.value(2)
        imp.close(1, 2, "]")

        imp.name("battr")
        imp.open(1, "[")
        imp.value(1)
        imp.value(2)
        imp.value(3)
        imp.value(4)
        imp.value(5)
        imp.value(8)
        imp.value(9)
        imp.value(10)
        imp.value(12)
        imp.value(13)
        imp.value(14)
        imp.value(17)
        // The video battr list is the banner list above plus 13; only rewarded requests also
        // append 16.
        if (rewarded) {
            imp.value(16)
        }
        imp.close(1, 2, "]")

        // The video object gets screen size fields of its own for the current orientation,
        // separate from the banner's.
        applyScreenSize(portrait, imp)

        imp.name("ext")
        imp.open(3, "{")
        imp.name("placementtype")
        imp.value(adType)
        imp.close(3, 5, "}")
        
        imp.name("companiontype")
        imp.open(1, "[")
        imp.value(1) // Static Resource
        imp.value(2) // HTML Resource

        imp.close(1, 2, "]")
        // Two companion ads, with ids "1" and "2", are written with identical settings apart from
        // the id.
        imp.name("companionad")
        imp.open(1, "[")
        writeCompanionAd("1", portrait, imp)
        writeCompanionAd("2", portrait, imp)
        imp.close(1, 2, "]")

        imp.close(3, 5, "}")
    }

    /**
     * Adds a source object after the base block lists, with omidpn directly inside source rather
     * than in an ext.
     */
    override fun fillBlockLists(body: JsonWriter) {
        super.fillBlockLists(body)
        body.name("source")
        body.open(3, "{")
        body.name("omidpn")
        body.value("Chartboost")
        body.close(3, 5, "}")
    }

    override fun fillUser(user: JsonWriter) {
        super.fillUser(user)
        // The signal is sent as buyeruid with no blank check, so an empty signal is written as an
        // empty string.
        user.name("buyeruid")
        user.value(signalData)

        val consent = AppServices.userPrivacy
        val isGDPR = consent.isGdprApplicable
        // Under GDPR, the TC string goes into user.consent and the consent flag goes into
        // user.ext.consent as 1 or 0. Outside GDPR, user.ext is still written but left empty.
        if (isGDPR) {
            val tcf1 = AppServices.privacy.tcString
            if (tcf1 != null) {
                user.name("consent")
                user.value(tcf1)
            }
        }
        user.name("ext")
        user.open(3, "{")
        if (isGDPR) {
            val gdpr = consent.consent
            if (gdpr != null) {
                user.name("consent")
                user.value(if (gdpr) 1 else 0)
            }
        }
        user.close(3, 5, "}")
    }

    override fun fillApp(app: JsonWriter) {
        super.fillApp(app)
        // The config app id is reused for app.id, app.content.id and app.ext.appid.
        app.name("id")
        app.value(appId)
        app.name("content")
        app.open(3, "{")
        app.name("id")
        app.value(appId)
        // cat is written only when categories exist; an empty collection still produces an empty
        // array.
        AppServices.appInfo.categories?.let {
            app.name("cat")
            app.open(1, "[")
            for (value in it) {
                app.value(value)
            }
            app.close(1, 2, "]")
        }
        app.close(3, 5, "}")

        app.name("publisher")
        app.open(3, "{")
        app.name("id")
        app.value(publisherId)
        AppServices.appInfo.publisherName?.let {
            app.name("name")
            app.value(it)
        }

        app.close(3, 5, "}")

        app.name("ext")
        app.open(3, "{")
        app.name("appid")
        app.value(appId)
        app.name("appsignature")
        app.value(appSignature)
        app.name("package")
        // The !! throws if the application context returns no package name.
        app.value(AppServices.contextService.getContext().applicationContext.packageName!!)

        app.name("platform")
        // Any other installer, including a null one, is reported as the default store name.
        app.value(
            if (AppServices.appInfo.installerPackage == "com.amazon.venezia") "Amazon" else "Google Play"
        )
        app.close(3, 5, "}")
    }

    override fun fillBannerSize(request: BannerRequest, banner: JsonWriter) {
        // The base size is written twice: once on the banner object and once inside its single
        // format entry, so both carry the same size fields.
        super.fillBannerSize(request, banner)

        banner.name("format")
        banner.open(1, "[")
        banner.open(3, "{")
        super.fillBannerSize(request, banner)
        banner.close(3, 5, "}")

        banner.close(1, 2, "]")
        banner.name("topframe")
        banner.value(1)
        // Banners use position 1, while full-screen and companion objects pass 7.
        writeAdFormat(1, banner)
        banner.name("battr")
        banner.open(1, "[")
        banner.value(1)
        banner.value(2)
        banner.value(3)
        banner.value(4)
        banner.value(5)
        banner.value(6)
        banner.value(7)
        banner.value(8)
        banner.value(9)
        banner.value(10)
        banner.value(12)
        banner.value(13)
        banner.value(14)
        banner.value(17)
        banner.close(1, 2, "]")

        banner.name("ext")
        banner.open(3, "{")
        banner.name("placementtype")
        banner.value("banner")
        banner.name("playableonly")
        banner.value(false)
        banner.close(3, 5, "}")
    }

    // Always read from the impression id of the bid response, assigned values are ignored.
    override var creativeId: String?
        get() = bid?.json?.optJSONObject("ext")?.opt("impressionid")?.toString()
        set(value) {}

    companion object {
        /**
         * Uses the config's endpoint extra when one is present, otherwise the built-in auction
         * address.
         */
        private fun endpointOf(config: InitializingAdContent): String {
            return config.getExtra("endpoint")?.toString()
                ?: "https://da.chartboost.com/auction/bidding/clearinvest"
        }

        /**
         * Writes pos with the given value, followed by fixed vcm, mimes, btype and api entries,
         * into whatever object is currently open on writer. The caller owns opening and closing
         * that object.
         */
        private fun writeAdFormat(i: Int, writer: JsonWriter) {
            writer.name("pos")
            writer.value(i)
            writer.name("vcm")
            writer.value(1)
            writer.name("mimes")
            writer.open(1, "[")
            writer.value("image/jpg")
            writer.value("image/jpeg")
            writer.value("image/gif")
            writer.value("image/png")
            writer.value("text/css")
            writer.value("text/html")
            writer.value("text/javascript")
            writer.value("application/javascript")
            writer.close(1, 2, "]")

            val btypes = intArrayOf(
                4,
            )
            writer.name("btype")
            writer.open(1, "[")
            for (btype in btypes) {
                writer.value(btype)
            }
            writer.close(1, 2, "]")

            val apis = intArrayOf(
                /** MRAID-1 */ 3,
                /** MRAID-2 */ 5,
                /** MRAID-3 */ 6,
                /** OMID-1 */ 7
            )
            writer.name("api")
            writer.open(1, "[")
            for (api in apis) {
                writer.value(api)
            }
            writer.close(1, 2, "]")
        }

        /**
         * Writes one companion object holding the given id, the shared ad format fields at pos 7,
         * a shorter battr list of its own, and the screen size for the orientation.
         */
        private fun writeCompanionAd(id: String, portrait: Boolean, writer: JsonWriter) {
            writer.open(3, "{")
            writer.name("id")
            writer.value(id)
            writeAdFormat(7, writer)
            writer.name("battr")
            writer.open(1, "[")
            writer.value(1)
            writer.value(2)
            writer.value(6)
            writer.value(7)
            writer.close(1, 2, "]")
            OpenRtbRequest.applyScreenSize(portrait, writer)
            writer.close(3, 5, "}")
        }
    }
}
