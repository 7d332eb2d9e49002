// Stand-in for com.google.firebase.database.ServerValue (Firebase Realtime Database): placeholders the store fills in when the write lands.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    /** Replaced by the write time in milliseconds. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    /** Replaced by the stored number plus delta (delta alone where no number is stored). */
    @NonNull
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    @NonNull
    public static Object increment(double delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
