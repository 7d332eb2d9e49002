/*
 * AdVideoView calls onFirstFrame once, at the player's first STARTED; the default does nothing.
 */
package com.vallania.sdk.base.common.video.view;

/**
 * Told when an ad video shows its first frame.
 */
public interface VideoViewListener {
    default void onFirstFrame(AdVideoView view) {
    }
}
