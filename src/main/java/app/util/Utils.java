/*
 * Static helpers only, and the private constructor blocks instances.
 */
package app.util;

/**
 * Log helpers of the runtime classes.
 */
public final class Utils {
    private Utils() {
    }

    /** The log tag for a class name: the name itself, cut to the 23 characters Log accepts. */
    public static String tag(String name) {
        // A 30-character name keeps its first 23 characters, while 23 or fewer pass unchanged.
        return name.length() <= 23 ? name : name.substring(0, 23);
    }
}
