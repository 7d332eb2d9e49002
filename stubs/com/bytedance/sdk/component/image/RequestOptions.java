// Stand-in for com.bytedance.sdk.component.image.RequestOptions (Pangle SDK image component): the URI and the size and cache limits of an image request.
package com.bytedance.sdk.component.image;

import android.net.Uri;

public class RequestOptions {
    private final Uri uri;
    private final int maxSize;
    private final int maxCount;
    private final long memoryCacheSize;
    private final long diskCacheSize;

    public RequestOptions(Uri uri, int maxSize, int maxCount, long memoryCacheSize, long diskCacheSize) {
        this.uri = uri;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.memoryCacheSize = memoryCacheSize;
        this.diskCacheSize = diskCacheSize;
    }

    public Uri getUri() {
        return uri;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public long getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public long getDiskCacheSize() {
        return diskCacheSize;
    }
}
