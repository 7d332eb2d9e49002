// Stand-in for com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence (Firebase): only the members the glue classes call; they do nothing and return empty values.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class CrashlyticsReportPersistence {
    public static int c(File file, File file2) {
        return 0;
    }

    public static int d(File file, File file2) {
        return 0;
    }
}
