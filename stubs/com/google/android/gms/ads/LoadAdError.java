// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads): the error an ad load fails with.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, @Nullable AdError cause) {
        super(code, message, domain, cause);
    }
}
