// Stand-in for com.google.common.util.concurrent.Z_2 (Guava, R8 name of the executor that fails a future when its delegate rejects a command).
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class Z_2 implements Executor {
    private final Executor delegate;
    private final J_2 future;

    public Z_2(Executor delegate, J_2 future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
