// Stand-in for com.facebook.appevents.b_2 (Facebook SDK, R8 name of the access token and app id pair): the key app events are kept under.
package com.facebook.appevents;

public class b_2 {
    /** The application id. */
    public final String b;

    public b_2(String applicationId) {
        b = applicationId;
    }
}
