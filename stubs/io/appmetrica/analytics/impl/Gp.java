// Stand-in for an R8 lambda group (AppMetrica package, merged into the ad SDK): kind 5 runs a ThreadSwitcher's work on the pool thread.
package io.appmetrica.analytics.impl;

import com.vallania.sdk.base.common.executor.ThreadSwitcher;

public final class Gp implements Runnable {
    public final Object target;
    public final int kind;

    public Gp(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((ThreadSwitcher) target).runAndDispatch();
        }
    }
}
