/*
 * Holds one verification script's three strings, stored twice under two sets of names that always
 * hold the same values. toJson writes only the short names.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * One Open Measurement verification script: its URL, vendor key and parameters.
 */
public class OmvVendor {
    public final String url;
    public final String vendor;
    public final String params;
    /** The same values under the names Open Measurement gives them. */
    public final String javascriptResourceUrl;
    public final String vendorKey;
    public final String verificationParameters;

    /**
     * Any argument may be null; each one is copied to both of its fields.
     */
    public OmvVendor(String url, String vendor, String params) {
        this.url = url;
        this.vendor = vendor;
        this.params = params;
        this.javascriptResourceUrl = url;
        this.vendorKey = vendor;
        this.verificationParameters = params;
    }

    @Override
    public String toString() {
        return "OmvVendor{vendor=" + vendor + ", url=" + url + ", params=" + params + "}";
    }

    /**
     * The keys are url, vendor and params. JSONObject.put removes a key whose value is null, so a
     * null field is absent from the result.
     */
    public JSONObject toJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("vendor", vendor);
        json.put("params", params);
        return json;
    }
}
