package engine;

import androidx.annotation.NonNull;

/**
 * A resource as the engine hands it out: the wrapped resource, whether it may go to the memory
 * cache and be recycled, its key and the listener told of its release.
 */
public class EngineResource implements Resource {
    @NonNull
    private final Resource resource;
    private final boolean isMemoryCacheable;
    private final boolean isRecyclable;
    @NonNull
    public final Key key;
    @NonNull
    public final ResourceListener listener;

    public EngineResource(@NonNull Resource resource, boolean isMemoryCacheable, boolean isRecyclable,
                          @NonNull Key key, @NonNull ResourceListener listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    @NonNull
    public Resource getResource() {
        return resource;
    }

    public boolean isMemoryCacheable() {
        return isMemoryCacheable;
    }

    public boolean isRecyclable() {
        return isRecyclable;
    }

    @Override
    public Object get() {
        return resource.get();
    }
}
