// Stand-in for com.facebook.appevents.l_2 (Facebook SDK, R8 name of the app events logger): logging is off here, so events are dropped.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class l_2 {
    public l_2(Context context, String applicationId) {
    }

    /** Logs an event with its parameters. */
    public void f(Bundle parameters, String eventName) {
    }
}
