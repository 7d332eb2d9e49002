// Stand-in for com.google.common.util.concurrent.f0_2 (Guava, R8-renamed): a future that takes its result from another future.
package com.google.common.util.concurrent;

public class f0_2<V> extends AbstractFuture<V> {
    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
