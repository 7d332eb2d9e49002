// Stand-in for com.facebook.appevents.v_2 (Facebook SDK, R8 name of a session's events state): the events of one app id pair waiting to be sent.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    /** The events not sent yet. */
    public final List<e> c = new ArrayList<>();

    public v_2(com.facebook.internal.b_2 attributionIdentifiers, String anonymousAppDeviceGUID) {
    }

    public synchronized void a(e event) {
        c.add(event);
    }
}
