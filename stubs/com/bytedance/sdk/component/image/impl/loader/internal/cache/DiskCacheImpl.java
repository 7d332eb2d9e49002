// Stand-in for com.bytedance.sdk.component.image.impl.loader.internal.cache.DiskCacheImpl (Pangle SDK image component): the image file cache, built with its limits.
package com.bytedance.sdk.component.image.impl.loader.internal.cache;

import com.bytedance.sdk.component.image.DiskCache;

public class DiskCacheImpl implements DiskCache {
    public final DiskCacheConfig config;

    public DiskCacheImpl(DiskCacheConfig config) {
        this.config = config;
    }
}
