// Stand-in for com.google.android.gms.ads.query.QueryInfo (Google Mobile Ads): the signals of a bid request as one query string; with no Google SDK none can be generated, so generate() fails on the main looper.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    public QueryInfo(@NonNull String query) {
        this.query = query;
    }

    public static void generate(@NonNull Context context, @NonNull AdFormat format, @NonNull AdRequest request,
                                @NonNull QueryInfoGenerationCallback callback) {
        // Always fails, posted to the main looper; the real generate collects signals and can
        // succeed.
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("No signals without the Google Mobile Ads SDK"));
    }

    @NonNull
    public String getQuery() {
        return query;
    }
}
