/*
 * Carries one cache lookup result to VideoPlayerImpl.onCacheFile through the callback's player; a
 * null file makes the player stream the URL and start a download.
 */
package com.vallania.sdk.video.player;

import java.io.File;

/**
 * Hands the cache lookup's result (the downloaded file, or null) to the player on the main thread.
 */
public final class CacheFileResultRunnable implements Runnable {
    public final CacheCallbackImpl callback;
    public final File file;

    public CacheFileResultRunnable(CacheCallbackImpl callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.player.onCacheFile(file);
    }
}
