// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads): whether video ads start muted.
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;

    public VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }
}
