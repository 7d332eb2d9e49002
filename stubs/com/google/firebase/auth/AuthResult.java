// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth): the outcome of a sign-in, naming the signed-in user.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
