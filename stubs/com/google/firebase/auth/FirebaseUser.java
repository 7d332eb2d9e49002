// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): the one local user, with a generated uid; delete() removes it.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** Removes this account; the auth signs out when it was the current user. */
    @NonNull
    public Task<Void> delete() {
        return auth.deleteUser(this);
    }
}
