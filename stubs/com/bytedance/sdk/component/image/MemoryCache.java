// Stand-in for com.bytedance.sdk.component.image.MemoryCache (Pangle SDK image component): the decoded-image memory cache.
package com.bytedance.sdk.component.image;

public interface MemoryCache {
}
