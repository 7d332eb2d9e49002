// Stand-in for com.google.common.util.concurrent.h0_2 (Guava, R8-renamed): a task whose result can be waited for or cancelled; a plain FutureTask.
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class h0_2<V> extends FutureTask<V> {
    public h0_2(Callable<V> callable) {
        super(callable);
    }
}
