/*
 * Implements Executor by routing each task through one of six branches chosen by the selector
 * given at construction; branch 4 posts it through AppLovinSdkUtils.runOnUiThread.
 */
package app.dispatch2;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

import yads.h94;

public final class ExecutorDispatcher implements Executor {

    // Index of the executor that execute() hands the task to; 3 runs it in place.
    public final int selector;

    public ExecutorDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.selector) {
            case 0:
                h94.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.a(runnable);
                return;
            case 2:
                ArchTaskExecutor.b(runnable);
                return;
            // Here the task runs synchronously on the calling thread, so execute() returns only
            // after it finishes and its exceptions propagate to the caller.
            case 3:
                runnable.run();
                return;
            case 4:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
            default:
                Proxy.a(runnable);
                return;
        }
    }
}
