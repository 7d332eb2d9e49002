/*
 * AdVideoView.init relays the player's progress here, passing the view in place of the player.
 */
package com.vallania.sdk.base.common.video.view;

/**
 * Told the playing position of an ad video every 100 ms.
 */
public interface VideoProgressListener {
    void onProgress(AdVideoView view, long positionMs, long durationMs);
}
