/*
 * Adds video-specific data to a served ad: size, media settings, cache setting, page start time
 * and the video itself.
 */
package com.talmevex.adsdk.api.core;

/**
 * A served video ad.
 */
public interface VideoAd extends Ad2 {
    AdSize2 getAdSize();

    int getMediaType();

    boolean isCmpPrimary();

    boolean isCmpSecondary();

    boolean isPartSupport();

    int getAssetCache();

    /**
     * elapsedRealtime when the video page started, 0 when it has not.
     */
    long getPageStartTime();

    String getVideoUrl();

    /**
     * The video creative to play, null for an ad shown without video.
     */
    String getVideo();

    long getVideoDuration();
}
