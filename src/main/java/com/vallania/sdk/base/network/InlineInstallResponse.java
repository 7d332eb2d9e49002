/*
 * A missing "url" key gives the empty string. Text that is not JSON throws JSONException, which
 * InlineInstallRequest turns into an error.
 */
package com.vallania.sdk.base.network;

import org.json.JSONObject;

/**
 * The server's inline-install answer: the URL that installs the app in place, empty when there is
 * none.
 */
public class InlineInstallResponse {
    public String url = "";

    public static InlineInstallResponse parse(String body) throws org.json.JSONException {
        InlineInstallResponse value = new InlineInstallResponse();
        value.url = new JSONObject(body).optString("url", "");
        return value;
    }
}
