// Stand-in for com.google.firebase.perf.session.SessionManager (Firebase Performance, R8 member names): b makes the session the current one.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    private PerfSession session;

    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.session = session;
    }
}
