// Stand-in for com.bytedance.sdk.component.image.impl.loader.internal.cache.DiskCacheConfig (Pangle SDK image component): the file cache's entry and byte limits.
package com.bytedance.sdk.component.image.impl.loader.internal.cache;

public class DiskCacheConfig {
    public final int maxCount;
    public final long maxSize;

    public DiskCacheConfig(int maxCount, long maxSize) {
        this.maxCount = maxCount;
        this.maxSize = maxSize;
    }
}
