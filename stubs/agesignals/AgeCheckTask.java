// Stand-in for agesignals.AgeCheckTask (Play Age Signals, R8-renamed): the call the service answers; it completes the caller's task with the result.
package agesignals;

import com.google.android.gms.tasks.TaskCompletionSource;

import requests.CheckRequest;

public final class AgeCheckTask {
    private final TaskCompletionSource<AgeCheckResult> source;

    public AgeCheckTask(AgeCheckClient client, TaskCompletionSource<AgeCheckResult> source,
                        TaskCompletionSource<AgeCheckResult> listener, CheckRequest request) {
        this.source = source;
    }

    public void deliver(AgeCheckResult result) {
        source.setResult(result);
    }
}
