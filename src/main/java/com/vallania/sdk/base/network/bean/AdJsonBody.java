/*
 * Wraps the ad body object and reads its text and image fields by key. Each getter returns null
 * when its key is absent.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * The ad's JSON body as the server sends it (title, description, call to action, image and
 * icon), read through the getters.
 */
public class AdJsonBody {
    public final JSONObject json;

    public AdJsonBody(JSONObject json) {
        // A null argument becomes an empty object. The getters then return null instead of
        // throwing.
        this.json = json == null ? new JSONObject() : json;
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getDescription() {
        return json.optString("description", null);
    }

    public String getCtaText() {
        return json.optString("cta_text", null);
    }

    public String getImageUrl() {
        return json.optString("image_url", null);
    }

    public String getIconUrl() {
        return json.optString("icon_url", null);
    }
}
