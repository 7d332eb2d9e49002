package engine;

import androidx.annotation.Nullable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a resource in use. It keeps the wrapped resource (when the resource may be
 * cached) so that, once the resource in use is collected, the wrapped one can still go back to the
 * memory cache.
 */
public class ResourceCleaner extends WeakReference<EngineResource> {
    public final Key key;
    public final boolean isCached;
    @Nullable
    public Resource resource;

    public ResourceCleaner(Key key, @Nullable EngineResource referent,
                           @Nullable ReferenceQueue<EngineResource> queue) {
        super(referent, queue);
        this.key = key;
        isCached = referent != null && referent.isMemoryCacheable();
        resource = isCached ? referent.getResource() : null;
    }
}
