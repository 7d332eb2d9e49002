/*
 * The states a player reports; AdVideoView acts on STARTED and FAILED and passes every state on to
 * its listener.
 */
package com.vallania.sdk.base.common.video.player;

/**
 * The states of an ad's video player.
 */
public enum PlayState {
    IDLE,
    PREPARE,
    BUFFERING,
    STARTED,
    PAUSED,
    COMPLETED,
    FAILED,
    RELEASE
}
