package app.runtime;

import org.chromium.base.JavaHandlerThread;

/**
 * Keeps the last uncaught exception in owner.b; nothing is logged or rethrown here.
 */
public final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final JavaHandlerThread owner;

    public ThreadExceptionHandler(JavaHandlerThread javaHandlerThread) {
        this.owner = javaHandlerThread;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        this.owner.b = th;
    }
}
