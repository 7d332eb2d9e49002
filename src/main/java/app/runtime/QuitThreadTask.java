package app.runtime;

import internal.J.N;

import org.chromium.base.JavaHandlerThread;

public final class QuitThreadTask implements Runnable {
    public final long callbackRef;
    public final JavaHandlerThread thread;

    public QuitThreadTask(JavaHandlerThread javaHandlerThread, long j) {
        this.callbackRef = j;
        this.thread = javaHandlerThread;
    }

    @Override
    public final void run() {
        // The quit is requested before native code is told, through callbackRef.
        this.thread.a.quit();
        N.MYwg$x8E(this.callbackRef);
    }
}
