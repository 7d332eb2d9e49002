package engine;

import androidx.annotation.NonNull;

/**
 * Told when a resource that was in use is released, to take it back into the memory cache.
 */
public interface ResourceListener {
    void onResourceReleased(@NonNull Key key, @NonNull EngineResource resource);
}
