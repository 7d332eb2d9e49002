// Stand-in for com.google.firebase.sessions.FirebaseSessionsComponent (Firebase): a type the glue classes only cast to or pass along.
package com.google.firebase.sessions;

import androidx.datastore.core.CorruptionException;

public class FirebaseSessionsComponent {
    public static class MainModule {
        public static class Companion {
            public static Object c(CorruptionException corruptionException) {
                return null;
            }
        }
    }
}
