/*
 * A mutable request description; getUrl joins its base and query, and the other fields are plain
 * values.
 */
package com.velvovik.adapters.exchange.rendering.networking;

import androidx.annotation.Nullable;

/**
 * A request for a VAST document: the URL without its query, the query, the user agent, the HTTP
 * method and a name for the logs.
 */
public class VastRequest {
    @Nullable
    public String baseUrl;
    @Nullable
    public String query;
    @Nullable
    public String userAgent;
    @Nullable
    public String method;
    @Nullable
    public String requestName;

    /** The full URL: the base, then "?" and the query when there is one. */
    @Nullable
    public String getUrl() {
        // No base, a null query or an empty query returns baseUrl as it is. Otherwise, base
        // "/vast" and query "id=7" give "/vast?id=7"; neither part is escaped.
        if (baseUrl == null || query == null || query.isEmpty()) return baseUrl;
        return baseUrl + "?" + query;
    }
}
