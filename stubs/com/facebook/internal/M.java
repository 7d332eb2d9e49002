// Stand-in for com.facebook.internal.M (Facebook SDK, R8 name of the file cache): holds its directory (b), the trim-pending flag (c) and the lock and condition (d, e) that guard it.
package com.facebook.internal;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class M {
    public final File b;
    public boolean c;
    public final ReentrantLock d = new ReentrantLock();
    public final Condition e = d.newCondition();

    public M(File directory) {
        this.b = directory;
    }
}
