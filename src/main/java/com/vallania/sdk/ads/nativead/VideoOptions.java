/*
 * Holds a single immutable video setting produced by its Builder. startMuted defaults to true
 * unless setStartMuted changes it before build.
 */
package com.vallania.sdk.ads.nativead;

public class VideoOptions {

    public final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
