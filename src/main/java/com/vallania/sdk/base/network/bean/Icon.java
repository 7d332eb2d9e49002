/*
 * Wraps one icon object. A null object becomes empty, and getClickThroughUrl returns null when the
 * URL key is missing.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * An icon of a video ad (such as its AdChoices mark) as the server sends it.
 */
public class Icon {
    public final JSONObject json;

    public Icon(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getClickThroughUrl() {
        return json.optString("click_through_url", null);
    }
}
