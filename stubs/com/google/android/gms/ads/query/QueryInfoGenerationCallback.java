// Stand-in for com.google.android.gms.ads.query.QueryInfoGenerationCallback (Google Mobile Ads): the result of collecting bid signals.
package com.google.android.gms.ads.query;

import androidx.annotation.NonNull;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(@NonNull QueryInfo queryInfo) {
    }

    public void onFailure(@NonNull String error) {
    }
}
