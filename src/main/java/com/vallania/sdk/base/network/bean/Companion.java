/*
 * Wraps the end-card object of a video and reads its fields by key. Missing strings give null and
 * missing numbers give 0.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * The companion end card of a video ad: its static image, its click-through URL and how its web
 * content loads. The object is kept as given, and read through the getters.
 */
public class Companion {
    public final JSONObject json;

    public Companion(JSONObject json) {
        // A null object is replaced by an empty one, so every getter runs and returns its default.
        this.json = json == null ? new JSONObject() : json;
    }

    public String getStaticResource() {
        return json.optString("static_resource", null);
    }

    public String getClickThroughUrl() {
        return json.optString("click_through_url", null);
    }

    /** 1 MRAID, 2 plain HTML, 0 a URL. */
    public int getEndCardMraid() {
        // A missing key gives 0, which is the URL case in the comment above.
        return json.optInt("endcard_mraid", 0);
    }

    public int getEndCardType() {
        return json.optInt("endcard_type", 0);
    }
}
