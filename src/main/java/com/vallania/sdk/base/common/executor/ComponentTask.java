/*
 * A Runnable that the component pool's rejection handler can notify instead of running it.
 */
package com.vallania.sdk.base.common.executor;

/**
 * A task of the component pool; onTimeout is called when it was refused or did not run in time.
 */
public interface ComponentTask extends Runnable {
    void onTimeout();
}
