// Stand-in for com.google.ads.mediation.pangle.PangleConstants (AdMob's Pangle mediation adapter): builds the adapter's errors.
package com.google.ads.mediation.pangle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

public final class PangleConstants {
    private PangleConstants() {
    }

    /** An error the Pangle SDK reported, in its domain. */
    @NonNull
    public static AdError createSdkError(int code, String message) {
        // The adapter files Pangle's own errors under a separate SDK domain, not this adapter
        // domain.
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }
}
