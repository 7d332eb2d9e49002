/*
 * Callback whose only content is the player. The cache loader uses that player to post its result
 * on the UI thread.
 */
package com.vallania.sdk.video.player;

@SuppressWarnings("all")
public final class CacheCallbackImpl implements CacheCallback {
    public final VideoPlayerImpl player;

    public CacheCallbackImpl(VideoPlayerImpl player) {
        this.player = player;
    }
}
