// Stand-in for com.facebook.internal.FetchedAppSettings (Facebook SDK): the app's settings; d is the session timeout in seconds.
package com.facebook.internal;

public class FetchedAppSettings {
    public int d;
}
