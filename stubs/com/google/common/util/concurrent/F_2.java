// Stand-in for com.google.common.util.concurrent.F_2 (Guava, R8 name of DirectExecutor): runs each command at once on the calling thread.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public enum F_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
