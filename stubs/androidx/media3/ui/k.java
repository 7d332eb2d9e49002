// Stand-in for an R8-merged lambda (androidx.media3.ui.k): a deferred step of the ad SDK chosen by kind; kind 20 starts the waterfall of a controller (startWaterfall()) once its bidding has ended.
package androidx.media3.ui;

import java.lang.reflect.InvocationTargetException;

public final class k implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public k(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 20) return;
        // The controller's class is the SDK's; it is reached by name so this stand-in builds alone.
        try {
            target.getClass().getMethod("startWaterfall").invoke(target);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No startWaterfall() on " + target, e);
        }
    }
}
