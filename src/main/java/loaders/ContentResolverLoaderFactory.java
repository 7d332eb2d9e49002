package loaders;

import android.content.ContentResolver;

/**
 * Makes loaders of content Uris through the resolver; kind 0 opens asset file descriptors,
 * 1 file descriptors, 2 streams.
 */
public class ContentResolverLoaderFactory {
    public final ContentResolver resolver;
    public final int kind;

    public ContentResolverLoaderFactory(ContentResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }
}
