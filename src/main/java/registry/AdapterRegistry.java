/*
 * Exposes a static lookup of adapter sources by network id that delegates to AdapterSource; the
 * private constructor keeps the class from being instantiated.
 */
package registry;

import androidx.annotation.NonNull;

import com.velvovik.internal.mediation.AdapterSource;

/** The networks by id, as the Google bridge reads them. */
public final class AdapterRegistry {
    private AdapterRegistry() {
    }

    /** The network of the id: a known one, one the configuration added, else the undefined one. */
    @NonNull
    public static AdapterSource getAdapter(int id) {
        return AdapterSource.getAdapterById(id);
    }
}
