/*
 * Runnable that releases the player on whatever thread runs it. It passes the forceRelease flag
 * fixed at construction to releaseImplOnUI.
 */
package com.vallania.sdk.video.player;

@SuppressWarnings("all")
public final class ReleaseRunnable implements Runnable {
    public final VideoPlayerImpl player;
    public final boolean forceRelease;

    public ReleaseRunnable(VideoPlayerImpl player, boolean forceRelease) {
        this.player = player;
        this.forceRelease = forceRelease;
    }

    @Override
    public final void run() {
        this.player.releaseImplOnUI(forceRelease);
    }
}
