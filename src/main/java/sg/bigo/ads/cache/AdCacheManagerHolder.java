/*
 * Creates one AdCacheManager when the class loads and shares it across the process.
 */
package sg.bigo.ads.cache;

/**
 * The process-wide ad cache.
 */
public final class AdCacheManagerHolder {
    public static final AdCacheManager instance = new AdCacheManager();

    private AdCacheManagerHolder() {
    }
}
