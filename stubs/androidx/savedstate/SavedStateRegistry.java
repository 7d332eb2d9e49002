// Stand-in for androidx.savedstate.SavedStateRegistry (AndroidX): only the members the glue classes call; they do nothing and return empty values.
package androidx.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class SavedStateRegistry {
    public static void a(SavedStateRegistry savedStateRegistry, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }
}
