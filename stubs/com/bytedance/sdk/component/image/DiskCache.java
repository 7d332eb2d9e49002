// Stand-in for com.bytedance.sdk.component.image.DiskCache (Pangle SDK image component): the image file cache.
package com.bytedance.sdk.component.image;

public interface DiskCache {
}
