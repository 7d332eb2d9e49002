/*
 * Keeps an array pool and a kind code; the single-argument constructor leaves the pool null, so
 * code that reads arrayPool must allow for null.
 */
package streams;

/**
 * Makes loaders of streams: of remote URLs (kind 5 and 8) or, with the array pool, of
 * streams that are rewound (kind 7).
 */
public class StreamLoaderFactory {
    public final Object arrayPool;
    public final int kind;

    public StreamLoaderFactory(Object arrayPool, int kind) {
        this.arrayPool = arrayPool;
        this.kind = kind;
    }

    public StreamLoaderFactory(int kind) {
        this.arrayPool = null;
        this.kind = kind;
    }
}
