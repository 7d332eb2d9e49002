// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment): a batch of adds, replaces and removes that a commit carries out at once.
package androidx.fragment.app;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(@NonNull FragmentManager manager) {
        this.manager = manager;
    }

    /** A fragment with no container (a dialog) gets no parent view. */
    @NonNull
    public FragmentTransaction add(@NonNull Fragment fragment, @Nullable String tag) {
        return add(0, fragment, tag);
    }

    @NonNull
    public FragmentTransaction add(@IdRes int containerViewId, @NonNull Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    @NonNull
    public FragmentTransaction add(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        ops.add(() -> manager.add(fragment, containerViewId, tag));
        return this;
    }

    @NonNull
    public FragmentTransaction replace(@IdRes int containerViewId, @NonNull Fragment fragment) {
        ops.add(() -> manager.replace(containerViewId, fragment, null));
        return this;
    }

    @NonNull
    public FragmentTransaction remove(@NonNull Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    @NonNull
    public FragmentTransaction setMaxLifecycle(@NonNull Fragment fragment, @NonNull Lifecycle.State state) {
        ops.add(() -> fragment.maxState = state);
        return this;
    }

    /** Carries the operations out now rather than on a later main-loop pass. */
    public int commit() {
        commitNow();
        // This stub always returns 0, but the library returns a negative number when
        // addToBackStack was not called.
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        for (Runnable op : ops) {
            op.run();
        }
        manager.moveToExpectedStates();
    }
}
