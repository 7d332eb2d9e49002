// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads): where the AdChoices icon goes and the video options of a native ad.
package com.google.android.gms.ads.nativead;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final int adChoicesPlacement;
    @Nullable
    private final VideoOptions videoOptions;

    /**
     * Built from a public constructor here; the real class is made with NativeAdOptions.Builder.
     */
    public NativeAdOptions(int adChoicesPlacement, @Nullable VideoOptions videoOptions) {
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Nullable
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }
}
