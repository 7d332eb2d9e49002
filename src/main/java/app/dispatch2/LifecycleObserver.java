/*
 * Forwards lifecycle state changes from an AndroidX LifecycleOwner to a captured target through a
 * static helper. Kind 0 treats target as a v55, and any other kind treats it as a
 * SavedStateRegistry.
 */
package app.dispatch2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import yads.v55;

public final class LifecycleObserver implements LifecycleEventObserver {

    public final int kind;
    public final Object target;


    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                v55.a((v55) this.target, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistry.a((SavedStateRegistry) this.target, lifecycleOwner, event);
                return;
        }
    }

    /**
     * target is cast only when an event arrives, so a mismatched kind and target fails at the
     * first state change rather than here.
     */
    public LifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
