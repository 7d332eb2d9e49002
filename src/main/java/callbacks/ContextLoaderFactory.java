/*
 * Stores the Context and a kind code, both public and fixed at construction. The kind alone
 * separates the model and data classes.
 */
package callbacks;

import android.content.Context;

/**
 * Makes loaders that read models through the context (resources, files, Uris); kind picks
 * the model and data classes.
 */
public class ContextLoaderFactory {
    public final Context context;
    public final int kind;

    public ContextLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
