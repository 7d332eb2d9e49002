/*
 * Holds the path of a file that ImageLoader wrote or found in the cache.
 */
package com.talmevex.adsdk.base.imageloader;

/**
 * A downloaded file in the SDK's cache.
 */
public class CachedFile {
    public final String path;

    public CachedFile(String path) {
        this.path = path;
    }
}
