/*
 * Reads an ad-server reply from an android.util.JsonReader one token at a time and builds an
 * AdResponseBatch of AdResponse items without holding the whole document in memory.
 * parseAdResponse walks the top-level object and hands each ad_responses element to parseAdItem.
 * If one element fails, it skips that element and keeps going, and after the object is closed it
 * copies the batch-wide values onto every item. parseAdItem first sets defaults, then switches on
 * field names and uses the read helpers, so a null or wrongly typed value becomes a default rather
 * than an exception. Nested payloads may arrive as inline objects or as JSON text inside a string,
 * and each such field accepts both forms.
 */
package com.vallania.sdk.base.network;

import android.text.TextUtils;
import android.util.JsonToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallania.sdk.base.network.bean.Disclaimer;
import com.vallania.sdk.base.network.bean.NativeResponse;
import com.vallania.sdk.base.network.bean.OmvVendor;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.base.network.bean.VideoResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName: AdResponseParser
 * @Description: AdResponse的流式解析器，使用android.util.JsonReader逐token解析。
 * 
 */
public abstract class AdResponseParser {

    /**
     * 解析AdResponse顶层对象（state、ort、ad_responses[]）
     *
     * @param reader            JsonReader实例
     * @param adFormat          广告格式
     * @param sharedLoadSession 共享的loadSession（null时不覆盖各AdResponse自身的值）
     * @return 解析成功的AdResponseBatch
     * @throws IOException JSON格式错误
     */
    public static AdResponseBatch parseAdResponse(@NonNull android.util.JsonReader reader, int adFormat,
            @Nullable String sharedLoadSession) throws IOException {
        // hasAdResponses is set only when the key appears, so callers can tell a reply with no
        // ad_responses key from one whose array is empty.
        AdResponseBatch batch = new AdResponseBatch();
        // The reader must be positioned on the top-level object; any other token makes beginObject
        // throw before anything is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order; an unrecognised key goes to skipValue so the reader
            // stays aligned on the next name.
            switch (reader.nextName()) {
                case "state":
                    // A null, a non-numeric string or a compound value gives 0 through readInt;
                    // "ort" lands in batch.code, which is later copied onto every item.
                    batch.state = readInt(reader, 0);
                    break;
                case "ort":
                    batch.code = readInt(reader, 0);
                    break;
                case "msg":
                    batch.msg = readString(reader);
                    break;
                case "x-next-url":
                    // readString turns a null here into "", so nextUrl is never set to null by
                    // this parser.
                    batch.nextUrl = readString(reader);
                    break;
                case "ad_responses":
                    batch.hasAdResponses = true;
                    // Only failures inside an element are recovered below; a non-array value under
                    // this key makes beginArray throw out of parseAdResponse entirely.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Peeked before parsing because once parseAdItem has entered an object and
                        // thrown, the reader no longer shows whether the element was an object,
                        // and the recovery below needs that answer.
                        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
                        try {
                            // Each element is parsed on its own, so one malformed item is dropped
                            // and the items after it are still read into the batch.
                            AdResponse item = parseAdItem(reader);
                            batch.adResponse.add(item);
                        } catch (Exception e) {
                            // 单个item解析失败：跳过该item继续解析下一个
                            // 但如果reader状态不可恢复，必须抛出让外层中止
                            try {
                                // An item that failed inside its object is read to the end of that
                                // object (skipValue takes one name or one value at a time), so the
                                // next item starts at its own object. An item that is not an
                                // object failed before it was entered and is skipped whole.
                                if (isObject) {
                                    while (reader.hasNext()) {
                                        reader.skipValue();
                                    }
                                    reader.endObject();
                                } else {
                                    reader.skipValue();
                                }
                            } catch (IOException | IllegalStateException ioErr) {
                                // reader已损坏，无法继续解析数组中的后续元素
                                throw new IOException("JsonReader state unrecoverable after parse failure", e);
                            }
                        }
                    }
                    // Reached only after every element was either parsed or skipped cleanly, so
                    // the reader is positioned on the array's closing bracket.
                    reader.endArray();
                    break;
                default:
                    // Skipped values may be nested objects or arrays; skipValue consumes them
                    // whole, so unknown server fields do not disturb parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // 后处理：补齐adResponse项的顶层字段
        for (AdResponse adResponse : batch.adResponse) {
            // adRequestId becomes the item id and replaces any "id" field read in parseAdItem. For
            // example, adRequestId "r1" gives id "r1", while a missing or empty adRequestId
            // (seeded as "") gets a fresh random UUID string.
            String requestId = adResponse.getRequestId();
            if (TextUtils.isEmpty(requestId)) {
                adResponse.setId(UUID.randomUUID().toString());
            } else {
                adResponse.setId(requestId);
            }
            // Replaces any create_time parsed from the item with the local clock at parse time;
            // the clock is read once per item, not once per batch.
            adResponse.setCreateTime(System.currentTimeMillis());
            // Any per-item "ort" read in parseAdItem is overwritten by the top-level value, so all
            // items in one batch share the same ort.
            adResponse.setOrt(batch.code);
            // The adFormat argument likewise overwrites any ad_format value the item carried.
            adResponse.setAdFormat(adFormat);
            // When sharedLoadSession is null, each item keeps the load_session_id it read itself,
            // or whatever AdResponse holds if the key was absent.
            if (sharedLoadSession != null) {
                adResponse.setLoadSessionId(sharedLoadSession);
            }
        }

        return batch;
    }

    /**
     * 解析单个ad_responses[]元素
     */
    @NonNull
    public static AdResponse parseAdItem(@NonNull android.util.JsonReader reader) throws IOException {
        // Returns a populated object even for an empty {}: every seeded field below keeps its
        // default unless its key appears with a readable value.
        AdResponse ad = new AdResponse();

        // ① 未在JSON出现的字段——填写Java成员初始值
        ad.setOrt(1);
        // These seeds match the fallbacks used when the same keys are present but unreadable
        // (expire 3600, click_model 1, ort 1, cat 1.0, render 320 by 50, the three sequence
        // strings), so absent and malformed values end up the same.
        ad.setExpire(3600);
        ad.setCat(1.0);
        ad.setClickModel(1);
        ad.setClickSpecialSequence("7,6,3");
        ad.setClickNativeSequence("6,0,1,2,4,5");
        ad.setClickWebViewSequence("0,1,2,4");
        ad.setMraidInternal(0);
        ad.setRewardTime(0);
        ad.setImpConditionTypeInternal("imp_only");
        ad.setEnabledMraidRefactor(0);
        ad.setRenderWidth(320);
        ad.setRenderHeight(50);
        ad.setRewardCallbackTracking("");
        ad.setDsp("");
        ad.setFullAdType("");
        ad.setMediaFile("");
        ad.setBundle("");
        ad.setLandingPageUrl("");
        ad.setDefaultUrl("");
        ad.setDeeplink("");
        ad.setFallbackUrl("");
        ad.setFinalUrl("");
        ad.setPlayTemplateId("");
        ad.setEndCardTemplateId("");
        ad.setEndcard1("");
        ad.setEndcard2("");
        ad.setTemplateUrl("");
        ad.setLoadUrl("");
        ad.setCrid("");
        ad.setAdType("");
        ad.setPlacementId("");
        ad.setAdUnitId("");
        ad.setAdGroupId("");
        ad.setRequestId("");
        ad.setId("");
        // Empty arrays and an empty map instead of null, so code that reads these fields can
        // iterate them even when the keys are missing.
        ad.setImpurls(new String[0]);
        ad.setClickUrls(new String[0]);
        ad.setResource(new String[0]);
        ad.setServerExtras(new HashMap<>());
        // NaN rather than 0, so an absent or unreadable price can be told apart from an explicit 0
        // with Double.isNaN.
        ad.setPrice(Double.NaN);

        reader.beginObject();
        while (reader.hasNext()) {
            // Each case overwrites its field, so a key repeated within one item takes its last
            // value. For the nested payload fields, an unreadable last value resets the field to
            // null.
            switch (reader.nextName()) {
                // Accepts either a real JSON array or a string holding one; see parseStringArray.
                case "clkurls":
                    ad.setClickUrls(parseStringArray(reader));
                    break;
                case "nativeResponse":
                    // Three forms are accepted: null, JSON text in a string (parsed by
                    // NativeResponse.toNativeResponse) or an inline object read from the stream.
                    // Any other token is skipped, and every path that does not produce a result
                    // stores null.
                    JsonToken nrType = reader.peek();
                    NativeResponse nativeResponse = null;
                    if (nrType == JsonToken.NULL) {
                        reader.nextNull();
                    } else if (nrType == JsonToken.STRING) {
                        String raw = reader.nextString();
                        if (!TextUtils.isEmpty(raw)) {
                            NativeResponse parsed = NativeResponse.toNativeResponse(raw);
                            if (parsed != null) {
                                nativeResponse = parsed;
                            }
                        }
                    } else if (nrType == JsonToken.BEGIN_OBJECT) {
                        // An exception from fromReader is swallowed and leaves nativeResponse
                        // null. If the reader is left out of place, a later read in this item
                        // throws, and parseAdResponse then drops the item.
                        try {
                            NativeResponse parsed = NativeResponse.fromReader(reader);
                            if (parsed != null) {
                                nativeResponse = parsed;
                            }
                        } catch (Exception e) {
                            // skip on failure
                        }
                    } else {
                        reader.skipValue();
                    }
                    ad.setNativeResponse(nativeResponse);
                    break;
                case "video_response":
                    // Uses the same three accepted forms and null fallback as nativeResponse, with
                    // VideoResponse's own string and stream parsers.
                    JsonToken vrType = reader.peek();
                    VideoResponse videoResponse = null;
                    if (vrType == JsonToken.NULL) {
                        reader.nextNull();
                    } else if (vrType == JsonToken.STRING) {
                        String raw = reader.nextString();
                        if (!TextUtils.isEmpty(raw)) {
                            VideoResponse parsed = VideoResponse.toVideoResponse(raw);
                            if (parsed != null) {
                                videoResponse = parsed;
                            }
                        }
                    } else if (vrType == JsonToken.BEGIN_OBJECT) {
                        try {
                            VideoResponse parsed = VideoResponse.fromReader(reader);
                            if (parsed != null) {
                                videoResponse = parsed;
                            }
                        } catch (Exception e) {
                            // skip on failure
                        }
                    } else {
                        reader.skipValue();
                    }
                    ad.setVideoResponse(videoResponse);
                    break;
                case "template_data":
                    // Uses the same three accepted forms and null fallback as nativeResponse, with
                    // TemplateData's own string and stream parsers.
                    JsonToken tdType = reader.peek();
                    TemplateData templateData = null;
                    if (tdType == JsonToken.NULL) {
                        reader.nextNull();
                    } else if (tdType == JsonToken.STRING) {
                        String raw = reader.nextString();
                        if (!TextUtils.isEmpty(raw)) {
                            TemplateData parsed = TemplateData.toTemplateData(raw);
                            if (parsed != null) {
                                templateData = parsed;
                            }
                        }
                    } else if (tdType == JsonToken.BEGIN_OBJECT) {
                        try {
                            TemplateData parsed = TemplateData.fromReader(reader);
                            if (parsed != null) {
                                templateData = parsed;
                            }
                        } catch (Exception e) {
                            // skip on failure
                        }
                    } else {
                        reader.skipValue();
                    }
                    ad.setTemplateData(templateData);
                    break;

                // Basic fields
                case "ad_format":
                    // When the item comes through parseAdResponse, this value is later replaced by
                    // the adFormat argument.
                    ad.setAdFormat(readInt(reader, 0));
                    break;
                case "status":
                    ad.setStatusInternal(readInt(reader, 0));
                    break;
                case "ort":
                    // A fallback of 1 on unreadable input matches the seeded ort; parseAdResponse
                    // overwrites this value with the batch's top-level ort.
                    ad.setOrt(readInt(reader, 1));
                    break;
                case "dsp":
                    ad.setDsp(readString(reader));
                    break;
                case "bundle":
                    ad.setBundle(readString(reader));
                    break;
                case "id":
                    // An id read here does not survive parseAdResponse, which sets the id from
                    // adRequestId or a random UUID.
                    ad.setId(readString(reader));
                    break;
                case "crid":
                    ad.setCrid(readString(reader));
                    break;
                case "adType":
                    ad.setAdType(readString(reader));
                    break;
                case "full_ad_type":
                    ad.setFullAdType(readString(reader));
                    break;
                case "price": {
                    // Accepts a number or a numeric string. For example, 1.25 or "1.25" give 1.25,
                    // while "abc", null, a boolean or an object give NaN, the same as an absent
                    // key.
                    JsonToken priceType = reader.peek();
                    double price;
                    switch (priceType) {
                        case NUMBER:
                            price = reader.nextDouble();
                            break;
                        case STRING:
                            try {
                                price = Double.parseDouble(reader.nextString());
                            } catch (NumberFormatException e) {
                                price = Double.NaN;
                            }
                            break;
                        case NULL:
                            reader.nextNull();
                            price = Double.NaN;
                            break;
                        default:
                            reader.skipValue();
                            price = Double.NaN;
                            break;
                    }
                    ad.setPrice(price);
                    break;
                }
                case "cat": {
                    // Uses the same scheme as price but falls back to 1.0. For example, "0.8"
                    // gives 0.8, while "x" or null gives 1.0.
                    JsonToken catType = reader.peek();
                    double cat;
                    switch (catType) {
                        case NUMBER:
                            cat = reader.nextDouble();
                            break;
                        case STRING:
                            try {
                                cat = Double.parseDouble(reader.nextString());
                            } catch (NumberFormatException e) {
                                cat = 1.0;
                            }
                            break;
                        case NULL:
                            reader.nextNull();
                            cat = 1.0;
                            break;
                        default:
                            reader.skipValue();
                            cat = 1.0;
                            break;
                    }
                    ad.setCat(cat);
                    break;
                }
                case "imp_standard":
                    ad.setImpStandard(readInt(reader, 0));
                    break;
                case "pid":
                    ad.setPlacementId(readString(reader));
                    break;
                case "ad_unit_id":
                    ad.setAdUnitId(readString(reader));
                    break;
                case "impurls":
                    ad.setImpurls(parseStringArray(reader));
                    break;
                case "adRequestId":
                    ad.setRequestId(readString(reader));
                    break;
                case "load_session_id":
                    ad.setLoadSessionIdInternal(readString(reader));
                    break;
                // Timing fields
                case "ts": {
                    // Accepts an integral number or a digit string, e.g. 42 or "42" give 42; "4.2"
                    // fails Long.parseLong and gives 0, as do null and compound values.
                    JsonToken tsType = reader.peek();
                    long ts;
                    switch (tsType) {
                        case NUMBER:
                            ts = reader.nextLong();
                            break;
                        case STRING:
                            try {
                                ts = Long.parseLong(reader.nextString());
                            } catch (NumberFormatException e) {
                                ts = 0L;
                            }
                            break;
                        case NULL:
                            reader.nextNull();
                            ts = 0L;
                            break;
                        default:
                            reader.skipValue();
                            ts = 0L;
                            break;
                    }
                    ad.setTs(ts);
                    break;
                }
                case "create_time": {
                    // Parsed the same way as ts, but parseAdResponse replaces it with the current
                    // time afterwards.
                    JsonToken ctType = reader.peek();
                    long createTime;
                    switch (ctType) {
                        case NUMBER:
                            createTime = reader.nextLong();
                            break;
                        case STRING:
                            try {
                                createTime = Long.parseLong(reader.nextString());
                            } catch (NumberFormatException e) {
                                createTime = 0L;
                            }
                            break;
                        case NULL:
                            reader.nextNull();
                            createTime = 0L;
                            break;
                        default:
                            reader.skipValue();
                            createTime = 0L;
                            break;
                    }
                    ad.setCreateTime(createTime);
                    break;
                }
                case "expire":
                    // Falls back to 3600, matching the seeded expire.
                    ad.setExpire(readInt(reader, 3600));
                    break;
                // Media file fields
                case "video_url":
                    // The wire key video_url fills the media file field.
                    ad.setMediaFile(readString(reader));
                    break;
                // Countdown fields
                case "countdown":
                    ad.setCountdown(readInt(reader, 0));
                    break;
                case "rewarded_duration":
                    ad.setRewardedDuration(readInt(reader, 0));
                    break;
                // Click fields
                case "default_url":
                    ad.setDefaultUrl(readString(reader));
                    break;
                case "deeplink_url":
                    ad.setDeeplink(readString(reader));
                    break;
                case "fallback_url":
                    ad.setFallbackUrl(readString(reader));
                    break;
                case "polling":
                    ad.setPollingInternal(readInt(reader, 0));
                    break;
                case "click_special_sequence":
                    // readStringOrDefault maps null and compound values to the given default
                    // instead of "", so a null cannot blank these fields; an explicit empty string
                    // is still kept as "".
                    ad.setClickSpecialSequence(readStringOrDefault(reader, "7,6,3"));
                    break;
                case "imp_condition_type":
                    ad.setImpConditionTypeInternal(readStringOrDefault(reader, "imp_only"));
                    break;
                case "template_style_id":
                    ad.setTemplateStyleId(readString(reader));
                    break;
                case "click_webview_sequence":
                    ad.setClickWebViewSequence(readStringOrDefault(reader, "0,1,2,4"));
                    break;
                case "click_native_sequence":
                    ad.setClickNativeSequence(readStringOrDefault(reader, "6,0,1,2,4,5"));
                    break;
                // Misc fields
                case "mraid":
                    ad.setMraidInternal(readInt(reader, 0));
                    break;
                case "landing_page_url":
                    ad.setLandingPageUrl(readString(reader));
                    break;
                case "loadurl":
                    ad.setLoadUrl(readString(reader));
                    break;
                case "server_extras":
                    // Only an object or null is handled here. Every value is turned into text by
                    // readString, so {"a":1,"b":null} gives a="1" and b="". Any other token makes
                    // beginObject throw, and parseAdResponse then drops the whole item.
                    if (reader.peek() == android.util.JsonToken.NULL) {
                        reader.nextNull();
                        ad.setServerExtras(new HashMap<>());
                    } else {
                        HashMap<String, String> extras = new HashMap<>();
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String key = reader.nextName();
                            String value = readString(reader);
                            extras.put(key, value);
                        }
                        reader.endObject();
                        ad.setServerExtras(extras);
                    }
                    break;
                case "is_hb":
                    ad.setIsHBInternal(readInt(reader, 0));
                    break;
                case "auto_open_inline_install":
                    ad.setAutoOpenInlineInstall(readInt(reader, 0));
                    break;
                case "reward_time":
                    ad.setRewardTime(readInt(reader, 0));
                    break;
                case "reward_callback_tracking":
                    ad.setRewardCallbackTracking(readString(reader));
                    break;
                case "video_duration":
                    ad.setVideoDuration(readInt(reader, 0));
                    break;
                case "click_model":
                    ad.setClickModel(readInt(reader, 1));
                    break;
                case "final_url":
                    ad.setFinalUrl(readString(reader));
                    break;
                case "template_style_url":
                    ad.setTemplateStyleUrl(readString(reader));
                    break;
                case "play_template_id":
                    ad.setPlayTemplateId(readString(reader));
                    break;
                case "endcard_template_id":
                    ad.setEndCardTemplateId(readString(reader));
                    break;
                case "endcard1_id":
                    ad.setEndcard1Id(readInt(reader, 0));
                    break;
                case "endcard2_id":
                    ad.setEndcard2Id(readInt(reader, 0));
                    break;
                case "endcard1":
                    ad.setEndcard1(readString(reader));
                    break;
                case "endcard2":
                    ad.setEndcard2(readString(reader));
                    break;
                case "json_body":
                    // Keeps the raw structure as org.json objects; a null or non-object value
                    // gives null through parseJsonObject.
                    ad.setJsonBody(parseJsonObject(reader));
                    break;
                case "template_url":
                    ad.setTemplateUrl(readString(reader));
                    break;
                case "extend_type":
                    ad.setExtendType(readInt(reader, 0));
                    break;
                case "resources":
                    // Uses the same string-or-array handling as clkurls and impurls.
                    ad.setResource(parseStringArray(reader));
                    break;
                case "close_bt_click_count":
                    // The fallback of -100 differs from the 0 used by the neighbouring integer
                    // fields. These two fields are not seeded above, so an absent key leaves
                    // whatever AdResponse starts with.
                    ad.setCloseBtClickCount(readInt(reader, -100));
                    break;
                case "close_bt_hotspot":
                    ad.setCloseBtHotspot(readInt(reader, -100));
                    break;
                case "ad_group_id":
                    ad.setAdGroupId(readString(reader));
                    break;
                case "ad_template_id":
                    ad.setAdTemplateId(readInt(reader, 0));
                    break;
                case "should_reward_on_click":
                    ad.setShouldRewardOnClick(readInt(reader, 0));
                    break;
                case "campaign_type":
                    ad.setCampaignType(readInt(reader, 0));
                    break;
                case "render_width":
                    // The fallbacks of 320 and 50 match the seeded render size.
                    ad.setRenderWidth(readInt(reader, 320));
                    break;
                case "render_height":
                    ad.setRenderHeight(readInt(reader, 50));
                    break;
                case "enable_mraid_refactor":
                    ad.setEnabledMraidRefactor(readInt(reader, 0));
                    break;
                case "auto":
                    ad.setAuto(readInt(reader, 0));
                    break;
                case "bottom_view":
                    ad.setBottomView(readInt(reader, 0));
                    break;
                case "omv":
                    // Accepts a string holding a JSON array of {url, vendor, params} objects or an
                    // inline array. A string that fails to parse leaves omvList null, while an
                    // empty array in either form gives an empty list.
                    JsonToken omvType = reader.peek();
                    ArrayList<OmvVendor> omvList = null;
                    if (omvType == JsonToken.NULL) {
                        reader.nextNull();
                    } else if (omvType == JsonToken.STRING) {
                        String raw = reader.nextString();
                        if (!TextUtils.isEmpty(raw)) {
                            try {
                                ArrayList<OmvVendor> parsed = new ArrayList<>();
                                JSONArray outerArray = new JSONArray(raw);
                                for (int i = 0; i < outerArray.length(); i++) {
                                    // getJSONObject throws on a non-object element, which discards
                                    // the whole string-form list rather than just that element;
                                    // missing keys become "".
                                    JSONObject item = outerArray.getJSONObject(i);
                                    OmvVendor vendor = new OmvVendor(item.optString("url", ""),
                                            item.optString("vendor", ""), item.optString("params", ""));
                                    parsed.add(vendor);
                                }
                                omvList = parsed;
                            } catch (Exception e) {
                                // leave null on parse failure
                            }
                        }
                    } else if (omvType == JsonToken.BEGIN_ARRAY) {
                        // Unlike the string form, null or non-object elements are dropped one at a
                        // time, because parseOmvVendor returns null for them after consuming them.
                        try {
                            ArrayList<OmvVendor> parsed = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                OmvVendor vendor = parseOmvVendor(reader);
                                if (vendor != null) {
                                    parsed.add(vendor);
                                }
                            }
                            reader.endArray();
                            omvList = parsed;
                        } catch (Exception e) {
                            // leave null on parse failure
                        }
                    } else {
                        reader.skipValue();
                    }
                    ad.setOmv(omvList);
                    break;
                case "disclaimer":
                    // Accepts JSON text in a string or an inline object. In both forms, missing
                    // text and about_advertiser_link become "" and a missing percent becomes 0.
                    JsonToken disType = reader.peek();
                    Disclaimer disclaimer = null;
                    if (disType == JsonToken.NULL) {
                        reader.nextNull();
                    } else if (disType == JsonToken.STRING) {
                        String raw = reader.nextString();
                        if (!TextUtils.isEmpty(raw)) {
                            try {
                                // The string form goes through org.json, which ignores keys it is
                                // not asked for, such as erid.
                                JSONObject json = new JSONObject(raw);
                                Disclaimer dc = new Disclaimer();
                                dc.text = json.optString("text", "");
                                dc.percent = json.optInt("percent", 0);
                                dc.aboutAdvertiserLink = json.optString("about_advertiser_link", "");
                                dc.advertiserInfo = json.optString("advertiser_info");
                                disclaimer = dc;
                            } catch (Exception e) {
                                // skip on parse failure
                            }
                        }
                    } else if (disType == JsonToken.BEGIN_OBJECT) {
                        try {
                            Disclaimer dc = new Disclaimer();
                            reader.beginObject();
                            while (reader.hasNext()) {
                                switch (reader.nextName()) {
                                    case "text":
                                        dc.text = readString(reader);
                                        break;
                                    case "percent":
                                        dc.percent = readInt(reader, 0);
                                        break;
                                    case "about_advertiser_link":
                                        dc.aboutAdvertiserLink = readString(reader);
                                        break;
                                    // erid is read and its value discarded, so the reader moves
                                    // past it without storing anything.
                                    case "erid":
                                        readString(reader);
                                        break;
                                    case "recommendations_rules":
                                        // 死数据：SDK不使用此字段
                                        readString(reader);
                                        break;
                                    case "advertiser_info":
                                        dc.advertiserInfo = readString(reader);
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            // Closes only the disclaimer object; on success the outer loop carries
                            // on with the item's next key.
                            reader.endObject();
                            disclaimer = dc;
                        } catch (Exception e) {
                            // skip on parse failure
                        }
                    } else {
                        reader.skipValue();
                    }
                    ad.setDisclaimer(disclaimer);
                    break;

                // Unknown keys are skipped whole, including nested structures, so new server
                // fields leave parsing intact.
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Throws unless every name/value pair of the item has been consumed; parseAdResponse then
        // recovers by skipping to the item's end.
        reader.endObject();

        return ad;
    }

    /**
     * 将reader中当前的JSON数组解析为JSONArray，逐token遍历。
     */
    @Nullable
    public static JSONArray parseJsonArray(@NonNull android.util.JsonReader reader) {
        // Builds an org.json JSONArray that mirrors the streamed array, calling itself and
        // parseJsonObject for nested arrays and objects.
        try {
            JSONArray array = new JSONArray();
            reader.beginArray();
            while (reader.hasNext()) {
                JsonToken token = reader.peek();
                switch (token) {
                    case BEGIN_OBJECT:
                        array.put(parseJsonObject(reader));
                        break;
                    case BEGIN_ARRAY:
                        array.put(parseJsonArray(reader));
                        break;
                    case STRING:
                        array.put(reader.nextString());
                        break;
                    case NUMBER:
                        // Every number is stored as a double, so an integer 3 is held as 3.0.
                        array.put(reader.nextDouble());
                        break;
                    case BOOLEAN:
                        array.put(reader.nextBoolean());
                        break;
                    case NULL:
                        reader.nextNull();
                        // A JSON null is kept as JSONObject.NULL so the element's position in the
                        // array is preserved.
                        array.put(JSONObject.NULL);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endArray();
            return array;
        } catch (Exception e) {
            // Any failure returns an empty JSONArray rather than null or a partly filled array.
            return new JSONArray();
        }
    }

    /**
     * 将reader中当前的JSON对象解析为JSONObject，逐token遍历。
     */

    @Nullable
    public static JSONObject parseJsonObject(@NonNull android.util.JsonReader reader) throws IOException {
        // A null or non-object value is consumed and gives null, so callers such as json_body can
        // pass a value of any type.
        JsonToken type = reader.peek();
        if (type == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (type != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }

        try {
            JSONObject object = new JSONObject();

            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                JsonToken valueType = reader.peek();
                switch (valueType) {
                    case BEGIN_OBJECT:
                        object.put(key, parseJsonObject(reader));
                        break;
                    case BEGIN_ARRAY:
                        object.put(key, parseJsonArray(reader));
                        break;
                    case STRING:
                        object.put(key, reader.nextString());
                        break;
                    case NUMBER:
                        // As in parseJsonArray, numbers are stored as doubles, e.g. 7 becomes 7.0.
                        object.put(key, reader.nextDouble());
                        break;
                    case BOOLEAN:
                        object.put(key, reader.nextBoolean());
                        break;
                    case NULL:
                        reader.nextNull();
                        // Storing JSONObject.NULL keeps the key present in the result, where
                        // org.json treats it as null on lookup.
                        object.put(key, JSONObject.NULL);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            return object;
        } catch (Exception e) {
            // A failure inside the object returns null instead of a partial object.
            return null;
        }

    }

    @Nullable
    public static OmvVendor parseOmvVendor(android.util.JsonReader reader) throws IOException {
        // Returns null for a null or non-object element after consuming it; the omv array loop
        // relies on this to drop that element and move on.
        JsonToken type = reader.peek();
        if (type == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        if (type != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }

        // Absent keys stay "", and readString turns null values into "", so OmvVendor always
        // receives three non-null strings.
        String url = "", vendor = "", params = "";

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "url":
                    url = readString(reader);
                    break;
                case "vendor":
                    vendor = readString(reader);
                    break;
                case "params":
                    params = readString(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        OmvVendor omvVendor = new OmvVendor(url, vendor, params);
        return omvVendor;
    }

    /**
     * 从reader中读取字符串JSON数组（或以字符串形式给出的JSON数组），并转换为String[]对象。
     *
     * @return String[] 对象
     * 
     */
    @NonNull
    public static String[] parseStringArray(android.util.JsonReader reader) throws IOException {
        // Handles three input shapes: null, a string containing a JSON array, or a real array. For
        // example, ["a","b"] and the string "[\"a\",\"b\"]" both give {"a","b"}.
        JsonToken type = reader.peek();
        if (type == JsonToken.NULL) {
            reader.nextNull();
            return new String[0];
        }

        // 以字符串形式给出的JSON数组
        if (type == JsonToken.STRING) {
            String arrayJSON = reader.nextString();
            if (TextUtils.isEmpty(arrayJSON)) {
                // An empty string gives an empty array without trying to parse it.
                return new String[0];
            }

            try {
                JSONArray jsonArray = new JSONArray(arrayJSON);
                String[] urls = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements are converted with optString, so non-string entries become their
                    // textual form.
                    urls[i] = jsonArray.optString(i, "");
                }

                return urls;
            } catch (Exception e) {
                // A string that is not a valid JSON array, such as "abc", gives an empty array.
                return new String[0];
            }
        }

        // 其它非数组类型
        if (type != JsonToken.BEGIN_ARRAY) {
            // Objects, numbers and booleans are consumed and give an empty array, so the caller's
            // next read stays aligned.
            reader.skipValue();
            return new String[0];
        }

        ArrayList<String> xUrls = new ArrayList<>();

        reader.beginArray();
        while (reader.hasNext()) {
            // Each element goes through readString, so numbers become their literal text and null
            // or nested elements become "".
            String xurl = readString(reader);
            xUrls.add(xurl);
        }
        reader.endArray();

        return xUrls.toArray(new String[0]);
    }

    @NonNull
    public static String readString(android.util.JsonReader reader) throws IOException {
        // Turns any scalar into text: numbers keep their literal text through nextString, booleans
        // become "true" or "false", and null or compound values are consumed and give "".
        JsonToken type = reader.peek();
        switch (type) {
            case STRING:
                return reader.nextString();
            case NUMBER:
                return reader.nextString();
            case BOOLEAN:
                return String.valueOf(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return "";
            default:
                reader.skipValue();
                return "";
        }
    }

    public static int readInt(@NonNull android.util.JsonReader reader, int defaultValue) throws IOException {
        // Accepts numbers and numeric strings, e.g. 5 or "5" give 5. A string such as "5.5" or
        // "abc", null, a boolean or a compound value is consumed and gives defaultValue.
        JsonToken type = reader.peek();
        switch (type) {

            case NUMBER:
                return reader.nextInt();
            case STRING:
                String strValue = reader.nextString();
                try {
                    return Integer.parseInt(strValue);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            case NULL:
                reader.nextNull();
                return defaultValue;
            default:
                reader.skipValue();
                return defaultValue;
        }
    }

    @Nullable
    public static String readStringOrDefault(@NonNull android.util.JsonReader reader, @Nullable String defaultValue)
            throws IOException {
        // Behaves like readString except that null and compound values give defaultValue, which
        // may itself be null; numbers and booleans still become text.
        JsonToken type = reader.peek();
        switch (type) {
            case STRING:
                String value = reader.nextString();
                return value != null ? value : defaultValue;
            case NUMBER:
                return reader.nextString();
            case BOOLEAN:
                return String.valueOf(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return defaultValue;
            default:
                reader.skipValue();
                return defaultValue;
        }
    }
}
