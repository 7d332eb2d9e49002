/*
 * Builds an empty icon reply for a web view request.
 */
package com.vallania.sdk.base.common.util;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;

/**
 * An empty icon, answered for favicon requests so they never reach the network.
 */
public abstract class EmptyIconResponse {
    public static WebResourceResponse create() {
        // A new stream is made each call, since a stream is used up once read; the encoding is
        // left null because there is no text.
        return new WebResourceResponse("image/x-icon", null, new ByteArrayInputStream(new byte[0]));
    }
}
