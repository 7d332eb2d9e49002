/*
 * Packages a set, a target and a selector so that a later run() calls one of ten static oi3 tasks,
 * passing the set and then the target.
 */
package app.dispatch2;

import java.util.HashSet;

import yads.oi3;
import yads.sk3;

/**
 * Runnable that runs the task chosen by {@code kind} on the bound set and target.
 */
public final class TaskRunnable implements Runnable {

    public final HashSet set;
    public final sk3 target;
    public final int kind;

    public TaskRunnable(HashSet set, sk3 target, int kind) {
        this.kind = kind;
        this.set = set;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds 0 to 8 each name one task, and every other value runs oi3.e. Nothing is returned
        // or caught here.
        switch (kind) {
            case 0: oi3.h(set, target); break;
            case 1: oi3.c(set, target); break;
            case 2: oi3.j(set, target); break;
            case 3: oi3.i(set, target); break;
            case 4: oi3.f(set, target); break;
            case 5: oi3.b(set, target); break;
            case 6: oi3.d(set, target); break;
            case 7: oi3.a(set, target); break;
            case 8: oi3.g(set, target); break;
            default: oi3.e(set, target); break;
        }
    }
}
