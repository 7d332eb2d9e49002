/*
 * Runnable that applies one of three static q25 operations to a stored task.
 */
package app.dispatch2;

import yads.q25;

public final class TaskAction implements Runnable {

    public final int kind;
    public final q25 task;


    public TaskAction(q25 q25Var, int i) {
        this.kind = i;
        this.task = q25Var;
    }

    @Override
    public final void run() {

        // The mapping is not in letter order: kind 0 calls a, kind 1 calls c, and any other value
        // calls b.
        switch (this.kind) {
            case 0:
                q25.a(this.task);
                return;
            case 1:
                q25.c(this.task);
                return;
            default:
                q25.b(this.task);
                return;
        }
    }
}
