/*
 * Sends one ad request carrying the ad format and load session ID. parse turns the raw answer into
 * an AdResponseBatch, keeping "no fill" apart from a failed read.
 */
package com.vallania.sdk.base.network;

import android.content.Context;
import android.util.JsonReader;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.network.volley.NetworkResponse;
import com.vallania.sdk.base.network.volley.VolleyError;

import java.io.StringReader;

/**
 * Asks the ad server for ads of one format. "204 No Content" or an empty body is an answer
 * without ads (no fill); a body is read with AdResponseParser.
 */
public class AdLoadRequest extends MaticooRequest<AdResponseBatch> {
    public final int adFormat;
    public final String loadSessionId;

    public AdLoadRequest(Context context, RequestParams params, int adFormat, String loadSessionId,
                         Listener<AdResponseBatch> listener) {
        super(context, params, listener);
        this.adFormat = adFormat;
        this.loadSessionId = loadSessionId;
    }

    @Override
    public AdResponseBatch parse(NetworkResponse response) throws VolleyError {
        String body = bodyText(response);
        // A body that is empty or only whitespace counts as no fill even with status 200, just
        // like 204; it gives an empty batch, not an error.
        if (response.statusCode == 204 || body.trim().isEmpty()) {
            return new AdResponseBatch();
        }
        // Any parse failure, runtime exceptions included, becomes a VolleyError carrying the
        // parser's message, so a malformed answer is never mistaken for no fill.
        try {
            return AdResponseParser.parseAdResponse(new JsonReader(new StringReader(body)), adFormat, loadSessionId);
        } catch (Exception e) {
            throw new VolleyError("ad response unreadable: " + e.getMessage());
        }
    }
}
