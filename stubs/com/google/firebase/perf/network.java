// Stand-in for com.google.firebase.perf.network (Firebase): a type the glue classes only cast to or pass along.
package com.google.firebase.perf;

import java.io.InputStream;
import java.net.URL;

public class network {
    public static class FirebasePerfUrlConnection {
        public static InputStream openStream(URL uRL) {
            return null;
        }
    }
}
