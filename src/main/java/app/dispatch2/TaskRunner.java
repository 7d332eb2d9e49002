/*
 * Runs one of three static pw3 steps on the stored worker: c for kind 0, b for kind 1, and a for
 * any other kind.
 */
package app.dispatch2;

import yads.pw3;

public final class TaskRunner implements Runnable {
    public final pw3 worker;
    public final int kind;

    public TaskRunner(pw3 worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                pw3.c(this.worker);
                return;
            case 1:
                pw3.b(this.worker);
                return;
            default:
                pw3.a(this.worker);
                return;
        }
    }
}
