// Stand-in for com.bytedance.sdk.component.image.impl.loader.internal.cache.MemoryCacheImpl (Pangle SDK image component): the memory cache, built with its limits.
package com.bytedance.sdk.component.image.impl.loader.internal.cache;

import com.bytedance.sdk.component.image.MemoryCache;

public class MemoryCacheImpl implements MemoryCache {
    public final int maxCount;
    public final long maxSize;

    public MemoryCacheImpl(int maxCount, long maxSize) {
        this.maxCount = maxCount;
        this.maxSize = maxSize;
    }
}
