// Stand-in for com.google.common.util.concurrent.H_2 (Guava, R8-renamed): holds a task's run state; a compare-and-set decides who moves it on.
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class H_2 extends AtomicReference<G_2> {
    public H_2() {
        super(G_2.NOT_RUN);
    }
}
