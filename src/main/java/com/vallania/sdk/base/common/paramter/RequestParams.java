/*
 * Builds a request step by step: addQuery and addBody return this for chaining. getUrl appends the
 * query to baseUrl in insertion order, and getBody turns the JSON into UTF-8 bytes. Both getters
 * may be called any number of times and reflect what was added so far.
 */
package com.vallania.sdk.base.common.paramter;

import android.net.Uri;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST request to the ad server: its URL, the query parameters added to it and the JSON body.
 */
public class RequestParams {
    public final String baseUrl;
    public final LinkedHashMap<String, String> query = new LinkedHashMap<>();
    public final JSONObject body = new JSONObject();

    public RequestParams(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public RequestParams addQuery(String key, Object value) {
        // A null key or value is skipped; other values become text, e.g. 3 becomes "3", and a
        // repeated key replaces the earlier value.
        if (key != null && value != null) query.put(key, String.valueOf(value));
        return this;
    }

    public RequestParams addBody(String key, Object value) {
        try {
            body.put(key, value);
        } catch (Exception ignored) {
            // a key the JSON object can't take is left out
        }
        return this;
    }

    public String getUrl() {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            // appendQueryParameter encodes the value, so a space is written as %20.
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public byte[] getBody() {
        // With nothing added this is the two bytes of {}.
        return body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
