// Stand-in for j4.C0_2 (R8-renamed class of kotlinx-coroutines): the field updater of a job's parent handle.
package j4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class C0_2 {
    public static final AtomicReferenceFieldUpdater<q0_2, Object> c =
            AtomicReferenceFieldUpdater.newUpdater(q0_2.class, Object.class, "parentHandle");

    private C0_2() {
    }
}
