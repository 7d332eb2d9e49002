/*
 * The two callbacks ImageLoader posts to: a failure with its code, message and URL, or a bitmap
 * with its cached file.
 */
package com.talmevex.adsdk.base.imageloader;

import android.graphics.Bitmap;

/**
 * The outcome of one load, told on the main thread.
 */
public interface ImageLoadListener {
    void onFailure(int errCode, String errMsg, String url);

    void onSuccess(Bitmap bitmap, CachedFile cachedFile);
}
