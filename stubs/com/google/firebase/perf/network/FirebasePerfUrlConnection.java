// Stand-in for FirebasePerfUrlConnection (Firebase Performance Monitoring): would time the connection; here it hands the connection back unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
