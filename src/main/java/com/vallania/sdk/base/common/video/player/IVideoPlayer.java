/*
 * Declares the two callbacks a player makes: each PlayState it enters, and how much is buffered as
 * a percent.
 */
package com.vallania.sdk.base.common.video.player;

/**
 * An ad's video player, and what it tells: its state changes and how much is buffered.
 */
public interface IVideoPlayer {
    interface OnPlayerStateChangeListener {
        void onStateChanged(IVideoPlayer player, PlayState state);
    }

    interface OnBufferingListener {
        void onBufferingUpdated(IVideoPlayer player, int percent);
    }
}
