/*
 * Defers work on a target to a Runnable whose action depends on kind; the target is stored as
 * Object and cast for each kind.
 */
package tasks;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.rendering.models.AdCreative;

/**
 * A task run for a target; the kind says what it does. Kind 26: an exchange creative whose view
 * has been laid out checks whether the view is on screen.
 */
public final class DispatchTask implements Runnable {
    @NonNull
    private final Object target;
    private final int kind;

    public DispatchTask(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26) {
            // The cast requires that kind 26 was paired with an AdCreative; any other target
            // throws ClassCastException.
            AdCreative creative = (AdCreative) target;
            // The check is skipped while the creative has no view.
            if (creative.view != null) creative.model.tracker.check(creative.view);
        }
    }
}
