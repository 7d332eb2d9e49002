package com.vallania.sdk.base.network.bean;

import android.text.TextUtils;
import android.util.JsonReader;

import com.vallania.sdk.base.network.AdResponseParser;

import org.json.JSONObject;

/**
 * The video part of an ad (media, click-through and companion end card) as the server sends it.
 * The object is kept as given, and read through the getters.
 */
public class VideoResponse {
    public final JSONObject json;

    public VideoResponse(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public int getWidth() {
        return json.optInt("width");
    }

    public int getHeight() {
        return json.optInt("height");
    }

    public JSONObject toJson() {
        return json;
    }

    /** Parses the object from its JSON text; null for empty or malformed text. */
    public static VideoResponse toVideoResponse(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new VideoResponse(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the object at the reader's position; null when it is not an object. */
    public static VideoResponse fromReader(JsonReader reader) throws java.io.IOException {
        JSONObject json = AdResponseParser.parseJsonObject(reader);
        return json == null ? null : new VideoResponse(json);
    }

    public String getClickThroughUrl() {
        return json.optString("click_through_url", "");
    }

    /** The end card that follows the video, or null when the ad has none. */
    public Companion getCompanion() {
        JSONObject companion = json.optJSONObject("companion");
        return companion == null ? null : new Companion(companion);
    }
}
