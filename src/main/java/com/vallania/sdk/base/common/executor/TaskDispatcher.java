/*
 * A single-method hand-off point: implementations decide on which thread the given Runnable runs.
 */
package com.vallania.sdk.base.common.executor;

/**
 * Where results of background work are handed over.
 */
public interface TaskDispatcher {
    void post(Runnable runnable);
}
