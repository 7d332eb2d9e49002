/*
 * Writes session start and end lines to the Android log under SessionStore's tag.
 */
package events;

import android.content.Context;
import android.util.Log;

/**
 * Logs the start and the end of a session of app use.
 */
public final class SessionLogger {
    private SessionLogger() {
    }

    public static void logActivate(Context context, String activityName, String appId) {
        Log.i(SessionStore.tag, "session activated in " + activityName + " for " + appId);
    }

    public static void logDeactivate(String activityName, SessionInfo session, String appId) {
        // The length is lastEventTime minus sessionStartTime, so 5000 and 2000 give 3000 ms, and a
        // null session or timestamp logs 0 instead of throwing.
        long length = session == null || session.lastEventTime == null || session.sessionStartTime == null
                ? 0L : session.lastEventTime - session.sessionStartTime;
        Log.i(SessionStore.tag, "session of " + length + " ms ended in " + activityName + " for " + appId);
    }
}
