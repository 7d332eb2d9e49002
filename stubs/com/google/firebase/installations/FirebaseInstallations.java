// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations, R8 member names): there is no installations server here, so a registration pass (d) does nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static void d(FirebaseInstallations installations) {
    }
}
