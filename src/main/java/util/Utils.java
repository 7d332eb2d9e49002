/*
 * Wraps the package manager lookup of the app itself and compares version strings part by part as
 * integers.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's package info and version comparison of the SDK's integration report.
 */
public final class Utils {
    private Utils() {
    }

    /** The app's own package info with the flags (PackageManager.GET_*) asked for. */
    @NonNull
    public static PackageInfo getPackageInfo(int flags, @NonNull Context context)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
    }

    /**
     * Whether version is at least required, compared number by number ("22.1.0" against
     * "22.0.3" is true). A missing or empty required version is always met; a missing version
     * never meets one. A part that is not a number compares as 0.
     */
    public static boolean isVersionSupported(@Nullable String version, @Nullable String required) {
        if (required == null || required.isEmpty()) return true;
        if (version == null || version.isEmpty()) return false;
        // Splits at dots and hyphens: "7.3-beta" gives 7, 3 and "beta", and the last part compares
        // as 0.
        String[] have = version.split("[.\\-]");
        String[] need = required.split("[.\\-]");
        // Runs to the length of the longer list and pads the shorter one with 0, so "1.2" against
        // "1.2.0" is met; the first unequal part decides the result.
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int a = i < have.length ? parse(have[i]) : 0;
            int b = i < need.length ? parse(need[i]) : 0;
            if (a != b) return a > b;
        }
        return true;
    }

    private static int parse(String part) {
        try {
            // An empty part, as in "1..2", or a part too large for an int also fails to parse and
            // counts as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
