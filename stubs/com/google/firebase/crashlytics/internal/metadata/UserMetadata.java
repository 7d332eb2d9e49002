// Stand-in for com.google.firebase.crashlytics.internal.metadata.UserMetadata (Firebase Crashlytics, R8 accessor c): there is no crash reporting here, so writing the session's keys and rollouts does nothing.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;
import java.util.Map;

public class UserMetadata {
    public static void c(UserMetadata metadata, String sessionId, Map<?, ?> keys, List<?> rollouts) {
    }
}
