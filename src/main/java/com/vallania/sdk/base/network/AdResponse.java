/*
 * Holds every setting of one served ad as public fields with plain accessors, and converts it to
 * and from a flat JSON object for storage. toJsonString writes each field under its own name, and
 * nested parts through their toJson methods. toAdResponse reads those names back with defaults, so
 * a stored ad returns with null strings, arrays and maps turned into empty values. Small helpers
 * convert string arrays and string maps. A few readers interpret fields: isExpire combines
 * createTime and expire, isMraid and getMraidType read mraid, and the ad-type tests compare
 * adType.
 */
package com.vallania.sdk.base.network;

import android.text.TextUtils;

import com.vallania.sdk.base.network.bean.AdJsonBody;
import com.vallania.sdk.base.network.bean.Disclaimer;
import com.vallania.sdk.base.network.bean.NativeResponse;
import com.vallania.sdk.base.network.bean.OmvVendor;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.base.network.bean.VideoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad returned by the ad server (an item of "ad_responses"), as AdResponseParser fills it.
 * It is stored in the campaign table as the JSON of toJsonString, keyed by the same names.
 */
public class AdResponse {
    /**
     * The int fields below are 0 on a fresh object, and also come back as 0 when their key is
     * missing from stored JSON.
     */
    public int adFormat;
    public int adTemplateId;
    public int auto;
    public int autoOpenInlineInstall;
    public int bottomView;
    public int campaignType;
    public int clickModel;
    public int closeBtClickCount;
    public int closeBtHotspot;
    public int countdown;
    public int endcard1Id;
    public int endcard2Id;
    public int enabledMraidRefactor;
    /**
     * Lifetime in seconds, counted from createTime; see isExpire.
     */
    public int expire;
    public int extendType;
    public int impStandard;
    public int isHB;
    /**
     * 1 marks an MRAID creative for isMraid; getMraidType maps 1 to "mraid", 2 to "html" and
     * anything else to "url".
     */
    public int mraid;
    public int ort;
    public int polling;
    public int renderHeight;
    public int renderWidth;
    public int rewardTime;
    public int rewardedDuration;
    public int shouldRewardOnClick;
    public int status;
    public int videoDuration;
    /**
     * cat and price are left out of stored JSON when NaN, and read back as NaN when missing, so
     * after a round trip NaN marks an absent value. A fresh object holds 0.0, not NaN.
     */
    public double cat;
    public double price;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in isExpire.
     */
    public long createTime;
    public long ts;
    /**
     * String fields that are null when written are absent from stored JSON and come back as empty
     * strings, not null.
     */
    public String adGroupId;
    /**
     * The type tests compare this exactly with "reward" and "interstitial-video"; a null or
     * differently cased value matches neither.
     */
    public String adType;
    public String adUnitId;
    public String bundle;
    public String clickNativeSequence;
    public String clickSpecialSequence;
    public String clickWebViewSequence;
    public String crid;
    public String deeplink;
    public String defaultUrl;
    public String dsp;
    public String endCardTemplateId;
    public String endcard1;
    public String endcard2;
    public String fallbackUrl;
    public String finalUrl;
    public String fullAdType;
    public String id;
    public String impConditionType;
    public String landingPageUrl;
    public String loadSessionId;
    public String loadUrl;
    public String mediaFile;
    public String placementId;
    public String playTemplateId;
    public String requestId;
    public String rewardCallbackTracking;
    public String templateStyleId;
    public String templateStyleUrl;
    public String templateUrl;
    /**
     * The three arrays are stored as JSON arrays. A null array comes back as an empty array, and
     * each element is read as a string.
     */
    public String[] clickUrls;
    public String[] impurls;
    public String[] resource;
    /**
     * Holds string values only; a null map is not stored and comes back as an empty map.
     */
    public HashMap<String, String> serverExtras;
    /**
     * The raw JSON body, kept as given. Unlike the strings, null stays null through storage;
     * getAdJsonBody wraps it.
     */
    public JSONObject jsonBody;
    /**
     * nativeResponse, videoResponse and templateData are stored through their toJson methods and
     * rebuilt by constructors that take that JSON; each stays null when absent.
     */
    public NativeResponse nativeResponse;
    public VideoResponse videoResponse;
    public TemplateData templateData;
    /**
     * Stored through toJson and rebuilt with Disclaimer.fromJson.
     */
    public Disclaimer disclaimer;
    /**
     * Each vendor is stored through its toJson and rebuilt from its "url", "vendor" and "params"
     * keys.
     */
    public ArrayList<OmvVendor> omv;

    public int getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(int adFormat) {
        this.adFormat = adFormat;
    }

    public int getAdTemplateId() {
        return adTemplateId;
    }

    public void setAdTemplateId(int adTemplateId) {
        this.adTemplateId = adTemplateId;
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public int getAutoOpenInlineInstall() {
        return autoOpenInlineInstall;
    }

    public void setAutoOpenInlineInstall(int autoOpenInlineInstall) {
        this.autoOpenInlineInstall = autoOpenInlineInstall;
    }

    public int getBottomView() {
        return bottomView;
    }

    public void setBottomView(int bottomView) {
        this.bottomView = bottomView;
    }

    public int getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    public int getClickModel() {
        return clickModel;
    }

    public void setClickModel(int clickModel) {
        this.clickModel = clickModel;
    }

    public int getCloseBtClickCount() {
        return closeBtClickCount;
    }

    public void setCloseBtClickCount(int closeBtClickCount) {
        this.closeBtClickCount = closeBtClickCount;
    }

    public int getCloseBtHotspot() {
        return closeBtHotspot;
    }

    public void setCloseBtHotspot(int closeBtHotspot) {
        this.closeBtHotspot = closeBtHotspot;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getEndcard1Id() {
        return endcard1Id;
    }

    public void setEndcard1Id(int endcard1Id) {
        this.endcard1Id = endcard1Id;
    }

    public int getEndcard2Id() {
        return endcard2Id;
    }

    public void setEndcard2Id(int endcard2Id) {
        this.endcard2Id = endcard2Id;
    }

    public int getEnabledMraidRefactor() {
        return enabledMraidRefactor;
    }

    public void setEnabledMraidRefactor(int enabledMraidRefactor) {
        this.enabledMraidRefactor = enabledMraidRefactor;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public int getImpStandard() {
        return impStandard;
    }

    public void setImpStandard(int impStandard) {
        this.impStandard = impStandard;
    }

    public int getIsHB() {
        return isHB;
    }

    public void setIsHB(int isHB) {
        this.isHB = isHB;
    }

    /**
     * Reads the same isHB field as getIsHB.
     */
    public int isHB() {
        return isHB;
    }

    /**
     * Writes the same field as setIsHB, with the same effect.
     */
    public void setIsHBInternal(int isHB) {
        this.isHB = isHB;
    }

    public int getMraid() {
        return mraid;
    }

    public void setMraid(int mraid) {
        this.mraid = mraid;
    }

    /**
     * Same effect as setMraid.
     */
    public void setMraidInternal(int mraid) {
        this.mraid = mraid;
    }

    public int getOrt() {
        return ort;
    }

    public void setOrt(int ort) {
        this.ort = ort;
    }

    public int getPolling() {
        return polling;
    }

    public void setPolling(int polling) {
        this.polling = polling;
    }

    /**
     * Same effect as setPolling.
     */
    public void setPollingInternal(int polling) {
        this.polling = polling;
    }

    public int getRenderHeight() {
        return renderHeight;
    }

    public void setRenderHeight(int renderHeight) {
        this.renderHeight = renderHeight;
    }

    public int getRenderWidth() {
        return renderWidth;
    }

    public void setRenderWidth(int renderWidth) {
        this.renderWidth = renderWidth;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(int rewardTime) {
        this.rewardTime = rewardTime;
    }

    public int getRewardedDuration() {
        return rewardedDuration;
    }

    public void setRewardedDuration(int rewardedDuration) {
        this.rewardedDuration = rewardedDuration;
    }

    public int getShouldRewardOnClick() {
        return shouldRewardOnClick;
    }

    public void setShouldRewardOnClick(int shouldRewardOnClick) {
        this.shouldRewardOnClick = shouldRewardOnClick;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same effect as setStatus.
     */
    public void setStatusInternal(int status) {
        this.status = status;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public double getCat() {
        return cat;
    }

    public void setCat(double cat) {
        this.cat = cat;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getAdGroupId() {
        return adGroupId;
    }

    public void setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public String getClickNativeSequence() {
        return clickNativeSequence;
    }

    public void setClickNativeSequence(String clickNativeSequence) {
        this.clickNativeSequence = clickNativeSequence;
    }

    public String getClickSpecialSequence() {
        return clickSpecialSequence;
    }

    public void setClickSpecialSequence(String clickSpecialSequence) {
        this.clickSpecialSequence = clickSpecialSequence;
    }

    public String getClickWebViewSequence() {
        return clickWebViewSequence;
    }

    public void setClickWebViewSequence(String clickWebViewSequence) {
        this.clickWebViewSequence = clickWebViewSequence;
    }

    public String getCrid() {
        return crid;
    }

    public void setCrid(String crid) {
        this.crid = crid;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public String getEndCardTemplateId() {
        return endCardTemplateId;
    }

    public void setEndCardTemplateId(String endCardTemplateId) {
        this.endCardTemplateId = endCardTemplateId;
    }

    public String getEndcard1() {
        return endcard1;
    }

    public void setEndcard1(String endcard1) {
        this.endcard1 = endcard1;
    }

    public String getEndcard2() {
        return endcard2;
    }

    public void setEndcard2(String endcard2) {
        this.endcard2 = endcard2;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getFullAdType() {
        return fullAdType;
    }

    public void setFullAdType(String fullAdType) {
        this.fullAdType = fullAdType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImpConditionType() {
        return impConditionType;
    }

    public void setImpConditionType(String impConditionType) {
        this.impConditionType = impConditionType;
    }

    /**
     * Same effect as setImpConditionType.
     */
    public void setImpConditionTypeInternal(String impConditionType) {
        this.impConditionType = impConditionType;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public String getLoadSessionId() {
        return loadSessionId;
    }

    public void setLoadSessionId(String loadSessionId) {
        this.loadSessionId = loadSessionId;
    }

    /**
     * Same effect as setLoadSessionId.
     */
    public void setLoadSessionIdInternal(String loadSessionId) {
        this.loadSessionId = loadSessionId;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlayTemplateId() {
        return playTemplateId;
    }

    public void setPlayTemplateId(String playTemplateId) {
        this.playTemplateId = playTemplateId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRewardCallbackTracking() {
        return rewardCallbackTracking;
    }

    public void setRewardCallbackTracking(String rewardCallbackTracking) {
        this.rewardCallbackTracking = rewardCallbackTracking;
    }

    public String getTemplateStyleId() {
        return templateStyleId;
    }

    public void setTemplateStyleId(String templateStyleId) {
        this.templateStyleId = templateStyleId;
    }

    public String getTemplateStyleUrl() {
        return templateStyleUrl;
    }

    public void setTemplateStyleUrl(String templateStyleUrl) {
        this.templateStyleUrl = templateStyleUrl;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String[] getClickUrls() {
        // Returns the array itself, so changes the caller makes to it change this ad.
        return clickUrls;
    }

    public void setClickUrls(String[] clickUrls) {
        // Keeps the caller's array itself, so later changes to that array show up here.
        this.clickUrls = clickUrls;
    }

    public String[] getImpurls() {
        return impurls;
    }

    public void setImpurls(String[] impurls) {
        this.impurls = impurls;
    }

    public String[] getResource() {
        return resource;
    }

    public void setResource(String[] resource) {
        this.resource = resource;
    }

    public HashMap<String, String> getServerExtras() {
        // Returns the map itself, so changes the caller makes to it change this ad.
        return serverExtras;
    }

    public void setServerExtras(HashMap<String, String> serverExtras) {
        this.serverExtras = serverExtras;
    }

    public JSONObject getJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(JSONObject jsonBody) {
        this.jsonBody = jsonBody;
    }

    public NativeResponse getNativeResponse() {
        return nativeResponse;
    }

    public void setNativeResponse(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
    }

    public VideoResponse getVideoResponse() {
        return videoResponse;
    }

    public void setVideoResponse(VideoResponse videoResponse) {
        this.videoResponse = videoResponse;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(Disclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    public ArrayList<OmvVendor> getOmv() {
        return omv;
    }

    public void setOmv(ArrayList<OmvVendor> omv) {
        this.omv = omv;
    }

    /** True for an MRAID creative. */
    public boolean isMraid() {
        // mraid 2, which getMraidType calls "html", is not MRAID here.
        return mraid == 1;
    }

    /** True once the ad is past its expiry (expire seconds after it was created). */
    public boolean isExpire() {
        // Example: createTime 1,000,000 and expire 60 give a deadline of 1,060,000 ms, and the ad
        // counts as expired from 1,060,001 on (strict less-than). The 1000L keeps the product in
        // long, since expire * 1000 as an int would overflow beyond 2,147,483 seconds. An ad never
        // given createTime or expire counts as expired at once.
        return createTime + expire * 1000L < System.currentTimeMillis();
    }

    /** The ad as JSON, the form the campaign table stores; null when it can't be written. */
    public static String toJsonString(AdResponse ad) {
        // A null ad gives null, the same result as a failed write.
        if (ad == null) return null;
        try {
            JSONObject json = new JSONObject();
            // Key names match the field names, and toAdResponse reads exactly these keys; renaming
            // a key on one side only drops that field from stored ads.
            json.put("adFormat", ad.adFormat);
            json.put("adTemplateId", ad.adTemplateId);
            json.put("auto", ad.auto);
            json.put("autoOpenInlineInstall", ad.autoOpenInlineInstall);
            json.put("bottomView", ad.bottomView);
            json.put("campaignType", ad.campaignType);
            json.put("clickModel", ad.clickModel);
            json.put("closeBtClickCount", ad.closeBtClickCount);
            json.put("closeBtHotspot", ad.closeBtHotspot);
            json.put("countdown", ad.countdown);
            json.put("endcard1Id", ad.endcard1Id);
            json.put("endcard2Id", ad.endcard2Id);
            json.put("enabledMraidRefactor", ad.enabledMraidRefactor);
            json.put("expire", ad.expire);
            json.put("extendType", ad.extendType);
            json.put("impStandard", ad.impStandard);
            json.put("isHB", ad.isHB);
            json.put("mraid", ad.mraid);
            json.put("ort", ad.ort);
            json.put("polling", ad.polling);
            json.put("renderHeight", ad.renderHeight);
            json.put("renderWidth", ad.renderWidth);
            json.put("rewardTime", ad.rewardTime);
            json.put("rewardedDuration", ad.rewardedDuration);
            json.put("shouldRewardOnClick", ad.shouldRewardOnClick);
            json.put("status", ad.status);
            json.put("videoDuration", ad.videoDuration);
            // JSONObject refuses NaN and infinite doubles, so NaN is skipped; an infinite value
            // would throw and make the whole result null.
            if (!Double.isNaN(ad.cat)) json.put("cat", ad.cat);
            if (!Double.isNaN(ad.price)) json.put("price", ad.price);
            json.put("createTime", ad.createTime);
            json.put("ts", ad.ts);
            // JSONObject.put with a null value removes the key, so a null string leaves no entry.
            json.put("adGroupId", ad.adGroupId);
            json.put("adType", ad.adType);
            json.put("adUnitId", ad.adUnitId);
            json.put("bundle", ad.bundle);
            json.put("clickNativeSequence", ad.clickNativeSequence);
            json.put("clickSpecialSequence", ad.clickSpecialSequence);
            json.put("clickWebViewSequence", ad.clickWebViewSequence);
            json.put("crid", ad.crid);
            json.put("deeplink", ad.deeplink);
            json.put("defaultUrl", ad.defaultUrl);
            json.put("dsp", ad.dsp);
            json.put("endCardTemplateId", ad.endCardTemplateId);
            json.put("endcard1", ad.endcard1);
            json.put("endcard2", ad.endcard2);
            json.put("fallbackUrl", ad.fallbackUrl);
            json.put("finalUrl", ad.finalUrl);
            json.put("fullAdType", ad.fullAdType);
            json.put("id", ad.id);
            json.put("impConditionType", ad.impConditionType);
            json.put("landingPageUrl", ad.landingPageUrl);
            json.put("loadSessionId", ad.loadSessionId);
            json.put("loadUrl", ad.loadUrl);
            json.put("mediaFile", ad.mediaFile);
            json.put("placementId", ad.placementId);
            json.put("playTemplateId", ad.playTemplateId);
            json.put("requestId", ad.requestId);
            json.put("rewardCallbackTracking", ad.rewardCallbackTracking);
            json.put("templateStyleId", ad.templateStyleId);
            json.put("templateStyleUrl", ad.templateStyleUrl);
            json.put("templateUrl", ad.templateUrl);
            // Always written, and empty when the array is null.
            json.put("clickUrls", toArray(ad.clickUrls));
            json.put("impurls", toArray(ad.impurls));
            json.put("resource", toArray(ad.resource));
            // Copied into a JSONObject; the key is left out when the map is null.
            if (ad.serverExtras != null) json.put("serverExtras", new JSONObject(ad.serverExtras));
            // A null jsonBody removes the key, which toAdResponse reads back as null.
            json.put("jsonBody", ad.jsonBody);
            // Nested parts are written only when present, each through its own toJson.
            if (ad.nativeResponse != null) json.put("nativeResponse", ad.nativeResponse.toJson());
            if (ad.videoResponse != null) json.put("videoResponse", ad.videoResponse.toJson());
            if (ad.templateData != null) json.put("templateData", ad.templateData.toJson());
            if (ad.disclaimer != null) json.put("disclaimer", ad.disclaimer.toJson());
            if (ad.omv != null) {
                JSONArray vendors = new JSONArray();
                for (OmvVendor vendor : ad.omv) vendors.put(vendor.toJson());
                json.put("omv", vendors);
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads back what toJsonString wrote; null for empty or malformed text. */
    public static AdResponse toAdResponse(String text) {
        // Null or empty text gives null without any parsing.
        if (TextUtils.isEmpty(text)) return null;
        try {
            // Malformed text makes this constructor throw, which the catch below turns into null.
            JSONObject json = new JSONObject(text);
            AdResponse ad = new AdResponse();
            // optInt gives 0 for a missing key, matching a fresh object.
            ad.adFormat = json.optInt("adFormat");
            ad.adTemplateId = json.optInt("adTemplateId");
            ad.auto = json.optInt("auto");
            ad.autoOpenInlineInstall = json.optInt("autoOpenInlineInstall");
            ad.bottomView = json.optInt("bottomView");
            ad.campaignType = json.optInt("campaignType");
            ad.clickModel = json.optInt("clickModel");
            ad.closeBtClickCount = json.optInt("closeBtClickCount");
            ad.closeBtHotspot = json.optInt("closeBtHotspot");
            ad.countdown = json.optInt("countdown");
            ad.endcard1Id = json.optInt("endcard1Id");
            ad.endcard2Id = json.optInt("endcard2Id");
            ad.enabledMraidRefactor = json.optInt("enabledMraidRefactor");
            ad.expire = json.optInt("expire");
            ad.extendType = json.optInt("extendType");
            ad.impStandard = json.optInt("impStandard");
            ad.isHB = json.optInt("isHB");
            ad.mraid = json.optInt("mraid");
            ad.ort = json.optInt("ort");
            ad.polling = json.optInt("polling");
            ad.renderHeight = json.optInt("renderHeight");
            ad.renderWidth = json.optInt("renderWidth");
            ad.rewardTime = json.optInt("rewardTime");
            ad.rewardedDuration = json.optInt("rewardedDuration");
            ad.shouldRewardOnClick = json.optInt("shouldRewardOnClick");
            ad.status = json.optInt("status");
            ad.videoDuration = json.optInt("videoDuration");
            // The NaN fallback mirrors toJsonString skipping NaN, so an absent cat or price stays
            // NaN.
            ad.cat = json.optDouble("cat", Double.NaN);
            ad.price = json.optDouble("price", Double.NaN);
            // Read as longs, 0 when missing; a stored ad missing createTime therefore reads as
            // expired.
            ad.createTime = json.optLong("createTime");
            ad.ts = json.optLong("ts");
            // Missing keys, including those dropped because the value was null, become empty
            // strings.
            ad.adGroupId = json.optString("adGroupId", "");
            ad.adType = json.optString("adType", "");
            ad.adUnitId = json.optString("adUnitId", "");
            ad.bundle = json.optString("bundle", "");
            ad.clickNativeSequence = json.optString("clickNativeSequence", "");
            ad.clickSpecialSequence = json.optString("clickSpecialSequence", "");
            ad.clickWebViewSequence = json.optString("clickWebViewSequence", "");
            ad.crid = json.optString("crid", "");
            ad.deeplink = json.optString("deeplink", "");
            ad.defaultUrl = json.optString("defaultUrl", "");
            ad.dsp = json.optString("dsp", "");
            ad.endCardTemplateId = json.optString("endCardTemplateId", "");
            ad.endcard1 = json.optString("endcard1", "");
            ad.endcard2 = json.optString("endcard2", "");
            ad.fallbackUrl = json.optString("fallbackUrl", "");
            ad.finalUrl = json.optString("finalUrl", "");
            ad.fullAdType = json.optString("fullAdType", "");
            ad.id = json.optString("id", "");
            ad.impConditionType = json.optString("impConditionType", "");
            ad.landingPageUrl = json.optString("landingPageUrl", "");
            ad.loadSessionId = json.optString("loadSessionId", "");
            ad.loadUrl = json.optString("loadUrl", "");
            ad.mediaFile = json.optString("mediaFile", "");
            ad.placementId = json.optString("placementId", "");
            ad.playTemplateId = json.optString("playTemplateId", "");
            ad.requestId = json.optString("requestId", "");
            ad.rewardCallbackTracking = json.optString("rewardCallbackTracking", "");
            ad.templateStyleId = json.optString("templateStyleId", "");
            ad.templateStyleUrl = json.optString("templateStyleUrl", "");
            ad.templateUrl = json.optString("templateUrl", "");
            // A missing or non-array value becomes an empty array rather than null.
            ad.clickUrls = fromArray(json.optJSONArray("clickUrls"));
            ad.impurls = fromArray(json.optJSONArray("impurls"));
            ad.resource = fromArray(json.optJSONArray("resource"));
            // A missing map becomes an empty map rather than null.
            ad.serverExtras = toMap(json.optJSONObject("serverExtras"));
            ad.jsonBody = json.optJSONObject("jsonBody");
            // optJSONObject first checks that the key holds an object, so getJSONObject cannot
            // fail here; a missing part leaves the field null.
            if (json.optJSONObject("nativeResponse") != null) ad.nativeResponse = new NativeResponse(json.getJSONObject("nativeResponse"));
            if (json.optJSONObject("videoResponse") != null) ad.videoResponse = new VideoResponse(json.getJSONObject("videoResponse"));
            if (json.optJSONObject("templateData") != null) ad.templateData = new TemplateData(json.getJSONObject("templateData"));
            // Receives whatever optJSONObject gives, which is null when the key is missing.
            ad.disclaimer = Disclaimer.fromJson(json.optJSONObject("disclaimer"));
            JSONArray vendors = json.optJSONArray("omv");
            if (vendors != null) {
                ad.omv = new ArrayList<>();
                for (int i = 0; i < vendors.length(); i++) {
                    // getJSONObject throws when an entry is not an object, and that makes the
                    // whole read return null; keys missing inside an entry become empty strings.
                    JSONObject vendor = vendors.getJSONObject(i);
                    ad.omv.add(new OmvVendor(vendor.optString("url", ""), vendor.optString("vendor", ""), vendor.optString("params", "")));
                }
            }
            return ad;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never returns null: a null input becomes an empty JSON array, so stored ads always carry the
     * three array keys.
     */
    public static JSONArray toArray(String[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) array.put(value);
        }
        return array;
    }

    /**
     * Inverse of toArray. A null input gives a new empty array, never null, and elements that
     * cannot be read come back as empty strings.
     */
    public static String[] fromArray(JSONArray array) {
        if (array == null) return new String[0];
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) values[i] = array.optString(i, "");
        return values;
    }

    /**
     * Copies every key of the object with a string value; a null object gives an empty map, never
     * null.
     */
    public static HashMap<String, String> toMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        if (object == null) return map;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Non-string values are turned into their string form, so a number 5 becomes "5".
            map.put(key, object.optString(key, ""));
        }
        return map;
    }

    /** The ad's JSON body (title, texts, image and icon), or null when the ad has none. */
    public AdJsonBody getAdJsonBody() {
        // Builds a new AdJsonBody from the stored object on each call.
        return jsonBody == null ? null : new AdJsonBody(jsonBody);
    }

    public boolean isRewardAdType() {
        // An exact, case-sensitive match; a null adType gives false rather than an error, because
        // equals is called on the literal.
        return "reward".equals(adType);
    }

    public boolean isInterstitialVideoType() {
        // The same exact match as isRewardAdType, against "interstitial-video".
        return "interstitial-video".equals(adType);
    }

    /** How an end card's web content loads: 1 MRAID, 2 plain HTML, anything else a URL. */
    public static String getMraidType(int mraid) {
        // Example: 1 gives "mraid", 2 gives "html", and 0 or 3 give "url".
        if (mraid == 1) return "mraid";
        if (mraid == 2) return "html";
        return "url";
    }
}
