// Stand-in for com.google.firebase.appcheck.internal.DefaultTokenRefresher (Firebase App Check, R8 member names): there is no App Check server here, so a refresh (b) does nothing.
package com.google.firebase.appcheck.internal;

public class DefaultTokenRefresher {
    public static void b(DefaultTokenRefresher refresher) {
    }
}
