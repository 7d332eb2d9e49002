// Stand-in for com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers (Firebase): a type the glue classes only cast to or pass along.
package com.google.firebase.crashlytics.internal.concurrency;

public class CrashlyticsWorkers {
    public static class Companion {
        public static Object a() {
            return null;
        }

        public static Object b() {
            return null;
        }

        public static Object c() {
            return null;
        }
    }
}
