/*
 * Builds named analytics events for each stage of an ad's life and hands each one to the
 * EventDispatcher singleton. The stages are request, fill, HTML render, impression, click, video
 * play, VAST parsing, asset download, auction result, app settings and init. Each public method
 * writes its stage-specific keys first. It then calls shared helpers that add ad metadata from the
 * Ad2, request keys from the AdRequest2, and durations from the request's timing. VideoAd and
 * HtmlAd get extra keys through instanceof checks. The class holds no mutable state, so its
 * methods can be called in any order.
 */
package com.talmevex.adsdk.inner.report;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.impression.ImpressionContext;
import com.talmevex.adsdk.api.core.Ad2;
import com.talmevex.adsdk.api.core.ClickResult;
import com.talmevex.adsdk.api.core.AdTiming;
import com.talmevex.adsdk.api.core.HtmlAd;
import com.talmevex.adsdk.api.core.AdSize2;
import com.talmevex.adsdk.api.core.VideoAd;
import com.talmevex.adsdk.base.common.utils.StringUtils;
import com.talmevex.adsdk.inner.report.event.EventRecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdEventReporter {
    // Indexed as [isCmpPrimary][isCmpSecondary]
    private static final String[][] CMP_TYPE_TABLE = {
            {"0", "1"},
            {"2", "3"}
    };

    /**
     * Shared by reportFailure (rslt 0, caller's code, no ad) and reportSuccess (rslt 1, code 1).
     * Only the timing step is guarded here; the two helpers after it check for a null request or
     * ad themselves.
     */
    private static void reportRequest(int i, int i2, String str, AdRequest2 adRequest2, Ad2 ad2) {
        EventRecord eventRecord2 = new EventRecord("request");
        eventRecord2.put("rslt", i);
        eventRecord2.put("code", i2);
        eventRecord2.put("msg", str);
        if (adRequest2 != null) {
            addTimingFields(eventRecord2, adRequest2.timing);
        }
        // Request keys are written before the ad keys here, so the ad's pid is put after the
        // request's pid. reportFilledEvent uses the opposite order.
        addImpressionFields(eventRecord2, adRequest2);
        addAdFields(eventRecord2, adRequest2, ad2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    @NonNull
    public static Map<String, String> collectParams(@NonNull Ad2 ad2, @NonNull ImpressionContext impressionContext) {
        // The record is created without an event name and is never dispatched. Its params map is
        // handed straight back so the caller can attach the same ad and request keys to its own
        // traffic.
        EventRecord eventRecord2 = new EventRecord();
        addAdFields(eventRecord2, impressionContext.request, ad2);
        addContextFields(eventRecord2, impressionContext);
        return eventRecord2.params;
    }

    /**
     * i becomes rslt, i2 the code, str the raw detail, z the state flag, i3 the scene, i4 the
     * retry count and str2 the country.
     */
    public static void reportAppSetting(int i, int i2, String str, boolean z, int i3, int i4, String str2) {
        StringBuilder sb = new StringBuilder();
        // Only codes 900 to 904 produce message text. Any other code leaves msg as the empty
        // string. Codes 902 and 903 use fixed text and ignore str.
        switch (i2) {
            case 900:
                com.google.android.gms.ads.internal.util.a_2.s(sb, "request error:", i2, ":", str);
                break;
            case 901:
                com.google.android.gms.ads.internal.util.a_2.s(sb, "request timeout:", i2, ":", str);
                break;
            case 902:
                sb.append("config parse error");
                break;
            case 903:
                sb.append("config no code parameter");
                break;
            case 904:
                com.google.android.gms.ads.internal.util.a_2.s(sb, "unkonwn code:", i2, ":", str);
                break;
        }

        EventRecord eventRecord2 = new EventRecord("appsetting");
        eventRecord2.put("rslt", i);
        eventRecord2.put("code", i2);
        eventRecord2.put("country", str2);
        eventRecord2.put("msg", sb.toString());
        eventRecord2.put("scene", i3);
        // The flag is inverted into text: true is sent as "0" and false as "1".
        eventRecord2.put("state", z ? "0" : "1");
        eventRecord2.put("retry", i4);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * str goes to portion, str2 to ad_size, j to render_cost and j2 to cost.
     */
    public static void reportViewableImpression(@NonNull ImpressionContext impressionContext, String str, String str2, long j, long j2, View view) {
        EventRecord eventRecord2 = new EventRecord("viewable_imp");
        eventRecord2.put("portion", str);
        eventRecord2.put("ad_size", str2);
        Ad2 ad2 = impressionContext.getAd();
        boolean z = ad2 instanceof VideoAd;
        // creative_size comes from the first matching source: a VideoAd's AdSize2, an HtmlAd's
        // CreativeSize, or otherwise the view. For example, a plain ad in a 320 by 50 view gives
        // "320*50". A VideoAd or HtmlAd whose size is null gets no creative_size; it does not fall
        // back to the view.
        if (z) {
            AdSize2 adSize2 = ((VideoAd) ad2).getAdSize();
            if (adSize2 != null) {
                eventRecord2.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(adSize2.width), Integer.valueOf(adSize2.height)));
            }
        } else if (ad2 instanceof HtmlAd) {
            HtmlAd.CreativeSize creativeSize = ((HtmlAd) ad2).getCreativeSize();
            if (creativeSize != null) {
                eventRecord2.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(creativeSize.getWidth()), Integer.valueOf(creativeSize.getHeight())));
            }
        } else if (view != null) {
            eventRecord2.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(view.getWidth()), Integer.valueOf(view.getHeight())));
        }

        if (ad2 != null && !TextUtils.isEmpty(ad2.getMraid())) {
            eventRecord2.put("mraid", ad2.getMraid());
        }
        // The two longs are swapped relative to their order in the signature: the later one, j2,
        // is cost and j is render_cost.
        eventRecord2.put("cost", String.valueOf(j2));
        eventRecord2.put("render_cost", String.valueOf(j));
        if (z) {
            VideoAd videoAd = (VideoAd) ad2;
            eventRecord2.put("media_type", videoAd.getMediaType());
            // The table row is chosen by isCmpPrimary and the column by isCmpSecondary. For
            // example, primary true and secondary false gives row 1, column 0, which is "2".
            eventRecord2.put("cmp_type", CMP_TYPE_TABLE[videoAd.isCmpPrimary() ? 1 : 0][videoAd.isCmpSecondary() ? 1 : 0]);
            if (videoAd.getAdxType() == 1) {
                eventRecord2.put("asset_status", "unknown");
                eventRecord2.put("media_type", videoAd.getMediaType());
            }
        }
        // The request is passed as null, so addAdFields skips mediation and load_type.
        // addContextFields then adds those keys from the context's request, when there is one.
        addAdFields(eventRecord2, null, ad2);
        addContextFields(eventRecord2, impressionContext);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * Only a "mediation" extra that is a JSONObject is copied. A missing extra, an extra of
     * another type, or a null request adds nothing.
     */
    private static void addMediation(EventRecord eventRecord2, AdRequest2 adRequest2) {
        Object mediation;
        if (adRequest2 != null && (mediation = adRequest2.getExtra("mediation")) instanceof JSONObject) {
            eventRecord2.put("mediation", mediation);
        }
    }

    /**
     * Both maps are copied into one click_tracker event, map first and map2 second.
     */
    public static void reportClickTracker(Map<String, String> map, Map<String, String> map2) {
        EventRecord eventRecord2 = new EventRecord("click_tracker");
        eventRecord2.putAll(map);
        eventRecord2.putAll(map2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    public static void reportHtml(int i, Ad2 ad2, long j, @Nullable ImpressionContext impressionContext) {
        AdRequest2 adRequest2;
        EventRecord eventRecord2 = new EventRecord("html");
        eventRecord2.put("rslt", i);
        eventRecord2.put("cost", String.valueOf(j));
        eventRecord2.put("msg", "");
        if (ad2 instanceof HtmlAd) {
            // The key is written into params directly rather than through put. The value is "1"
            // for a preloaded HTML ad and "0" otherwise.
            eventRecord2.params.put("preload", String.valueOf(((HtmlAd) ad2).isPreload() ? 1 : 0));
        }
        if (ad2 != null && !TextUtils.isEmpty(ad2.getMraid())) {
            eventRecord2.put("mraid", ad2.getMraid());
        }
        // preload and mraid above come from the ad2 argument. When a context is given, the ad and
        // request keys below come from the context's ad and request instead.
        Ad2 ad22 = ad2;
        if (impressionContext != null) {
            adRequest2 = impressionContext.request;
            ad22 = impressionContext.getAd();
        } else {
            adRequest2 = null;
        }
        addAdFields(eventRecord2, adRequest2, ad22);
        addContextFields(eventRecord2, impressionContext);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * An unfilled request: rslt 0 and no ad, so only request and timing keys describe it.
     */
    public static void reportFailure(int i, String str, AdRequest2 adRequest2) {
        reportRequest(0, i, str, adRequest2, null);
    }

    /**
     * Unlike the other events, rslt here is the text "success" rather than 1, and country is
     * always sent empty.
     */
    public static void reportInit(long j) {
        EventRecord eventRecord2 = new EventRecord("init");
        eventRecord2.put("rslt", "success");
        eventRecord2.put("duration", j);
        eventRecord2.put("country", "");
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    public static void reportSuccess(AdRequest2 adRequest2, Ad2 ad2) {
        reportRequest(1, 1, "", adRequest2, ad2);
    }

    public static void reportFilled(@NonNull ImpressionContext impressionContext) {
        reportFilledEvent(impressionContext, 1, 1, "");
    }

    /**
     * Shared by reportFilled (rslt 1, code 1, empty msg) and reportFilledFailure (rslt 0 with the
     * caller's code and msg).
     */
    private static void reportFilledEvent(@NonNull ImpressionContext impressionContext, int i, int i2, String str) {
        EventRecord eventRecord2 = new EventRecord("filled");
        eventRecord2.put("rslt", i);
        eventRecord2.put("code", i2);
        eventRecord2.put("msg", str);
        AdRequest2 adRequest2 = impressionContext.request;
        if (adRequest2 != null) {
            addTimingFields(eventRecord2, adRequest2.timing);
        }
        eventRecord2.put("tm_scene", "unknown");
        Ad2 ad2 = impressionContext.getAd();
        addAdFields(eventRecord2, adRequest2, ad2);
        if (ad2 instanceof VideoAd) {
            VideoAd videoAd = (VideoAd) ad2;
            eventRecord2.put("media_type", videoAd.getMediaType());
            eventRecord2.put("cmp_type", CMP_TYPE_TABLE[videoAd.isCmpPrimary() ? 1 : 0][videoAd.isCmpSecondary() ? 1 : 0]);
            // adx_type 1 adds asset keys. asset_cache is 1 only when getAssetCache() returns
            // exactly 1, and 0 for any other value.
            if (videoAd.getAdxType() == 1) {
                eventRecord2.put("part_support", videoAd.isPartSupport() ? "1" : "0");
                eventRecord2.put("asset_status", "unknown");
                eventRecord2.put("media_type", videoAd.getMediaType());
                eventRecord2.put("asset_cache", videoAd.getAssetCache() == 1 ? 1 : 0);
            }
        }
        // Runs after addAdFields, so the request's pid and load_type are put after the ad's
        // values.
        addImpressionFields(eventRecord2, adRequest2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    public static void reportFilledFailure(@NonNull ImpressionContext impressionContext, int i, String str) {
        reportFilledEvent(impressionContext, 0, i, str);
    }

    /**
     * Argument mapping: str is ad_size, str2 click_area, i click_module, i2 click_source, i3
     * url_type, j cost, i4 click_num, i5 page_click_num, and str3 an explicit url.
     */
    public static void reportClick(@NonNull ImpressionContext impressionContext, String str, String str2, int i, int i2, int i3, long j, int i4, int i5, View view, String str3) {
        HashMap<String, String> clickParams = new HashMap<>();
        clickParams.put("click_source", String.valueOf(i2));
        // click_module is capped at 7, so 9 is sent as "7". Values of 7 or less, including
        // negatives, pass through unchanged.
        clickParams.put("click_module", String.valueOf(i > 7 ? 7 : i));
        clickParams.put("click_area", str2);
        clickParams.put("url_type", String.valueOf(i3));
        Ad2 ad2 = impressionContext.getAd();
        // A non-empty str3 wins. Otherwise the ad target's URL is used, and with no ad or target
        // the url key is left out.
        if (TextUtils.isEmpty(str3)) {
            if (ad2 != null && ad2.getTarget() != null) {
                clickParams.put("url", ad2.getTarget().getUrl());
            }
        } else {
            clickParams.put("url", str3);
        }
        clickParams.put("ad_size", str);
        clickParams.put("cost", String.valueOf(j));
        clickParams.put("click_num", String.valueOf(i4));
        clickParams.put("page_click_num", String.valueOf(i5));
        if (ad2 instanceof VideoAd) {
            VideoAd videoAd = (VideoAd) ad2;
            clickParams.put("cmp_type", CMP_TYPE_TABLE[videoAd.isCmpPrimary() ? 1 : 0][videoAd.isCmpSecondary() ? 1 : 0]);
            long pageStartTime = videoAd.getPageStartTime();
            // page_cost is measured against SystemClock.elapsedRealtime, so pageStartTime must
            // come from that same clock. A start time of 0 or less means no page start was
            // recorded, and the key is skipped.
            if (pageStartTime > 0) {
                clickParams.put("page_cost", String.valueOf(SystemClock.elapsedRealtime() - pageStartTime));
            }
        } else if (ad2 instanceof HtmlAd) {
            HtmlAd.CreativeSize creativeSize = ((HtmlAd) ad2).getCreativeSize();
            if (creativeSize != null) {
                clickParams.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(creativeSize.getWidth()), Integer.valueOf(creativeSize.getHeight())));
            }
        } else if (view != null) {
            clickParams.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(view.getWidth()), Integer.valueOf(view.getHeight())));
        }

        EventRecord eventRecord2 = new EventRecord("click");
        if (ad2 != null && !TextUtils.isEmpty(ad2.getMraid())) {
            eventRecord2.put("mraid", ad2.getMraid());
        }
        // Any mraid key is put before the click keys, and the ad fields are added after them.
        eventRecord2.putAll(clickParams);
        addAdFields(eventRecord2, null, ad2);
        addContextFields(eventRecord2, impressionContext);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * Builds the same keys as reportViewableImpression, under the event name "impression".
     */
    public static void reportImpression(@NonNull ImpressionContext impressionContext, String str, String str2, long j, long j2, View view) {
        EventRecord eventRecord2 = new EventRecord("impression");
        eventRecord2.put("portion", str);
        eventRecord2.put("ad_size", str2);
        Ad2 ad2 = impressionContext.getAd();
        boolean z = ad2 instanceof VideoAd;
        if (z) {
            AdSize2 adSize2 = ((VideoAd) ad2).getAdSize();
            if (adSize2 != null) {
                eventRecord2.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(adSize2.width), Integer.valueOf(adSize2.height)));
            }
        } else if (ad2 instanceof HtmlAd) {
            HtmlAd.CreativeSize creativeSize = ((HtmlAd) ad2).getCreativeSize();
            if (creativeSize != null) {
                eventRecord2.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(creativeSize.getWidth()), Integer.valueOf(creativeSize.getHeight())));
            }
        } else if (view != null) {
            eventRecord2.put("creative_size", StringUtils.format("%1$d*%2$d", Integer.valueOf(view.getWidth()), Integer.valueOf(view.getHeight())));
        }

        if (ad2 != null && !TextUtils.isEmpty(ad2.getMraid())) {
            eventRecord2.put("mraid", ad2.getMraid());
        }
        eventRecord2.put("cost", String.valueOf(j2));
        eventRecord2.put("render_cost", String.valueOf(j));
        if (z) {
            VideoAd videoAd = (VideoAd) ad2;
            eventRecord2.put("media_type", videoAd.getMediaType());
            eventRecord2.put("cmp_type", CMP_TYPE_TABLE[videoAd.isCmpPrimary() ? 1 : 0][videoAd.isCmpSecondary() ? 1 : 0]);
            if (videoAd.getAdxType() == 1) {
                eventRecord2.put("asset_status", "unknown");
                eventRecord2.put("media_type", videoAd.getMediaType());
            }
        }
        addAdFields(eventRecord2, null, ad2);
        addContextFields(eventRecord2, impressionContext);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    public static void reportShowStart(@NonNull Ad2 ad2) {
        // Marks the start of a show with rslt 1 and code 0. The scene 0 is not above zero, so
        // reportShow sends no scene key.
        reportShow(ad2, 1, 0, "", "", 0);
    }

    /**
     * i is rslt, i2 the code, str the msg, i3 the wrapper layer, str2 the URL, j the cost and i4
     * the load_type. The same str2 is sent under both wrap_url and failed_url.
     */
    private static void reportVast(@NonNull Ad2 ad2, int i, int i2, String str, int i3, String str2, long j, int i4) {
        EventRecord eventRecord2 = new EventRecord("vast");
        eventRecord2.put("rslt", i);
        eventRecord2.put("code", i2);
        eventRecord2.put("msg", str);
        eventRecord2.put("wrap_url", str2);
        eventRecord2.put("cost", String.valueOf(j));
        eventRecord2.put("layer", String.valueOf(i3));
        eventRecord2.put("failed_url", str2);
        if (ad2 instanceof VideoAd) {
            eventRecord2.put("video_url", ((VideoAd) ad2).getVideoUrl());
        }
        eventRecord2.put("load_type", i4);
        addAdFields(eventRecord2, null, ad2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    private static void reportShow(@NonNull Ad2 ad2, int i, int i2, String str, String str2, int i3) {
        EventRecord eventRecord2 = new EventRecord("show");
        eventRecord2.put("rslt", i);
        eventRecord2.put("code", i2);
        eventRecord2.put("msg", str);
        eventRecord2.put("url", str2);
        // Scene is sent only when it is positive. reportError passes 1 or 2, and reportShowStart
        // passes 0 so the key is omitted.
        if (i3 > 0) {
            eventRecord2.put("scene", i3);
        }
        if (ad2 != null && !TextUtils.isEmpty(ad2.getMraid())) {
            eventRecord2.put("mraid", ad2.getMraid());
        }
        addAdFields(eventRecord2, null, ad2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * i is rslt, i2 the code, str the msg, str2 the video URL, j the cost, j2 the size in whatever
     * unit the caller measures, and z the breakpoint flag.
     */
    private static void reportDownload(@NonNull Ad2 ad2, int i, int i2, String str, String str2, long j, long j2, boolean z) {
        EventRecord eventRecord2 = new EventRecord("download");
        eventRecord2.put("rslt", i);
        eventRecord2.put("code", i2);
        eventRecord2.put("msg", str);
        eventRecord2.put("breakpoint", z ? "1" : "0");
        eventRecord2.put("size", String.valueOf(j2));
        eventRecord2.put("cost", String.valueOf(j));
        eventRecord2.put("video_url", str2);
        // Here the ad fields are added before the video block, so cmp_type and the other video
        // keys are put after addAdFields has written its own.
        addAdFields(eventRecord2, null, ad2);
        if (ad2 instanceof VideoAd) {
            VideoAd videoAd = (VideoAd) ad2;
            eventRecord2.put("media_type", videoAd.getMediaType());
            eventRecord2.put("cmp_type", CMP_TYPE_TABLE[videoAd.isCmpPrimary() ? 1 : 0][videoAd.isCmpSecondary() ? 1 : 0]);
            if (videoAd.getAdxType() == 1) {
                eventRecord2.put("asset_status", "unknown");
                eventRecord2.put("media_type", videoAd.getMediaType());
                // asset_cache is 2 whenever the download used a breakpoint. Otherwise it is 1 if
                // getAssetCache() is 1, and 0 for any other value.
                eventRecord2.put("asset_cache", z ? 2 : videoAd.getAssetCache() == 1 ? 1 : 0);
            }
        }
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * The arguments are reordered for reportVast: i is the layer, j the cost, i2 the load_type and
     * str the URL.
     */
    public static void reportVastSuccess(@NonNull Ad2 ad2, int i, long j, int i2, String str) {
        reportVast(ad2, 1, 1, "", i, str, j, i2);
    }

    public static void reportVideoPlay(@NonNull Ad2 ad2, int i, String str, int i2) {
        EventRecord eventRecord2 = new EventRecord("video_play");
        // play_path is 1 for i2 equal to 0 or 1, and 2 for any other value, including negatives.
        eventRecord2.put("play_path", i2 == 0 || i2 == 1 ? 1 : 2);
        eventRecord2.put("video_url", str);
        eventRecord2.put("asset_status", "unknown");
        eventRecord2.put("play_status", String.valueOf(i));
        eventRecord2.put("track_url", "unknown");
        if (ad2 instanceof VideoAd) {
            VideoAd videoAd = (VideoAd) ad2;
            AdSize2 adSize2 = videoAd.getAdSize();
            if (adSize2 != null) {
                eventRecord2.put("actual_duration", String.valueOf(adSize2.duration));
            }
            eventRecord2.put("video_duration", String.valueOf(videoAd.getVideoDuration()));
        }
        addAdFields(eventRecord2, null, ad2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    public static void reportVastFailure(@NonNull Ad2 ad2, int i, String str, long j, int i2, String str2, int i3) {
        // The arguments are reordered for reportVast: i is the layer, i2 the code, str2 the msg,
        // str the URL and i3 the load_type.
        reportVast(ad2, 0, i2, str2, i, str, j, i3);
    }

    /**
     * A null ad sends nothing. A null adError sends code 0 and an empty message. z selects scene 2, and
     * false selects scene 1.
     */
    public static void reportError(@Nullable Ad2 ad2, @Nullable AdError adError, boolean z) {
        if (ad2 == null) {
            return;
        }
        reportShow(ad2, 0, adError != null ? adError.getCode() : 0, adError != null ? adError.getMessage() : "", "", z ? 2 : 1);
    }

    /**
     * The ad keys come from the ad2 argument, while the request keys come from the context.
     * video_url and cost are always sent as "unknown".
     */
    public static void reportRewardCallback(@NonNull Ad2 ad2, @NonNull ImpressionContext impressionContext) {
        EventRecord eventRecord2 = new EventRecord("reward_callback");
        eventRecord2.put("video_url", "unknown");
        if (ad2 instanceof VideoAd) {
            VideoAd videoAd = (VideoAd) ad2;
            AdSize2 adSize2 = videoAd.getAdSize();
            if (adSize2 != null) {
                eventRecord2.put("actual_duration", String.valueOf(adSize2.duration));
            }
            eventRecord2.put("video_duration", String.valueOf(videoAd.getVideoDuration()));
        }
        eventRecord2.put("cost", "unknown");
        addAdFields(eventRecord2, impressionContext.request, ad2);
        addContextFields(eventRecord2, impressionContext);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * ad2 must not be null, because its scene and mraid are read before any null check.
     */
    public static void reportClickThrough(Ad2 ad2, @NonNull ClickResult clickResult, @Nullable ImpressionContext impressionContext) {
        EventRecord eventRecord2 = new EventRecord("click_through");
        eventRecord2.put("rslt_type", clickResult.resultType);
        eventRecord2.put("url", clickResult.url);
        eventRecord2.put("source", clickResult.source);
        eventRecord2.put("url_type", clickResult.urlType);
        eventRecord2.put("rslt", clickResult.success ? 1 : 0);
        eventRecord2.put("scene", ad2.getScene());
        // cost is wall-clock milliseconds since clickResult.startTime, so that start time must
        // come from System.currentTimeMillis.
        eventRecord2.put("cost", System.currentTimeMillis() - clickResult.startTime);
        if (!TextUtils.isEmpty(ad2.getMraid())) {
            eventRecord2.put("mraid", ad2.getMraid());
        }
        // When a context is given, its ad replaces ad2 for the ad keys, although scene and mraid
        // above still come from ad2.
        if (impressionContext != null) {
            addAdFields(eventRecord2, impressionContext.request, impressionContext.getAd());
        } else {
            addAdFields(eventRecord2, null, ad2);
        }
        addContextFields(eventRecord2, impressionContext);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * On a win, the given price and bidder are sent as second_price and second_bidder, the first_
     * pair is sent empty, and loss_reason is null.
     */
    public static void reportWin(@NonNull Ad2 ad2, @Nullable Double d, @Nullable String str) {
        reportAuction("win", ad2, null, null, d, str, null);
    }

    /**
     * On a loss, the given price and bidder are sent as first_price and first_bidder, the second_
     * pair is sent empty, and str2 becomes loss_reason.
     */
    public static void reportLoss(@NonNull Ad2 ad2, @Nullable Double d, @Nullable String str, String str2) {
        new HashMap<>();
        reportAuction("loss", ad2, d, str, null, null, str2);
    }

    /**
     * str is the video URL and str2 the message, the reverse of their order in reportDownload's
     * own signature.
     */
    public static void reportDownloadFailure(@NonNull Ad2 ad2, String str, int i, String str2, long j, long j2, boolean z) {
        reportDownload(ad2, 0, i, str2, str, j, j2, z);
    }

    public static void reportDownloadSuccess(@NonNull Ad2 ad2, String str, long j, long j2, boolean z) {
        reportDownload(ad2, 1, 1, "", str, j, j2, z);
    }

    /**
     * Adds mediation, load_type, pid and requestid from the request. A null request adds nothing,
     * and a request with no timing adds no requestid.
     */
    private static void addImpressionFields(EventRecord eventRecord2, AdRequest2 adRequest2) {
        addMediation(eventRecord2, adRequest2);
        if (adRequest2 != null) {
            eventRecord2.put("load_type", adRequest2.getLoadType());
            eventRecord2.put("pid", adRequest2.pid);
            AdRequest2.RequestTiming requestTiming = adRequest2.timing;
            if (requestTiming != null) {
                eventRecord2.put("requestid", requestTiming.requestId);
            }
        }
    }

    /**
     * Mediation and load_type need a request and the other keys need an ad. Callers that pass a
     * null request get ad keys only.
     */
    private static void addAdFields(EventRecord eventRecord2, AdRequest2 adRequest2, Ad2 ad2) {
        addMediation(eventRecord2, adRequest2);
        if (ad2 != null) {
            eventRecord2.put("bidid", ad2.getBidId());
            eventRecord2.put("cid", ad2.getCid());
            eventRecord2.put("crid", ad2.getCrid());
            eventRecord2.put("adomain", ad2.getAdomain());
            eventRecord2.put("pid", ad2.getPid());
            eventRecord2.put("auc_mode", ad2.getAuctionMode());
            if (adRequest2 != null) {
                eventRecord2.put("load_type", adRequest2.getLoadType());
            }
            eventRecord2.put("country", ad2.getCountry());
            eventRecord2.put("ad_type", ad2.getAdType());
            eventRecord2.put("adx_type", ad2.getAdxType());
            eventRecord2.put("dsp", ad2.getDsp());
            eventRecord2.put("ext", ad2.getExt());
            eventRecord2.put("bp", ad2.getBp());
            eventRecord2.put("ap", ad2.getAp());
            eventRecord2.put("floor", ad2.getFloor());
            if (ad2 instanceof VideoAd) {
                VideoAd videoAd = (VideoAd) ad2;
                eventRecord2.put("duration", String.valueOf(videoAd.getVideoDuration()));
                // Computed the same way as the cmp_type put in the report methods, so writing it
                // twice gives the same value.
                eventRecord2.put("cmp_type", CMP_TYPE_TABLE[videoAd.isCmpPrimary() ? 1 : 0][videoAd.isCmpSecondary() ? 1 : 0]);
            }
        }
    }

    /**
     * Adds request keys only when both the context and its request are present. Otherwise it
     * writes nothing.
     */
    private static void addContextFields(EventRecord eventRecord2, ImpressionContext impressionContext) {
        if (impressionContext != null) {
            AdRequest2 adRequest2 = impressionContext.request;
            if (adRequest2 != null) {
                addImpressionFields(eventRecord2, adRequest2);
            }
        }
    }

    /**
     * All costs are differences between AdTiming timestamps. For example, start 100, queue 120,
     * net 150, load end 400 and fill end 450 give load_cost 300, queue_cost 50, net_cost 250,
     * filled_cost 50 and cost 350.
     */
    private static void addTimingFields(EventRecord eventRecord2, AdTiming adTiming) {
        if (adTiming != null) {
            // Clamped at 0, so a load that has not ended (load end 0, start 100) reports "0"
            // rather than -100.
            eventRecord2.put("load_cost", String.valueOf(Math.max(0L, adTiming.getLoadEnd() - adTiming.getStartTime())));
            // queue_cost runs from start to net start, but it is sent only when both net and queue
            // timestamps are set and the result is not negative.
            if (adTiming.getNetStart() > 0 && adTiming.getQueueStart() > 0) {
                long netStart = adTiming.getNetStart() - adTiming.getStartTime();
                if (netStart >= 0) {
                    eventRecord2.put("queue_cost", String.valueOf(netStart));
                }
            }
            // net_cost requires a recorded load end, and it is skipped if it comes out negative.
            if (adTiming.getLoadEnd() > 0) {
                long loadEnd = adTiming.getLoadEnd() - adTiming.getNetStart();
                if (loadEnd >= 0) {
                    eventRecord2.put("net_cost", String.valueOf(loadEnd));
                }
            }
            // filled_cost and cost are sent only when strictly positive, so a fill end of 0 or one
            // equal to the load end leaves them out.
            long fillEnd = adTiming.getFillEnd() - adTiming.getLoadEnd();
            if (fillEnd > 0) {
                eventRecord2.put("filled_cost", String.valueOf(fillEnd));
            }
            long fillEnd2 = adTiming.getFillEnd() - adTiming.getStartTime();
            if (fillEnd2 > 0) {
                eventRecord2.put("cost", String.valueOf(fillEnd2));
            }
        }
    }

    private static void reportAuction(String str, @NonNull Ad2 ad2, @Nullable Double d, @Nullable String str2, @Nullable Double d2, @Nullable String str3, String str4) {
        HashMap auctionParams = androidx.media3.exoplayer.audio.d.r("bid_rslt", str);
        // Null prices and bidders become empty strings, so all four price and bidder keys are
        // always present. loss_reason is written as given, which may be null.
        if (d != null) {
            auctionParams.put("first_price", String.valueOf(d));
        } else {
            auctionParams.put("first_price", "");
        }
        if (str2 != null) {
            auctionParams.put("first_bidder", str2);
        } else {
            auctionParams.put("first_bidder", "");
        }
        if (d2 != null) {
            auctionParams.put("second_price", String.valueOf(d2));
        } else {
            auctionParams.put("second_price", "");
        }
        if (str3 != null) {
            auctionParams.put("second_bidder", str3);
        } else {
            auctionParams.put("second_bidder", "");
        }
        auctionParams.put("loss_reason", str4);
        EventRecord eventRecord2 = new EventRecord("auction");
        eventRecord2.putAll(auctionParams);
        addAdFields(eventRecord2, null, ad2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

    /**
     * Both maps are copied into one imp_tracker event, map first and map2 second.
     */
    public static void reportImpTracker(Map<String, String> map, Map<String, String> map2) {
        EventRecord eventRecord2 = new EventRecord("imp_tracker");
        eventRecord2.putAll(map);
        eventRecord2.putAll(map2);
        EventDispatcher.getInstance().dispatch(eventRecord2);
    }

}
