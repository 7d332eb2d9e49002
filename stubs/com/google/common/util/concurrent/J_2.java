// Stand-in for com.google.common.util.concurrent.J_2 (Guava, R8 name of AbstractFuture): a future that can be failed.
package com.google.common.util.concurrent;

public class J_2 {
    private volatile Throwable failure;

    /** Fails the future with the error; false when it had failed already. */
    public synchronized boolean setException(Throwable error) {
        if (failure != null) return false;
        failure = error;
        return true;
    }
}
