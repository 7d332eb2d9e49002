/*
 * Converts a held resource of type Z into a held resource of type R, with decode options passed
 * alongside; callers must handle a null result.
 */
package transcoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageload.DecodeOptions;
import resources.ResourceHolder;

/**
 * Turns a resource of one type into a resource of another, or null when it can't.
 */
public interface ResourceConverter<Z, R> {
    @Nullable
    ResourceHolder<R> convert(@NonNull ResourceHolder<Z> resource, @NonNull DecodeOptions options);
}
