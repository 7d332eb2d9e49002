// Stand-in for com.bytedance.sdk.component.image.impl.thread.DefaultExecutors (Pangle SDK image component): the loader's own thread pools.
package com.bytedance.sdk.component.image.impl.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultExecutors {
    private DefaultExecutors() {
    }

    public static ExecutorService create() {
        return Executors.newCachedThreadPool();
    }
}
