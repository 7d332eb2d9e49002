// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): a stable local registration token; no server.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final String TOKEN_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_";

    private final SecureRandom random = new SecureRandom();
    private String token;

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().getService(FirebaseMessaging.class, app -> new FirebaseMessaging());
    }

    /** The same token every time until deleteToken(). */
    @NonNull
    public synchronized Task<String> getToken() {
        if (token == null) {
            StringBuilder builder = new StringBuilder(40);
            for (int i = 0; i < 40; i++) {
                builder.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
            }
            token = builder.toString();
        }
        // The task completes at once with a random local token; the real client gets its token
        // from the FCM servers, so this one cannot receive pushes.
        return Tasks.forResult(token);
    }

    @NonNull
    public synchronized Task<Void> deleteToken() {
        token = null;
        // This only clears the local token; the real call also invalidates the token on the
        // server.
        return Tasks.forResult(null);
    }
}
