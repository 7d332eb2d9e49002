/*
 * Wraps the native-asset object of an ad and builds it from JSON text or from a streaming reader.
 * toJson hands back the stored object itself, so changes made to it show in every later read.
 */
package com.vallania.sdk.base.network.bean;

import android.text.TextUtils;
import android.util.JsonReader;

import com.vallania.sdk.base.network.AdResponseParser;

import org.json.JSONObject;

/**
 * The native assets of an ad (title, texts, images, call to action) as the server sends them.
 * The object is kept as given, and read through the getters.
 */
public class NativeResponse {
    public final JSONObject json;

    public NativeResponse(JSONObject json) {
        // A null object becomes empty, so toJson never returns null.
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject toJson() {
        return json;
    }

    /** Parses the object from its JSON text; null for empty or malformed text. */
    public static NativeResponse toNativeResponse(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            // Every parse failure is turned into null, so callers must check the result before
            // use.
            return new NativeResponse(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the object at the reader's position; null when it is not an object. */
    public static NativeResponse fromReader(JsonReader reader) throws java.io.IOException {
        // parseJsonObject decides what the reader consumes. A null from it is passed on as null.
        JSONObject json = AdResponseParser.parseJsonObject(reader);
        return json == null ? null : new NativeResponse(json);
    }
}
