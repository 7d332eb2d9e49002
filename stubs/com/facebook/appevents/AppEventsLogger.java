// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK): app activation is only logged; nothing is sent.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        // Only writes a local log line here; the SDK's activateApp logs an app activation event.
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
