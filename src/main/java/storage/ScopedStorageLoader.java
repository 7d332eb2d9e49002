/*
 * Stores a Context and a target data class in final fields; the class itself declares no methods.
 */
package storage;

import android.content.Context;

/**
 * Makes loaders that open media Uris under scoped storage (API 29 and above) as the data class.
 */
public class ScopedStorageLoader {
    public final Context context;
    public final Class<?> dataClass;

    public ScopedStorageLoader(Context context, Class<?> dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
