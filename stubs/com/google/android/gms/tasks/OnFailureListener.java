// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services Tasks): told the exception of a task that failed.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
