// Stand-in for com.google.firebase.perf.FirebasePerformance_Factory (Firebase): only the members the glue classes call; they do nothing and return empty values.
package com.google.firebase.perf;

public class FirebasePerformance_Factory {
    public Object get() {
        // This always returns null, while the real Dagger factory builds a FirebasePerformance.
        return null;
    }
}
