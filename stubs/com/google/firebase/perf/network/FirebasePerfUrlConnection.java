// Stand-in for FirebasePerfUrlConnection (Firebase Performance Monitoring): would time the connection; here it hands the connection, or the URL's stream, back unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        // The connection comes back unwrapped, so no network timing is recorded.
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
