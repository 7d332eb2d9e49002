package com.vallania.sdk.base.network.bean;

import android.text.TextUtils;
import android.util.JsonReader;

import com.vallania.sdk.base.network.AdResponseParser;

import org.json.JSONObject;

/**
 * The data an end-card or play template fills its views with.
 * The object is kept as given, and read through the getters.
 */
public class TemplateData {
    public final JSONObject json;

    public TemplateData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject toJson() {
        return json;
    }

    /** Parses the object from its JSON text; null for empty or malformed text. */
    public static TemplateData toTemplateData(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new TemplateData(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the object at the reader's position; null when it is not an object. */
    public static TemplateData fromReader(JsonReader reader) throws java.io.IOException {
        JSONObject json = AdResponseParser.parseJsonObject(reader);
        return json == null ? null : new TemplateData(json);
    }
}
