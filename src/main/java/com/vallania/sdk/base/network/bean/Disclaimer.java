/*
 * Holds the disclosure fields as mutable strings and an int. It converts them to and from a flat
 * JSON object with the same five keys, so fromJson(toJson()) gives back equal values.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * The ad's disclosure line: its text, the share of the view it may take and the advertiser links.
 */
public class Disclaimer {
    /**
     * Fields start as empty strings and stay non-null unless a caller assigns null.
     */
    public String text = "";
    public int percent;
    public String aboutAdvertiserLink = "";
    public String advertiserInfo = "";
    public String adId = "";

    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("text", text);
        json.put("percent", percent);
        json.put("about_advertiser_link", aboutAdvertiserLink);
        json.put("advertiser_info", advertiserInfo);
        json.put("ad_id", adId);
        return json;
    }

    public static Disclaimer fromJson(JSONObject json) {
        // A null object yields null, not a disclaimer with defaults. Missing keys inside an object
        // fall back to empty strings and a percent of 0.
        if (json == null) return null;
        Disclaimer disclaimer = new Disclaimer();
        disclaimer.text = json.optString("text", "");
        disclaimer.percent = json.optInt("percent", 0);
        disclaimer.aboutAdvertiserLink = json.optString("about_advertiser_link", "");
        disclaimer.advertiserInfo = json.optString("advertiser_info", "");
        disclaimer.adId = json.optString("ad_id", "");
        return disclaimer;
    }
}
