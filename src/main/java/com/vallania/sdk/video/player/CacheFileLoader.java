/*
 * Background task that looks up the cached file for a URL and posts the result to the UI thread
 * through the callback's player. A non-null file that exists is delivered as it is. A null lookup
 * result, a missing file or a thrown error each deliver null instead. When the callback is null,
 * nothing is posted.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.base.common.download.FileCache;

import java.io.File;

@SuppressWarnings("all")
public final class CacheFileLoader implements Runnable {
    public final VideoPlayerImpl player;
    public final String url;
    /**
     * When non-null, this must be a CacheCallbackImpl, because run casts it without checking.
     */
    public final CacheCallback callback;

    public CacheFileLoader(VideoPlayerImpl player, String url, CacheCallback callback) {
        this.player = player;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            File file = FileCache.getCacheFile(url);
            if (null != file && file.exists()) {
                if (null != callback) {
                    ((CacheCallbackImpl) callback).player.runOnUiThread(new CacheFileResultRunnable((CacheCallbackImpl) callback, file));
                }
            } else if (null != callback) {
                ((CacheCallbackImpl) callback).player.runOnUiThread(new CacheFileResultRunnable((CacheCallbackImpl) callback, null));

            }
        } catch (Throwable err) {
            // A lookup failure is reported as a null file rather than rethrown, so the receiver
            // still gets a result.
            if (null != callback) {
                ((CacheCallbackImpl) callback).player.runOnUiThread(new CacheFileResultRunnable((CacheCallbackImpl) callback, null));

            }
        }
    }
}
