/*
 * One unit's settings are kept as a JSON object string. toJsonString writes every field under
 * fixed keys and fromJsonString reads the same keys back, so the two must change together. A
 * missing key keeps the field's default.
 */
package com.vallania.sdk.base.common.setting.model;

import org.json.JSONObject;

/**
 * The server's settings for one ad unit of one format: load timeout (s), cache window (ms),
 * tracking retries, how clicks open, and when they were last fetched.
 */
public class AdTypeSetting {
    public final int adType;
    /**
     * These defaults apply whenever the server or the stored JSON leaves a key out.
     */
    public int loadTimeout = 50;
    public int cacheTime = 0;
    public int maxTrackRetryCount = 3;
    public int openType = 0;
    /** Seconds before an end card's close button shows. */
    public int closeDelaySeconds = 5;
    /** Mini end card of rewarded ads: 0 none, 1 always, 2 when the ad has title, image and icon. */
    public int miniEndCardMode = 0;
    /**
     * Last fetch time as stored; parsing JSON without update_time sets it to 0.
     */
    public long updateTime;

    public AdTypeSetting(int adType) {
        this.adType = adType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** The setting stored as JSON; null for empty or malformed text. */
    public static AdTypeSetting fromJsonString(int adType, String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            JSONObject json = new JSONObject(text);
            // The stored ad_type wins over the argument, which is used only when the key is
            // missing. Example: text {"load_timeout":30} with argument 2 gives ad type 2,
            // loadTimeout 30, cacheTime 0 and maxTrackRetryCount 3.
            AdTypeSetting setting = new AdTypeSetting(json.optInt("ad_type", adType));
            setting.loadTimeout = json.optInt("load_timeout", setting.loadTimeout);
            setting.cacheTime = json.optInt("cache_time", setting.cacheTime);
            setting.maxTrackRetryCount = json.optInt("max_track_retry_ctn", setting.maxTrackRetryCount);
            setting.openType = json.optInt("open_type", setting.openType);
            setting.closeDelaySeconds = json.optInt("close_delay_seconds", setting.closeDelaySeconds);
            setting.miniEndCardMode = json.optInt("mini_endcard_mode", setting.miniEndCardMode);
            setting.updateTime = json.optLong("update_time", 0L);
            return setting;
        } catch (Exception e) {
            // Malformed JSON, or text that is not a JSON object, gives null instead of a
            // half-filled setting.
            return null;
        }
    }

    public static String toJsonString(AdTypeSetting setting) {
        // A null setting gives empty text, which fromJsonString maps back to null, so null
        // round-trips.
        if (setting == null) return "";
        try {
            return new JSONObject()
                    .put("ad_type", setting.adType)
                    .put("load_timeout", setting.loadTimeout)
                    .put("cache_time", setting.cacheTime)
                    .put("max_track_retry_ctn", setting.maxTrackRetryCount)
                    .put("open_type", setting.openType)
                    .put("close_delay_seconds", setting.closeDelaySeconds)
                    .put("mini_endcard_mode", setting.miniEndCardMode)
                    .put("update_time", setting.updateTime)
                    .toString();
        } catch (Exception e) {
            // put declares JSONException even for ints and longs, so this catch is required; it
            // returns the same text as a null setting.
            return "";
        }
    }
}
