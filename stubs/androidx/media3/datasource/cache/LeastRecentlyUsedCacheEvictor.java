// Stand-in for androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.datasource.cache;

public class LeastRecentlyUsedCacheEvictor {
    public static int a(CacheSpan cacheSpan, CacheSpan cacheSpan2) {
        return 0;
    }
}
