// Stand-in for com.google.android.gms.tasks.Continuation (Play services Tasks): turns a finished task into the next result.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
