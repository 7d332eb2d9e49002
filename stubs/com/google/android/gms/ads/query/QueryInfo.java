// Stand-in for com.google.android.gms.ads.query.QueryInfo (Google Mobile Ads): the signals of a bid request as one query string.
package com.google.android.gms.ads.query;

import androidx.annotation.NonNull;

public class QueryInfo {
    private final String query;

    public QueryInfo(@NonNull String query) {
        this.query = query;
    }

    @NonNull
    public String getQuery() {
        return query;
    }
}
