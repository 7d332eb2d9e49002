/*
 * Wraps the template's data object, built from JSON text or a streaming reader, and reads display
 * fields from it by key. String getters return null when a key is missing, and
 * getButtonAnimationType returns 0. toJson returns the stored object itself, so edits to it change
 * what the getters return.
 */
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
        // Null becomes an empty object, so every getter returns its default instead of throwing.
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject toJson() {
        return json;
    }

    /** Parses the object from its JSON text; null for empty or malformed text. */
    public static TemplateData toTemplateData(String text) {
        // Null or empty text returns null before any parsing is tried.
        if (TextUtils.isEmpty(text)) return null;
        try {
            // Text that is valid JSON but not an object, such as an array, also throws here and so
            // gives null.
            return new TemplateData(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the object at the reader's position; null when it is not an object. */
    public static TemplateData fromReader(JsonReader reader) throws java.io.IOException {
        // A null from the parser means the value at the reader was not an object, and no
        // TemplateData is made.
        JSONObject json = AdResponseParser.parseJsonObject(reader);
        return json == null ? null : new TemplateData(json);
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getImageUrl() {
        return json.optString("image_url", null);
    }

    public String getCtaText() {
        return json.optString("cta_text", null);
    }

    public String getCurrency() {
        return json.optString("currency", null);
    }

    /**
     * Read with optString, so a numeric price comes back in string form; for example, 9.99 in the
     * JSON reads as "9.99".
     */
    public String getPrice() {
        return json.optString("price", null);
    }

    public String getOriginalPrice() {
        return json.optString("original_price", null);
    }

    public String getSoldCountDisplay() {
        return json.optString("sold_count_display", null);
    }

    public String getCouponCode() {
        return json.optString("coupon_code", null);
    }

    /** 0: the button does not move; other values name the animation. */
    public int getButtonAnimationType() {
        return json.optInt("button_animation_type", 0);
    }
}
