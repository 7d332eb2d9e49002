/*
 * Builds an OpenRTB bid request at priority 5 whose endpoint and app id come from the source's
 * config, falling back to a built-in endpoint. The fill overrides add display manager fields to
 * the impression. They describe a full-screen impression as a video object plus an interstitial
 * banner, both with fixed sizes per orientation. They also write a source ext with the OMID
 * partner name and version, a rewarded placement ext, user buyeruid and consent, app id and
 * publisher, and banner api and type fields. resolveMarkup hands back the whole response body as
 * the markup.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.InitializingAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.mediation.MediationData
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.sdk.AdFormat

internal class DisplayIoBiddingSource(
    data: MediationData,
    content: AdLoadRequest,
    config: InitializingAdContent
) : OpenRtbRequest(data, content, endpointOf(config), 5) {

    val appId = config.appId

    override fun resolveMarkup(bid: BidResponse, body: String): String {
        // The response body is used as the markup as is
        return body
    }

    override fun fillImp(imp: JsonWriter) {
        super.fillImp(imp)
        imp.name("displaymanager")
        imp.value("display.io SDK")
        // Uses the version of the adapter registered under id 73 and leaves the field out when it
        // is null; fillBlockLists repeats the same lookup.
        val version = AdapterSource.getAdapterById(73).getAdapter(true).sdkVersion
        if (version != null) {
            imp.name("displaymanagerver")
            imp.value(version)
        }
        imp.name("clickbrowser")
        imp.value(0)
    }

    override fun fillVideoImp(imp: JsonWriter) {
        val portrait = isPortrait

        imp.name("instl")
        imp.value(1)

        imp.name("video")
        imp.open(3, "{")
        imp.name("api")
        imp.open(1, "[")
        imp.value(7)
        imp.close(1, 2, "]")
        imp.name("mimes")
        imp.open(1, "[")
        imp.value("video/mp4")
        imp.close(1, 2, "]")
        imp.name("companiontype")
        imp.open(1, "[")
        imp.value(1)
        imp.close(1, 2, "]")
        imp.name("pos")
        imp.value(7)
        imp.name("placement")
        imp.value(5)
        imp.name("plcmt")
        imp.value(3)
        // Sizes are fixed rather than taken from the screen. Video is 360 by 640 in portrait and
        // 640 by 360 in landscape; the banner below is 320 by 480 and 480 by 320.
        if (portrait) {
            imp.name("w")
            imp.value(360)
            imp.name("h")
            imp.value(640)
        } else {
            imp.name("w")
            imp.value(640)
            imp.name("h")
            imp.value(360)
        }

        // Rewarded sets videotype to rewarded and rewarded to 1; any other format is labeled
        // interstitial with 0.
        val rewarded = request.format == AdFormat.REWARDED
        imp.name("ext")
        imp.open(3, "{")
        if (rewarded) {
            imp.name("videotype")
            imp.value("rewarded")
            imp.name("rewarded")
            imp.value(1)
        } else {
            imp.name("videotype")
            imp.value("interstitial")
            imp.name("rewarded")
            imp.value(0)
        }
        imp.close(3, 5, "}")
        // This second close ends the video object, so the banner below sits beside it inside the
        // impression.
        imp.close(3, 5, "}")

        imp.name("banner")
        imp.open(3, "{")
        imp.name("api")
        imp.open(1, "[")
        imp.value(5)
        imp.value(6)
        imp.value(7)
        imp.close(1, 2, "]")
        if (portrait) {
            imp.name("w")
            imp.value(320)
            imp.name("h")
            imp.value(480)
        } else {
            imp.name("w")
            imp.value(480)
            imp.name("h")
            imp.value(320)
        }
        imp.name("pos")
        imp.value(7)
        imp.name("ext")
        imp.open(3, "{")
        imp.name("bannertype")
        imp.value("interstitial")
        imp.close(3, 5, "}")
        imp.close(3, 5, "}")
    }

    override fun fillBlockLists(body: JsonWriter) {
        super.fillBlockLists(body)
        body.name("source")
        body.open(3, "{")
        body.name("ext")
        body.open(3, "{")
        body.name("omidpn")
        body.value("Displayio")
        val version = AdapterSource.getAdapterById(73).getAdapter(true).sdkVersion
        if (version != null) {
            body.name("omidpv")
            body.value(version)
        }
        body.close(3, 5, "}")
        body.close(3, 5, "}")
        // Only rewarded requests get a body-level ext with placementType after the source block;
        // other formats get no body ext here.
        if (request.format == AdFormat.REWARDED) {
            body.name("ext")
            body.open(3, "{")
            body.name("placementType")
            body.value("rewarded")
            body.close(3, 5, "}")
        }
    }

    override fun fillUser(user: JsonWriter) {
        super.fillUser(user)
        // buyeruid is written only when the signal contains non-whitespace text.
        if (signalData.isNotBlank()) {
            user.name("buyeruid")
            user.value(signalData)
        }
        // The TC string is sent whenever present, with no GDPR check.
        AppServices.privacy.tcString?.let {
            user.name("consent")
            user.value(it)
        }
    }

    override fun fillApp(app: JsonWriter) {
        super.fillApp(app)
        // app.id is skipped when the config has no app id; the publisher object is still written,
        // possibly empty.
        if (appId != null) {
            app.name("id")
            app.value(appId)
        }
        app.name("publisher")
        app.open(3, "{")
        val appInfo = AppServices.appInfo
        appInfo.publisherId?.let {
            app.name("id")
            app.value(it)
        }
        appInfo.publisherName?.let {
            app.name("name")
            app.value(it)
        }
        app.close(3, 5, "}")
    }

    override fun fillBannerSize(request: BannerRequest, banner: JsonWriter) {
        super.fillBannerSize(request, banner)
        val apis = intArrayOf(5, 6, 7)
        banner.name("api")
        banner.open(1, "[")
        for (api in apis) {
            banner.value(api)
        }
        banner.close(1, 2, "]")
        banner.name("ext")
        banner.open(3, "{")
        // The cast throws ClassCastException if the request is not a BannerAdContent. A sizeIndex
        // of 2 gives infeed; any other index gives banner.
        val type = if ((request as BannerAdContent).sizeIndex == 2) "infeed" else "banner"
        banner.name("bannertype")
        banner.value(type)
        banner.close(3, 5, "}")
    }

    companion object {
        /**
         * Prefers the config's endpoint extra and falls back to the built-in address when it is
         * absent.
         */
        private fun endpointOf(config: InitializingAdContent): String {
            return config.getExtra("endpoint")?.toString()
                ?: "https://2529.display.io/ortb"
        }
    }
}
