// Stand-in for androidx.media3.datasource.cache.CacheSpan (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.datasource.cache;

public class CacheSpan {
}
