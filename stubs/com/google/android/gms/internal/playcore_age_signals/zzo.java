// Stand-in for zzo (Play Age Signals' R8-renamed service connection): answers a check on the main looper with the result the device holds.
package com.google.android.gms.internal.playcore_age_signals;

import android.os.Handler;
import android.os.Looper;

import agesignals.AgeCheckResult;
import agesignals.AgeCheckTask;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzo {
    private final AgeCheckResult answer;

    public zzo(AgeCheckResult answer) {
        this.answer = answer;
    }

    public void zzt(AgeCheckTask task, TaskCompletionSource<?> source) {
        new Handler(Looper.getMainLooper()).post(() -> task.deliver(answer));
    }
}
