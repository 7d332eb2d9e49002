// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX Activity): starts the registered contract's intent.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    /** Releases the registration; nothing is registered with a registry here. */
    public void unregister() {
    }
}
