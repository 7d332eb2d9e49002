/*
 * AdVideoView forwards every PlayState here, FAILED included, after its own first-frame and error
 * handling.
 */
package com.vallania.sdk.base.common.video.view;

import com.vallania.sdk.base.common.video.player.PlayState;

/**
 * Told each state an ad video's player enters.
 */
public interface VideoStateChangeListener {
    void onStateChanged(AdVideoView view, PlayState state);
}
