/*
 * Declares a typed getter whose result is marked as never null.
 */
package resources;

import androidx.annotation.NonNull;

/**
 * A decoded resource of type T, as the image converters pass it along.
 */
public interface ResourceHolder<T> {
    @NonNull
    T get();
}
