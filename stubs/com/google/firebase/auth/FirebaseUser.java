// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): the one local user, with a generated uid; delete() removes it.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /** Removes this account; the auth signs out when it was the current user. */
    @NonNull
    public Task<Void> delete() {
        return auth.deleteUser(this);
    }
}
