// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment): keeps an activity's fragments and moves each to the activity's lifecycle state.
package androidx.fragment.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * This FragmentManager is a concrete class, though the library's FragmentManager is abstract.
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<Fragment> removed = new ArrayList<>();
    private Lifecycle.State hostState = Lifecycle.State.INITIALIZED;

    FragmentManager(@NonNull FragmentActivity host) {
        this.host = host;
        host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            hostState = event.getTargetState();
            if (hostState == Lifecycle.State.DESTROYED) {
                removed.addAll(added);
                added.clear();
            }
            moveToExpectedStates();
        });
    }

    @NonNull
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(@NonNull Fragment fragment, int containerId, String tag) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        removed.remove(fragment);
        fragment.attach(this, host, containerId, tag);
        added.add(fragment);
    }

    void remove(@NonNull Fragment fragment) {
        if (added.remove(fragment)) {
            removed.add(fragment);
        }
    }

    void replace(int containerId, @NonNull Fragment fragment, String tag) {
        for (Fragment existing : new ArrayList<>(added)) {
            if (existing.containerId == containerId && existing != fragment) {
                remove(existing);
            }
        }
        if (!added.contains(fragment)) {
            add(fragment, containerId, tag);
        }
    }

    /** Ends removed fragments first, so a replaced view leaves its container before the new one comes in. */
    void moveToExpectedStates() {
        List<Fragment> ending = new ArrayList<>(removed);
        removed.clear();
        for (Fragment fragment : ending) {
            fragment.moveTo(Lifecycle.State.DESTROYED);
        }
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(hostState.compareTo(fragment.maxState) < 0 ? hostState : fragment.maxState);
        }
    }
}
