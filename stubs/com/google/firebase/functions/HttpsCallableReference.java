// Stand-in for com.google.firebase.functions.HttpsCallableReference (Firebase Functions): calls one named function of FirebaseFunctions as the signed-in user.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    @NonNull
    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        return functions.run(name, data);
    }
}
