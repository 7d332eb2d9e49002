/*
 * Runs a Play Age Signals check and turns it into an allow-or-block answer delivered through
 * Callback. checkAge builds a request and client, then picks either an already failed task or one
 * that the service completes, and attaches listeners to it. A successful result goes through
 * evaluatePolicy. Any failure, whether thrown during setup or reported by the task, goes through
 * failOpen and allows. The callback runs either synchronously from the catch block or later from a
 * task listener.
 */
package com.norritec.meet.call.people.livechat.age;

import agesignals.AgeCheckClient;
import agesignals.AgeCheckResult;
import agesignals.AgeCheckResultImpl;
import agesignals.AgeCheckTask;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.playcore_age_signals.zzo;
import com.google.android.gms.internal.playcore_age_signals.zzr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.agesignals.AgeSignalsException;

import requests.CheckRequest;

public final class AgeVerificationHelper {
    private static final String TAG = "AgeVerificationHelper";

    /**
     * reason is one of the short codes built by evaluatePolicy, or the string passed to failOpen
     * on an error path.
     */
    public interface Callback {
        void onResult(boolean allowed, @NonNull String reason);
    }

    public static final class Decision {
        public final boolean allowed;
        @NonNull
        public final String reason;

        public Decision(boolean allowed, @NonNull String reason) {
            this.allowed = allowed;
            this.reason = reason;
        }
    }

    private AgeVerificationHelper() {
    }

    public static void checkAge(@NonNull Context context, @NonNull Callback callback) {
        try {
            Log.d(TAG, "Starting Play Age Signals check");
            CheckRequest request = new CheckRequest(10);
            AgeCheckClient client = new AgeCheckClient(context);
            zzo service = client.service;
            Task<AgeCheckResult> task;
            if (service != null) {
                // Fail with error -6 when the installed version is below the required one.
                if (zzr.zza(context) < 82380000) {
                    AgeCheckClient.logger.zza("onError(%d)", new Object[]{-6});
                    task = Tasks.forException(new AgeSignalsException(-6));
                } else {
                    // The same source goes to both the AgeCheckTask and the service call, and task
                    // is its Task, so the listeners fire once that source is completed.
                    TaskCompletionSource<AgeCheckResult> source = new TaskCompletionSource<>();
                    service.zzt(new AgeCheckTask(client, source, source, request), source);
                    task = source.getTask();
                }
            } else {
                // No service available: fail with error -2.
                AgeCheckClient.logger.zza("onError(%d)", new Object[]{-2});
                task = Tasks.forException(new AgeSignalsException(-2));
            }
            // Listeners added without an executor run on the main thread, so the callback may
            // update UI directly.
            task.addOnSuccessListener(ageCheckResult -> onAgeSignalsSuccess(callback, ageCheckResult))
                    .addOnFailureListener(error -> onAgeSignalsError(callback, error));
        } catch (Exception e) {
            // Reached when building the request or client, or calling the service, throws; the
            // user is allowed with reason api_setup_error before checkAge returns.
            Log.w(TAG, "Age signals setup failed, fail-open path.", e);
            Decision decision = failOpen("api_setup_error");
            callback.onResult(decision.allowed, decision.reason);
        }
    }

    private static void onAgeSignalsSuccess(@NonNull Callback callback, @NonNull AgeCheckResult ageCheckResult) {
        AgeCheckResultImpl resultData = (AgeCheckResultImpl) ageCheckResult;
        // Both fields may be null, and evaluatePolicy handles each null case.
        Integer status = resultData.status;
        Integer ageLower = resultData.ageLower;
        Log.d(TAG, "AgeSignals success: status=" + status + ", ageLower=" + ageLower);
        Decision decision = evaluatePolicy(status, ageLower);
        Log.i(TAG, (decision.allowed ? "Allow" : "Block") + ": " + decision.reason);
        callback.onResult(decision.allowed, decision.reason);
    }

    private static void onAgeSignalsError(@NonNull Callback callback, @NonNull Exception error) {
        Log.w(TAG, "Age signals check failed, fail-open path.", error);
        Decision decision = failOpen("api_error");
        callback.onResult(decision.allowed, decision.reason);
    }

    @NonNull
    public static Decision evaluatePolicy(Integer status, Integer ageLower) {
        if (status == null) {
            return new Decision(true, "unregulated_region");
        }
        if (status == 1
                || status == 2
                || status == 3) {
            return new Decision(false, "minor_supervised");
        }
        if (status == 4) {
            return new Decision(false, "age_unknown");
        }
        if (ageLower != null && ageLower < 18) {
            return new Decision(false, "minor_declared");
        }
        return new Decision(true, "adult_verified");
    }

    @NonNull
    public static Decision failOpen(@NonNull String reason) {
        return new Decision(true, reason);
    }
}
